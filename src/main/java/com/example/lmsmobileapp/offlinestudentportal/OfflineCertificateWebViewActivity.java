/*
 * Shows a certificate by building a PDF URL from seven intent extras, encoding that whole URL as a
 * parameter to an external document-viewer page, and loading the viewer in a WebView with
 * JavaScript on.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OfflineCertificateWebViewActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_certificate_webview);
        webView = findViewById(R.id.webViewCertificate);

        // Get all parameters from intent
        String admissionId = getIntent().getStringExtra("admission_id");
        String examId = getIntent().getStringExtra("exam_id");
        String stuId = getIntent().getStringExtra("stu_id");
        String examResultsId = getIntent().getStringExtra("examresults_id");
        String courseId = getIntent().getStringExtra("course_id");
        String batchId = getIntent().getStringExtra("batch_id");
        String instituteId = getIntent().getStringExtra("institute_id");

        // URLEncoder.encode throws NullPointerException for a missing extra, which the generic
        // catch turns into the "Error opening certificate" toast.
        try {
            // Build the direct PDF URL
            String rawPdfUrl = "https://lms-portal.example/api/offline/student_portal/get_certificate_for_android.php" +
                    "?admission_id=" + URLEncoder.encode(admissionId, "UTF-8") +
                    "&exam_id=" + URLEncoder.encode(examId, "UTF-8") +
                    "&stu_id=" + URLEncoder.encode(stuId, "UTF-8") +
                    "&examresults_id=" + URLEncoder.encode(examResultsId, "UTF-8") +
                    "&course_id=" + URLEncoder.encode(courseId, "UTF-8") +
                    "&batch_id=" + URLEncoder.encode(batchId, "UTF-8") +
                    "&institute_id=" + URLEncoder.encode(instituteId, "UTF-8");

            // Encode the PDF URL before passing to gview
            String encodedPdfUrl = URLEncoder.encode(rawPdfUrl, "UTF-8");

            // The PDF URL is encoded a second time so its own ? and & are not read as viewer
            // parameters; "&exam_id=" becomes "%26exam_id%3D".
            String viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + encodedPdfUrl;

            // Log the viewer URL
            Log.d("CertificateViewerURL", viewerUrl);

            WebSettings webSettings = webView.getSettings();
            // The viewer page needs JavaScript to render the document.
            webSettings.setJavaScriptEnabled(true);

            // Add WebViewClient to handle the page properly
            webView.setWebViewClient(new WebViewClient());

            // Load the URL in WebView
            webView.loadUrl(viewerUrl);

        } catch (UnsupportedEncodingException e) {
            Toast.makeText(this, "Encoding error", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(this, "Error opening certificate", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
