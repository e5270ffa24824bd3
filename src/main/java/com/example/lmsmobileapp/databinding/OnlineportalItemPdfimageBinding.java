/*
 * Wraps the onlineportal_item_pdfimage layout, whose root is a FrameLayout holding two image views
 * and two text views, in one object with a final field for each. The inflate methods create the
 * layout and pass it to bind. bind treats the root itself as the preview frame and finds the other
 * four by id. It throws with the name of the first missing id.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalItemPdfimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind never looks this up by id; it is the root FrameLayout itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final FrameLayout framePdfPreview;

  @NonNull
  public final ImageView imgPdfBadge;

  @NonNull
  public final ImageView imgPdfIcon;

  @NonNull
  public final TextView txtMorePages;

  @NonNull
  public final TextView txtPageNumber;

  private OnlineportalItemPdfimageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framePdfPreview, @NonNull ImageView imgPdfBadge,
      @NonNull ImageView imgPdfIcon, @NonNull TextView txtMorePages,
      @NonNull TextView txtPageNumber) {
    this.rootView = rootView;
    this.framePdfPreview = framePdfPreview;
    this.imgPdfBadge = imgPdfBadge;
    this.imgPdfIcon = imgPdfIcon;
    this.txtMorePages = txtMorePages;
    this.txtPageNumber = txtPageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemPdfimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemPdfimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, then added manually when attachToParent is true.
    // That path needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.onlineportal_item_pdfimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemPdfimageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-view message.
      FrameLayout framePdfPreview = (FrameLayout) rootView;

      // The four lookups run in this order, and id keeps the one that failed. For example, if
      // imgPdfIcon and txtPageNumber are both absent, the message names imgPdfIcon.
      id = R.id.imgPdfBadge;
      ImageView imgPdfBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfBadge == null) {
        break missingId;
      }

      id = R.id.imgPdfIcon;
      ImageView imgPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPdfIcon == null) {
        break missingId;
      }

      id = R.id.txtMorePages;
      TextView txtMorePages = ViewBindings.findChildViewById(rootView, id);
      if (txtMorePages == null) {
        break missingId;
      }

      id = R.id.txtPageNumber;
      TextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNumber == null) {
        break missingId;
      }

      return new OnlineportalItemPdfimageBinding((FrameLayout) rootView, framePdfPreview,
          imgPdfBadge, imgPdfIcon, txtMorePages, txtPageNumber);
    }
    // getResourceName gives the package:id/entry form of the failed id, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
