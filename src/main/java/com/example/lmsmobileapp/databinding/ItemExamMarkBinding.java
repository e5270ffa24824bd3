/*
 * Binds a row layout for one exam mark: a LinearLayout root with five TextViews for grade,
 * percentage, practical score, subject and theory score. inflate builds R.layout.item_exam_mark
 * and passes it to bind, which resolves each TextView or throws, naming the first one that is
 * absent. Holding the references lets a caller fill a row without searching the view tree again
 * each time.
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

public final class ItemExamMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtGrade;

    @NonNull
    public final TextView txtPercent;

    @NonNull
    public final TextView txtPractical;

    @NonNull
    public final TextView txtSubject;

    @NonNull
    public final TextView txtTheory;

    /**
     * Private, so every instance comes from bind with all five views present.
     */
    private ItemExamMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGrade,
            @NonNull TextView txtPercent, @NonNull TextView txtPractical, @NonNull TextView txtSubject,
            @NonNull TextView txtTheory) {
        this.rootView = rootView;
        this.txtGrade = txtGrade;
        this.txtPercent = txtPercent;
        this.txtPractical = txtPractical;
        this.txtSubject = txtSubject;
        this.txtTheory = txtTheory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag makes inflate return the row root itself. A caller that passes
        // attachToParent as true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.item_exam_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamMarkBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        missingId: {
            // Lookup order is grade, percent, practical, subject, theory, so if txtPractical and
            // txtTheory are both absent, the message names txtPractical.
            id = R.id.txtGrade;
            TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
            if (txtGrade == null) {
                break missingId;
            }

            id = R.id.txtPercent;
            TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
            if (txtPercent == null) {
                break missingId;
            }

            id = R.id.txtPractical;
            TextView txtPractical = ViewBindings.findChildViewById(rootView, id);
            if (txtPractical == null) {
                break missingId;
            }

            id = R.id.txtSubject;
            TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
            if (txtSubject == null) {
                break missingId;
            }

            id = R.id.txtTheory;
            TextView txtTheory = ViewBindings.findChildViewById(rootView, id);
            if (txtTheory == null) {
                break missingId;
            }

            return new ItemExamMarkBinding((LinearLayout) rootView, txtGrade, txtPercent, txtPractical, txtSubject,
                    txtTheory);
        }
        // Reached only through break; id then holds the failed id, which is turned into a name
        // such as one ending in :id/txtGrade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
