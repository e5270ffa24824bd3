/*
 * Shows the payment id, amount and date passed by OnlinePaymentWebViewActivity, and returns to the
 * dashboard through a layout button handler.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;

public class OnlinePaymentSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineportal_activity_success);

        TextView txtPaymentId = findViewById(R.id.txtPaymentId);
        TextView txtAmount = findViewById(R.id.txtAmount);
        TextView txtDate = findViewById(R.id.txtDate);

        // PAYMENT DETAILS FROM THE PAYMENT PAGE
        txtPaymentId.setText("Payment ID: " + getIntent().getStringExtra("payment_id"));
        // A missing extra is shown as the text null, for example "Amount: ₹null".
        txtAmount.setText("Amount: ₹" + getIntent().getStringExtra("amount"));
        txtDate.setText("Date: " + getIntent().getStringExtra("date"));
    }

    // "Go to Dashboard" button (android:onClick in the layout)
    public void goToDashboard(View view) {
        Intent intent = new Intent(this, OnlineDashboardActivity.class);
        // If a dashboard is already in the task, CLEAR_TOP closes it and everything above it, and
        // without SINGLE_TOP it is created anew, so its session check runs again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing ensures Back from the dashboard does not show this receipt again.
        finish();
    }
}
