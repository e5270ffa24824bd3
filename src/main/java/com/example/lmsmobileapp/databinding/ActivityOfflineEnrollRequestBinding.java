/*
 * Wraps the offline enrolment request screen's view tree, giving typed references to its
 * ScrollView root and to its two buttons, image preview, sixteen text inputs and four spinners.
 * Callers get an instance from inflate, which inflates R.layout.activity_offline_enroll_request
 * and passes the root to bind, or call bind on a view already inflated from that layout. bind
 * looks up every child id in a fixed order before the private constructor runs, so a returned
 * binding never holds a null field. The first id that cannot be found stops binding with a
 * NullPointerException naming that id.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

/**
 * Every public field is assigned once, in the constructor, and points into the single tree whose
 * top getRoot returns. The constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityOfflineEnrollRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSelectPhoto;

  @NonNull
  public final Button btnSubmitRequest;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final EditText inputAadhar;

  @NonNull
  public final EditText inputAltContact;

  @NonNull
  public final EditText inputArea;

  @NonNull
  public final EditText inputContact;

  @NonNull
  public final EditText inputCourseId;

  @NonNull
  public final EditText inputCourseName;

  @NonNull
  public final EditText inputDob;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFather;

  @NonNull
  public final EditText inputMother;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputPostOffice;

  @NonNull
  public final EditText inputQualification;

  @NonNull
  public final EditText inputQualifyingYear;

  @NonNull
  public final EditText inputStuName;

  @NonNull
  public final EditText inputSubDistrict;

  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerInstitute;

  @NonNull
  public final Spinner spinnerState;

  /**
   * Only bind calls this, and only after every argument has been found non-null. The parameters
   * come in the same order as the lookups in bind.
   */
  private ActivityOfflineEnrollRequestBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSelectPhoto, @NonNull Button btnSubmitRequest,
      @NonNull LinearLayout formLayout, @NonNull TextView formTitle,
      @NonNull ImageView imagePreview, @NonNull EditText inputAadhar,
      @NonNull EditText inputAltContact, @NonNull EditText inputArea,
      @NonNull EditText inputContact, @NonNull EditText inputCourseId,
      @NonNull EditText inputCourseName, @NonNull EditText inputDob, @NonNull EditText inputEmail,
      @NonNull EditText inputFather, @NonNull EditText inputMother, @NonNull EditText inputPincode,
      @NonNull EditText inputPostOffice, @NonNull EditText inputQualification,
      @NonNull EditText inputQualifyingYear, @NonNull EditText inputStuName,
      @NonNull EditText inputSubDistrict, @NonNull Spinner spinnerDistrict,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerInstitute, @NonNull Spinner spinnerState) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnSubmitRequest = btnSubmitRequest;
    this.formLayout = formLayout;
    this.formTitle = formTitle;
    this.imagePreview = imagePreview;
    this.inputAadhar = inputAadhar;
    this.inputAltContact = inputAltContact;
    this.inputArea = inputArea;
    this.inputContact = inputContact;
    this.inputCourseId = inputCourseId;
    this.inputCourseName = inputCourseName;
    this.inputDob = inputDob;
    this.inputEmail = inputEmail;
    this.inputFather = inputFather;
    this.inputMother = inputMother;
    this.inputPincode = inputPincode;
    this.inputPostOffice = inputPostOffice;
    this.inputQualification = inputQualification;
    this.inputQualifyingYear = inputQualifyingYear;
    this.inputStuName = inputStuName;
    this.inputSubDistrict = inputSubDistrict;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerGender = spinnerGender;
    this.spinnerInstitute = spinnerInstitute;
    this.spinnerState = spinnerState;
  }

  /**
   * Returns the same view that was passed to bind. This is the view a caller places on screen, for
   * example with setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a screen with no parent: the root gets no layout params from a parent and is left
   * unattached, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityOfflineEnrollRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityOfflineEnrollRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. parent is passed
    // only so the root gets layout params that suit it. With attach set to true, LayoutInflater
    // would return parent instead of the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_offline_enroll_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception comes only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere. That view must be a ScrollView that carries every
   * required id, or this method throws.
   */
  @NonNull
  public static ActivityOfflineEnrollRequestBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if btnSelectPhoto and btnSubmitRequest are found but formLayout is not, the block
    // is left with id equal to R.id.formLayout, and no later id is looked up.
    missingId: {
      id = R.id.btnSelectPhoto;
      // findChildViewById returns null when no view below rootView has the id. A view that has the
      // id but is not a Button fails this assignment with ClassCastException instead of the
      // missing-id error.
      Button btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmitRequest;
      Button btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.inputAadhar;
      EditText inputAadhar = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhar == null) {
        break missingId;
      }

      id = R.id.inputAltContact;
      EditText inputAltContact = ViewBindings.findChildViewById(rootView, id);
      if (inputAltContact == null) {
        break missingId;
      }

      id = R.id.inputArea;
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.inputContact;
      EditText inputContact = ViewBindings.findChildViewById(rootView, id);
      if (inputContact == null) {
        break missingId;
      }

      id = R.id.inputCourseId;
      EditText inputCourseId = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseId == null) {
        break missingId;
      }

      id = R.id.inputCourseName;
      EditText inputCourseName = ViewBindings.findChildViewById(rootView, id);
      if (inputCourseName == null) {
        break missingId;
      }

      id = R.id.inputDob;
      EditText inputDob = ViewBindings.findChildViewById(rootView, id);
      if (inputDob == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputFather;
      EditText inputFather = ViewBindings.findChildViewById(rootView, id);
      if (inputFather == null) {
        break missingId;
      }

      id = R.id.inputMother;
      EditText inputMother = ViewBindings.findChildViewById(rootView, id);
      if (inputMother == null) {
        break missingId;
      }

      id = R.id.inputPincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.inputPostOffice;
      EditText inputPostOffice = ViewBindings.findChildViewById(rootView, id);
      if (inputPostOffice == null) {
        break missingId;
      }

      id = R.id.inputQualification;
      EditText inputQualification = ViewBindings.findChildViewById(rootView, id);
      if (inputQualification == null) {
        break missingId;
      }

      id = R.id.inputQualifyingYear;
      EditText inputQualifyingYear = ViewBindings.findChildViewById(rootView, id);
      if (inputQualifyingYear == null) {
        break missingId;
      }

      id = R.id.inputStuName;
      EditText inputStuName = ViewBindings.findChildViewById(rootView, id);
      if (inputStuName == null) {
        break missingId;
      }

      id = R.id.inputSubDistrict;
      EditText inputSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputSubDistrict == null) {
        break missingId;
      }

      // The spinners are checked last. A missing spinner is reported only when all twenty-one
      // views before it were found.
      id = R.id.spinnerDistrict;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerInstitute;
      Spinner spinnerInstitute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInstitute == null) {
        break missingId;
      }

      // Passing this check means all twenty-five child views were found.
      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      // The root's type is checked only here, after every child lookup. A root that is not a
      // ScrollView fails with ClassCastException.
      return new ActivityOfflineEnrollRequestBinding((ScrollView) rootView, btnSelectPhoto,
          btnSubmitRequest, formLayout, formTitle, imagePreview, inputAadhar, inputAltContact,
          inputArea, inputContact, inputCourseId, inputCourseName, inputDob, inputEmail,
          inputFather, inputMother, inputPincode, inputPostOffice, inputQualification,
          inputQualifyingYear, inputStuName, inputSubDistrict, spinnerDistrict, spinnerGender,
          spinnerInstitute, spinnerState);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate overloads end in bind, the same exception reaches callers of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
