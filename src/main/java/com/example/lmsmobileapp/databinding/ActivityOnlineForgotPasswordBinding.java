/*
 * Binds the forgot-password layout, a ScrollView root with a reset-link button, an email field and
 * a student-type spinner, to public final fields. The one-argument inflate builds an unattached
 * tree, and the three-argument one can attach it to a parent. Both finish in bind, which resolves
 * the children in a fixed order and fails on the first one that is absent.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class ActivityOnlineForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSendResetLink;

  @NonNull
  public final EditText etResetEmail;

  @NonNull
  public final Spinner spinnerStudentType;

  /**
   * Private, so the only way to obtain an instance is through bind's checks.
   */
  private ActivityOnlineForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSendResetLink, @NonNull EditText etResetEmail,
      @NonNull Spinner spinnerStudentType) {
    this.rootView = rootView;
    this.btnSendResetLink = btnSendResetLink;
    this.etResetEmail = etResetEmail;
    this.spinnerStudentType = spinnerStudentType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, email, spinner, and only the first missing id reaches the error path. A
    // layout lacking both the email field and the spinner therefore reports only etResetEmail.
    missingId: {
      id = R.id.btnSendResetLink;
      Button btnSendResetLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResetLink == null) {
        break missingId;
      }

      id = R.id.etResetEmail;
      EditText etResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (etResetEmail == null) {
        break missingId;
      }

      id = R.id.spinnerStudentType;
      Spinner spinnerStudentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStudentType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when all
      // three children were found.
      return new ActivityOnlineForgotPasswordBinding((ScrollView) rootView, btnSendResetLink,
          etResetEmail, spinnerStudentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
