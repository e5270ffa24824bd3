/*
 * Binds the login details form, a ScrollView root containing email, password and confirm-password
 * fields, a show-password checkbox and an update button. Callers use either inflate overload, or
 * pass an existing root to bind. bind looks up all five children in turn and either returns them
 * together or throws, naming the first one not found, so no field of a built instance is null.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalFragmentLogindetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CheckBox checkboxShowPassword;

  /**
   * Held separately from etPassword; this class only exposes both fields and does not compare
   * their contents.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  private OfflineportalFragmentLogindetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnUpdate, @NonNull CheckBox checkboxShowPassword,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.checkboxShowPassword = checkboxShowPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentLogindetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentLogindetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offlineportal_fragment_logindetails, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than in the inflater, so the root handed to bind below is
      // the ScrollView itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentLogindetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any null exits the block early: each break jumps past the return to the exception code, with
    // id holding whichever of the five ids was tried last.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.checkboxShowPassword;
      CheckBox checkboxShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast to ScrollView happens only on success, and a root of another type throws
      // ClassCastException.
      return new OfflineportalFragmentLogindetailsBinding((ScrollView) rootView, btnUpdate,
          checkboxShowPassword, etConfirmPassword, etEmail, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when every view is present except etPassword, the message ends in
    // id/etPassword.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
