/*
 * Wraps the onlineportal_item_myfeedback layout, a CardView holding two image buttons and three
 * text views, in one object with a final field for each view. Both inflate methods end in bind,
 * and bind can also be called directly on a view that is already inflated. bind looks up each
 * child by id and builds the object only when all five are found. Otherwise it throws, naming the
 * first id that is missing.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalItemMyfeedbackBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to CardView, and getRoot hands it back so the
   * caller can place the whole card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeleteFeedback;

  @NonNull
  public final ImageButton btnEditFeedback;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvFeedbackText;

  private OnlineportalItemMyfeedbackBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDeleteFeedback, @NonNull ImageButton btnEditFeedback,
      @NonNull TextView tvCourseName, @NonNull TextView tvFeedbackDate,
      @NonNull TextView tvFeedbackText) {
    this.rootView = rootView;
    this.btnDeleteFeedback = btnDeleteFeedback;
    this.btnEditFeedback = btnEditFeedback;
    this.tvCourseName = tvCourseName;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackText = tvFeedbackText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root, so the card
    // gets no layout params until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so it only supplies layout params and the
    // view is added by hand below. Asking to attach with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.onlineportal_item_myfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemMyfeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first. For
    // example, with tvCourseName and tvFeedbackText both missing, id still holds R.id.tvCourseName
    // when the break happens.
    missingId: {
      id = R.id.btnDeleteFeedback;
      ImageButton btnDeleteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFeedback == null) {
        break missingId;
      }

      id = R.id.btnEditFeedback;
      ImageButton btnEditFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFeedback == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDate;
      TextView tvFeedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      id = R.id.tvFeedbackText;
      TextView tvFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView, even after all
      // five children were found.
      return new OnlineportalItemMyfeedbackBinding((CardView) rootView, btnDeleteFeedback,
          btnEditFeedback, tvCourseName, tvFeedbackDate, tvFeedbackText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example com.example.lmsmobileapp:id/btnEditFeedback, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
