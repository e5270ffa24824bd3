/*
 * Binds one card of the available-courses layout, holding an enroll button, an image and six text
 * views. Each call of inflate builds a fresh card tree and runs bind on it; bind can also wrap a
 * tree inflated elsewhere. bind finds all eight views by id in field order and builds the object
 * only when none is missing, otherwise it throws a NullPointerException naming the first absent
 * id.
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

/**
 * Holds references only; setting text, images or click handling on these views is left to the
 * caller.
 */
public final class OnlineportalItemAvailablecourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEnrollStatus;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final TextView txtActualFee;

  @NonNull
  public final TextView txtCourseCodeCategory;

  @NonNull
  public final TextView txtCourseDurationLesson;

  @NonNull
  public final TextView txtCourseLevelLang;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtDiscountedFee;

  private OnlineportalItemAvailablecourseBinding(@NonNull CardView rootView,
      @NonNull Button btnEnrollStatus, @NonNull ImageView imgCourse,
      @NonNull TextView txtActualFee, @NonNull TextView txtCourseCodeCategory,
      @NonNull TextView txtCourseDurationLesson, @NonNull TextView txtCourseLevelLang,
      @NonNull TextView txtCourseTitle, @NonNull TextView txtDiscountedFee) {
    this.rootView = rootView;
    this.btnEnrollStatus = btnEnrollStatus;
    this.imgCourse = imgCourse;
    this.txtActualFee = txtActualFee;
    this.txtCourseCodeCategory = txtCourseCodeCategory;
    this.txtCourseDurationLesson = txtCourseDurationLesson;
    this.txtCourseLevelLang = txtCourseLevelLang;
    this.txtCourseTitle = txtCourseTitle;
    this.txtDiscountedFee = txtDiscountedFee;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemAvailablecourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without a parent's layout parameters; the other overload
    // takes a parent to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemAvailablecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the card itself instead of parent. With attachToParent
    // true the card is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onlineportal_item_availablecourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemAvailablecourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, say, btnEnrollStatus and imgCourse are found but txtActualFee is not, id equals
    // R.id.txtActualFee when the break runs, so the five later lookups are skipped and only that
    // id is reported.
    missingId: {
      id = R.id.btnEnrollStatus;
      Button btnEnrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEnrollStatus == null) {
        break missingId;
      }

      id = R.id.imgCourse;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.txtActualFee;
      TextView txtActualFee = ViewBindings.findChildViewById(rootView, id);
      if (txtActualFee == null) {
        break missingId;
      }

      id = R.id.txtCourseCodeCategory;
      TextView txtCourseCodeCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCodeCategory == null) {
        break missingId;
      }

      id = R.id.txtCourseDurationLesson;
      TextView txtCourseDurationLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseDurationLesson == null) {
        break missingId;
      }

      id = R.id.txtCourseLevelLang;
      TextView txtCourseLevelLang = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseLevelLang == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtDiscountedFee;
      TextView txtDiscountedFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedFee == null) {
        break missingId;
      }

      // The cast needs the card's root to be a CardView, else ClassCastException.
      return new OnlineportalItemAvailablecourseBinding((CardView) rootView, btnEnrollStatus,
          imgCourse, txtActualFee, txtCourseCodeCategory, txtCourseDurationLesson,
          txtCourseLevelLang, txtCourseTitle, txtDiscountedFee);
    }
    // getResourceName turns the numeric id back into its resource name for the message; the thrown
    // type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
