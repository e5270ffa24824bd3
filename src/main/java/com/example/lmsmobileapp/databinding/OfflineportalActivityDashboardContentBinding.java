/*
 * Binds the offlineportal_activity_dashboard_content layout. Its FrameLayout root holds a
 * scrollable dashboard with institute and student labels, a marquee text, an androidx GridLayout
 * menu, and a second FrameLayout for fragment content. inflate creates the tree and passes the
 * root to bind. bind casts the root, looks up eight named children, and throws a
 * NullPointerException naming the first absent id. The public contentFrame field and the private
 * rootView are the same FrameLayout object.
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

public final class OfflineportalActivityDashboardContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child; it is a different view from contentFrameFragment.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout contentFrameFragment;

  @NonNull
  public final ScrollView dashboardScrollView;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so code that casts or
   * configures it must use the androidx class.
   */
  @NonNull
  public final GridLayout menuList;

  @NonNull
  public final TextView txtInstituteLabel;

  @NonNull
  public final TextView txtInstituteName;

  @NonNull
  public final TextView txtMarquee;

  @NonNull
  public final TextView txtStudentGreet;

  @NonNull
  public final TextView txtStudentName;

  private OfflineportalActivityDashboardContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout contentFrameFragment,
      @NonNull ScrollView dashboardScrollView, @NonNull GridLayout menuList,
      @NonNull TextView txtInstituteLabel, @NonNull TextView txtInstituteName,
      @NonNull TextView txtMarquee, @NonNull TextView txtStudentGreet,
      @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentFrameFragment = contentFrameFragment;
    this.dashboardScrollView = dashboardScrollView;
    this.menuList = menuList;
    this.txtInstituteLabel = txtInstituteLabel;
    this.txtInstituteName = txtInstituteName;
    this.txtMarquee = txtMarquee;
    this.txtStudentGreet = txtStudentGreet;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivityDashboardContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a detached root with no container layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivityDashboardContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is always this layout's FrameLayout; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.offlineportal_activity_dashboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivityDashboardContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      // Taken from the root because ViewBindings.findChildViewById looks only at descendants.
      // Apart from the cast, this step cannot fail, so the earliest id a break can report is
      // content_frame_fragment.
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

      id = R.id.menuList;
      GridLayout menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.txtInstituteLabel;
      TextView txtInstituteLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteLabel == null) {
        break missingId;
      }

      id = R.id.txtInstituteName;
      TextView txtInstituteName = ViewBindings.findChildViewById(rootView, id);
      if (txtInstituteName == null) {
        break missingId;
      }

      id = R.id.txtMarquee;
      TextView txtMarquee = ViewBindings.findChildViewById(rootView, id);
      if (txtMarquee == null) {
        break missingId;
      }

      id = R.id.txtStudentGreet;
      TextView txtStudentGreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentGreet == null) {
        break missingId;
      }

      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // The root is cast again for the private field, giving rootView and contentFrame the same
      // reference.
      return new OfflineportalActivityDashboardContentBinding((FrameLayout) rootView, contentFrame,
          contentFrameFragment, dashboardScrollView, menuList, txtInstituteLabel, txtInstituteName,
          txtMarquee, txtStudentGreet, txtStudentName);
    }
    // Reached only through a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
