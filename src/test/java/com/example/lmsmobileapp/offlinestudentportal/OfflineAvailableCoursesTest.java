/*
 * Tests the offline portal's Available Courses list, where each course row has a status button.
 * Two tests read the ten seeded courses as a list of button texts. One follows Enroll Now through
 * to a sent request, and the other follows Pay Now through form, date picker and proof image to a
 * course under approval. A third test checks that Pay Now refuses an incomplete form one field at
 * a time. The table-driven test binds the adapter to one course per row of admission fields and
 * checks the button text, whether it is enabled, the screen it starts and the fees note.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class OfflineAvailableCoursesTest extends OfflinePortalTest {

    /**
     * Button texts of the ten seeded courses in list order. Later states are built with replace;
     * "Enroll Now" and "Pay Now" each appear once, so only one course changes.
     */
    private static final String SEEDED = "[Enrolled, Enrolled, Enrolled, Request Sent, Pay Now, Under Approval, Fees Paid,"
            + " Pay Fees Again, Under Confirmation..., Enroll Now]";

    @Test
    public void everyStatusShowsAndEnrollNowSendsARequest() {
        logIn();
        open("Available Courses");
        RecyclerView courses = availableCourses(SEEDED);
        // Row 6 is the "Fees Paid" course, whose note is shown under the button.
        assertEquals("Wait few moments...", text(row(courses, 6), R.id.txtFeesNote));

        // Row 9 is the only course offering "Enroll Now".
        click(row(courses, 9), R.id.btnEnrollStatus);
        OfflineEnrollNowActivity enroll = follow(portal, OfflineEnrollNowActivity.class);
        assertEquals("Certificate in Python Programming", text(enroll, R.id.txtCourseName));
        enroll.findViewById(R.id.btnSubmitEnroll).performClick();
        waitForToast("✅ Enrollment request sent successfully");
        // After the success toast, the enroll screen closes itself.
        assertTrue(enroll.isFinishing());

        open("Available Courses");
        availableCourses(SEEDED.replace("Enroll Now", "Request Sent"));
        // Four NetworkDispatcher threads after several screens and requests show that every
        // request used the one shared queue.
        assertOneRequestQueue();
    }

    @Test
    public void payNowSendsTheProofAndTheCourseAwaitsApproval() throws IOException {
        OfflinePayNowActivity pay = payNow();
        // ₹7000 is the discounted fee of the row 4 course, carried in the intent.
        assertEquals("Fees Payable: ₹7000", text(pay, R.id.txtFeesAfterDiscount));
        // The brand name comes from a separate server answer, so it is waited for.
        waitUntil("brand", () -> text(pay, R.id.txtBrandName).equals("Bright Future Education"));
        fill(pay, "UTR3000002", "7000");
        pickDate(pay);
        pickProof(pay);
        pay.findViewById(R.id.btnSubmitPaymentProof).performClick();

        // portal is replaced so availableCourses reads the newly opened dashboard.
        portal = follow(pay, OfflineDashboardActivity.class);
        assertEquals("Payment proof submitted, awaiting approval", ShadowToast.getTextOfLatestToast());
        // These extras make the dashboard open Available Courses again and reload the list.
        assertEquals("available_courses", portal.getIntent().getStringExtra("open_fragment"));
        assertTrue(portal.getIntent().getBooleanExtra("refresh_courses", false));
        availableCourses(SEEDED.replace("Pay Now", "Under Approval"));
    }

    @Test
    public void payNowRefusesAnIncompleteForm() throws IOException {
        OfflinePayNowActivity pay = payNow();
        View submit = pay.findViewById(R.id.btnSubmitPaymentProof);
        // Validation runs in this order: UTR, amount, paid date, proof. Each step fills one more
        // field and expects the next message.
        submit.performClick();
        assertEquals("UTR number is required", error(pay, R.id.edtUtrNo));
        fill(pay, "UTR3000002", "");
        submit.performClick();
        assertEquals("Amount is required", error(pay, R.id.edtPaymentAmount));
        fill(pay, "UTR3000002", "7000");
        submit.performClick();
        assertEquals("Please select the paid date", ShadowToast.getTextOfLatestToast());
        pickDate(pay);
        submit.performClick();
        assertEquals("Please select the payment proof image", ShadowToast.getTextOfLatestToast());
        // Only the proof button starts an activity, and it is never tapped here, so null means no
        // submission went through.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void statusButtonOfEveryAdmissionStatusAndItsTarget() throws JSONException {
        // Columns: c[0] is the admission request id, with "enrolled" doubling as the enrolled
        // flag. Then come request status, fees assigned, payment status, transfer status and the
        // button text. An optional c[6] is "Activity id fees" when it starts with "Offline", and
        // otherwise the fees note. For example, {"2","0","1","0","","Pay Now",...} must start
        // OfflinePayNowActivity with admissionrequest_id "2" and fees "7000". Enroll Now sends
        // course_id "10" and no fees, so it reads "null".
        String[][] cases = { // request id, request, fees assigned, payment, transfer status: button, or its target when enabled
                {"enrolled", "0", "1", "0", "", "Enrolled"},
                {"", "", "", "", "", "Enroll Now", "OfflineEnrollNowActivity 10 null"},
                {"", "0", "0", "0", "", "Checking..."},
                {"", "", "", "", "2", "Under Confirmation..."},
                {"1", "0", "0", "0", "", "Request Sent"},
                {"2", "0", "1", "0", "", "Pay Now", "OfflinePayNowActivity 2 7000"},
                {"3", "0", "1", "2", "", "Under Approval"},
                {"4", "0", "1", "1", "", "Fees Paid", "Wait few moments..."},
                {"5", "0", "1", "3", "", "Pay Fees Again", "OfflinePayNowActivity 5 null"},
                {"6", "0", "0", "1", "", "Status Pending..."},
                {"7", "1", "1", "1", "", "Fees Paid", "Admission Will be Confirmed Soon"},
                {"7", "1", "1", "2", "", "Under Approval"},
                {"7", "1", "1", "3", "", "Pay Fees Again", "OfflinePayNowActivity 7 null"},
                {"7", "1", "1", "0", "", "Status Pending..."}};
        Activity host = host();
        for (String[] c : cases) {
            OfflineAvailableCourseModel course = new OfflineAvailableCourseModel(new JSONObject()
                    .put("course_id", "10").put("course_name", "Python").put("course_fees", "6000").put("transfer_status", c[4]));
            course.setEnrolled(c[0].equals("enrolled"));
            course.setAdmissionRequestId(c[0]);
            course.setRequestStatus(c[1]);
            course.setFeesAssignStatus(c[2]);
            course.setPaymentStatus(c[3]);
            course.setFeesAfterDiscountAdmitted("7000");
            View row = bind(new OfflineAvailableCoursesAdapter(host, Collections.singletonList(course), "1", new HashSet<>()), host, 0);
            View button = row.findViewById(R.id.btnEnrollStatus);
            String what = String.join(",", c);
            assertEquals(what, c[5], text(row, R.id.btnEnrollStatus));
            // A button is enabled exactly when its row names a target activity; every other status
            // must leave it disabled.
            boolean opens = c.length > 6 && c[6].startsWith("Offline");
            assertEquals(what, opens, button.isEnabled());
            if (opens) {
                button.performClick();
                Intent next = shadowOf(host).getNextStartedActivity();
                // The regex removes everything up to the last dot, leaving the simple class name.
                String target = next.getComponent().getClassName().replaceAll(".*\\.", "");
                // Payment screens are keyed by the admission request id and the enroll screen by
                // the course id.
                String id = next.getStringExtra(target.contains("Pay") ? "admissionrequest_id" : "course_id");
                assertEquals(what, c[6], target + " " + id + " " + next.getStringExtra("fees_after_discount"));
            }
            // A visible note must match c[6] when c[6] is a note. Otherwise the note must be
            // hidden or empty.
            assertEquals(what, c.length > 6 && !opens ? c[6] : "", row.findViewById(R.id.txtFeesNote).getVisibility() == View.VISIBLE
                    ? text(row, R.id.txtFeesNote) : "");
        }
    }

    /** Waits until Available Courses shows these buttons, one a course. */
    private RecyclerView availableCourses(String buttons) {
        RecyclerView courses = list(portal, R.id.recyclerAvailableCourses, 10);
        // All ten texts are read again on each poll, and the wait ends only when the whole list
        // matches, not just some rows.
        waitUntil("buttons " + buttons, () -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                shown.add(text(row(courses, i), R.id.btnEnrollStatus));
            }
            return shown.toString().equals(buttons);
        });
        return courses;
    }

    /** Pay Now of the course whose fees are assigned. */
    private OfflinePayNowActivity payNow() {
        logIn();
        open("Available Courses");
        // Row 4 is the seeded course showing "Pay Now".
        click(row(availableCourses(SEEDED), 4), R.id.btnEnrollStatus);
        return follow(portal, OfflinePayNowActivity.class);
    }

    private static void fill(Activity pay, String utr, String amount) {
        ((EditText) pay.findViewById(R.id.edtUtrNo)).setText(utr);
        ((EditText) pay.findViewById(R.id.edtPaymentAmount)).setText(amount);
    }

    private static void pickDate(Activity pay) {
        pay.findViewById(R.id.edtPaidDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January and the field should read
        // 2025-01-05.
        picker.updateDate(2025, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted date callback so the field is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-01-05", text(pay, R.id.edtPaidDate));
    }

    private static void pickProof(Activity pay) throws IOException {
        pay.findViewById(R.id.btnSelectProof).performClick();
        // An 8×8 PNG in the activity's cache directory serves as the proof image.
        File png = new File(pay.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the intent the proof button started with RESULT_OK and the file's Uri, as a
        // user's pick would.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static String error(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }
}
