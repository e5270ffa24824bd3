/*
 * Binds one exam card holding a start button and four text views, with the root card itself
 * exposed as cardExam. inflate builds the card tree and hands it to bind, which resolves the five
 * child views by id in field order and throws a NullPointerException naming the first one missing;
 * the root needs no lookup.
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

public final class OnlineportalItemMyexamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartExam;

  /**
   * Refers to the same CardView as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final CardView cardExam;

  @NonNull
  public final TextView txtCourse;

  @NonNull
  public final TextView txtExamCode;

  @NonNull
  public final TextView txtExamName;

  @NonNull
  public final TextView txtStatus;

  private OnlineportalItemMyexamBinding(@NonNull CardView rootView, @NonNull Button btnStartExam,
      @NonNull CardView cardExam, @NonNull TextView txtCourse, @NonNull TextView txtExamCode,
      @NonNull TextView txtExamName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnStartExam = btnStartExam;
    this.cardExam = cardExam;
    this.txtCourse = txtCourse;
    this.txtExamCode = txtExamCode;
    this.txtExamName = txtExamName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemMyexamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemMyexamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card root rather than parent; attaching is then done
    // by addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.onlineportal_item_myexam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemMyexamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnStartExam;
      Button btnStartExam = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExam == null) {
        break missingId;
      }

      // The root carries cardExam's id, so it is cast directly; a non-CardView root throws
      // ClassCastException here.
      CardView cardExam = (CardView) rootView;

      id = R.id.txtCourse;
      TextView txtCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txtExamCode;
      TextView txtExamCode = ViewBindings.findChildViewById(rootView, id);
      if (txtExamCode == null) {
        break missingId;
      }

      id = R.id.txtExamName;
      TextView txtExamName = ViewBindings.findChildViewById(rootView, id);
      if (txtExamName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new OnlineportalItemMyexamBinding((CardView) rootView, btnStartExam, cardExam,
          txtCourse, txtExamCode, txtExamName, txtStatus);
    }
    // With btnStartExam and txtCourse found but txtExamCode missing, id is R.id.txtExamCode here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
