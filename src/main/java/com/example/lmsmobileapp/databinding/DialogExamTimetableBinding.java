/*
 * Binds the exam-timetable dialog layout: a ScrollView with a timetable container, a progress bar,
 * an exam-name text and a no-data text. inflate creates the tree and passes it to bind, which
 * finds the four children in order. It builds the object only when all are present and otherwise
 * throws with the first missing id's resource name.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class DialogExamTimetableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutTimetable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtExamName;

  @NonNull
  public final TextView txtNoData;

  private DialogExamTimetableBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutTimetable, @NonNull ProgressBar progressBar,
      @NonNull TextView txtExamName, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.layoutTimetable = layoutTimetable;
    this.progressBar = progressBar;
    this.txtExamName = txtExamName;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout's own root, which is what bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_exam_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamTimetableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order here is layoutTimetable, progressBar, txtExamName, txtNoData. For example, if
      // progressBar and txtNoData are both absent, the exception names progressBar.
      id = R.id.layoutTimetable;
      LinearLayout layoutTimetable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimetable == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtExamName;
      TextView txtExamName = ViewBindings.findChildViewById(rootView, id);
      if (txtExamName == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new DialogExamTimetableBinding((ScrollView) rootView, layoutTimetable, progressBar,
          txtExamName, txtNoData);
    }
    // getResourceName needs the id to exist in the resources and throws
    // Resources.NotFoundException otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
