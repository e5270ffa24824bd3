/*
 * Shows a confirmation screen for requesting enrollment in one course, then posts that request.
 * Student details come from the "student_data" preferences and course details from intent extras.
 * Today's date is formatted into a TextView, and that displayed text is what gets sent. Tapping
 * the button shows a blocking progress dialog and queues a Volley POST. The response callback
 * dismisses the dialog, shows the server's message, and closes the screen only on success.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineEnrollNowActivity extends AppCompatActivity {

    // UI ELEMENTS
    TextView txtCourseName, txtStudentName, txtRequestDate, txtEnrollmentId;
    Button btnSubmitEnroll;

    // DATA
    String studentId, instituteId, courseId, courseName, courseFees, studentName, enrollmentId;

    // Progress Dialog
    ProgressDialog progressDialog;

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_enrollnow);

        // INIT UI
        txtCourseName = findViewById(R.id.txtCourseName);
        txtStudentName = findViewById(R.id.txtStudentName);
        txtRequestDate = findViewById(R.id.txtRequestDate);
        txtEnrollmentId = findViewById(R.id.txtEnrollmentId);
        btnSubmitEnroll = findViewById(R.id.btnSubmitEnroll);

        preferences = getSharedPreferences("student_data", MODE_PRIVATE);
        // When a key is absent, the placeholders "123" and "Student Name" are used, and the
        // request is still sent with those values.
        studentId = preferences.getString("stu_id", "123");
        instituteId = preferences.getString("institute_id", "123");
        studentName = preferences.getString("stu_name", "Student Name");
        enrollmentId = preferences.getString("stu_profile_id", "123");

        // GET DATA FROM INTENT
        courseId = getIntent().getStringExtra("course_id");
        courseName = getIntent().getStringExtra("course_name");
        courseFees = getIntent().getStringExtra("course_fees");

        // SET UI TEXT
        txtCourseName.setText(courseName);
        txtStudentName.setText(studentName);
        txtEnrollmentId.setText(enrollmentId);

        // GET CURRENT DATE
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The pattern gives a two-digit day and month and a four-digit year joined by hyphens, in
        // local time. This same text later becomes request_date.
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        txtRequestDate.setText(currentDate);

        // DEBUGGING LOGS
        Log.d("EnrollDebug", "stu_id=" + studentId + ", institute_id=" + instituteId + ", course_id=" + courseId);

        // SUBMIT BUTTON CLICK
        btnSubmitEnroll.setOnClickListener(v -> submitEnrollment());
    }

    // SUBMIT ENROLLMENT VIA VOLLEY
    private void submitEnrollment() {
        // OPEN DIALOG
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting request...");
        // The dialog can't be cancelled, so it stays up until the success or error callback
        // dismisses it, which stops a second tap while a request is pending.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = "https://lms-portal.example/api/offline/student_portal/submit_enroll_now.php";

        // Volley delivers both callbacks on the main thread, which is why they can dismiss the
        // dialog, show toasts and call finish directly.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Both keys are required; if either is missing, the catch shows the
                        // parsing toast. A false status shows the server message with a cross and
                        // keeps the screen open for another attempt.
                        boolean status = jsonResponse.getBoolean("status");
                        String message = jsonResponse.getString("message");

                        Toast.makeText(this, (status ? "✅ " : "❌ ") + message, Toast.LENGTH_LONG).show();

                        if (status) finish(); // CLOSE ACTIVITY ON SUCCESS
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "❌ Response parsing error", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "❌ Network Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body and sends these values
                // form-encoded. The fields are therefore read at send time, not when the button is
                // tapped.
                Map<String, String> params = new HashMap<>();
                params.put("student_id", studentId);
                params.put("institute_id", instituteId);
                params.put("course_id", courseId);
                params.put("request_date", txtRequestDate.getText().toString());
                return params;
            }
        };

        // The shared app-wide queue runs the request off the main thread.
        VolleySingleton.getRequestQueue(this).add(request);
    }
}
