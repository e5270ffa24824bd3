/*
 * Exposes the receipt layout's single WebView, under a RelativeLayout root, through typed fields.
 * Either inflate overload inflates the layout and calls bind. bind resolves the WebView by id and
 * returns the binding, or throws naming the absent id.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalActivityReceiptWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewReceipt;

  /**
   * Private, so a binding is only made once bind has found the WebView.
   */
  private OfflineportalActivityReceiptWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewReceipt) {
    this.rootView = rootView;
    this.webViewReceipt = webViewReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityReceiptWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityReceiptWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes layout params. The root is added below on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_activity_receipt_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityReceiptWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.webViewReceipt;
      WebView webViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (webViewReceipt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new OfflineportalActivityReceiptWebviewBinding((RelativeLayout) rootView,
          webViewReceipt);
    }
    // Reached only through the break, with id naming the WebView lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
