/*
 * Lists the online student's purchased courses with pull to refresh. Each load reads the id from
 * preferences, sends a GET, maps the courses array into OnlineMyCourseModel items and sets a new
 * OnlineMyCoursesAdapter over them. A non-success status shows the server's message. Parse and
 * network failures only show a toast. Every reply that reaches an attached fragment stops the
 * refresh spinner first.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMyCoursesFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Cleared and refilled only on a success reply, and the new adapter is given this same list.
     */
    ArrayList<OnlineMyCourseModel> courseList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onlineportal_fragment_mycourses, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerViewMyCourses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only the preferences object is kept. The id is read again on every load, so the next
        // refresh uses a changed id.
        sharedPreferences = requireContext().getSharedPreferences("student_session", Context.MODE_PRIVATE);

        swipeRefreshLayout.setOnRefreshListener(this::loadCourses);
        // The first load runs without the spinner showing, because only a swipe turns it on.
        loadCourses();
        return view;
    }

    private void loadCourses() {
        String stuId = sharedPreferences.getString("onlinestu_id", "");
        // The id is encoded for the query string, and an empty id still produces a request.
        String url = "https://lms-portal.example/api/online/student_portal/get_my_courses.php?onlinestu_id=" + Uri.encode(stuId);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    if (!isAdded()) return;
                    // Stopped before parsing, so a failed parse does not leave the spinner
                    // running.
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Compares against the exact string success. getString throws when status
                        // is missing, and the reply then falls to the catch.
                        if (obj.getString("status").equals("success")) {
                            JSONArray array = obj.getJSONArray("courses");
                            // The list is cleared only after the courses array is found. A success
                            // reply without that array throws first and keeps the old list.
                            courseList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // onlinecourse_id, course_inshort and course_infull are required
                                // and throw if missing. The other seven fields default to empty
                                // strings.
                                courseList.add(new OnlineMyCourseModel(
                                        o.getString("onlinecourse_id"),
                                        o.getString("course_inshort"),
                                        o.getString("course_infull"),
                                        o.optString("photo"),
                                        o.optString("code"),
                                        o.optString("level"),
                                        o.optString("language"),
                                        o.optString("discounted_fees"),
                                        o.optString("duration"),
                                        o.optString("payment_date")
                                ));
                            }
                            recyclerView.setAdapter(new OnlineMyCoursesAdapter(getContext(), courseList));
                            if (courseList.isEmpty()) {
                                Toast.makeText(getContext(), "No courses found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // In this branch the old list and adapter stay exactly as they were.
                            Toast.makeText(getContext(), obj.optString("message", "No courses found"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                });

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
