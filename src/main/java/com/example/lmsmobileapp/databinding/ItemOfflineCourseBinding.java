/*
 * Binds a card layout for one offline course: a LinearLayout root with details and enroll Buttons,
 * a course ImageView, and TextViews for category, eligibility and full name. inflate builds
 * R.layout.item_offline_course and hands the tree to bind, which finds all six children in a fixed
 * order and throws, naming the first absent one. A returned binding therefore has every public
 * field non-null, and getRoot exposes the root for placing the card in a container.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class ItemOfflineCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDetails;

    @NonNull
    public final Button btnEnroll;

    @NonNull
    public final ImageView imgCourse;

    @NonNull
    public final TextView txtCategory;

    @NonNull
    public final TextView txtEligibility;

    @NonNull
    public final TextView txtFullName;

    /**
     * Private; bind calls it only after each of the six lookups has returned a view.
     */
    private ItemOfflineCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
            @NonNull Button btnEnroll, @NonNull ImageView imgCourse, @NonNull TextView txtCategory,
            @NonNull TextView txtEligibility, @NonNull TextView txtFullName) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.btnEnroll = btnEnroll;
        this.imgCourse = imgCourse;
        this.txtCategory = txtCategory;
        this.txtEligibility = txtEligibility;
        this.txtFullName = txtFullName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no container layout params until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the card root that bind expects. An
        // attachToParent of true then requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_offline_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineCourseBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            // Buttons are checked first, then the image, then the three TextViews; if btnEnroll
            // and txtFullName are both missing, the exception names btnEnroll.
            id = R.id.btnDetails;
            Button btnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnDetails == null) {
                break missingId;
            }

            id = R.id.btnEnroll;
            Button btnEnroll = ViewBindings.findChildViewById(rootView, id);
            if (btnEnroll == null) {
                break missingId;
            }

            id = R.id.imgCourse;
            ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
            if (imgCourse == null) {
                break missingId;
            }

            id = R.id.txtCategory;
            TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            id = R.id.txtEligibility;
            TextView txtEligibility = ViewBindings.findChildViewById(rootView, id);
            if (txtEligibility == null) {
                break missingId;
            }

            id = R.id.txtFullName;
            TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
            if (txtFullName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type makes this cast throw
            // ClassCastException.
            return new ItemOfflineCourseBinding((LinearLayout) rootView, btnDetails, btnEnroll, imgCourse, txtCategory,
                    txtEligibility, txtFullName);
        }
        // id holds the id of the failed lookup, which is turned into a full resource name such as
        // one ending in :id/imgCourse.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
