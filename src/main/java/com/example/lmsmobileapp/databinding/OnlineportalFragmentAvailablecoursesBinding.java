/*
 * Binds the available-courses list layout, whose root is a SwipeRefreshLayout wrapping a progress
 * bar, a RecyclerView and an empty-state TextView. inflate creates the tree and passes it to bind.
 * bind looks up three children in order and reuses the root itself as the swipe layout. Both
 * rootView and swipeRefreshLayoutAvailable therefore point to the same object. A missing child
 * causes a NullPointerException naming the first id not found.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalFragmentAvailablecoursesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAvailableCourses;

  /**
   * Holds the same instance that getRoot returns, so refresh listeners set here apply to the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutAvailable;

  @NonNull
  public final TextView txtEmpty;

  private OnlineportalFragmentAvailablecoursesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerAvailableCourses,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutAvailable, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerAvailableCourses = recyclerAvailableCourses;
    this.swipeRefreshLayoutAvailable = swipeRefreshLayoutAvailable;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalFragmentAvailablecoursesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalFragmentAvailablecoursesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches with addView below; that step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onlineportal_fragment_availablecourses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalFragmentAvailablecoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go progress bar, then list, then empty text. If both progressBar and txtEmpty are
      // missing, only progressBar is named.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerAvailableCourses;
      RecyclerView recyclerAvailableCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailableCourses == null) {
        break missingId;
      }

      // The swipe layout is the root, so there is no lookup and no missing-id check; a root of
      // another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayoutAvailable = (SwipeRefreshLayout) rootView;

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is passed twice, once as the root
      // and once as the swipe field.
      return new OnlineportalFragmentAvailablecoursesBinding((SwipeRefreshLayout) rootView,
          progressBar, recyclerAvailableCourses, swipeRefreshLayoutAvailable, txtEmpty);
    }
    // Turns id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
