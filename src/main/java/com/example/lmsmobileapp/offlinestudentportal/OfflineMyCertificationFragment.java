package com.example.lmsmobileapp.offlinestudentportal;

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

/**
 * Loads the certification list for the student id stored in preferences. Shows tvNoData when the
 * list is empty, the status is not success, parsing fails or the request fails.
 */
public class OfflineMyCertificationFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView tvNoData;

    List<OfflineMyCertificationModel> certificationList;
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.offlineportal_fragment_mycertification, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewCertification);
        progressBar = view.findViewById(R.id.progressBar);
        tvNoData = view.findViewById(R.id.tvNoData);

        certificationList = new ArrayList<>();

        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        // A missing key gives "", and the request is still sent with an empty stu_id.
        String stu_id = sharedPreferences.getString("stu_id", "");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadCertificationList(stu_id);

        return view;
    }

    private void loadCertificationList(String stu_id) {

        progressBar.setVisibility(View.VISIBLE);

        // Uri.encode keeps characters such as & or spaces in the id from splitting the query
        // string.
        String url = "https://portal.example/api/offline/student_portal/get_my_certification_list.php?stu_id=" + Uri.encode(stu_id);

        StringRequest request = new StringRequest(Request.Method.GET, url,

                response -> {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject obj = new JSONObject(response);

                        // A missing "status" throws JSONException. The catch below handles it by
                        // showing the no-data text.
                        if (obj.getString("status").equals("success")) {

                            JSONArray array = obj.getJSONArray("certification_list");

                            if (array.length() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                return;
                            }

                            for (int i = 0; i < array.length(); i++) {

                                // getString throws on any missing key, which abandons the whole
                                // list and leaves the adapter unset. A JSON null arrives as the
                                // string "null".
                                JSONObject item = array.getJSONObject(i);

                                certificationList.add(new OfflineMyCertificationModel(
                                        item.getString("admission_id"),
                                        item.getString("exam_id"),
                                        item.getString("stu_id"),
                                        item.getString("examresults_id"),
                                        item.getString("course_id"),
                                        item.getString("coursesession_id"),
                                        item.getString("batch_id"),
                                        item.getString("institute_id"),
                                        item.getString("course_exam_type"),
                                        item.getString("exam_name"),
                                        item.getString("course_name"),
                                        item.getString("batch_name")
                                ));
                            }

                            // Rows keep the server's array order, which the adapter's
                            // last-of-group check depends on.
                            OfflineMyCertificationAdapter adapter =
                                    new OfflineMyCertificationAdapter(getContext(), certificationList);

                            recyclerView.setAdapter(adapter);

                        } else {

                            tvNoData.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                });

        // Volley delivers responses on the main thread, so the callbacks above touch views
        // directly.
        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
