/*
 * Tests the offline enrolment request form, started directly with a course id and name. open
 * builds the activity and waits until the institute and state spinners each have more than one
 * entry. fillForm then chooses entries, waits for the chosen state's districts and types a valid
 * value into every required field. The success test submits and follows the intent to the success
 * screen. The validation test breaks one input at a time, checks the toast or the field's error,
 * and restores the input so that only that input is invalid.
 */
package com.example.lmsmobileapp.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OfflineEnrollRequestTest extends AppTestSupport {

    private OfflineEnrollRequestActivity open() {
        Intent intent = new Intent().putExtra("course_id", "2").putExtra("course_name", "ADSE");
        ActivityController<OfflineEnrollRequestActivity> controller =
                Robolectric.buildActivity(OfflineEnrollRequestActivity.class, intent).setup();
        OfflineEnrollRequestActivity activity = controller.get();
        Spinner institutes = activity.findViewById(R.id.spinnerInstitute);
        Spinner states = activity.findViewById(R.id.spinnerState);
        // More than one entry means the spinner holds a real choice after the index 0 entry;
        // submitting with index 0 is refused.
        waitUntil("institutes and states", () -> institutes.getCount() > 1 && states.getCount() > 1);
        return activity;
    }

    private static void type(OfflineEnrollRequestActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void fillForm(OfflineEnrollRequestActivity activity) {
        select(activity.findViewById(R.id.spinnerInstitute), 1);
        select(activity.findViewById(R.id.spinnerState), 1);
        // Districts only appear once a state has been picked, hence the wait after the state is
        // selected.
        Spinner districts = activity.findViewById(R.id.spinnerDistrict);
        // the server's options start with its own "Select District" placeholder
        waitUntil("districts of the state", () -> districts.getCount() > 2);
        select(districts, 2);
        select(activity.findViewById(R.id.spinnerGender), 1);
        type(activity, R.id.inputStuName, "Kiran Rao");
        type(activity, R.id.inputFather, "Mohan Rao");
        type(activity, R.id.inputMother, "Sita Rao");
        type(activity, R.id.inputAadhar, "123412341234");
        type(activity, R.id.inputDob, "2004-05-06");
        type(activity, R.id.inputContact, "9876501234");
        type(activity, R.id.inputEmail, "kiran@example.com");
        type(activity, R.id.inputQualification, "12th");
        // The alternate contact stays empty, and the success test still submits, so an empty
        // alternate number is accepted.
        type(activity, R.id.inputQualifyingYear, "2022");
        type(activity, R.id.inputSubDistrict, "Sadar");
        type(activity, R.id.inputPostOffice, "Aliganj");
        type(activity, R.id.inputArea, "Sector 4");
        type(activity, R.id.inputPincode, "226024");
    }

    @Test
    public void requestReachesTheSuccessScreenWithItsNumber() {
        OfflineEnrollRequestActivity activity = open();
        fillForm(activity);
        activity.findViewById(R.id.btnSubmitRequest).performClick();
        // The submission is asynchronous; peek does not consume the intent, so
        // getNextStartedActivity still finds it below.
        waitUntil("the success screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnrollSuccessActivity.class.getName(), next.getComponent().getClassName());
        String number = next.getStringExtra("request_number");
        // The request number is passed as the assertion message so that a failure shows what came
        // back.
        assertTrue(number, number.startsWith("REQ"));

        EnrollSuccessActivity success = Robolectric.buildActivity(EnrollSuccessActivity.class, next).setup().get();
        // The success screen must show the same number it was handed in the intent.
        assertTrue(textOf(success.getWindow().getDecorView()).contains(number));
    }

    private static void submitIsRefused(OfflineEnrollRequestActivity activity, String toast) {
        // Resetting first means the toast read below comes from this click alone, or is null if
        // none was shown.
        ShadowToast.reset();
        activity.findViewById(R.id.btnSubmitRequest).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intent, so an earlier start cannot leak into a later
        // refusal check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Puts the value in the field, checks the refusal (a toast, or else the field's error), puts the old text back. */
    private static void refusedWith(OfflineEnrollRequestActivity activity, int id, String value, String toast) {
        EditText field = activity.findViewById(id);
        String good = field.getText().toString();
        field.setText(value);
        // Clearing any earlier error makes sure that the error read after the submit was set by
        // this submit.
        field.setError(null);
        submitIsRefused(activity, toast);
        // A null toast means the refusal must appear as an error on the field itself, while a
        // toast means the field has no error. For example, an empty name gives no toast but sets
        // the name field's error.
        assertEquals(toast == null, field.getError() != null);
        field.setText(good);
    }

    @Test
    public void everyCheckRefusesTheRequest() {
        OfflineEnrollRequestActivity activity = open();
        // On the untouched form the institute is the first thing checked.
        submitIsRefused(activity, "Please select an institute");
        fillForm(activity);
        for (int id : new int[] {R.id.inputStuName, R.id.inputFather, R.id.inputMother, R.id.inputAadhar, R.id.inputDob,
                R.id.inputContact, R.id.inputQualification, R.id.inputQualifyingYear, R.id.inputSubDistrict,
                R.id.inputPostOffice, R.id.inputArea, R.id.inputPincode}) {
            refusedWith(activity, id, "", null);
        }
        refusedWith(activity, R.id.inputEmail, "kiran@example", "Please enter a valid email address");
        refusedWith(activity, R.id.inputContact, "98765", "Mobile number must be 10 digits");
        // The alternate number starts empty and is put back to empty, so the fields after it are
        // still checked against a valid form.
        refusedWith(activity, R.id.inputAltContact, "98765", "Alternate mobile number must be 10 digits");
        refusedWith(activity, R.id.inputAadhar, "12341234", "Aadhar number must be 12 digits");
        refusedWith(activity, R.id.inputPincode, "2260", "Pincode must be 6 digits");
        Spinner gender = activity.findViewById(R.id.spinnerGender);
        select(gender, 0);
        // Each spinner is put back before the next one is broken, so only one choice is ever
        // missing.
        submitIsRefused(activity, "Please select gender");
        select(gender, 1);
        Spinner districts = activity.findViewById(R.id.spinnerDistrict);
        select(districts, 0);
        submitIsRefused(activity, "Please select a district");
        select(districts, 2);
        // The state goes back to index 0 while a district is still chosen, so the state check
        // alone must refuse the request.
        select(activity.findViewById(R.id.spinnerState), 0);
        submitIsRefused(activity, "Please select a state");
    }
}
