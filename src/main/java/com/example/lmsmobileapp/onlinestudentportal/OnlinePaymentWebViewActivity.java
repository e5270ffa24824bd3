/*
 * Loads the server's checkout page for one student and course in a WebView and listens for the
 * page calling AndroidInterface.onPaymentSuccess. That call moves to OnlinePaymentSuccessActivity
 * with the payment id, amount and date as extras and closes this screen.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;

public class OnlinePaymentWebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineportal_activity_payment_webview);

        webView = findViewById(R.id.webview);

        // Sent by OnlineAvailableCoursesAdapter
        String onlinestuId = getIntent().getStringExtra("onlinestu_id");
        String onlinecourseId = getIntent().getStringExtra("onlinecourse_id");

        // Uri.encode escapes both ids so characters such as & or spaces cannot break the query
        // string.
        String paymentUrl = "https://lms-portal.example/api/online/razorpay_gateway.php?onlinestu_id=" + Uri.encode(onlinestuId)
                + "&onlinecourse_id=" + Uri.encode(onlinecourseId);

        webView.getSettings().setJavaScriptEnabled(true);
        // The checkout page reaches PaymentJSInterface under the name AndroidInterface; only
        // methods marked @JavascriptInterface are visible to it.
        webView.addJavascriptInterface(new PaymentJSInterface(), "AndroidInterface");
        // Keeps the checkout's redirects inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(paymentUrl); // Razorpay checkout page
    }

    // Called by the checkout page once the payment is recorded
    public class PaymentJSInterface {

        @JavascriptInterface
        public void onPaymentSuccess(String paymentId, String amount, String date) {
            // Called from the WebView's JavaScript thread, not the UI thread, hence the
            // runOnUiThread below.
            Log.d("OnlinePaymentWebView", "onPaymentSuccess triggered");

            runOnUiThread(() -> {
                Toast.makeText(OnlinePaymentWebViewActivity.this, "Payment success, opening confirmation...", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(OnlinePaymentWebViewActivity.this, OnlinePaymentSuccessActivity.class);
                intent.putExtra("payment_id", paymentId);
                intent.putExtra("amount", amount);
                intent.putExtra("date", date);
                startActivity(intent);
                // Finishing keeps Back on the receipt screen from reopening the checkout.
                finish();
            });
        }
    }
}
