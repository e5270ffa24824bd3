/*
 * Wraps the spinner_item_category layout, whose root is a single TextView, so bind does no id
 * lookups and both fields point at that one view.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.lmsmobileapp.R;

public final class SpinnerItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so getRoot() and spinnerText can be used interchangeably.
   */
  @NonNull
  public final TextView spinnerText;

  private SpinnerItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCategoryBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. Without it, the
    // casts below would let null through, and both fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a TextView.
    TextView spinnerText = (TextView) rootView;

    return new SpinnerItemCategoryBinding((TextView) rootView, spinnerText);
  }
}
