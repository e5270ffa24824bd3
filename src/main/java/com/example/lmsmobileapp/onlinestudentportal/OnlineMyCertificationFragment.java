/*
 * Shows the online student's certifications. onCreateView reads the student id from preferences
 * and sends one GET. The reply is mapped into OnlineMyCertificationModel items and handed, with
 * the id, to a new OnlineMyCertificationAdapter. The progress bar covers the load. The no-data
 * label appears for an empty list, a non-success status, a parse failure or a network error. There
 * is no refresh, so the list loads once each time the view is created.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMyCertificationFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView tvNoData;

    /**
     * Refilled in place on each reply and passed to the adapter by reference.
     */
    List<OnlineMyCertificationModel> certificationList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onlineportal_fragment_mycertification, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewCertification);
        progressBar = view.findViewById(R.id.progressBar);
        tvNoData = view.findViewById(R.id.tvNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sharedPreferences = requireContext().getSharedPreferences("student_session", Context.MODE_PRIVATE);
        // An absent id becomes an empty string, and the request is still sent.
        loadCertificationList(sharedPreferences.getString("onlinestu_id", ""));

        return view;
    }

    private void loadCertificationList(String onlinestuId) {
        progressBar.setVisibility(View.VISIBLE);

        // Uri.encode escapes the id, so characters such as & or spaces cannot break the query
        // string.
        String url = "https://lms-portal.example/api/online/student_portal/get_my_certification_list.php?onlinestu_id=" + Uri.encode(onlinestuId);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Returns without touching views when the fragment was detached before the
                    // reply arrived.
                    if (!isAdded()) return;
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Any status other than the exact string success gives an empty array,
                        // which clears the list and shows the label. A missing status throws and
                        // goes to the catch.
                        JSONArray array = obj.getString("status").equals("success") ? obj.getJSONArray("certification_list") : new JSONArray();

                        certificationList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            // The first four fields use getString and throw if absent, which sends
                            // the whole reply to the catch. The last three use optString and
                            // become empty strings when missing.
                            certificationList.add(new OnlineMyCertificationModel(
                                    item.getString("olsfp_id"),
                                    item.getString("onlineexam_id"),
                                    item.getString("exam_name"),
                                    item.getString("online_course_id"),
                                    item.optString("course_inshort"),
                                    item.optString("certificate_url"),
                                    item.optString("marksheet_url")
                            ));
                        }

                        // Each load sets a new adapter, replacing the previous one.
                        recyclerView.setAdapter(new OnlineMyCertificationAdapter(getContext(), certificationList, onlinestuId));
                        tvNoData.setVisibility(certificationList.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The progress bar was already hidden before parsing, so only the label
                        // needs setting here.
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    progressBar.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                });

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
