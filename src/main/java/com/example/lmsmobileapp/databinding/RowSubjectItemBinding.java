/*
 * Wraps the row_subject_item layout, a LinearLayout with a button and two text views, in one
 * object with a final field for each. inflate creates the row, optionally adds it to a parent, and
 * passes it to bind. bind finds the three children by id and throws with the name of the first one
 * missing.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class RowSubjectItemBinding implements ViewBinding {
  /**
   * This root row is what getRoot returns and what inflate adds to the parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubjectSyllabus;

  @NonNull
  public final TextView txtSubjectName;

  @NonNull
  public final TextView txtSubjectNo;

  private RowSubjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubjectSyllabus, @NonNull TextView txtSubjectName,
      @NonNull TextView txtSubjectNo) {
    this.rootView = rootView;
    this.btnSubjectSyllabus = btnSubjectSyllabus;
    this.txtSubjectName = txtSubjectName;
    this.txtSubjectNo = txtSubjectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root layout_ attributes are ignored by LayoutInflater until a
    // container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached even when attachToParent is true, then added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubjectItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups go btnSubjectSyllabus, txtSubjectName, txtSubjectNo. If the last two are both
    // absent, id holds R.id.txtSubjectName at the break, and that name is what gets reported.
    missingId: {
      id = R.id.btnSubjectSyllabus;
      Button btnSubjectSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btnSubjectSyllabus == null) {
        break missingId;
      }

      id = R.id.txtSubjectName;
      TextView txtSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectName == null) {
        break missingId;
      }

      id = R.id.txtSubjectNo;
      TextView txtSubjectNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectNo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row's root is not a LinearLayout.
      return new RowSubjectItemBinding((LinearLayout) rootView, btnSubjectSyllabus, txtSubjectName,
          txtSubjectNo);
    }
    // The failed int id becomes a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
