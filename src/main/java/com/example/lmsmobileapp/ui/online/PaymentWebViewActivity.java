/*
 * Opens the server's payment page for one enrolled student and course in a WebView and moves to
 * the confirmation screen when the page reports success. The student id and course id extras
 * become query parameters of the page address. JavaScript is turned on and a bridge object is
 * registered under the name "AndroidInterface", which the page script calls as `onPaymentSuccess`
 * with the payment id, amount and date.
 */
package com.example.lmsmobileapp.ui.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.SuccessActivity;

public class PaymentWebViewActivity extends AppCompatActivity {

    WebView webView;
    String paymentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);

        webView = findViewById(R.id.webView);

// Intent se data le
        Intent intent = getIntent();
        String onlinestu_id = intent.getStringExtra("onlinestu_id");
        String onlinecourse_id = intent.getStringExtra("onlinecourse_id");

        // The ids are joined into the query string as they are; an absent extra becomes the text
        // "null".
        paymentUrl = "https://lms-portal.example/api/online/razorpay_gateway.php?onlinestu_id=" + onlinestu_id + "&onlinecourse_id=" + onlinecourse_id;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PaymentJSInterface(this), "AndroidInterface");
        // Setting a plain `WebViewClient` keeps links and redirects inside this WebView instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(paymentUrl); // PHP Razorpay checkout file load
    }

    // JS Interface class
    public class PaymentJSInterface {
        Context context;

        PaymentJSInterface(Context ctx) {
            context = ctx;
        }

        /**
         * Only methods with this annotation can be called from page script; the three values are
         * passed through unchanged as extras.
         */
        @JavascriptInterface
        public void onPaymentSuccess(String paymentId, String amount, String date) {
            Log.d("PaymentWebView", "onPaymentSuccess triggered");

            Toast.makeText(context, "Payment success, opening confirmation...", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(context, SuccessActivity.class);
            intent.putExtra("payment_id", paymentId);
            intent.putExtra("amount", amount);
            intent.putExtra("date", date);
            context.startActivity(intent);
        }
    }

}
