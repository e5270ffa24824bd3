/*
 * Holds typed references to the views of the onlineportal_activity_course_detail layout, whose
 * root is a ScrollView. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order. It either builds the binding or throws an
 * exception naming the first id it could not find, so an instance never holds a null view. Callers
 * read the public final fields and use getRoot for the whole tree.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

/**
 * Instances come only from bind, because the constructor is private, and every view field holds a
 * view found below rootView during that bind call.
 */
public final class OnlineportalActivityCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutOutcomes;

  @NonNull
  public final TextView txtAboutContent;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCertification;

  @NonNull
  public final TextView txtCertificationContent;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCourseShort;

  @NonNull
  public final TextView txtDescriptionTitle;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFees;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtLesson;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOutcomes;

  /**
   * Only reached from bind. The parameter order must match the argument order in bind's return
   * statement, because many parameters share the TextView type and a swap would still compile.
   */
  private OnlineportalActivityCourseDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgCourse, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutOutcomes, @NonNull TextView txtAboutContent,
      @NonNull TextView txtCategory, @NonNull TextView txtCertification,
      @NonNull TextView txtCertificationContent, @NonNull TextView txtCode,
      @NonNull TextView txtCourseName, @NonNull TextView txtCourseShort,
      @NonNull TextView txtDescriptionTitle, @NonNull TextView txtDuration,
      @NonNull TextView txtFees, @NonNull TextView txtLanguage, @NonNull TextView txtLesson,
      @NonNull TextView txtLevel, @NonNull TextView txtOutcomes) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.layoutDescription = layoutDescription;
    this.layoutOutcomes = layoutOutcomes;
    this.txtAboutContent = txtAboutContent;
    this.txtCategory = txtCategory;
    this.txtCertification = txtCertification;
    this.txtCertificationContent = txtCertificationContent;
    this.txtCode = txtCode;
    this.txtCourseName = txtCourseName;
    this.txtCourseShort = txtCourseShort;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtDuration = txtDuration;
    this.txtFees = txtFees;
    this.txtLanguage = txtLanguage;
    this.txtLesson = txtLesson;
    this.txtLevel = txtLevel;
    this.txtOutcomes = txtOutcomes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: there is no parent to turn the root's layout_ attributes into
   * LayoutParams, and the root is left detached.
   */
  @NonNull
  public static OnlineportalActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams of the parent's type for the root. It
    // always passes false so that inflate returns the layout root itself rather than the parent,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.onlineportal_activity_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time
    // with the exception from bind.
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first one that returns null decides which name appears
   * in the exception. For example, if both imgCourse and txtLevel were absent, the message names
   * imgCourse: its check comes first, and the block is left before txtLevel is tried.
   */
  @NonNull
  public static OnlineportalActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.imgCourse;
      // findChildViewById searches the views beneath rootView. The assignment to ImageView relies
      // on the layout declaring this id on an ImageView; otherwise a ClassCastException is raised
      // here instead of the missing-view exception.
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutOutcomes;
      LinearLayout layoutOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutcomes == null) {
        break missingId;
      }

      id = R.id.txtAboutContent;
      TextView txtAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutContent == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCertification;
      TextView txtCertification = ViewBindings.findChildViewById(rootView, id);
      if (txtCertification == null) {
        break missingId;
      }

      id = R.id.txtCertificationContent;
      TextView txtCertificationContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificationContent == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtCourseShort;
      TextView txtCourseShort = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseShort == null) {
        break missingId;
      }

      id = R.id.txtDescriptionTitle;
      TextView txtDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtFees;
      TextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtLesson;
      TextView txtLesson = ViewBindings.findChildViewById(rootView, id);
      if (txtLesson == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOutcomes;
      TextView txtOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (txtOutcomes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root element is a
      // ScrollView, and any other root type throws ClassCastException instead of returning.
      return new OnlineportalActivityCourseDetailBinding((ScrollView) rootView, imgCourse,
          layoutDescription, layoutOutcomes, txtAboutContent, txtCategory, txtCertification,
          txtCertificationContent, txtCode, txtCourseName, txtCourseShort, txtDescriptionTitle,
          txtDuration, txtFees, txtLanguage, txtLesson, txtLevel, txtOutcomes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that catches only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
