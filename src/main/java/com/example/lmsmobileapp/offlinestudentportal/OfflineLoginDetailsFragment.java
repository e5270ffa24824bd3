/*
 * Lets a signed-in offline student change the email and password of their account. A checkbox
 * switches both password fields between masked and visible text. The update button runs local
 * checks and then posts the stu_id saved in "student_data" together with the new email and
 * password through the shared Volley queue. On a true status only the two password fields are
 * cleared, and the email stays in place.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflineLoginDetailsFragment extends Fragment {

    EditText etEmail, etPassword, etConfirmPassword;
    CheckBox checkboxShowPassword;
    Button btnUpdate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_logindetails, container, false);

        etEmail = view.findViewById(R.id.etEmail);
        etPassword = view.findViewById(R.id.etPassword);
        etConfirmPassword = view.findViewById(R.id.etConfirmPassword);
        checkboxShowPassword = view.findViewById(R.id.checkboxShowPassword);
        btnUpdate = view.findViewById(R.id.btnUpdate);

        // SHOW / HIDE PASSWORD
        checkboxShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A variation needs TYPE_CLASS_TEXT combined with it to take effect. Both fields get
            // the same type so they stay masked or visible together.
            int type = isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            etPassword.setInputType(type);
            etConfirmPassword.setInputType(type);
        });

        btnUpdate.setOnClickListener(v -> updateLoginDetails());
        return view;
    }

    /**
     * Checks run in this order: email present, password present, then password equal to its
     * confirmation. The first failure sets an error on its field, focuses it and returns before
     * any request is sent.
     */
    private void updateLoginDetails() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();

        if (email.isEmpty()) {
            etEmail.setError("Email is required");
            etEmail.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            etPassword.setError("Password is required");
            etPassword.requestFocus();
            return;
        }
        // Both values are trimmed before this comparison, so "abc " and "abc" match, and "abc" is
        // the value sent.
        if (!password.equals(confirmPassword)) {
            etConfirmPassword.setError("Passwords do not match");
            etConfirmPassword.requestFocus();
            return;
        }

        SharedPreferences prefs = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        // This is the stu_id that LoginActivity saved on offline sign-in.
        String stuId = prefs.getString("stu_id", "");
        String url = "https://lms-portal.example/api/offline/student_portal/update_login_details.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // The reply can arrive after the fragment has been detached. At that point
                    // getContext() can return null and the view fields belong to a view that is
                    // gone.
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // The server message is shown for both outcomes before status is checked.
                        // If status is missing or not a boolean, getBoolean throws, and "Parse
                        // error" appears after that message.
                        Toast.makeText(getContext(), obj.optString("message"), Toast.LENGTH_LONG).show();
                        if (obj.getBoolean("status")) {
                            etPassword.setText("");
                            etConfirmPassword.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
