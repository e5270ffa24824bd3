/*
 * Drives the online portal's course screens from the dashboard: course details, the syllabus with
 * per-lesson lock status, PDF page thumbnails, video and PDF links, paying for and enrolling in an
 * available course, and saving a purchase receipt. Each test starts from dashboard() and card(),
 * follows the activities each tap starts, and polls with waitUntil where data arrives later.
 * Server-side changes, such as a lesson's lock or a payment, are checked by opening the screen
 * again and reading what it shows.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.card;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.dashboard;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.row;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.offlinestudentportal.PdfFullScreenViewerActivity;
import com.example.lmsmobileapp.offlinestudentportal.VideoPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OnlineCoursesTest extends AppTestSupport {

    /**
     * Returns the drawable resource id the lock ImageView was created from, through the
     * Robolectric shadow, so lock and unlock icons can be compared as R.drawable ids.
     */
    private static int lockIcon(View lesson) {
        return shadowOf(((ImageView) lesson.findViewById(R.id.imgLessonLock)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myCourseShowsDetailsSyllabusPagesAndVideo() {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "My Courses", OnlineMyCoursesFragment.class);
        View course = row(dashboard.findViewById(R.id.recyclerViewMyCourses), 0);
        assertEquals("Java Programming Masterclass", text(course, R.id.courseName));
        course.findViewById(R.id.btnViewDetails).performClick();
        OnlineCourseDetailActivity details = follow(dashboard, OnlineCourseDetailActivity.class);
        // Details arrive after the activity opens, so the code field is polled before the outcomes
        // list, where each outcome is prefixed with a bullet.
        waitUntil("details", () -> text(details.getWindow().getDecorView(), R.id.txtCode).equals("Code: ONJ101"));
        assertTrue(textOf(details.findViewById(R.id.layoutOutcomes)).contains("• Use classes and collections"));

        course.findViewById(R.id.btnViewSyllabus).performClick();
        OnlineSyllabusActivity syllabus = follow(dashboard, OnlineSyllabusActivity.class);
        View lesson = row(syllabus.findViewById(R.id.recyclerViewSyllabus), 0);
        assertEquals("Lesson 1: Introduction to Java", text(lesson, R.id.txtLessonTitle));
        assertEquals(R.drawable.ic_unlock, lockIcon(lesson));
        // Tapping flips the icon to locked at once, before the confirmation toast; reopening the
        // syllabus below shows the new status was stored, not just drawn.
        lesson.findViewById(R.id.imgLessonLock).performClick();
        assertEquals(R.drawable.ic_lock, lockIcon(lesson));
        waitForToast("Status updated");
        course.findViewById(R.id.btnViewSyllabus).performClick();
        syllabus = follow(dashboard, OnlineSyllabusActivity.class);
        lesson = row(syllabus.findViewById(R.id.recyclerViewSyllabus), 0);
        assertEquals(R.drawable.ic_lock, lockIcon(lesson));

        // Lesson 0 carries a nested list of three page images; the third, labelled Page 3, opens
        // the full-screen viewer titled with the student's name and roll number.
        RecyclerView pages = lesson.findViewById(R.id.recyclerPdfImages);
        View page = row(pages, 2);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals("Page 3", text(page, R.id.txtPageNumber));
        page.performClick();
        PdfFullScreenViewerActivity viewer = follow(syllabus, PdfFullScreenViewerActivity.class);
        assertEquals("Aman Verma (OLS2025001)", text(viewer.getWindow().getDecorView(), R.id.fullscreenTitle));

        lesson.findViewById(R.id.btnStartLearning).performClick();
        VideoPlayerActivity video = follow(syllabus, VideoPlayerActivity.class);
        assertEquals("https://lms-portal.example/videos/java-intro",
                shadowOf((WebView) video.findViewById(R.id.webViewVideo)).getLastLoadedUrl());

        RecyclerView lessons = syllabus.findViewById(R.id.recyclerViewSyllabus);
        // The two lessons' PDFs resolve under different portal paths, admin/lesson_pdfs and
        // uploads, and each is opened as an external application/pdf view of that URL.
        String[] pdfs = {"https://lms-portal.example/admin/lesson_pdfs/java_intro.pdf", "https://lms-portal.example/uploads/java_oop_notes.pdf"};
        for (int i = 0; i < 2; i++) {
            row(lessons, i).findViewById(R.id.btnOpenPdf).performClick();
            Intent pdf = shadowOf(syllabus).getNextStartedActivity();
            assertEquals("application/pdf", pdf.getType());
            assertEquals(pdfs[i], pdf.getDataString());
        }

        // A row scrolled away before its PDF pages come, and shown again for a lesson without pages, shows none
        lessons.setItemViewCacheSize(0);
        for (int position : new int[] {2, 0, 2, 1}) {
            lessons.scrollToPosition(position);
            // Measuring 1080 by 1 pixel lays out only the row at the scrolled position, so the
            // order 2, 0, 2, 1 binds lesson 0, which has pages, moves away from it, and then binds
            // position 1.
            lessons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            lessons.layout(0, 0, 1080, 1);
        }
        // settle lets any page answers still on their way arrive before position 1, a lesson
        // without pages, is checked to keep its page list GONE.
        settle();
        View lesson2 = lessons.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Lesson 2: Objects and Classes", text(lesson2, R.id.txtLessonTitle));
        assertEquals(View.GONE, lesson2.findViewById(R.id.recyclerPdfImages).getVisibility());
        assertOneRequestQueue();
    }

    @Test
    public void availableCourseIsPaidForAndThenEnrolled() throws Exception {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "Available Courses", OnlineAvailableCoursesFragment.class);
        RecyclerView courses = dashboard.findViewById(R.id.recyclerAvailableCourses);
        // Row 0's enroll button is disabled, while row 1 still offers Enroll Now.
        assertFalse(row(courses, 0).findViewById(R.id.btnEnrollStatus).isEnabled());
        View python = row(courses, 1);
        assertEquals("Python for Beginners", text(python, R.id.txtCourseTitle));
        assertEquals("Enroll Now", text(python, R.id.btnEnrollStatus));
        python.findViewById(R.id.btnEnrollStatus).performClick();

        OnlinePaymentWebViewActivity payment = follow(dashboard, OnlinePaymentWebViewActivity.class);
        // The payment activity loads the gateway page for student 1 and course 2 in its WebView.
        String page = shadowOf(payment.webView).getLastLoadedUrl();
        assertEquals("https://lms-portal.example/api/online/razorpay_gateway.php?onlinestu_id=1&onlinecourse_id=2", page);
        // The test performs the payment step itself, posting a payment id to that page with OkHttp
        // and reading back JSON with payment_id, amount and date.
        Request pay = new Request.Builder().url(page)
                .post(new FormBody.Builder().add("razorpay_payment_id", "pay_TEST0002").build()).build();
        // Those fields go to the object registered on the WebView as AndroidInterface, calling
        // onPaymentSuccess directly, which starts the success screen.
        JSONObject paid = new JSONObject(new OkHttpClient().newCall(pay).execute().body().string());
        ((OnlinePaymentWebViewActivity.PaymentJSInterface) shadowOf(payment.webView).getJavascriptInterface("AndroidInterface"))
                .onPaymentSuccess(paid.getString("payment_id"), paid.getString("amount"), paid.getString("date"));

        OnlinePaymentSuccessActivity success = follow(payment, OnlinePaymentSuccessActivity.class);
        View shown = success.getWindow().getDecorView();
        assertEquals("Payment ID: pay_TEST0002", text(shown, R.id.txtPaymentId));
        assertEquals("Amount: ₹999", text(shown, R.id.txtAmount));
        // goToDashboard is called directly with null in place of a clicked view.
        success.goToDashboard(null);
        dashboard = follow(success, OnlineDashboardActivity.class);
        card(dashboard, "Available Courses", OnlineAvailableCoursesFragment.class);
        // The new dashboard shows row 1 as Enrolled and lists the course second under My Courses.
        assertEquals("Enrolled", text(row(dashboard.findViewById(R.id.recyclerAvailableCourses), 1), R.id.btnEnrollStatus));
        card(dashboard, "My Courses", OnlineMyCoursesFragment.class);
        assertEquals("Python for Beginners", text(row(dashboard.findViewById(R.id.recyclerViewMyCourses), 1), R.id.courseName));
    }

    @Test
    public void purchaseReceiptIsSavedAndOpened() throws Exception {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "My Purchases", OnlineMyPurchasesFragment.class);
        View purchase = row(dashboard.findViewById(R.id.recyclerViewMyPurchases), 0);
        assertEquals("Invoice: INV-ONL-0001 | Amount: ₹1999", text(purchase, R.id.txtInvoice));
        purchase.findViewById(R.id.btnDownloadReceipt).performClick();

        // Once the viewer intent appears the receipt must already be saved; only the URI's
        // authority is checked here, not the full path.
        waitUntil("the receipt", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("com.example.lmsmobileapp.provider", open.getData().getAuthority());
        File saved = new File(dashboard.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Receipt_INV-ONL-0001.pdf");
        // ISO-8859-1 maps every byte to one char, so the binary PDF decodes without loss and its
        // header and text can be matched.
        String pdf = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Aman Verma") && pdf.contains("INV-ONL-0001"));
    }
}
