/*
 * Binds the offline courses layout, a LinearLayout root that holds a RecyclerView for the course
 * list and a Spinner for choosing a category. inflate builds the tree from
 * R.layout.fragment_offline_courses and delegates to bind, which finds both children or throws, so
 * a returned instance always has both fields set.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class FragmentOfflineCoursesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewOfflineCourses;

    @NonNull
    public final Spinner spinnerCategory;

    private FragmentOfflineCoursesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewOfflineCourses, @NonNull Spinner spinnerCategory) {
        this.rootView = rootView;
        this.recyclerViewOfflineCourses = recyclerViewOfflineCourses;
        this.spinnerCategory = spinnerCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout params from a parent; the caller attaches
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the call returns the layout root itself. Attachment, if
        // requested, happens next and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_offline_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflineCoursesBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.recyclerViewOfflineCourses;
            // The list is checked before the spinner, so when both ids are absent the exception
            // names recyclerViewOfflineCourses.
            RecyclerView recyclerViewOfflineCourses = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOfflineCourses == null) {
                break missingId;
            }

            id = R.id.spinnerCategory;
            Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCategory == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentOfflineCoursesBinding((LinearLayout) rootView, recyclerViewOfflineCourses,
                    spinnerCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
