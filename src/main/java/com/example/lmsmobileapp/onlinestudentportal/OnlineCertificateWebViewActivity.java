/*
 * Displays a student's certificate PDF inside a WebView through the Google Docs embedded viewer.
 * The four ids from the launching intent are each URL-encoded into the certificate endpoint's
 * query string. That whole URL is then encoded again so it can be passed as the viewer's single
 * url parameter.
 */
package com.example.lmsmobileapp.onlinestudentportal;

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

public class OnlineCertificateWebViewActivity extends AppCompatActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineportal_activity_certificate_webview);

        String onlinestuId = getIntent().getStringExtra("onlinestu_id");
        String olsfpId = getIntent().getStringExtra("olsfp_id");
        String examId = getIntent().getStringExtra("onlineexam_id");
        String courseId = getIntent().getStringExtra("onlinecourse_id");

        try {
            String rawPdfUrl = "https://lms-portal.example/api/online/student_portal/certificate.php?stuid="
                    + URLEncoder.encode(onlinestuId, "UTF-8")
                    + "&olsfp_id=" + URLEncoder.encode(olsfpId, "UTF-8")
                    + "&exmid=" + URLEncoder.encode(examId, "UTF-8")
                    + "&crsid=" + URLEncoder.encode(courseId, "UTF-8");

            // The second encoding turns the inner ? and & into %3F and %26, so the viewer receives
            // the certificate URL whole instead of taking its parameters as its own.
            String encodedPdfUrl = URLEncoder.encode(rawPdfUrl, "UTF-8");
            String viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + encodedPdfUrl;

            Log.d("CertificateViewerURL", viewerUrl);

            webView = findViewById(R.id.webViewCertificate);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            try {
                webView.loadUrl(viewerUrl);
            } catch (Exception e) {
                Toast.makeText(this, "Error opening certificate", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 were unsupported; the WebView is then never loaded and only
            // the toast appears.
            Toast.makeText(this, "Encoding error", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
