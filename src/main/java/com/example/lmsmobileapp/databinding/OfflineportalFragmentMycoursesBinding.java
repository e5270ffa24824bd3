/*
 * Binds the my-courses screen, whose root SwipeRefreshLayout holds the course RecyclerView.
 * inflate routes the inflated root to bind. bind looks up the RecyclerView, reuses the root as the
 * refresh layout field, and throws when the list view is absent.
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

public final class OfflineportalFragmentMycoursesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMyCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private OfflineportalFragmentMycoursesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewMyCourses,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewMyCourses = recyclerViewMyCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalFragmentMycoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalFragmentMycoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; when attachToParent is true the root is added to the parent
    // just below, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.offlineportal_fragment_mycourses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalFragmentMycoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one lookup here that can fail; id is set first so the error below can name it.
      id = R.id.recyclerViewMyCourses;
      RecyclerView recyclerViewMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyCourses == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; the cast fails with ClassCastException for a
      // root of another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new OfflineportalFragmentMycoursesBinding((SwipeRefreshLayout) rootView,
          recyclerViewMyCourses, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
