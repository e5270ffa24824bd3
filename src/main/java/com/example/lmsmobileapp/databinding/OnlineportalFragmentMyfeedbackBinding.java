/*
 * Holds direct references to the views of the feedback screen layout: an add button, a list, a
 * swipe-refresh container and the root layout. Both inflate methods build the view tree and hand
 * it to bind, which looks up each required view in turn and constructs the object only when all
 * are found. A missing view ends binding with a NullPointerException naming its resource id.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Created only through bind, since the constructor is private; each field is set once.
 */
public final class OnlineportalFragmentMyfeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddFeedback;

  @NonNull
  public final RelativeLayout feedbackFragmentLayout;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFeedback;

  private OnlineportalFragmentMyfeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddFeedback,
      @NonNull RelativeLayout feedbackFragmentLayout,
      @NonNull RecyclerView recyclerViewFeedback,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFeedback) {
    this.rootView = rootView;
    this.btnAddFeedback = btnAddFeedback;
    this.feedbackFragmentLayout = feedbackFragmentLayout;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.swipeRefreshLayoutFeedback = swipeRefreshLayoutFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalFragmentMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalFragmentMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root instead of parent,
    // which bind needs, while parent still supplies layout parameters. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.onlineportal_fragment_myfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalFragmentMyfeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddFeedback;
      FloatingActionButton btnAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFeedback == null) {
        break missingId;
      }

      // The root view carries this id itself, so it is cast instead of searched for; a root of any
      // other type throws ClassCastException here.
      RelativeLayout feedbackFragmentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerViewFeedback;
      RecyclerView recyclerViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutFeedback;
      SwipeRefreshLayout swipeRefreshLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFeedback == null) {
        break missingId;
      }

      return new OnlineportalFragmentMyfeedbackBinding((RelativeLayout) rootView, btnAddFeedback,
          feedbackFragmentLayout, recyclerViewFeedback, swipeRefreshLayoutFeedback);
    }
    // id still holds the id that failed, e.g. R.id.recyclerViewFeedback if only the list is
    // absent, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
