/*
 * Binds the onlineportal_activity_myexam_start layout, rooted at a RelativeLayout, to typed
 * fields. These are three buttons, two LinearLayout sections, a FrameLayout and three TextViews,
 * plus the root itself under the name layoutRoot. Callers inflate through either inflate overload
 * or pass an existing root to bind. bind finds each required id in order and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds a null view.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalActivityMyexamStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSubmitExam;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it by casting the root
   * instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final FrameLayout questionFrame;

  @NonNull
  public final TextView txtExamDate;

  @NonNull
  public final TextView txtExamTimer;

  @NonNull
  public final TextView txtExamTitle;

  private OnlineportalActivityMyexamStartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button btnSubmitExam,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout navigationLayout, @NonNull FrameLayout questionFrame,
      @NonNull TextView txtExamDate, @NonNull TextView txtExamTimer,
      @NonNull TextView txtExamTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSubmitExam = btnSubmitExam;
    this.headerLayout = headerLayout;
    this.layoutRoot = layoutRoot;
    this.navigationLayout = navigationLayout;
    this.questionFrame = questionFrame;
    this.txtExamDate = txtExamDate;
    this.txtExamTimer = txtExamTimer;
    this.txtExamTitle = txtExamTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalActivityMyexamStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivityMyexamStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that inflate returns the layout root; attaching is handled just
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.onlineportal_activity_myexam_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalActivityMyexamStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSubmitExam;
      Button btnSubmitExam = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExam == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id, so a later break still reports the id set
      // for the lookup that failed. If the root is not a RelativeLayout, this cast throws
      // ClassCastException after the first four lookups have passed.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.questionFrame;
      FrameLayout questionFrame = ViewBindings.findChildViewById(rootView, id);
      if (questionFrame == null) {
        break missingId;
      }

      id = R.id.txtExamDate;
      TextView txtExamDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExamDate == null) {
        break missingId;
      }

      id = R.id.txtExamTimer;
      TextView txtExamTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtExamTimer == null) {
        break missingId;
      }

      id = R.id.txtExamTitle;
      TextView txtExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExamTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object that was stored in layoutRoot.
      return new OnlineportalActivityMyexamStartBinding((RelativeLayout) rootView, btnNext,
          btnPrevious, btnSubmitExam, headerLayout, layoutRoot, navigationLayout, questionFrame,
          txtExamDate, txtExamTimer, txtExamTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
