/*
 * Checks the online portal's certification list: a listed exam opens its certificate and marksheet
 * in WebView screens, and an exam the test finishes by letting time pass adds no new row.
 * showsDocument unwraps the Google viewer URL each WebView loaded, checks the API address and
 * query inside it, then fetches that address to confirm it serves the student's PDF.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.card;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.dashboard;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.row;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.offlinestudentportal.OfflineMarksheetWebViewActivity;

import org.junit.Test;

import java.net.URLDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OnlineCertificationTest extends AppTestSupport {

    /** The viewer shows the document's URL through Google's viewer, and that URL serves the student's document. */
    private static void showsDocument(Activity viewer, int webView, String call, String title) throws Exception {
        // The document is not loaded directly: its API URL is URL-encoded and appended to the
        // Google Docs viewer prefix.
        String url = shadowOf((WebView) viewer.findViewById(webView)).getLastLoadedUrl();
        String google = "https://docs.google.com/gview?embedded=true&url=";
        assertTrue(url, url.startsWith(google));
        // Decoding the remainder gives back the API address, for example certificate.php with
        // stuid=1, olsfp_id=1, exmid=2 and crsid=1, which must match exactly, parameter order
        // included.
        String document = URLDecoder.decode(url.substring(google.length()), "UTF-8");
        assertEquals("https://lms-portal.example/api/online/student_portal/" + call + "?stuid=1&olsfp_id=1&exmid=2&crsid=1", document);
        // The decoded address is fetched with a new OkHttpClient, outside the app, to check it
        // returns a PDF with the given title, the student's name and a 66.67% score.
        String pdf = new OkHttpClient().newCall(new Request.Builder().url(document).build()).execute().body().string();
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains(title) && pdf.contains("Aman Verma") && pdf.contains("66.67%"));
    }

    @Test
    public void passedExamOpensItsCertificateAndMarksheet() throws Exception {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "My Certification", OnlineMyCertificationFragment.class);
        View exam = row(dashboard.findViewById(R.id.recyclerViewCertification), 0);
        assertEquals("Java OOP Quiz", text(exam, R.id.tvExamName));
        exam.findViewById(R.id.btnDownloadCertificate).performClick();
        showsDocument(follow(dashboard, OnlineCertificateWebViewActivity.class), R.id.webViewCertificate,
                "certificate.php", "Certificate of Completion");
        exam.findViewById(R.id.btnDownloadMarksheet).performClick();
        // The marksheet opens in an activity from the offline package, reused by the online
        // portal, with the same query but marksheet.php.
        showsDocument(follow(dashboard, OfflineMarksheetWebViewActivity.class), R.id.webViewMarksheet, "marksheet.php", "Marksheet");
    }

    @Test
    public void failedExamIsNotCertified() {
        OnlineMyExamStartActivity exam = OnlineExamsTest.startExam(dashboard());
        // After timePasses(30) the exam screen is expected to hand over to a new dashboard, whose
        // first exam row then offers VIEW RESULT.
        OnlineExamsTest.timePasses(30);
        OnlineDashboardActivity dashboard = follow(exam, OnlineDashboardActivity.class);
        assertEquals("VIEW RESULT", text(row(dashboard.findViewById(R.id.examRecyclerView), 0), R.id.btnStartExam));
        card(dashboard, "My Certification", OnlineMyCertificationFragment.class);
        RecyclerView list = dashboard.findViewById(R.id.recyclerViewCertification);
        assertEquals("Java OOP Quiz", text(row(list, 0), R.id.tvExamName));
        // The list still holds exactly one row, so the exam just finished added no certification
        // entry.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
