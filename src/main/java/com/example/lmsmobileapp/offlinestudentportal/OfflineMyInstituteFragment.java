/*
 * Shows the details of the offline student's institute. onCreateView binds six text views and
 * starts one POST that carries the institute_id saved in "student_data". On a true status each
 * view gets the matching reply field. Otherwise a toast appears and the views keep their layout
 * text. The data is fetched again each time the view is created; the screen has no refresh
 * control.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

public class OfflineMyInstituteFragment extends Fragment {

    /**
     * All six are bound before fetchInstituteInfo() runs, so the reply handler can fill them.
     */
    TextView tvInstituteName, tvWebsite, tvDirectorName, tvContact, tvEmail, tvAddress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_myinstitute, container, false);

        tvInstituteName = view.findViewById(R.id.tvInstituteName);
        tvWebsite = view.findViewById(R.id.tvInstituteWebsite);
        tvDirectorName = view.findViewById(R.id.tvDirectorName);
        tvContact = view.findViewById(R.id.tvContactNumber);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvAddress = view.findViewById(R.id.tvAddress);

        // Called after the views are bound, on every view creation, including a return from the
        // back stack.
        fetchInstituteInfo();
        return view;
    }

    private void fetchInstituteInfo() {
        String url = "https://lms-portal.example/api/offline/student_portal/get_my_institute.php";
        SharedPreferences prefs = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        // Read once when the request is built and captured for getParams().
        String instituteId = prefs.getString("institute_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // The reply can arrive after the fragment has been detached, when getContext()
                    // can be null.
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // optString gives "" for any missing field, which blanks that view instead
                        // of failing. A missing status makes getBoolean throw, which shows "Parse
                        // error".
                        if (obj.getBoolean("status")) {
                            tvInstituteName.setText(obj.optString("institute_name"));
                            tvWebsite.setText(obj.optString("website"));
                            tvDirectorName.setText(obj.optString("director_name"));
                            tvContact.setText(obj.optString("contact_number"));
                            tvEmail.setText(obj.optString("email"));
                            tvAddress.setText(obj.optString("address"));
                        } else {
                            Toast.makeText(getContext(), "No data found", Toast.LENGTH_SHORT).show();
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
                params.put("institute_id", instituteId);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
