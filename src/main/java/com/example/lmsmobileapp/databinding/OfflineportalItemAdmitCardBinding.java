/*
 * Gives typed access to the download button and six text views of the card layout
 * R.layout.offlineportal_item_admit_card, whose root must be a CardView. An inflate overload
 * builds the tree and hands its root to bind; bind looks each child up by id once, in a fixed
 * order, and builds the instance, so item code reads fields instead of searching.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalItemAdmitCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownloadAdmitCard;

  /**
   * Same object as rootView, taken from the root by cast in bind.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txtBatch;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtExam;

  @NonNull
  public final TextView txtExamCode;

  @NonNull
  public final TextView txtRollNumber;

  @NonNull
  public final TextView txtStudentName;

  private OfflineportalItemAdmitCardBinding(@NonNull CardView rootView,
      @NonNull Button btnDownloadAdmitCard, @NonNull CardView card, @NonNull TextView txtBatch,
      @NonNull TextView txtCourse, @NonNull TextView txtExam, @NonNull TextView txtExamCode,
      @NonNull TextView txtRollNumber, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnDownloadAdmitCard = btnDownloadAdmitCard;
    this.card = card;
    this.txtBatch = txtBatch;
    this.txtCourse = txtCourse;
    this.txtExam = txtExam;
    this.txtExamCode = txtExamCode;
    this.txtRollNumber = txtRollNumber;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemAdmitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemAdmitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the card itself for bind; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.offlineportal_item_admit_card, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemAdmitCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the labeled block knows which id was not
    // found.
    int id;
    missingId: {
      id = R.id.btnDownloadAdmitCard;
      Button btnDownloadAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAdmitCard == null) {
        break missingId;
      }

      // The cast runs after the button lookup, so a non-CardView root lacking btnDownloadAdmitCard
      // fails with the missing-view error, while one that has the button fails here with
      // ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.txtBatch;
      TextView txtBatch = ViewBindings.findChildViewById(rootView, id);
      if (txtBatch == null) {
        break missingId;
      }

      id = R.id.txtCourse;
      TextView txtCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txtExam;
      TextView txtExam = ViewBindings.findChildViewById(rootView, id);
      if (txtExam == null) {
        break missingId;
      }

      id = R.id.txtExamCode;
      TextView txtExamCode = ViewBindings.findChildViewById(rootView, id);
      if (txtExamCode == null) {
        break missingId;
      }

      id = R.id.txtRollNumber;
      TextView txtRollNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRollNumber == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as card, so both fields refer to the same view.
      return new OfflineportalItemAdmitCardBinding((CardView) rootView, btnDownloadAdmitCard, card,
          txtBatch, txtCourse, txtExam, txtExamCode, txtRollNumber, txtStudentName);
    }
    // Resolves the id to its name, e.g. com.example.lmsmobileapp:id/txtBatch, to put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
