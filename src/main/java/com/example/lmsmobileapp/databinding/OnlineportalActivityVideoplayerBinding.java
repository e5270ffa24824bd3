/*
 * Binds the video-player layout, a RelativeLayout wrapping one WebView that shows the video.
 * inflate builds the view tree and calls bind. bind finds webViewVideo and stores it with the
 * root. If the WebView is absent, bind throws a NullPointerException whose message carries the
 * id's resource name.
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

public final class OnlineportalActivityVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewVideo;

  private OnlineportalActivityVideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.onlineportal_activity_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalActivityVideoplayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, which the error message uses.
    missingId: {
      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout root has another type.
      return new OnlineportalActivityVideoplayerBinding((RelativeLayout) rootView, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
