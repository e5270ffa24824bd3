/*
 * Shows the details of a finished payment taken from three intent extras and offers a button that
 * moves to the login screen in a fresh task, so Back from login cannot return here.
 */
package com.example.lmsmobileapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_success);

        TextView txtPaymentId = findViewById(R.id.txtPaymentId);
        TextView txtAmount = findViewById(R.id.txtAmount);
        TextView txtDate = findViewById(R.id.txtDate);
        Button btnLoginNow = findViewById(R.id.btnLoginNow);

        // PAYMENT DETAILS FROM THE PAYMENT PAGE
        txtPaymentId.setText("Payment ID: " + getIntent().getStringExtra("payment_id"));
        // A missing extra is concatenated as the text null, for example "Amount: ₹null".
        txtAmount.setText("Amount: ₹" + getIntent().getStringExtra("amount"));
        txtDate.setText("Date: " + getIntent().getStringExtra("date"));

        btnLoginNow.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity of the task, so login becomes the
            // only screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
