/*
 * Wraps the home screen layout, whose root is a ScrollView, and holds direct references to its
 * call button, two cards and three ImageSlider widgets, so callers avoid repeated view lookups.
 * Callers get an instance from inflate, which builds the tree from R.layout.fragment_home and
 * hands it to bind, or they call bind on a tree that is already inflated. bind checks each
 * required child in a fixed order and either returns a fully populated object or throws, so every
 * public field is non-null once construction succeeds. The fields are final, so an instance never
 * changes after it is built.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.example.lmsmobileapp.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as ScrollView because bind casts
     * the root to that class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnCallNow;

    @NonNull
    public final CardView cardOffline;

    @NonNull
    public final CardView cardOnline;

    @NonNull
    public final ImageSlider imageSlider;

    @NonNull
    public final ImageSlider imageSliderOffline;

    @NonNull
    public final ImageSlider imageSliderOnline;

    /**
     * Private, so the only way to build an instance is through bind, which has already found each
     * argument and checked it for null.
     */
    private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnCallNow,
            @NonNull CardView cardOffline, @NonNull CardView cardOnline, @NonNull ImageSlider imageSlider,
            @NonNull ImageSlider imageSliderOffline, @NonNull ImageSlider imageSliderOnline) {
        this.rootView = rootView;
        this.btnCallNow = btnCallNow;
        this.cardOffline = cardOffline;
        this.cardOnline = cardOnline;
        this.imageSlider = imageSlider;
        this.imageSliderOffline = imageSliderOffline;
        this.imageSliderOnline = imageSliderOnline;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and stays
        // detached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are resolved against it.
        // Attachment is false here and done separately below, so inflate returns the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            // Each lookup searches the views under rootView for the id. Checks run in field order,
            // so if both cardOffline and imageSlider are absent, the message names cardOffline.
            id = R.id.btnCallNow;
            MaterialButton btnCallNow = ViewBindings.findChildViewById(rootView, id);
            if (btnCallNow == null) {
                break missingId;
            }

            id = R.id.cardOffline;
            CardView cardOffline = ViewBindings.findChildViewById(rootView, id);
            if (cardOffline == null) {
                break missingId;
            }

            id = R.id.cardOnline;
            CardView cardOnline = ViewBindings.findChildViewById(rootView, id);
            if (cardOnline == null) {
                break missingId;
            }

            id = R.id.imageSlider;
            ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            id = R.id.imageSliderOffline;
            ImageSlider imageSliderOffline = ViewBindings.findChildViewById(rootView, id);
            if (imageSliderOffline == null) {
                break missingId;
            }

            id = R.id.imageSliderOnline;
            ImageSlider imageSliderOnline = ViewBindings.findChildViewById(rootView, id);
            if (imageSliderOnline == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ScrollView.
            return new FragmentHomeBinding((ScrollView) rootView, btnCallNow, cardOffline, cardOnline, imageSlider,
                    imageSliderOffline, imageSliderOnline);
        }
        // getResourceName yields the full package:type/entry form, for example a name ending in
        // :id/btnCallNow when the button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
