/*
 * Binds the layout for one institute entry in a spinner: a LinearLayout root with three TextViews
 * for the institute's address, code and name. inflate builds R.layout.institute_spinner_item and
 * delegates to bind, which finds all three views or throws, so a returned binding has no null
 * fields.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class InstituteSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView instituteAddress;

    @NonNull
    public final TextView instituteCode;

    @NonNull
    public final TextView instituteName;

    /**
     * Private constructor; only bind calls it, after every view has been found.
     */
    private InstituteSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView instituteAddress,
            @NonNull TextView instituteCode, @NonNull TextView instituteName) {
        this.rootView = rootView;
        this.instituteAddress = instituteAddress;
        this.instituteCode = instituteCode;
        this.instituteName = instituteName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstituteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstituteSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from it
        // while the call still returns the root. Attaching afterwards requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.institute_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstituteSpinnerItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            // Checks address, then code, then name; if code and name are both absent, the
            // exception names instituteCode.
            id = R.id.instituteAddress;
            TextView instituteAddress = ViewBindings.findChildViewById(rootView, id);
            if (instituteAddress == null) {
                break missingId;
            }

            id = R.id.instituteCode;
            TextView instituteCode = ViewBindings.findChildViewById(rootView, id);
            if (instituteCode == null) {
                break missingId;
            }

            id = R.id.instituteName;
            TextView instituteName = ViewBindings.findChildViewById(rootView, id);
            if (instituteName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new InstituteSpinnerItemBinding((LinearLayout) rootView, instituteAddress, instituteCode,
                    instituteName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
