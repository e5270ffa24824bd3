/*
 * Signs a student in through one of two login endpoints, chosen by the offline radio button, and
 * then stores the returned identity in SharedPreferences and replaces itself with the matching
 * dashboard. login() checks the two fields, posts them through the shared Volley queue and reads
 * the JSON reply differently for each mode. An offline reply has a boolean status and five fields,
 * saved under "student_data". An online reply has a status string of "success" and three fields,
 * saved under "student_session". The offline portal screens read stu_id, stu_name, stu_profile_id
 * and institute_id back from "student_data", so these key names must match theirs.
 */
package com.example.lmsmobileapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.offlinestudentportal.OfflineDashboardActivity;
import com.example.lmsmobileapp.onlinestudentportal.OnlineDashboardActivity;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Bound in onCreate; login() reads them, so it only works once onCreate has run.
     */
    EditText inputEmail, inputPassword;
    RadioButton radioOffline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        inputEmail = findViewById(R.id.inputEmail);
        inputPassword = findViewById(R.id.inputPassword);
        radioOffline = findViewById(R.id.radioOffline);
        Button btnLogin = findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(v -> login());
    }

    /**
     * Checks email first, then password, after trimming each, so input of only spaces counts as
     * empty. The first empty field gets an error and focus, and nothing is sent.
     */
    private void login() {
        String email = inputEmail.getText().toString().trim();
        String password = inputPassword.getText().toString().trim();

        if (email.isEmpty()) {
            inputEmail.setError("Email is required");
            inputEmail.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            inputPassword.setError("Password is required");
            inputPassword.requestFocus();
            return;
        }

        // Captured once when the request is built, and the reply lambda uses this same value, so
        // changing the radio button while the request is pending does not change how the reply is
        // read.
        boolean offline = radioOffline.isChecked();
        String url = offline
                ? "https://lms-portal.example/api/offline/student_portal/login.php"
                : "https://lms-portal.example/api/online/student_portal/login.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Every getString call runs before apply(). A missing key throws into the
                        // catch below, so nothing is saved and no dashboard opens.
                        if (offline && obj.optBoolean("status")) {
                            // OFFLINE STUDENT SESSION
                            getSharedPreferences("student_data", MODE_PRIVATE).edit()
                                    .putString("stu_id", obj.getString("stu_id"))
                                    .putString("stu_name", obj.getString("stu_name"))
                                    .putString("stu_profile_id", obj.getString("stu_profile_id"))
                                    .putString("institute_id", obj.getString("institute_id"))
                                    .putString("institute_name", obj.getString("institute_name"))
                                    .apply();
                            openPortal(OfflineDashboardActivity.class);
                        } else if (!offline && "success".equals(obj.optString("status"))) {
                            // ONLINE STUDENT SESSION
                            getSharedPreferences("student_session", MODE_PRIVATE).edit()
                                    .putString("onlinestu_id", obj.getString("onlinestu_id"))
                                    .putString("stu_name", obj.getString("stu_name"))
                                    .putString("onlinestu_enrollid", obj.getString("onlinestu_enrollid"))
                                    .apply();
                            openPortal(OnlineDashboardActivity.class);
                        } else {
                            // Reached for wrong credentials and also for a reply whose status has
                            // the other mode's shape. Uses the server's message, or the fixed text
                            // when the reply has none.
                            Toast.makeText(this, obj.optString("message", "Invalid email or password"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Unexpected error occurred!", Toast.LENGTH_LONG).show();
                    }
                },
                error -> Toast.makeText(this, "Login failed. Check connection.", Toast.LENGTH_SHORT).show()) {
            // Volley calls this when it builds the form body; email and password are the trimmed
            // values captured above.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(this).add(request);
    }

    /**
     * finish() takes the login screen off the back stack, so Back from the dashboard does not
     * return here.
     */
    private void openPortal(Class<?> dashboard) {
        startActivity(new Intent(this, dashboard));
        finish();
    }
}
