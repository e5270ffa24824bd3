/*
 * Wraps the offlineportal_activity_certificate_webview layout, whose RelativeLayout root holds one
 * WebView, so a screen can reach that WebView without its own id lookup. inflate builds the layout
 * and hands the root to bind, which checks for the webViewCertificate child and throws a
 * NullPointerException naming that id when it is absent.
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

public final class OfflineportalActivityCertificateWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewCertificate;

  private OfflineportalActivityCertificateWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewCertificate) {
    this.rootView = rootView;
    this.webViewCertificate = webViewCertificate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityCertificateWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityCertificateWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added below instead, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_activity_certificate_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityCertificateWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.webViewCertificate;
      WebView webViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (webViewCertificate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OfflineportalActivityCertificateWebviewBinding((RelativeLayout) rootView,
          webViewCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
