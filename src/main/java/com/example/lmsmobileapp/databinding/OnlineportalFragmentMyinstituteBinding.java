/*
 * Binds the institute-details layout, whose scroll-view root contains six text views. inflate
 * builds the tree and calls bind, and bind can also wrap a tree inflated elsewhere; it resolves
 * the six views by id in a fixed order and fails on the first one not found. The resulting object
 * only holds references and never reassigns them.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls.
 */
public final class OnlineportalFragmentMyinstituteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDirectorName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInstituteName;

  @NonNull
  public final TextView tvInstituteWebsite;

  private OnlineportalFragmentMyinstituteBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvContactNumber,
      @NonNull TextView tvDirectorName, @NonNull TextView tvEmail,
      @NonNull TextView tvInstituteName, @NonNull TextView tvInstituteWebsite) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvDirectorName = tvDirectorName;
    this.tvEmail = tvEmail;
    this.tvInstituteName = tvInstituteName;
    this.tvInstituteWebsite = tvInstituteWebsite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalFragmentMyinstituteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalFragmentMyinstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the call returns the inflated ScrollView root rather
    // than parent; the root is attached by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onlineportal_fragment_myinstitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalFragmentMyinstituteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; with tvAddress found and tvContactNumber absent, id is left at
    // R.id.tvContactNumber, the break skips the rest, and the exception names that view rather
    // than any later missing one.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDirectorName;
      TextView tvDirectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInstituteName;
      TextView tvInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstituteName == null) {
        break missingId;
      }

      id = R.id.tvInstituteWebsite;
      TextView tvInstituteWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvInstituteWebsite == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ScrollView.
      return new OnlineportalFragmentMyinstituteBinding((ScrollView) rootView, tvAddress,
          tvContactNumber, tvDirectorName, tvEmail, tvInstituteName, tvInstituteWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
