/*
 * Exposes the certification list layout as typed fields: a FrameLayout root with a progress bar, a
 * certificate RecyclerView and a no-data text view. inflate builds the tree and calls bind. bind
 * checks each required child in turn and builds the object only once all three exist; otherwise it
 * throws, naming the missing one.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalFragmentMycertificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewCertification;

  @NonNull
  public final TextView tvNoData;

  private OfflineportalFragmentMycertificationBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewCertification,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewCertification = recyclerViewCertification;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMycertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMycertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because that would make it return the parent; this
    // keeps root equal to the layout's FrameLayout.
    View root = inflater.inflate(R.layout.offlineportal_fragment_mycertification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMycertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and the views after it are not searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewCertification;
      RecyclerView recyclerViewCertification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCertification == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new OfflineportalFragmentMycertificationBinding((FrameLayout) rootView, progressBar,
          recyclerViewCertification, tvNoData);
    }
    // For example, with only tvNoData absent, id is R.id.tvNoData and the message ends in
    // id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
