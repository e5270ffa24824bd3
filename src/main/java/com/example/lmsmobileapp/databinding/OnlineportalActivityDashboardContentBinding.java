/*
 * Binds the onlineportal_activity_dashboard_content layout, whose root is a FrameLayout, to typed
 * fields. inflate creates the view tree and hands its root to bind. bind checks four child ids in
 * order and throws naming the first one it cannot find, so on success every field is non-null.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalActivityDashboardContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup, so it is
   * the one field whose id is never checked.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout contentFrameFragment;

  @NonNull
  public final ScrollView dashboardScrollView;

  @NonNull
  public final GridLayout menuGrid;

  @NonNull
  public final TextView txtWelcome;

  private OnlineportalActivityDashboardContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout contentFrameFragment,
      @NonNull ScrollView dashboardScrollView, @NonNull GridLayout menuGrid,
      @NonNull TextView txtWelcome) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentFrameFragment = contentFrameFragment;
    this.dashboardScrollView = dashboardScrollView;
    this.menuGrid = menuGrid;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalActivityDashboardContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalActivityDashboardContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the root's
    // LayoutParams. attachToParent then attaches by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.onlineportal_activity_dashboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalActivityDashboardContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No id is set here and no null check is made, because the root itself is taken. If the root
      // is not a FrameLayout, this cast throws ClassCastException before any lookup runs.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.content_frame_fragment;
      FrameLayout contentFrameFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameFragment == null) {
        break missingId;
      }

      id = R.id.dashboardScrollView;
      ScrollView dashboardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScrollView == null) {
        break missingId;
      }

      id = R.id.menuGrid;
      GridLayout menuGrid = ViewBindings.findChildViewById(rootView, id);
      if (menuGrid == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      TextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      return new OnlineportalActivityDashboardContentBinding((FrameLayout) rootView, contentFrame,
          contentFrameFragment, dashboardScrollView, menuGrid, txtWelcome);
    }
    // id holds the last value assigned before the break, which is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
