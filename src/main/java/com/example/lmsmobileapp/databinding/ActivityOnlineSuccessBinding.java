/*
 * Binds the online success screen's layout: a ScrollView root with a login button and four text
 * views for header, amount, date and payment id. inflate creates the tree and delegates to bind,
 * which checks the five children one after another and only then builds the object. Every field is
 * therefore non-null once construction succeeds.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class ActivityOnlineSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLoginNow;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPaymentId;

  /**
   * Takes already-checked views; the constructor itself does no validation.
   */
  private ActivityOnlineSuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button btnLoginNow, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtHeader, @NonNull TextView txtPaymentId) {
    this.rootView = rootView;
    this.btnLoginNow = btnLoginNow;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtHeader = txtHeader;
    this.txtPaymentId = txtPaymentId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here matters even when not attaching, since the inflater uses it to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_online_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. If, say, txtDate and txtHeader are both absent, id holds txtDate
    // when the break fires, and that name goes into the exception.
    missingId: {
      id = R.id.btnLoginNow;
      Button btnLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNow == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPaymentId;
      TextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      return new ActivityOnlineSuccessBinding((ScrollView) rootView, btnLoginNow, txtAmount, txtDate,
          txtHeader, txtPaymentId);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
