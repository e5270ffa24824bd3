/*
 * Loads the signed-in student's courses into a RecyclerView. It reads the student and institute
 * IDs from the "student_data" preferences, POSTs them, and turns the "courses" array into
 * OfflineMyCourseModel objects. It then sets a new OfflineMyCoursesAdapter over them. loadCourses
 * runs once when the view is created and again on each pull-to-refresh. Every path ends the
 * refresh spinner except a response that arrives after the fragment is detached.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyCoursesFragment extends Fragment {

    RecyclerView recyclerView;
    OfflineMyCoursesAdapter adapter;
    /**
     * One list instance is cleared and refilled by each successful response; onCreateView replaces
     * it so a recreated view starts empty.
     */
    ArrayList<OfflineMyCourseModel> courseList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_mycourses, container, false);

        // swipeRefreshLayout has to be assigned before loadCourses runs, because the missing-ID
        // branch calls setRefreshing on it.
        swipeRefreshLayout      = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerViewMyCourses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        courseList = new ArrayList<>();
        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);

        // Pull-to-refresh calls loadCourses again; that method is responsible for switching the
        // spinner off.
        swipeRefreshLayout.setOnRefreshListener(this::loadCourses);

        loadCourses();

        // Update the activity toolbar title
        if (requireActivity() instanceof BaseOfflineActivity) {
            ((BaseOfflineActivity) requireActivity()).setToolbarTitle("My Courses");
        }
        return view;
    }

    private void loadCourses() {
        String url = "https://lms-portal.example/api/offline/student_portal/get_mycourses.php";

        // Empty-string defaults send a missing key into the session-error branch, so no request
        // goes out without both IDs.
        String stuId = sharedPreferences.getString("stu_id", "");
        String instituteId = sharedPreferences.getString("institute_id", "");

        if (stuId.isEmpty() || instituteId.isEmpty()) {
            Toast.makeText(getContext(), "Session Error: Missing student or institute ID", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Volley can deliver after the fragment has left its activity; returning early
                    // avoids using a null context and detached views.
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // This endpoint signals success with the string "success"; a missing
                        // "status" or "courses" key throws and ends in the parsing-error toast.
                        if (obj.getString("status").equals("success")) {
                            JSONArray array = obj.getJSONArray("courses");
                            // Clearing before the loop makes a refresh replace the rows instead of
                            // appending to them.
                            courseList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // getString requires every key, so one course missing any field
                                // throws and stops the whole parse at that entry.
                                OfflineMyCourseModel course = new OfflineMyCourseModel(
                                        o.getString("course_id"),
                                        o.getString("course_name"),
                                        o.getString("course_short_name"),
                                        o.getString("course_code"),
                                        o.getString("course_eligibility"),
                                        o.getString("course_image"),
                                        o.getString("course_details"),
                                        o.getString("course_file"),
                                        o.getString("course_video_url"),
                                        o.getString("batch_name"),
                                        o.getString("batch_start_date"),
                                        o.getString("batch_end_date")
                                );
                                courseList.add(course);
                            }
                            // A fresh adapter is set on each successful load rather than notifying
                            // the old one, so every row is rebound.
                            adapter = new OfflineMyCoursesAdapter(getContext(), courseList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(getContext(), "Error: " + obj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Reached after success, a non-success status and a caught parse error alike,
                    // so the spinner stops in each of those cases.
                    swipeRefreshLayout.setRefreshing(false);
                },
                error -> {
                    if (!isAdded()) return;
                    error.printStackTrace();
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("stu_id", stuId);
                param.put("institute_id", instituteId);
                return param;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
