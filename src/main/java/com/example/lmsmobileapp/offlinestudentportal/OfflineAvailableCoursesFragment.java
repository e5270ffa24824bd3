/*
 * Lists the courses a student can join, marks the ones they are already enrolled in, and then
 * fills in admission and payment status for each remaining course. Loading is a chain of calls:
 * stored student and institute ids go into an enrolled-ids request, whose response sends the
 * all-courses request, whose response rebuilds the adapter and sends one admission-status POST per
 * non-enrolled course. Each status response updates its model in place and redraws only that row.
 * Loads start on view creation (optionally delayed), on swipe and on resume, and all of them share
 * courseList and adapter.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineAvailableCoursesFragment extends Fragment {

    RecyclerView recyclerAvailableCourses;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    TextView txtEmpty;
    /**
     * The same list object is handed to each new adapter and searched by the status callbacks, so
     * clearing it here empties what the adapter shows.
     */
    ArrayList<OfflineAvailableCourseModel> courseList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * Replaced on every successful course response; status callbacks redraw rows through whichever
     * adapter is current when they return.
     */
    OfflineAvailableCoursesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.offlineportal_fragment_availablecourses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutAvailable);
        recyclerAvailableCourses = view.findViewById(R.id.recyclerAvailableCourses);
        progressBar = view.findViewById(R.id.progressBar);
        txtEmpty = view.findViewById(R.id.txtEmpty);

        // Missing keys give empty strings, which are still sent in the request URL and POST
        // bodies.
        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        String stuId = sharedPreferences.getString("stu_id", "");
        String instituteId = sharedPreferences.getString("institute_id", "");

        // The lambda captures the ids read above, so a swipe reuses them; onResume reads the
        // preferences again.
        swipeRefreshLayout.setOnRefreshListener(() -> loadAvailableCourses(stuId, instituteId));

        boolean autoRefresh = false;
        if (getArguments() != null) {
            autoRefresh = getArguments().getBoolean("auto_refresh", false);
        }

        // With auto_refresh the first load waits 300 ms, and isAdded skips it if the fragment was
        // detached in the meantime, since the load calls requireContext.
        if (autoRefresh) {
            new Handler().postDelayed(() -> {
                if (isAdded()) loadAvailableCourses(stuId, instituteId);
            }, 300);
        } else {
            // On first display onResume runs after this and starts its own load as well.
            loadAvailableCourses(stuId, instituteId);
        }
    }

    /**
     * Shows the spinner and then chains two GETs: enrolled ids first, then all courses, so the
     * enrolled flags can be set while the course list is built.
     */
    private void loadAvailableCourses(String stuId, String instituteId) {
        progressBar.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);

        // Filled by the first response before the second request is sent, then read when courses
        // are flagged and handed to the adapter.
        Set<String> enrolledCourseIds = new HashSet<>();

        String getEnrolledUrl = "https://lms-portal.example/api/offline/student_portal/get_enrolled_courses.php?stu_id=" + stuId;
        JsonObjectRequest enrolledRequest = new JsonObjectRequest(Request.Method.GET, getEnrolledUrl, null,
                enrolledResponse -> {
                    // Callbacks can arrive after the fragment is detached; returning early avoids
                    // requireContext throwing.
                    if (!isAdded()) return;
                    try {
                        // Without this key the set stays empty and every course is treated as not
                        // enrolled.
                        if (enrolledResponse.has("enrolled_course_ids")) {
                            JSONArray enrolledArray = enrolledResponse.getJSONArray("enrolled_course_ids");
                            for (int i = 0; i < enrolledArray.length(); i++) {
                                enrolledCourseIds.add(enrolledArray.getString(i).trim());
                            }
                        }
                    } catch (Exception e) {
                        // A bad entry ends the loop but keeps the ids read so far, and the course
                        // request is still sent.
                        e.printStackTrace();
                    }

                    // Sent only from the success path, so if the enrolled request fails the
                    // courses are never fetched.
                    String getCourseUrl = "https://lms-portal.example/api/offline/student_portal/get_available_courses.php";
                    JsonObjectRequest courseRequest = new JsonObjectRequest(Request.Method.GET, getCourseUrl, null,
                            courseResponse -> {
                                if (!isAdded()) return;
                                progressBar.setVisibility(View.GONE);
                                // Cleared here so a refresh replaces the list instead of appending
                                // duplicates.
                                courseList.clear();
                                try {
                                    if (courseResponse.has("courses")) {
                                        JSONArray courses = courseResponse.getJSONArray("courses");
                                        for (int i = 0; i < courses.length(); i++) {
                                            JSONObject obj = courses.getJSONObject(i);
                                            OfflineAvailableCourseModel course = new OfflineAvailableCourseModel(obj);
                                            // Both sides are trimmed, so an enrolled id "5"
                                            // matches a course id of "5 " and the course is
                                            // flagged enrolled.
                                            course.setEnrolled(enrolledCourseIds.contains(course.getCourseId().trim()));
                                            courseList.add(course);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A malformed course ends parsing; the courses already added
                                    // are still shown.
                                    e.printStackTrace();
                                }

                                adapter = new OfflineAvailableCoursesAdapter(requireContext(), courseList, stuId, enrolledCourseIds);
                                recyclerAvailableCourses.setLayoutManager(new LinearLayoutManager(requireContext()));
                                recyclerAvailableCourses.setAdapter(adapter);

                                // The empty text appears when no course was parsed, including when
                                // the courses key is absent.
                                txtEmpty.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
                                swipeRefreshLayout.setRefreshing(false);

                                // Now check for admission/payment status for all non-enrolled courses
                                for (OfflineAvailableCourseModel model : courseList) {
                                    // Only non-enrolled courses need status; for example, 10
                                    // courses with 3 enrolled send 7 POSTs.
                                    if (!model.isEnrolled()) {
                                        fetchAdmissionStatus(model, stuId, instituteId);
                                    }
                                }
                            },
                            error -> {
                                progressBar.setVisibility(View.GONE);
                                txtEmpty.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setRefreshing(false);
                            });
                    VolleySingleton.getRequestQueue(requireContext()).add(courseRequest);
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                });
        VolleySingleton.getRequestQueue(requireContext()).add(enrolledRequest);
    }



    /**
     * POSTs the student, institute and course ids as form fields and copies the returned
     * admission, payment and fee fields into the given model, then redraws that model's row.
     */
    private void fetchAdmissionStatus(OfflineAvailableCourseModel model, String stuId, String instituteId) {
        String url = "https://lms-portal.example/api/offline/student_portal/get_admission_request_status.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A missing status key reads as false and takes the no-request branch.
                        if (obj.optBoolean("status")) {
                            // optString returns an empty string for absent keys, so missing fields
                            // become "" rather than null.
                            model.setAdmissionRequestId(obj.optString("admissionrequest_id"));
                            model.setRequestStatus(obj.optString("request_status"));
                            model.setFeesAssignStatus(obj.optString("fees_assign_status"));

                            model.setPaymentStatus(obj.optString("payment_status"));
                            model.setPaymentAmount(obj.optString("payment_amount"));
                            model.setPaymentDate(obj.optString("payment_date"));
                            model.setPaymentId(obj.optString("payment_id"));
                            model.setPaymentProof(obj.optString("payment_proof"));

                            model.setCourseFeesAdmitted(obj.optString("course_fees"));
                            model.setDiscountAdmitted(obj.optString("discount"));
                            model.setFeesAfterDiscountAdmitted(obj.optString("fees_after_discount"));

                            // If a newer load has cleared courseList, the model is not found,
                            // index is -1 and nothing is redrawn.
                            int index = courseList.indexOf(model);
                            if (index >= 0) {
                                adapter.notifyItemChanged(index); // Live update
                            }
                        } else {
                            // No admission request for this course: empty statuses make its row offer Enroll Now
                            model.setRequestStatus("");
                            model.setPaymentStatus("");
                            int index = courseList.indexOf(model);
                            if (index >= 0) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> Log.e("AdmissionStatus", "Error: " + error.getMessage())) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("student_id", stuId);
                map.put("institute_id", instituteId);
                map.put("course_id", model.getCourseId());
                return map;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip loading when onResume runs before onViewCreated has set these
        // fields.
        if (swipeRefreshLayout != null && sharedPreferences != null) {
            swipeRefreshLayout.setRefreshing(true);
            courseList.clear();
            String stuId = sharedPreferences.getString("stu_id", "");
            String instituteId = sharedPreferences.getString("institute_id", "");
            loadAvailableCourses(stuId, instituteId);
        }
    }


}
