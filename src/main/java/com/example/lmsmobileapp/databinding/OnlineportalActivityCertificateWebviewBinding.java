/*
 * Wraps the certificate screen layout, a RelativeLayout root with one WebView, and gives callers a
 * typed reference to that WebView. Both inflate overloads inflate the layout and pass it to bind,
 * which checks the one required child and either returns an instance or throws.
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

public final class OnlineportalActivityCertificateWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewCertificate;

  private OnlineportalActivityCertificateWebviewBinding(@NonNull RelativeLayout rootView,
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
  public static OnlineportalActivityCertificateWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivityCertificateWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.onlineportal_activity_certificate_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalActivityCertificateWebviewBinding bind(@NonNull View rootView) {
    // With one required view there is nothing to stop early on, so a plain if-check takes the
    // place of a labeled block.
    int id = R.id.webViewCertificate;
    WebView webViewCertificate = ViewBindings.findChildViewById(rootView, id);
    if (webViewCertificate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a RelativeLayout root; another root type throws ClassCastException here.
    return new OnlineportalActivityCertificateWebviewBinding((RelativeLayout) rootView,
        webViewCertificate);
  }
}
