/*
 * Binds the syllabus layout, a LinearLayout containing a RecyclerView for syllabus entries and a
 * TextView for the course title. The inflate overloads build the tree from the layout resource and
 * hand it to bind. bind looks up the RecyclerView first and the title second, and builds the
 * object only when both are present. If a child is missing, it throws a NullPointerException
 * naming the first id that failed.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalActivitySyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSyllabus;

  @NonNull
  public final TextView txtCourseTitle;

  private OnlineportalActivitySyllabusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSyllabus, @NonNull TextView txtCourseTitle) {
    this.rootView = rootView;
    this.recyclerViewSyllabus = recyclerViewSyllabus;
    this.txtCourseTitle = txtCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is detached and lacks layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.onlineportal_activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalActivitySyllabusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names recyclerViewSyllabus, not
      // txtCourseTitle.
      id = R.id.recyclerViewSyllabus;
      RecyclerView recyclerViewSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSyllabus == null) {
        break missingId;
      }

      // id is reassigned before each search so a break reports the right view.
      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new OnlineportalActivitySyllabusBinding((LinearLayout) rootView, recyclerViewSyllabus,
          txtCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
