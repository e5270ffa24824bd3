/*
 * Binds the online notifications layout, a ConstraintLayout root with one TextView. Callers get an
 * instance from inflate, which builds R.layout.fragment_online_notifications, or from bind on a
 * tree that already exists.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class FragmentOnlineNotificationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textNotifications;

    private FragmentOnlineNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textNotifications) {
        this.rootView = rootView;
        this.textNotifications = textNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; an attachToParent of true then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_online_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineNotificationsBinding bind(@NonNull View rootView) {
        // With only one required view, no labelled block is needed. The single lookup either
        // succeeds or throws at once with the resource name, one ending in :id/text_notifications.
        int id = R.id.text_notifications;
        TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
        if (textNotifications == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FragmentOnlineNotificationsBinding((ConstraintLayout) rootView, textNotifications);
    }
}
