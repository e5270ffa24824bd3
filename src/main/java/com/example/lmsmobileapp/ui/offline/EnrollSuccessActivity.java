/*
 * Confirms a submitted enrollment request by showing the number passed in the "request_number"
 * extra, and closes when the finish button is tapped.
 */
package com.example.lmsmobileapp.ui.offline;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;

public class EnrollSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_enroll_success);

        TextView txt = findViewById(R.id.successMsg);
        Button finishBtn = findViewById(R.id.btnFinish);

        // If the extra is missing this is null, and string concatenation prints the word null.
        String req = getIntent().getStringExtra("request_number");
        txt.setText("Enrollment Request Submitted!\n\nRequest Number: \n" + req + "\n\nPlease Check Your Mail.");

        finishBtn.setOnClickListener(v -> {
            finish(); // Go back
        });
    }
}
