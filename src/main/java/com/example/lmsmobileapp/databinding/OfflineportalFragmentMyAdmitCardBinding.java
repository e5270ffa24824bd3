/*
 * Holds the admit card screen's SwipeRefreshLayout root and the RecyclerView inside it. inflate
 * passes the new root to bind, which needs only one child lookup. The refresh layout is the root
 * itself, so a bound instance has both fields pointing at views of one tree.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalFragmentMyAdmitCardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAdmitCard;

  /**
   * Refers to the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private OfflineportalFragmentMyAdmitCardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewAdmitCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewAdmitCard = recyclerViewAdmitCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMyAdmitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMyAdmitCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offlineportal_fragment_my_admit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMyAdmitCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, id can only hold R.id.recyclerViewAdmitCard when the error
    // code below runs.
    missingId: {
      id = R.id.recyclerViewAdmitCard;
      RecyclerView recyclerViewAdmitCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdmitCard == null) {
        break missingId;
      }

      // Taken by cast with no null check, since rootView is non-null; a root of another type
      // throws ClassCastException before the object is built.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new OfflineportalFragmentMyAdmitCardBinding((SwipeRefreshLayout) rootView,
          recyclerViewAdmitCard, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
