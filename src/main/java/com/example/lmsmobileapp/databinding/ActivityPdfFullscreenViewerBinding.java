/*
 * Binds the fullscreen PDF viewer layout: a FrameLayout root with a close button, a title, a
 * header bar and a zoomable PhotoView for the page image. bind finds the four children in order
 * and throws on the first absent one. The root is bound twice, as the private rootView behind
 * getRoot and as the public fullscreenRoot, so both always refer to the same view.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPdfFullscreenViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final FrameLayout fullscreenRoot;

  @NonNull
  public final TextView fullscreenTitle;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final PhotoView photoViewPdfImage;

  private ActivityPdfFullscreenViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout fullscreenRoot,
      @NonNull TextView fullscreenTitle, @NonNull RelativeLayout headerBar,
      @NonNull PhotoView photoViewPdfImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fullscreenRoot = fullscreenRoot;
    this.fullscreenTitle = fullscreenTitle;
    this.headerBar = headerBar;
    this.photoViewPdfImage = photoViewPdfImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFullscreenViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFullscreenViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag only controls the addView below; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.activity_pdf_fullscreen_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFullscreenViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, since findChildViewById searches below
      // the root and would not return the root itself. A non-FrameLayout root throws
      // ClassCastException here, before the remaining lookups.
      FrameLayout fullscreenRoot = (FrameLayout) rootView;

      id = R.id.fullscreenTitle;
      TextView fullscreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenTitle == null) {
        break missingId;
      }

      // A view of another type under this id would throw ClassCastException at this assignment
      // rather than come back as null.
      id = R.id.headerBar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.photoViewPdfImage;
      PhotoView photoViewPdfImage = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPdfImage == null) {
        break missingId;
      }

      return new ActivityPdfFullscreenViewerBinding((FrameLayout) rootView, btnClose,
          fullscreenRoot, fullscreenTitle, headerBar, photoViewPdfImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
