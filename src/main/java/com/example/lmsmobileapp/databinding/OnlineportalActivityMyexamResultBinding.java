/*
 * Wraps the onlineportal_activity_myexam_result layout, whose root is a LinearLayout, in an object
 * with one typed field per required view. These are three PieChart views from the
 * com.github.mikephil.charting library, a Toolbar and eleven TextViews. Both inflate overloads
 * inflate the layout detached and route through bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the fifteen ids in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first id that is absent.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Construction goes only through bind, because the constructor is private, so an instance always
 * has all fifteen views present.
 */
public final class OnlineportalActivityMyexamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart fields are typed to the library's PieChart class, so the layout must declare these
   * ids on that class or a subclass; a plain View with the same id fails the cast in bind.
   */
  @NonNull
  public final PieChart chartGrade;

  @NonNull
  public final PieChart chartPercentage;

  @NonNull
  public final PieChart chartScore;

  /**
   * Typed as the AndroidX appcompat Toolbar, not android.widget.Toolbar, so a layout using the
   * framework class for this id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDisableDate;

  @NonNull
  public final TextView tvEnableDate;

  @NonNull
  public final TextView tvExamCode;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalCorrect;

  @NonNull
  public final TextView tvTotalLessons;

  @NonNull
  public final TextView tvTotalQuestions;

  /**
   * Parameter order mirrors the call at the end of bind. With eleven TextView parameters in a row,
   * swapping two would still compile and attach the wrong view to a field.
   */
  private OnlineportalActivityMyexamResultBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart chartGrade, @NonNull PieChart chartPercentage, @NonNull PieChart chartScore,
      @NonNull Toolbar toolbar, @NonNull TextView tvCourseName, @NonNull TextView tvDisableDate,
      @NonNull TextView tvEnableDate, @NonNull TextView tvExamCode, @NonNull TextView tvExamName,
      @NonNull TextView tvGrade, @NonNull TextView tvPercentage, @NonNull TextView tvScore,
      @NonNull TextView tvTotalCorrect, @NonNull TextView tvTotalLessons,
      @NonNull TextView tvTotalQuestions) {
    this.rootView = rootView;
    this.chartGrade = chartGrade;
    this.chartPercentage = chartPercentage;
    this.chartScore = chartScore;
    this.toolbar = toolbar;
    this.tvCourseName = tvCourseName;
    this.tvDisableDate = tvDisableDate;
    this.tvEnableDate = tvEnableDate;
    this.tvExamCode = tvExamCode;
    this.tvExamName = tvExamName;
    this.tvGrade = tvGrade;
    this.tvPercentage = tvPercentage;
    this.tvScore = tvScore;
    this.tvTotalCorrect = tvTotalCorrect;
    this.tvTotalLessons = tvTotalLessons;
    this.tvTotalQuestions = tvTotalQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalActivityMyexamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no LayoutParams until it is added to
    // some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivityMyexamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind needs.
    // Attaching afterwards with addView yields the same tree as attaching during inflation.
    View root = inflater.inflate(R.layout.onlineportal_activity_myexam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the fifteen lookups is all-or-nothing: a single absent id aborts the whole bind, and
   * no partial binding is ever returned.
   */
  @NonNull
  public static OnlineportalActivityMyexamResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chartGrade;
      PieChart chartGrade = ViewBindings.findChildViewById(rootView, id);
      if (chartGrade == null) {
        break missingId;
      }

      id = R.id.chartPercentage;
      PieChart chartPercentage = ViewBindings.findChildViewById(rootView, id);
      if (chartPercentage == null) {
        break missingId;
      }

      id = R.id.chartScore;
      PieChart chartScore = ViewBindings.findChildViewById(rootView, id);
      if (chartScore == null) {
        break missingId;
      }

      // The Toolbar is looked up like any other child, so the layout must include it under this id
      // even if a caller never reads the field.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvDisableDate;
      TextView tvDisableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableDate == null) {
        break missingId;
      }

      id = R.id.tvEnableDate;
      TextView tvEnableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDate == null) {
        break missingId;
      }

      id = R.id.tvExamCode;
      TextView tvExamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCode == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTotalCorrect;
      TextView tvTotalCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCorrect == null) {
        break missingId;
      }

      id = R.id.tvTotalLessons;
      TextView tvTotalLessons = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLessons == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestions;
      TextView tvTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type. It runs after all lookups,
      // so a missing child is reported before a wrong root type.
      return new OnlineportalActivityMyexamResultBinding((LinearLayout) rootView, chartGrade,
          chartPercentage, chartScore, toolbar, tvCourseName, tvDisableDate, tvEnableDate,
          tvExamCode, tvExamName, tvGrade, tvPercentage, tvScore, tvTotalCorrect, tvTotalLessons,
          tvTotalQuestions);
    }
    // For a missing chartScore, for example, this yields that resource's full package:id/entry
    // name, and the message reads "Missing required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
