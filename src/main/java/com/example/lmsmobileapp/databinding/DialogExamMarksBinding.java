/*
 * Binds the exam-marks dialog layout, a ScrollView wrapping a single LinearLayout exposed as
 * marksContainer. bind requires that container and throws otherwise, and inflate builds the tree
 * and delegates to bind.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class DialogExamMarksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout marksContainer;

  private DialogExamMarksBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout marksContainer) {
    this.rootView = rootView;
    this.marksContainer = marksContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_exam_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamMarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // marksContainer is looked up below the ScrollView root; the root itself is not a candidate.
      id = R.id.marksContainer;
      LinearLayout marksContainer = ViewBindings.findChildViewById(rootView, id);
      if (marksContainer == null) {
        break missingId;
      }

      // A non-ScrollView root throws ClassCastException here.
      return new DialogExamMarksBinding((ScrollView) rootView, marksContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
