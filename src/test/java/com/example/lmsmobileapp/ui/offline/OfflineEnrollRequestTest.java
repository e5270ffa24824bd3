package com.example.lmsmobileapp.ui.offline;

import static org.junit.Assert.assertEquals;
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
        waitUntil("institutes and states", () -> institutes.getCount() > 1 && states.getCount() > 1);
        return activity;
    }

    private static void type(OfflineEnrollRequestActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void fillForm(OfflineEnrollRequestActivity activity) {
        select(activity.findViewById(R.id.spinnerInstitute), 1);
        select(activity.findViewById(R.id.spinnerState), 1);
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
        type(activity, R.id.inputQualifyingYear, "2022");
        type(activity, R.id.inputSubDistrict, "Sadar");
        type(activity, R.id.inputPostOffice, "Aliganj");
        type(activity, R.id.inputArea, "Sector 4");
        type(activity, R.id.inputPincode, "226024");
    }

    @Test
    public void emptyFormIsRefused() {
        OfflineEnrollRequestActivity activity = open();
        activity.findViewById(R.id.btnSubmitRequest).performClick();
        assertEquals("Please select an institute", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void requestReachesTheSuccessScreenWithItsNumber() {
        OfflineEnrollRequestActivity activity = open();
        fillForm(activity);
        activity.findViewById(R.id.btnSubmitRequest).performClick();
        waitUntil("the success screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnrollSuccessActivity.class.getName(), next.getComponent().getClassName());
        String number = next.getStringExtra("request_number");
        assertTrue(number, number.startsWith("REQ"));

        EnrollSuccessActivity success = Robolectric.buildActivity(EnrollSuccessActivity.class, next).setup().get();
        assertTrue(textOf(success.getWindow().getDecorView()).contains(number));
    }

    @Test
    public void shortMobileNumberIsRefused() {
        OfflineEnrollRequestActivity activity = open();
        fillForm(activity);
        type(activity, R.id.inputContact, "98765");
        activity.findViewById(R.id.btnSubmitRequest).performClick();
        assertEquals("Mobile number must be 10 digits", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
