/*
 * Wraps one inflated feedback-card layout and gives callers typed references to a delete image
 * button, a give-or-view button and three text views. Both inflate overloads inflate the layout
 * and pass it to bind, which can also be used alone on a view that already exists. bind resolves
 * the five children in a fixed order and either returns an instance with all of them set or throws
 * for the first one it cannot find.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalItemMyfeedbackBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the card that holds the whole item.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeleteFeedback;

  @NonNull
  public final Button btnGiveOrViewFeedback;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvFeedbackStatement;

  private OfflineportalItemMyfeedbackBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDeleteFeedback, @NonNull Button btnGiveOrViewFeedback,
      @NonNull TextView tvCourseName, @NonNull TextView tvFeedbackDate,
      @NonNull TextView tvFeedbackStatement) {
    this.rootView = rootView;
    this.btnDeleteFeedback = btnDeleteFeedback;
    this.btnGiveOrViewFeedback = btnGiveOrViewFeedback;
    this.tvCourseName = tvCourseName;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackStatement = tvFeedbackStatement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root's layout_* attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemMyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout parameters, and attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offlineportal_item_myfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemMyfeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // btnDeleteFeedback is looked up as an ImageButton, unlike btnGiveOrViewFeedback below,
      // which is a Button.
      id = R.id.btnDeleteFeedback;
      ImageButton btnDeleteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFeedback == null) {
        break missingId;
      }

      id = R.id.btnGiveOrViewFeedback;
      Button btnGiveOrViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveOrViewFeedback == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDate;
      TextView tvFeedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      // As with each lookup, id is set before the call, so a break here leaves id equal to
      // R.id.tvFeedbackStatement for the message.
      id = R.id.tvFeedbackStatement;
      TextView tvFeedbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatement == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other root type throws ClassCastException here.
      return new OfflineportalItemMyfeedbackBinding((CardView) rootView, btnDeleteFeedback,
          btnGiveOrViewFeedback, tvCourseName, tvFeedbackDate, tvFeedbackStatement);
    }
    // Reached only through a break, so id names the first view, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
