/*
 * Builds a marksheet URL from four intent extras, wraps it as a parameter of a public
 * document-viewer URL, and loads the result into a JavaScript-enabled WebView. Encoding problems
 * and load failures are each reported with a toast.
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

public class OfflineMarksheetWebViewActivity extends AppCompatActivity {

    // WEBVIEW
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_mymarksheet_webview);

        // GET INTENT DATA
        String onlinestuId = getIntent().getStringExtra("onlinestu_id");
        String olsfpId = getIntent().getStringExtra("olsfp_id");
        String examId = getIntent().getStringExtra("onlineexam_id");
        String courseId = getIntent().getStringExtra("onlinecourse_id");

        try {
            // Each extra is encoded on its own so that reserved characters inside an id can't
            // break the query. A missing extra is null, and URLEncoder.encode then throws
            // NullPointerException, which neither catch here handles.
            String marksheetUrl = "https://lms-portal.example/api/online/student_portal/marksheet.php"
                    + "?stuid=" + URLEncoder.encode(onlinestuId, "UTF-8")
                    + "&olsfp_id=" + URLEncoder.encode(olsfpId, "UTF-8")
                    + "&exmid=" + URLEncoder.encode(examId, "UTF-8")
                    + "&crsid=" + URLEncoder.encode(courseId, "UTF-8");

            // FIRST URL ENCODE THEN VIEWER
            String encodedUrl = URLEncoder.encode(marksheetUrl, "UTF-8");
            String viewerURL = "https://docs.google.com/gview?embedded=true&url=" + encodedUrl;

            Log.d("CertificateViewerURL", viewerURL);

            // WEBVIEW SETUP
            webView = findViewById(R.id.webViewMarksheet);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // links to another app.
            webView.setWebViewClient(new WebViewClient());

            // LOAD URL
            try {
                webView.loadUrl(viewerURL);
            } catch (Exception e) {
                Toast.makeText(this, "Error opening certificate", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the Java platform, so this catch exists mainly because
            // encode declares the checked exception.
            Toast.makeText(this, "Encoding error", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
