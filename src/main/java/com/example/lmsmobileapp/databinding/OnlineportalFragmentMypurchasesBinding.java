/*
 * Binds the purchases-list layout, whose root is a swipe-refresh container holding a RecyclerView.
 * inflate builds the tree and passes it to bind, which needs only the list to be found by id; a
 * missing list raises a NullPointerException naming its id.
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

public final class OnlineportalFragmentMypurchasesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMyPurchases;

  /**
   * Refers to the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private OnlineportalFragmentMypurchasesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewMyPurchases,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewMyPurchases = recyclerViewMyPurchases;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalFragmentMypurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalFragmentMypurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root, not parent; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.onlineportal_fragment_mypurchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalFragmentMypurchasesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewMyPurchases;
      RecyclerView recyclerViewMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPurchases == null) {
        break missingId;
      }

      // The root is the refresh container itself, so it is cast, not looked up; another root type
      // throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new OnlineportalFragmentMypurchasesBinding((SwipeRefreshLayout) rootView,
          recyclerViewMyPurchases, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
