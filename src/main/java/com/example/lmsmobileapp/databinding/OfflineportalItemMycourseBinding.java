/*
 * Wraps one inflated course-card layout and gives callers typed references to a syllabus button,
 * five course text views and a course image. Both inflate overloads inflate the same layout and
 * funnel into bind, which can also be called alone on an existing view. bind checks the seven
 * children in a fixed order and either returns an instance with every field set or throws, naming
 * the first child it could not find.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalItemMycourseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the card at the top of the layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnViewSyllabus;

  @NonNull
  public final TextView courseBatch;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseEligibility;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView coursePeriod;

  @NonNull
  public final ImageView imageCourse;

  private OfflineportalItemMycourseBinding(@NonNull CardView rootView,
      @NonNull Button btnViewSyllabus, @NonNull TextView courseBatch, @NonNull TextView courseCode,
      @NonNull TextView courseEligibility, @NonNull TextView courseName,
      @NonNull TextView coursePeriod, @NonNull ImageView imageCourse) {
    this.rootView = rootView;
    this.btnViewSyllabus = btnViewSyllabus;
    this.courseBatch = courseBatch;
    this.courseCode = courseCode;
    this.courseEligibility = courseEligibility;
    this.courseName = courseName;
    this.coursePeriod = coursePeriod;
    this.imageCourse = imageCourse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemMycourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a given parent only supplies layout parameters. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_item_mycourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemMycourseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing: if both
      // courseCode and imageCourse are absent, only courseCode is named, because the block is left
      // at the first failure.
      id = R.id.btnViewSyllabus;
      Button btnViewSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSyllabus == null) {
        break missingId;
      }

      id = R.id.courseBatch;
      TextView courseBatch = ViewBindings.findChildViewById(rootView, id);
      if (courseBatch == null) {
        break missingId;
      }

      id = R.id.courseCode;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.courseEligibility;
      TextView courseEligibility = ViewBindings.findChildViewById(rootView, id);
      if (courseEligibility == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.coursePeriod;
      TextView coursePeriod = ViewBindings.findChildViewById(rootView, id);
      if (coursePeriod == null) {
        break missingId;
      }

      // imageCourse is checked last, so its absence is reported only when all six earlier views
      // were found.
      id = R.id.imageCourse;
      ImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      // The cast expects a CardView root; a layout with another root type throws
      // ClassCastException here rather than the missing-view exception.
      return new OfflineportalItemMycourseBinding((CardView) rootView, btnViewSyllabus, courseBatch,
          courseCode, courseEligibility, courseName, coursePeriod, imageCourse);
    }
    // id holds the ID set just before the failing lookup, and getResourceName turns it into the
    // full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
