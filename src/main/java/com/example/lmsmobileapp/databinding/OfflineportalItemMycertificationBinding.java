/*
 * Wraps one inflated certificate-row layout and gives callers typed references to its two buttons
 * and two text views. An instance comes from either inflate overload, which inflates the layout
 * and passes it to bind, or from bind alone when the view already exists. bind looks up each child
 * by resource ID and either returns an instance with every field set or throws, so no field of a
 * returned instance is null.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalItemMycertificationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the layout's top-level view, held as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadCertificate;

  @NonNull
  public final Button btnDownloadMarksheet;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvExamName;

  private OfflineportalItemMycertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadCertificate, @NonNull Button btnDownloadMarksheet,
      @NonNull TextView tvCourseName, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.btnDownloadMarksheet = btnDownloadMarksheet;
    this.tvCourseName = tvCourseName;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemMycertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemMycertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if given, only supplies layout parameters.
    // Attaching is done by the addView below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_item_mycertification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemMycertificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id still names the view that
      // was not found.
      id = R.id.btnDownloadCertificate;
      Button btnDownloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCertificate == null) {
        break missingId;
      }

      id = R.id.btnDownloadMarksheet;
      Button btnDownloadMarksheet = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMarksheet == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OfflineportalItemMycertificationBinding((LinearLayout) rootView,
          btnDownloadCertificate, btnDownloadMarksheet, tvCourseName, tvExamName);
    }
    // For example, if only tvCourseName is absent, id is R.id.tvCourseName and the message ends
    // with its full resource name in the form package:id/tvCourseName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
