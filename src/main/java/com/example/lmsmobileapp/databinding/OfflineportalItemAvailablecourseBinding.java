/*
 * Gives typed access to the enroll button, course image and eight text views of the card layout
 * R.layout.offlineportal_item_availablecourse, rooted in a CardView. An inflate overload builds
 * the tree and passes its root to bind; bind looks the ten children up by id in a fixed order,
 * stops at the first one absent and otherwise builds the instance, so item code reads fields
 * instead of searching the hierarchy.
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

public final class OfflineportalItemAvailablecourseBinding implements ViewBinding {
  /**
   * Private, handed out through getRoot typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEnrollStatus;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final TextView txtCourseCategory;

  @NonNull
  public final TextView txtCourseCertification;

  @NonNull
  public final TextView txtCourseCode;

  @NonNull
  public final TextView txtCourseDurationLesson;

  @NonNull
  public final TextView txtCourseEligibility;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtDiscountedFee;

  @NonNull
  public final TextView txtFeesNote;

  private OfflineportalItemAvailablecourseBinding(@NonNull CardView rootView,
      @NonNull Button btnEnrollStatus, @NonNull ImageView imgCourse,
      @NonNull TextView txtCourseCategory, @NonNull TextView txtCourseCertification,
      @NonNull TextView txtCourseCode, @NonNull TextView txtCourseDurationLesson,
      @NonNull TextView txtCourseEligibility, @NonNull TextView txtCourseTitle,
      @NonNull TextView txtDiscountedFee, @NonNull TextView txtFeesNote) {
    this.rootView = rootView;
    this.btnEnrollStatus = btnEnrollStatus;
    this.imgCourse = imgCourse;
    this.txtCourseCategory = txtCourseCategory;
    this.txtCourseCertification = txtCourseCertification;
    this.txtCourseCode = txtCourseCode;
    this.txtCourseDurationLesson = txtCourseDurationLesson;
    this.txtCourseEligibility = txtCourseEligibility;
    this.txtCourseTitle = txtCourseTitle;
    this.txtDiscountedFee = txtDiscountedFee;
    this.txtFeesNote = txtFeesNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemAvailablecourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemAvailablecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the card itself for bind; a parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.offlineportal_item_availablecourse, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemAvailablecourseBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls into the error path; the
    // label and the String missingId below live in separate namespaces, so the names do not clash.
    missingId: {
      id = R.id.btnEnrollStatus;
      // findChildViewById returns a view typed to the variable, so a view with this id that is not
      // a Button fails with ClassCastException, not the missing-view error.
      Button btnEnrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEnrollStatus == null) {
        break missingId;
      }

      id = R.id.imgCourse;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.txtCourseCategory;
      TextView txtCourseCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCategory == null) {
        break missingId;
      }

      id = R.id.txtCourseCertification;
      TextView txtCourseCertification = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCertification == null) {
        break missingId;
      }

      id = R.id.txtCourseCode;
      TextView txtCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCode == null) {
        break missingId;
      }

      id = R.id.txtCourseDurationLesson;
      TextView txtCourseDurationLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseDurationLesson == null) {
        break missingId;
      }

      id = R.id.txtCourseEligibility;
      TextView txtCourseEligibility = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseEligibility == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      // Order decides which id is reported: if txtCourseTitle and txtFeesNote were both absent,
      // the break here fires first and the exception names txtCourseTitle, leaving txtFeesNote
      // unchecked.
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtDiscountedFee;
      TextView txtDiscountedFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountedFee == null) {
        break missingId;
      }

      id = R.id.txtFeesNote;
      TextView txtFeesNote = ViewBindings.findChildViewById(rootView, id);
      if (txtFeesNote == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a CardView.
      return new OfflineportalItemAvailablecourseBinding((CardView) rootView, btnEnrollStatus,
          imgCourse, txtCourseCategory, txtCourseCertification, txtCourseCode,
          txtCourseDurationLesson, txtCourseEligibility, txtCourseTitle, txtDiscountedFee,
          txtFeesNote);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
