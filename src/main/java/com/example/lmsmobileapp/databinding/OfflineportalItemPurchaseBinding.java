/*
 * Wraps one inflated purchase-card layout and gives callers typed references to a receipt download
 * button and four text views for course, invoice, payment date and transaction. Both inflate
 * overloads inflate the layout and pass it to bind, which can also be called alone on an existing
 * view. bind resolves the five children in a fixed order and either returns an instance with every
 * field set or throws, naming the first child it could not find.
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

public final class OfflineportalItemPurchaseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the card at the top of the layout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A MaterialButton, from the Material Components library, rather than a plain Button.
   */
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

  private OfflineportalItemPurchaseBinding(@NonNull CardView rootView,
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
  public static OfflineportalItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout parameters; attaching
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offlineportal_item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnDownloadReceipt;
      // The lookup is typed as MaterialButton, so the matching view in the layout must be one for
      // the returned field to be of that type.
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

      // Last in the order, so a missing txtTransactionId is reported only when the four earlier
      // views were found.
      id = R.id.txtTransactionId;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // The cast expects a CardView root; another root type throws ClassCastException here.
      return new OfflineportalItemPurchaseBinding((CardView) rootView, btnDownloadReceipt,
          txtCourseName, txtInvoice, txtPaymentDate, txtTransactionId);
    }
    // id still holds the ID set before the failing lookup, and getResourceName turns it into the
    // package:id/name text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
