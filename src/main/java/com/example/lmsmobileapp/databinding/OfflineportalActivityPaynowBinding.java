/*
 * Holds typed references to the views of the pay-now layout, whose root is a SwipeRefreshLayout
 * containing payment fields, proof buttons, image previews and fee text views. Both inflate
 * overloads inflate the layout and pass the root to bind, which resolves fourteen child views by
 * id in a fixed order. The first lookup that returns null aborts the whole bind with an exception
 * naming that id. A binding therefore either has every field set or is never built. The root
 * itself doubles as the swipeRefreshLayout field.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalActivityPaynowBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; getRoot returns it so the caller can attach the whole tree.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnSelectProof;

  @NonNull
  public final Button btnSubmitPaymentProof;

  @NonNull
  public final EditText edtPaidDate;

  @NonNull
  public final EditText edtPaymentAmount;

  @NonNull
  public final EditText edtUtrNo;

  @NonNull
  public final ImageView imgProofPreview;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Not looked up by id: bind assigns the root itself, so this field wraps the entire layout
   * rather than a child of it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtCourseFees;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEnrollmentId;

  @NonNull
  public final TextView txtFeesAfterDiscount;

  @NonNull
  public final TextView txtStudentName;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private OfflineportalActivityPaynowBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnSelectProof, @NonNull Button btnSubmitPaymentProof,
      @NonNull EditText edtPaidDate, @NonNull EditText edtPaymentAmount,
      @NonNull EditText edtUtrNo, @NonNull ImageView imgProofPreview, @NonNull ImageView imgQrCode,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtBrandName,
      @NonNull TextView txtCourseFees, @NonNull TextView txtCourseName,
      @NonNull TextView txtDiscount, @NonNull TextView txtEnrollmentId,
      @NonNull TextView txtFeesAfterDiscount, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.btnSelectProof = btnSelectProof;
    this.btnSubmitPaymentProof = btnSubmitPaymentProof;
    this.edtPaidDate = edtPaidDate;
    this.edtPaymentAmount = edtPaymentAmount;
    this.edtUtrNo = edtUtrNo;
    this.imgProofPreview = imgProofPreview;
    this.imgQrCode = imgQrCode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBrandName = txtBrandName;
    this.txtCourseFees = txtCourseFees;
    this.txtCourseName = txtCourseName;
    this.txtDiscount = txtDiscount;
    this.txtEnrollmentId = txtEnrollmentId;
    this.txtFeesAfterDiscount = txtFeesAfterDiscount;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityPaynowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityPaynowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater only borrows the parent's layout params. Adding to the
    // parent happens below when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.offlineportal_activity_paynow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityPaynowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and id is overwritten before each one. If edtPaidDate and
    // txtDiscount were both absent, the error would name edtPaidDate, the earlier of the two.
    missingId: {
      id = R.id.btnSelectProof;
      Button btnSelectProof = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProof == null) {
        break missingId;
      }

      id = R.id.btnSubmitPaymentProof;
      Button btnSubmitPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPaymentProof == null) {
        break missingId;
      }

      id = R.id.edtPaidDate;
      EditText edtPaidDate = ViewBindings.findChildViewById(rootView, id);
      if (edtPaidDate == null) {
        break missingId;
      }

      id = R.id.edtPaymentAmount;
      EditText edtPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentAmount == null) {
        break missingId;
      }

      id = R.id.edtUtrNo;
      EditText edtUtrNo = ViewBindings.findChildViewById(rootView, id);
      if (edtUtrNo == null) {
        break missingId;
      }

      id = R.id.imgProofPreview;
      ImageView imgProofPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgProofPreview == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The root is cast rather than searched, and id is not updated. A wrong root type therefore
      // throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.txtBrandName;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtCourseFees;
      TextView txtCourseFees = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseFees == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtEnrollmentId;
      TextView txtEnrollmentId = ViewBindings.findChildViewById(rootView, id);
      if (txtEnrollmentId == null) {
        break missingId;
      }

      id = R.id.txtFeesAfterDiscount;
      TextView txtFeesAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtFeesAfterDiscount == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all fourteen views were found.
      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // The same root cast supplies rootView, so rootView and swipeRefreshLayout end up identical.
      return new OfflineportalActivityPaynowBinding((SwipeRefreshLayout) rootView, btnSelectProof,
          btnSubmitPaymentProof, edtPaidDate, edtPaymentAmount, edtUtrNo, imgProofPreview, imgQrCode,
          swipeRefreshLayout, txtBrandName, txtCourseFees, txtCourseName, txtDiscount,
          txtEnrollmentId, txtFeesAfterDiscount, txtStudentName);
    }
    // Only reachable via break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates to whoever called bind or either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
