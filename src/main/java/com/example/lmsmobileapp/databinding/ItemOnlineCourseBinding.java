/*
 * Holds typed references to the views of the item_online_course layout: a CardView with a course
 * image, several text labels, and enroll and view-details buttons. Callers get an instance either
 * from inflate, which builds the layout and then calls bind, or by calling bind on a view tree
 * that already exists. bind looks up each of the eight children by id and builds the object only
 * when all are found, so every public field is non-null on any instance it returns. The root is
 * reached through getRoot.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class ItemOnlineCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseShort;

  @NonNull
  public final Button enrollButton;

  @NonNull
  public final TextView feesText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final Button viewDetailsButton;

  private ItemOnlineCourseBinding(@NonNull CardView rootView, @NonNull TextView categoryName,
      @NonNull ImageView courseImage, @NonNull TextView courseShort, @NonNull Button enrollButton,
      @NonNull TextView feesText, @NonNull TextView languageText, @NonNull TextView levelText,
      @NonNull Button viewDetailsButton) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.courseImage = courseImage;
    this.courseShort = courseShort;
    this.enrollButton = enrollButton;
    this.feesText = feesText;
    this.languageText = languageText;
    this.levelText = levelText;
    this.viewDetailsButton = viewDetailsButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; a true attachToParent
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_online_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Lookups run in field order and stop at the first failure, so a layout lacking both
    // courseShort and feesText reports only courseShort.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.courseImage;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.courseShort;
      TextView courseShort = ViewBindings.findChildViewById(rootView, id);
      if (courseShort == null) {
        break missingId;
      }

      id = R.id.enrollButton;
      Button enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.feesText;
      TextView feesText = ViewBindings.findChildViewById(rootView, id);
      if (feesText == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.viewDetailsButton;
      Button viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a CardView fails with
      // ClassCastException rather than the missing-view error.
      return new ItemOnlineCourseBinding((CardView) rootView, categoryName, courseImage,
          courseShort, enrollButton, feesText, languageText, levelText, viewDetailsButton);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
