/*
 * Binds the my-exams layout, a LinearLayout containing one RecyclerView for exams. inflate builds
 * the view tree from the layout resource and calls bind. bind finds examRecyclerView and stores it
 * with the root. If the list is absent, bind throws a NullPointerException whose message is built
 * from the id's resource name.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalFragmentMyexamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examRecyclerView;

  private OnlineportalFragmentMyexamsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examRecyclerView) {
    this.rootView = rootView;
    this.examRecyclerView = examRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalFragmentMyexamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalFragmentMyexamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only gives layout params, and addView attaches below
    // when requested.
    View root = inflater.inflate(R.layout.onlineportal_fragment_myexams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalFragmentMyexamsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set for the error message.
    missingId: {
      id = R.id.examRecyclerView;
      RecyclerView examRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OnlineportalFragmentMyexamsBinding((LinearLayout) rootView, examRecyclerView);
    }
    // Maps the int id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
