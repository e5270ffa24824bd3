/*
 * Binds the online courses layout: a LinearLayout root with a category picker made of a Spinner,
 * an ImageView, a TextView and a FrameLayout, plus a RecyclerView for the course list. Instances
 * come from inflate, which builds R.layout.fragment_online_courses and passes the tree to bind, or
 * from calling bind on an existing tree. bind looks up the five children in a fixed order and
 * returns only when all are found; otherwise it throws and names the first absent id. The view
 * fields are public and final, while the root stays private behind getRoot.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class FragmentOnlineCoursesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner categoryDropdown;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final TextView categorySelectedText;

    @NonNull
    public final FrameLayout categoryWrapper;

    @NonNull
    public final RecyclerView recyclerOnlineCourses;

    /**
     * Private; bind is the only caller and supplies views it has already checked for null.
     */
    private FragmentOnlineCoursesBinding(@NonNull LinearLayout rootView, @NonNull Spinner categoryDropdown,
            @NonNull ImageView categoryIcon, @NonNull TextView categorySelectedText,
            @NonNull FrameLayout categoryWrapper, @NonNull RecyclerView recyclerOnlineCourses) {
        this.rootView = rootView;
        this.categoryDropdown = categoryDropdown;
        this.categoryIcon = categoryIcon;
        this.categorySelectedText = categorySelectedText;
        this.categoryWrapper = categoryWrapper;
        this.recyclerOnlineCourses = recyclerOnlineCourses;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent, which is
        // what bind needs. The addView step below attaches it when asked, and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_online_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineCoursesBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups go dropdown, icon, selected text, wrapper, then list; if the wrapper and the
            // list are both missing, the message reports categoryWrapper.
            id = R.id.categoryDropdown;
            Spinner categoryDropdown = ViewBindings.findChildViewById(rootView, id);
            if (categoryDropdown == null) {
                break missingId;
            }

            id = R.id.categoryIcon;
            ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = R.id.categorySelectedText;
            TextView categorySelectedText = ViewBindings.findChildViewById(rootView, id);
            if (categorySelectedText == null) {
                break missingId;
            }

            id = R.id.categoryWrapper;
            FrameLayout categoryWrapper = ViewBindings.findChildViewById(rootView, id);
            if (categoryWrapper == null) {
                break missingId;
            }

            id = R.id.recyclerOnlineCourses;
            RecyclerView recyclerOnlineCourses = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOnlineCourses == null) {
                break missingId;
            }

            return new FragmentOnlineCoursesBinding((LinearLayout) rootView, categoryDropdown, categoryIcon,
                    categorySelectedText, categoryWrapper, recyclerOnlineCourses);
        }
        // Reached only via break, and id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
