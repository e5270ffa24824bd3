/*
 * Binds the online enrolment form: a ScrollView root with a photo-select button, an image preview,
 * a submit button and eleven text inputs. District and state are plain EditTexts here, not
 * Spinners as in the offline request form. inflate inflates R.layout.activity_online_enroll,
 * optionally adds it to a parent, and then calls bind. bind finds each child before the private
 * constructor runs and throws a NullPointerException that names the first missing id.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

/**
 * Each public field is final and set once from bind's lookups, so it always refers to a view
 * inside the tree returned by getRoot.
 */
public final class ActivityOnlineEnrollBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSelectPhoto;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final EditText inputArea;

  @NonNull
  public final EditText inputCourseCode;

  @NonNull
  public final EditText inputCourseName;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputHouse;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputOfferPrice;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputState;

  /**
   * Private; the arguments come in the order of the lookups in bind, which checks each one for
   * null first.
   */
  private ActivityOnlineEnrollBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSelectPhoto, @NonNull Button btnSubmit, @NonNull ImageView imagePreview,
      @NonNull EditText inputArea, @NonNull EditText inputCourseCode,
      @NonNull EditText inputCourseName, @NonNull EditText inputDistrict,
      @NonNull EditText inputEmail, @NonNull EditText inputHouse, @NonNull EditText inputMobile,
      @NonNull EditText inputName, @NonNull EditText inputOfferPrice,
      @NonNull EditText inputPincode, @NonNull EditText inputState) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnSubmit = btnSubmit;
    this.imagePreview = imagePreview;
    this.inputArea = inputArea;
    this.inputCourseCode = inputCourseCode;
    this.inputCourseName = inputCourseName;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputHouse = inputHouse;
    this.inputMobile = inputMobile;
    this.inputName = inputName;
    this.inputOfferPrice = inputOfferPrice;
    this.inputPincode = inputPincode;
    this.inputState = inputState;
  }

  /**
   * Returns the root given to bind. The caller places this view, for example with setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityOnlineEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called.
   */
  @NonNull
  public static ActivityOnlineEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned. With attach true, inflate would
    // return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_online_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so when a view is missing the root is already in parent before the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, but only if it is a ScrollView that has all fourteen
   * child ids.
   */
  @NonNull
  public static ActivityOnlineEnrollBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so on a break it holds the failing id. For example, if the
    // first three views are found but inputArea is not, id is R.id.inputArea and the remaining ten
    // lookups are skipped.
    missingId: {
      id = R.id.btnSelectPhoto;
      // Returns null when no view below rootView has this id. A view with the id but of the wrong
      // type fails this assignment with ClassCastException.
      Button btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.inputArea;
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.inputCourseCode;
      EditText inputCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseCode == null) {
        break missingId;
      }

      id = R.id.inputCourseName;
      EditText inputCourseName = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseName == null) {
        break missingId;
      }

      id = R.id.inputDistrict;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputHouse;
      EditText inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputOfferPrice;
      EditText inputOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputOfferPrice == null) {
        break missingId;
      }

      id = R.id.inputPincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      // Last lookup; passing it means all fourteen children exist.
      id = R.id.inputState;
      EditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      // The root type is checked only here. A root that is not a ScrollView throws
      // ClassCastException even though every child was found.
      return new ActivityOnlineEnrollBinding((ScrollView) rootView, btnSelectPhoto, btnSubmit,
          imagePreview, inputArea, inputCourseCode, inputCourseName, inputDistrict, inputEmail,
          inputHouse, inputMobile, inputName, inputOfferPrice, inputPincode, inputState);
    }
    // Gives the id's package:type/entry resource name for the message, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads pass this exception through to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
