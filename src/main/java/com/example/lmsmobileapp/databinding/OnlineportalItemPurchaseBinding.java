/*
 * Wraps the onlineportal_item_purchase layout, a CardView with a MaterialButton and four text
 * views, in one object with a final field for each. The inflate methods create the layout,
 * optionally add it to a parent, and then delegate to bind. bind resolves every child by id in a
 * fixed order and returns the object only when all five exist. A missing view ends in a
 * NullPointerException naming its id.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;
import com.google.android.material.button.MaterialButton;

public final class OnlineportalItemPurchaseBinding implements ViewBinding {
  /**
   * This root card is returned by getRoot. It is the view that inflate adds to the parent when
   * attachToParent is true.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnDownloadReceipt;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtInvoice;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtTransactionId;

  private OnlineportalItemPurchaseBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnDownloadReceipt, @NonNull TextView txtCourseName,
      @NonNull TextView txtInvoice, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtTransactionId) {
    this.rootView = rootView;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.txtCourseName = txtCourseName;
    this.txtInvoice = txtInvoice;
    this.txtPaymentDate = txtPaymentDate;
    this.txtTransactionId = txtTransactionId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the card has no layout
    // params until some container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only supplies layout params, and attaching is
    // done by addView below, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.onlineportal_item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // For example, a layout lacking txtInvoice and txtTransactionId reports txtInvoice, because
    // that lookup comes first.
    missingId: {
      id = R.id.btnDownloadReceipt;
      // The result is typed by this assignment. A view with this id that is not a MaterialButton
      // causes a ClassCastException here instead of the missing-view error.
      MaterialButton btnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.txtCourseName;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txtInvoice;
      TextView txtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoice == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.txtTransactionId;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a CardView.
      return new OnlineportalItemPurchaseBinding((CardView) rootView, btnDownloadReceipt,
          txtCourseName, txtInvoice, txtPaymentDate, txtTransactionId);
    }
    // Converts the failed int id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
