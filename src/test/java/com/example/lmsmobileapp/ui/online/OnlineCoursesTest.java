/*
 * Tests the online courses tab and its enrolment: the category filter over three courses, the
 * details screen and the prefilled form, the form's checks, and a full enrolment through payment
 * to a first login. fill types every text field, and pickPhoto answers the photo chooser with a
 * small PNG written to the cache. The form needs both before it will submit. In the payment test
 * the checkout is posted to the gateway with OkHttp, and fields of its JSON reply are passed to
 * the page's JavaScript interface. That leads to the success screen and then to a login with the
 * new account.
 */
package com.example.lmsmobileapp.ui.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.LoginActivity;
import com.example.lmsmobileapp.MainActivity;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.SuccessActivity;
import com.example.lmsmobileapp.onlinestudentportal.OnlineDashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OnlineCoursesTest extends AppTestSupport {

    private static View onlineTab(MainActivity main) {
        View screen = tab(main, R.id.navigation_online).requireView();
        RecyclerView list = screen.findViewById(R.id.recyclerOnlineCourses);
        // The three courses load asynchronously; every later step assumes all of them are listed.
        waitUntil("the courses", () -> list.getAdapter().getItemCount() == 3);
        return screen;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void fill(EnrollActivity form) {
        type(form, R.id.inputName, "Kiran Rao");
        type(form, R.id.inputMobile, "9876501234");
        type(form, R.id.inputEmail, "kiran@example.com");
        type(form, R.id.inputState, "Uttar Pradesh");
        type(form, R.id.inputDistrict, "Lucknow");
        type(form, R.id.inputArea, "Sector 4");
        type(form, R.id.inputPincode, "226024");
    }

    /** Answers the activity's request for a picture with a PNG file. */
    private static void pickPhoto(EnrollActivity form) throws IOException {
        form.findViewById(R.id.btnSelectPhoto).performClick();
        Intent ask = shadowOf(form).getNextStartedActivity();
        // The chooser intent wraps the real request in EXTRA_INTENT, whose type must ask for
        // images.
        assertEquals("image/*", ((Intent) ask.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File png = new File(form.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 bitmap is enough for a readable PNG; PNG is lossless, so the quality
            // argument has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the file's Uri to the activity's result callback as the picker's
        // answer.
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static void submitIsRefused(EnrollActivity form) {
        // Resetting lets the assertion tell this click's toast apart from any toast shown earlier.
        ShadowToast.reset();
        form.findViewById(R.id.btnSubmit).performClick();
        // The same message covers both a missing field and a missing photo.
        assertEquals("Please fill all fields and select photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void categoryFilterAndDetailsLeadToTheEnrolmentForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = onlineTab(main);
        RecyclerView list = screen.findViewById(R.id.recyclerOnlineCourses);
        Spinner categories = screen.findViewById(R.id.categoryDropdown);
        assertEquals("Programming", categories.getItemAtPosition(1));
        select(categories, 1);
        row(list, 0);
        // Programming keeps two of the three courses, and the Business one is not among them.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(textOf(list), textOf(list).contains("Business"));
        select(categories, 0);
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 is the Python course, whose details are checked next.
        row(list, 1).findViewById(R.id.viewDetailsButton).performClick();
        CourseDetailActivity details = follow(main, CourseDetailActivity.class);
        String shown = textOf(details.findViewById(android.R.id.content));
        // The details screen shows the name, code, discounted fee, lesson count, duration and
        // description.
        assertTrue(shown, shown.contains("Python for Beginners\nCode: ONP102\n")
                && shown.contains("Discounted Fees: ₹999\nLessons: 1\nDuration: 2 Months\n")
                && shown.contains("Variables, loops, functions and files in Python."));
        details.findViewById(R.id.enrollNowButton).performClick();
        EnrollActivity form = follow(details, EnrollActivity.class);
        // The form is prefilled with the course name, code and offer price passed from the details
        // screen.
        assertEquals("Python\nONP102\n999\n", textOf(form.findViewById(R.id.inputCourseName))
                + textOf(form.findViewById(R.id.inputCourseCode)) + textOf(form.findViewById(R.id.inputOfferPrice)));
    }

    @Test
    public void enrolmentAndPaymentLetTheNewStudentLogIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row's enroll button goes straight to the form, without passing through the details
        // screen.
        row(onlineTab(main).findViewById(R.id.recyclerOnlineCourses), 1).findViewById(R.id.enrollButton).performClick();
        EnrollActivity form = follow(main, EnrollActivity.class);
        fill(form);
        pickPhoto(form);
        form.findViewById(R.id.btnSubmit).performClick();

        PaymentWebViewActivity payment = follow(form, PaymentWebViewActivity.class);
        WebView page = payment.findViewById(R.id.webView);
        String gateway = "https://lms-portal.example/api/online/razorpay_gateway.php";
        // The payment page URL carries the student id 3 and course id 2, the same ids the checkout
        // below posts.
        assertEquals(gateway + "?onlinestu_id=3&onlinecourse_id=2", shadowOf(page).getLastLoadedUrl());
        FormBody checkout = new FormBody.Builder().add("onlinestu_id", "3").add("onlinecourse_id", "2")
                .add("razorpay_payment_id", "pay_T3ST").build();
        // The gateway's reply supplies the payment id, amount and date that the JavaScript
        // callback expects.
        JSONObject paid = new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(gateway).post(checkout)
                .build()).execute().body().string());
        ((PaymentWebViewActivity.PaymentJSInterface) shadowOf(page).getJavascriptInterface("AndroidInterface"))
                .onPaymentSuccess(paid.getString("payment_id"), paid.getString("amount"), paid.getString("date"));

        SuccessActivity success = follow(payment, SuccessActivity.class);
        // The date comes from the gateway's reply and must equal today; ₹999 is the course's
        // discounted fee.
        assertEquals("Payment ID: pay_T3ST\nAmount: ₹999\nDate: " + LocalDate.now() + "\n",
                textOf(success.findViewById(R.id.txtPaymentId)) + textOf(success.findViewById(R.id.txtAmount))
                        + textOf(success.findViewById(R.id.txtDate)));
        success.findViewById(R.id.btnLoginNow).performClick();
        follow(success, LoginActivity.class);
        // The new account's email is the one typed by fill; the welcome line shows the name typed
        // in the form.
        OnlineDashboardActivity portal = login(false, "kiran@example.com", "Welcome@123", OnlineDashboardActivity.class);
        assertEquals("Welcome, Kiran Rao\n", textOf(portal.findViewById(R.id.txtWelcome)));
    }

    @Test
    public void enrolmentFormNeedsEveryFieldAndAPhoto() throws IOException {
        // Only the course id is passed, so the course fields are not checked here.
        Intent course = new Intent().putExtra("onlinecourse_id", "2");
        EnrollActivity form = Robolectric.buildActivity(EnrollActivity.class, course).setup().get();
        // The form is refused when empty, again when filled but without a photo, and finally with
        // a photo but an empty pincode.
        submitIsRefused(form);
        fill(form);
        submitIsRefused(form);
        pickPhoto(form);
        type(form, R.id.inputPincode, "");
        submitIsRefused(form);
    }
}
