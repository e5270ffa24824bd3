/*
 * Binds the offlineportal_activity_enrollnow layout: a ScrollView holding a submit button and text
 * views for course name, enrollment id, request date and student name. inflate builds the layout
 * and forwards its root to bind. bind resolves the five children by id in declaration order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find, so every public field is non-null on any returned instance.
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

public final class OfflineportalActivityEnrollnowBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmitEnroll;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtEnrollmentId;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtStudentName;

  private OfflineportalActivityEnrollnowBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSubmitEnroll, @NonNull TextView txtCourseName,
      @NonNull TextView txtEnrollmentId, @NonNull TextView txtRequestDate,
      @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnSubmitEnroll = btnSubmitEnroll;
    this.txtCourseName = txtCourseName;
    this.txtEnrollmentId = txtEnrollmentId;
    this.txtRequestDate = txtRequestDate;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityEnrollnowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityEnrollnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is this layout's ScrollView and not the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.offlineportal_activity_enrollnow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityEnrollnowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // btnSubmitEnroll is checked first, so a layout lacking both the button and txtRequestDate
    // reports btnSubmitEnroll, and the later lookups do not run.
    missingId: {
      id = R.id.btnSubmitEnroll;
      Button btnSubmitEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEnroll == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtEnrollmentId;
      TextView txtEnrollmentId = ViewBindings.findChildViewById(rootView, id);
      if (txtEnrollmentId == null) {
        break missingId;
      }

      id = R.id.txtRequestDate;
      TextView txtRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDate == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ScrollView, even when
      // all five children were found.
      return new OfflineportalActivityEnrollnowBinding((ScrollView) rootView, btnSubmitEnroll,
          txtCourseName, txtEnrollmentId, txtRequestDate, txtStudentName);
    }
    // Runs only after a break, with id holding the resource id of the failed lookup, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
