/*
 * Gives typed access to the exam list layout, a RelativeLayout root holding a progress bar, an
 * exam RecyclerView and an empty-list text view. inflate feeds the inflated root to bind, which
 * must find all three children before it builds the object.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalFragmentExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarExam;

  @NonNull
  public final RecyclerView recyclerExamList;

  @NonNull
  public final TextView txtExamEmpty;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private OfflineportalFragmentExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarExam, @NonNull RecyclerView recyclerExamList,
      @NonNull TextView txtExamEmpty) {
    this.rootView = rootView;
    this.progressBarExam = progressBarExam;
    this.recyclerExamList = recyclerExamList;
    this.txtExamEmpty = txtExamEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it lends its layout parameters to the inflated root; passing false
    // means the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.offlineportal_fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order progress bar, list, empty text, and when several views are absent
      // only the first in this order is reported.
      id = R.id.progressBarExam;
      ProgressBar progressBarExam = ViewBindings.findChildViewById(rootView, id);
      if (progressBarExam == null) {
        break missingId;
      }

      id = R.id.recyclerExamList;
      RecyclerView recyclerExamList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamList == null) {
        break missingId;
      }

      id = R.id.txtExamEmpty;
      TextView txtExamEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtExamEmpty == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new OfflineportalFragmentExamBinding((RelativeLayout) rootView, progressBarExam,
          recyclerExamList, txtExamEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
