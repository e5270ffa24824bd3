/*
 * Lists the student's exams. After the view exists it attaches an OfflineMyExamAdapter to an empty
 * list, reads "stu_id" from the "student_data" preferences and, when that ID is present, POSTs it
 * to the exam-details endpoint. The reply's "data" array is parsed into OfflineMyExamModel objects
 * and put into the same list the adapter holds, and notifyDataSetChanged then redraws it. A
 * progress bar and one empty-state text show loading, no exams, not found, parse-error and
 * network-error outcomes.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyExamFragment extends Fragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView txtEmpty;
    /**
     * Shared with the adapter by reference, so it is filled in place; assigning a new list here
     * would leave the adapter showing the old one.
     */
    private List<OfflineMyExamModel> examList;

    private static final String EXAM_API = "https://lms-portal.example/api/offline/student_portal/get_my_exam_details.php";
    private OfflineMyExamAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; view lookups and loading wait for onViewCreated, when the view
        // hierarchy exists.
        return inflater.inflate(R.layout.offlineportal_fragment_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerExamList);
        progressBar = view.findViewById(R.id.progressBarExam);
        txtEmpty = view.findViewById(R.id.txtExamEmpty);
        examList = new ArrayList<>();
        // The adapter is attached before any data arrives, so the list starts empty and later
        // changes only need a notify.
        adapter = new OfflineMyExamAdapter(getContext(), examList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        Log.d("EXAM_FRAGMENT", "Reading from student_data prefs...");
        SharedPreferences prefs = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        String stuId = prefs.getString("stu_id", "");
        Log.d("EXAM_FRAGMENT", "stu_id = " + stuId);


        // With no student ID the request is skipped and only a toast is shown.
        if (!stuId.isEmpty()) {
            fetchExamData(stuId);
        } else {
            Toast.makeText(getContext(), "Student ID missing", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchExamData(String stuId) {
        // The spinner is shown and the empty text hidden before the request, so an earlier message
        // does not linger while loading.
        progressBar.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);

        StringRequest request = new StringRequest(Request.Method.POST, EXAM_API,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject json = new JSONObject(response);
                        // Unlike the courses endpoint, this one reports status as a boolean; a
                        // false value gives "No exams found".
                        if (json.getBoolean("status")) {
                            JSONArray arr = json.getJSONArray("data");
                            // Clearing first makes a repeat fetch replace the rows instead of
                            // adding to them.
                            examList.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                // optString with an empty default turns missing fields into "", so
                                // one incomplete entry does not abort the parse; an empty status
                                // then falls to the adapter's Pending branch.
                                examList.add(new OfflineMyExamModel(
                                        obj.optString("exam_id", ""),
                                        obj.optString("exam_name", ""),
                                        obj.optString("course_name", ""),
                                        obj.optString("batch_name", ""),
                                        obj.optString("stu_name", ""),
                                        obj.optString("stu_profile_id", ""),
                                        obj.optString("roll_number", ""),
                                        obj.optString("exam_status", ""),
                                        obj.optString("exam_results_status", "")
                                ));
                            }
                            // Separates a true status with an empty array ("No exams available")
                            // from a false status ("No exams found").
                            if (examList.isEmpty()) {
                                txtEmpty.setVisibility(View.VISIBLE);
                                txtEmpty.setText("No exams available");
                            } else {
                                txtEmpty.setVisibility(View.GONE);
                            }
                            // The list was changed in place, so the adapter needs this full
                            // refresh to rebind.
                            adapter.notifyDataSetChanged();
                        } else {
                            txtEmpty.setVisibility(View.VISIBLE);
                            txtEmpty.setText("No exams found");
                        }
                    } catch (Exception e) {
                        // Reached if "status" or "data" is missing or the body is not JSON;
                        // individual fields cannot throw because of optString.
                        Log.e("EXAM_FRAGMENT", "JSON parsing error", e);
                        txtEmpty.setVisibility(View.VISIBLE);
                        txtEmpty.setText("Parsing error");
                    }
                },
                error -> {
                    Log.e("EXAM_FRAGMENT", "Volley error", error);
                    progressBar.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    txtEmpty.setText("Network error");
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The single POST field is the ID captured from onViewCreated.
                params.put("stu_id", stuId);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
