/*
 * Binds the add-feedback dialog layout, a LinearLayout with a feedback text field and a course
 * spinner, to typed fields for the dialog's caller. inflate builds the view tree and hands it to
 * bind, which requires both children and otherwise throws, naming the first id it could not find.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class DialogAddOnlineFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackText;

  @NonNull
  public final Spinner spinnerCourses;

  private DialogAddOnlineFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackText, @NonNull Spinner spinnerCourses) {
    this.rootView = rootView;
    this.etFeedbackText = etFeedbackText;
    this.spinnerCourses = spinnerCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOnlineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root then gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOnlineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_online_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOnlineFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etFeedbackText is checked first, so if both views are absent the exception names it and
      // not spinnerCourses.
      id = R.id.etFeedbackText;
      EditText etFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackText == null) {
        break missingId;
      }

      id = R.id.spinnerCourses;
      Spinner spinnerCourses = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCourses == null) {
        break missingId;
      }

      return new DialogAddOnlineFeedbackBinding((LinearLayout) rootView, etFeedbackText,
          spinnerCourses);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
