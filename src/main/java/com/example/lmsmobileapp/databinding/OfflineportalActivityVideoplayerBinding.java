/*
 * Holds typed references to the video player layout's back button, title text and video web view.
 * Both inflate overloads inflate the layout and pass its root to bind, which can also be called on
 * a root that already exists. bind looks up each view once and throws if any is absent, so every
 * field is non-null once an instance exists.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalActivityVideoplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final WebView webViewVideo;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private OfflineportalActivityVideoplayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView videoTitle, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.videoTitle = videoTitle;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because with true it would return the
    // parent instead of the layout root; attachment happens below, and the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.offlineportal_activity_videoplayer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityVideoplayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      return new OfflineportalActivityVideoplayerBinding((LinearLayout) rootView, btnBack,
          videoTitle, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
