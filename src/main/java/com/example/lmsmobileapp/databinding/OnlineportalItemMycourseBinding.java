/*
 * Binds one card of the enrolled-courses layout, with two buttons, an image and five text views.
 * Inflating a card builds its tree and calls bind, which finds the eight views by id in field
 * order and constructs the object only if all exist; otherwise it throws a NullPointerException
 * naming the first absent id. The object keeps only final references, so a new view tree needs a
 * new binding.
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
 * The private constructor leaves bind as the only way to create an instance; both inflate methods
 * go through it.
 */
public final class OnlineportalItemMycourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final Button btnViewSyllabus;

  @NonNull
  public final TextView courseDuration;

  @NonNull
  public final TextView courseLang;

  @NonNull
  public final TextView courseLevel;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView imageCourse;

  @NonNull
  public final TextView paymentDate;

  private OnlineportalItemMycourseBinding(@NonNull CardView rootView,
      @NonNull Button btnViewDetails, @NonNull Button btnViewSyllabus,
      @NonNull TextView courseDuration, @NonNull TextView courseLang,
      @NonNull TextView courseLevel, @NonNull TextView courseName,
      @NonNull ImageView imageCourse, @NonNull TextView paymentDate) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.btnViewSyllabus = btnViewSyllabus;
    this.courseDuration = courseDuration;
    this.courseLang = courseLang;
    this.courseLevel = courseLevel;
    this.courseName = courseName;
    this.imageCourse = imageCourse;
    this.paymentDate = paymentDate;
  }

  /**
   * Returns the CardView root; every other field is a descendant of it found by bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemMycourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the card root; attaching, when asked, is done by
    // addView afterwards, which needs a non-null parent, while parent alone still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.onlineportal_item_mycourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemMycourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the two buttons and courseDuration resolve but courseLang does not, id is
    // R.id.courseLang at the break, the four later lookups are skipped, and only courseLang is
    // named even if paymentDate is also missing.
    missingId: {
      id = R.id.btnViewDetails;
      Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.btnViewSyllabus;
      Button btnViewSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSyllabus == null) {
        break missingId;
      }

      id = R.id.courseDuration;
      TextView courseDuration = ViewBindings.findChildViewById(rootView, id);
      if (courseDuration == null) {
        break missingId;
      }

      id = R.id.courseLang;
      TextView courseLang = ViewBindings.findChildViewById(rootView, id);
      if (courseLang == null) {
        break missingId;
      }

      id = R.id.courseLevel;
      TextView courseLevel = ViewBindings.findChildViewById(rootView, id);
      if (courseLevel == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.imageCourse;
      ImageView imageCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageCourse == null) {
        break missingId;
      }

      id = R.id.paymentDate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      // The cast succeeds only for a CardView root; any other root type throws ClassCastException.
      return new OnlineportalItemMycourseBinding((CardView) rootView, btnViewDetails,
          btnViewSyllabus, courseDuration, courseLang, courseLevel, courseName, imageCourse,
          paymentDate);
    }
    // getResourceName converts the saved id into its resource name, so the message shows a name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
