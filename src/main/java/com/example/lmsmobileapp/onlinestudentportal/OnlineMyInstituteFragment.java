/*
 * Shows the institute's contact details. When the view is created it requests one JSON object and,
 * if status is "success", writes six string fields into the matching TextViews. No student or
 * course parameter is sent, so every request gets the same URL. A non-success status, a parse
 * failure and a network error each show a toast.
 */
package com.example.lmsmobileapp.onlinestudentportal;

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

import org.json.JSONObject;

public class OnlineMyInstituteFragment extends Fragment {

    TextView tvInstituteName, tvWebsite, tvDirectorName, tvContact, tvEmail, tvAddress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onlineportal_fragment_myinstitute, container, false);

        tvInstituteName = view.findViewById(R.id.tvInstituteName);
        tvWebsite = view.findViewById(R.id.tvInstituteWebsite);
        tvDirectorName = view.findViewById(R.id.tvDirectorName);
        tvContact = view.findViewById(R.id.tvContactNumber);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvAddress = view.findViewById(R.id.tvAddress);

        // Called only after all six views are looked up, because the response callback writes to
        // them.
        fetchInstituteInfo();
        return view;
    }

    private void fetchInstituteInfo() {
        String url = "https://lms-portal.example/api/online/student_portal/get_my_institute.php";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Returns when the fragment is detached, since getContext() would then be null
                    // for the toasts.
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // All six keys are read in order. A missing key throws after the earlier
                        // fields are already set, leaving the screen partly filled.
                        if (obj.getString("status").equals("success")) {
                            tvInstituteName.setText(obj.getString("institute_name"));
                            tvWebsite.setText(obj.getString("website"));
                            tvDirectorName.setText(obj.getString("director_name"));
                            tvContact.setText(obj.getString("contact_number"));
                            tvEmail.setText(obj.getString("email"));
                            tvAddress.setText(obj.getString("address"));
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
        );

        // requireContext succeeds here because the fragment is attached during onCreateView.
        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
