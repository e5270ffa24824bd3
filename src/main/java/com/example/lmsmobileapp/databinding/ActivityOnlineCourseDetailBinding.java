/*
 * Binds the online course detail screen: a ScrollView root holding one ImageView, eleven TextViews
 * and an enroll button. inflate inflates R.layout.activity_online_course_detail, adds it to a
 * parent only when asked, and then calls bind. bind finds all thirteen children in the order the
 * fields are declared and builds the binding only after that, so every public field is non-null.
 * The first id it cannot find is turned into its resource name and reported in a
 * NullPointerException.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

/**
 * Holds only references into one inflated tree. Code that needs a detail view reads these fields
 * and does not search the tree again.
 */
public final class ActivityOnlineCourseDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detailAbout;

  @NonNull
  public final TextView detailActualFees;

  @NonNull
  public final TextView detailCode;

  @NonNull
  public final TextView detailDiscountedFees;

  @NonNull
  public final TextView detailDuration;

  @NonNull
  public final TextView detailFeeType;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailLanguage;

  @NonNull
  public final TextView detailLessons;

  @NonNull
  public final TextView detailLevel;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final Button enrollNowButton;

  /**
   * Private, so bind is the only place an instance is built, and only after every view was found.
   */
  private ActivityOnlineCourseDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView detailAbout, @NonNull TextView detailActualFees,
      @NonNull TextView detailCode, @NonNull TextView detailDiscountedFees,
      @NonNull TextView detailDuration, @NonNull TextView detailFeeType,
      @NonNull ImageView detailImage, @NonNull TextView detailLanguage,
      @NonNull TextView detailLessons, @NonNull TextView detailLevel,
      @NonNull TextView detailSubtitle, @NonNull TextView detailTitle,
      @NonNull Button enrollNowButton) {
    this.rootView = rootView;
    this.detailAbout = detailAbout;
    this.detailActualFees = detailActualFees;
    this.detailCode = detailCode;
    this.detailDiscountedFees = detailDiscountedFees;
    this.detailDuration = detailDuration;
    this.detailFeeType = detailFeeType;
    this.detailImage = detailImage;
    this.detailLanguage = detailLanguage;
    this.detailLessons = detailLessons;
    this.detailLevel = detailLevel;
    this.detailSubtitle = detailSubtitle;
    this.detailTitle = detailTitle;
    this.enrollNowButton = enrollNowButton;
  }

  /**
   * Returns the view that was given to bind. It is the same object whether it came from inflate or
   * was passed in by the caller.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot on screen.
   */
  @NonNull
  public static ActivityOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true fails at parent.addView.
   */
  @NonNull
  public static ActivityOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. Attaching with the inflater would make it
    // return parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_online_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a binding failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view that is a ScrollView and contains all thirteen ids below it.
   */
  @NonNull
  public static ActivityOnlineCourseDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup. After a break, it names the first missing view: if
    // detailAbout is found but detailActualFees is not, id is R.id.detailActualFees and the
    // remaining eleven ids are never looked up.
    missingId: {
      id = R.id.detailAbout;
      TextView detailAbout = ViewBindings.findChildViewById(rootView, id);
      if (detailAbout == null) {
        break missingId;
      }

      id = R.id.detailActualFees;
      TextView detailActualFees = ViewBindings.findChildViewById(rootView, id);
      if (detailActualFees == null) {
        break missingId;
      }

      id = R.id.detailCode;
      TextView detailCode = ViewBindings.findChildViewById(rootView, id);
      if (detailCode == null) {
        break missingId;
      }

      id = R.id.detailDiscountedFees;
      TextView detailDiscountedFees = ViewBindings.findChildViewById(rootView, id);
      if (detailDiscountedFees == null) {
        break missingId;
      }

      id = R.id.detailDuration;
      TextView detailDuration = ViewBindings.findChildViewById(rootView, id);
      if (detailDuration == null) {
        break missingId;
      }

      id = R.id.detailFeeType;
      TextView detailFeeType = ViewBindings.findChildViewById(rootView, id);
      if (detailFeeType == null) {
        break missingId;
      }

      // The only ImageView lookup. A view with this id that is not an ImageView fails the
      // assignment with ClassCastException rather than the missing-id error.
      id = R.id.detailImage;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detailLanguage;
      TextView detailLanguage = ViewBindings.findChildViewById(rootView, id);
      if (detailLanguage == null) {
        break missingId;
      }

      id = R.id.detailLessons;
      TextView detailLessons = ViewBindings.findChildViewById(rootView, id);
      if (detailLessons == null) {
        break missingId;
      }

      id = R.id.detailLevel;
      TextView detailLevel = ViewBindings.findChildViewById(rootView, id);
      if (detailLevel == null) {
        break missingId;
      }

      id = R.id.detailSubtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // Checked last. A missing enroll button is reported only when all twelve detail views were
      // found.
      id = R.id.enrollNowButton;
      Button enrollNowButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollNowButton == null) {
        break missingId;
      }

      // The root's ScrollView type is checked only here, after all children are found. A root of
      // another type throws ClassCastException.
      return new ActivityOnlineCourseDetailBinding((ScrollView) rootView, detailAbout,
          detailActualFees, detailCode, detailDiscountedFees, detailDuration, detailFeeType,
          detailImage, detailLanguage, detailLessons, detailLevel, detailSubtitle, detailTitle,
          enrollNowButton);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads pass this exception to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
