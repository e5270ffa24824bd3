/*
 * Binds the single-course feedback dialog layout, a LinearLayout with a course-name text and a
 * feedback text field, to typed fields. bind locates both children, then constructs the object.
 * inflate is a shortcut that builds the tree first and can optionally attach it to a parent.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class DialogGiveFeedbackSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedbackText;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Fields are final and set once here, so an instance keeps the same views for its lifetime.
   */
  private DialogGiveFeedbackSingleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFeedbackText, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.etFeedbackText = etFeedbackText;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveFeedbackSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveFeedbackSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply without the inflater
    // adding the view; addView below does that when asked.
    View root = inflater.inflate(R.layout.dialog_give_feedback_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveFeedbackSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The feedback field is looked up before the course name, so it is reported first when both
      // are absent.
      id = R.id.etFeedbackText;
      EditText etFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackText == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new DialogGiveFeedbackSingleBinding((LinearLayout) rootView, etFeedbackText,
          tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
