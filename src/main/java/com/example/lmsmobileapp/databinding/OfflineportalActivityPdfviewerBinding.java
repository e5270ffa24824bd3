/*
 * Binds the PDF viewer layout to typed fields. Its LinearLayout root holds five navigation and
 * zoom ImageButtons, page-info and title TextViews, an ImageView for the page and a ProgressBar.
 * inflate creates the tree, and bind resolves the nine children by id in order. bind returns a
 * binding holding all of them or throws for the first one absent. The binding keeps only these
 * references, set once in the constructor and never changed.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalActivityPdfviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final TextView pageInfo;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfTitle;

  @NonNull
  public final ProgressBar progressBarPdf;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private OfflineportalActivityPdfviewerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev,
      @NonNull ImageButton btnZoomIn, @NonNull ImageButton btnZoomOut, @NonNull TextView pageInfo,
      @NonNull ImageView pdfImage, @NonNull TextView pdfTitle,
      @NonNull ProgressBar progressBarPdf) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.pageInfo = pageInfo;
    this.pdfImage = pdfImage;
    this.pdfTitle = pdfTitle;
    this.progressBarPdf = progressBarPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the returned root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens once, below, and only when
    // requested. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.offlineportal_activity_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityPdfviewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in declaration order. If btnNext and pdfTitle were both absent, id would
    // still equal btnNext's when the break fires, so btnNext is the one reported.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.pageInfo;
      TextView pageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.pdfImage;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdfTitle;
      TextView pdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitle == null) {
        break missingId;
      }

      id = R.id.progressBarPdf;
      ProgressBar progressBarPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPdf == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is another type fails with
      // ClassCastException even when every child exists.
      return new OfflineportalActivityPdfviewerBinding((LinearLayout) rootView, btnBack, btnNext,
          btnPrev, btnZoomIn, btnZoomOut, pageInfo, pdfImage, pdfTitle, progressBarPdf);
    }
    // id holds whichever lookup failed; getResourceName converts it to the readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // bind does not handle this exception, so inflate propagates it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
