/*
 * Shows the online student's list of available courses and marks the ones they are already
 * enrolled in. When the view is created, the student id is read from the "student_session"
 * preferences and one set of enrolled course ids is built; the first load and every
 * swipe-to-refresh share that set. Each load chains two GET requests. The enrolled ids are fetched
 * first, and the course list is requested only from that response's callback, so the set is filled
 * before the adapter receives it. If either request fails, the spinner is hidden, the empty text
 * is shown and the refresh indicator stops.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class OnlineAvailableCoursesFragment extends Fragment {

    RecyclerView recyclerAvailableCourses;
    /**
     * Owned by the fragment and cleared and refilled on each successful course load; each new
     * adapter is handed this same list instance.
     */
    ArrayList<OnlineAvailableCourseModel> courseList = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful course load rather than updated in place.
     */
    OnlineAvailableCoursesAdapter adapter;
    ProgressBar progressBar;
    TextView txtEmpty;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreferences sharedPreferences;

    public OnlineAvailableCoursesFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onlineportal_fragment_availablecourses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutAvailable);
        recyclerAvailableCourses = view.findViewById(R.id.recyclerAvailableCourses);
        progressBar = view.findViewById(R.id.progressBar);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        sharedPreferences = requireContext().getSharedPreferences("student_session", Context.MODE_PRIVATE);

        // An absent id becomes the empty string, which is still appended to the enrolled-courses
        // URL.
        String onlinestuId = sharedPreferences.getString("onlinestu_id", "");
        // Created once per view, so the refresh listener and the first load read and mutate the
        // same set.
        Set<String> enrolledCourseIds = new HashSet<>();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadAvailableCourses(onlinestuId, enrolledCourseIds);
        });
        loadAvailableCourses(onlinestuId, enrolledCourseIds);
    }

    /**
     * The success callbacks below check isAdded before touching views or calling requireContext,
     * because a response can arrive after the fragment is detached.
     */
    private void loadAvailableCourses(String onlinestuId, Set<String> enrolledCourseIds) {
        progressBar.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);

        // Enrolled course IDs are loaded first so the adapter can mark them in the course list
        String statusUrl = "https://lms-portal.example/api/online/student_portal/get_enrolled_courses.php?online_stu_id=" + onlinestuId;
        JsonObjectRequest statusRequest = new JsonObjectRequest(
                Request.Method.GET,
                statusUrl,
                null,
                response -> {
                    // requireContext further down throws once the fragment is detached, so a late
                    // response is dropped here.
                    if (!isAdded()) return;
                    try {
                        // If the key is missing, the set is not cleared and keeps the ids from the
                        // previous load.
                        if (response.has("enrolled_course_ids")) {
                            enrolledCourseIds.clear();
                            for (int i = 0; i < response.getJSONArray("enrolled_course_ids").length(); i++) {
                                // Trimmed so that a value such as " 12 " is stored as "12".
                                String strippedCourseId = response.getJSONArray("enrolled_course_ids").getString(i).trim();
                                enrolledCourseIds.add(strippedCourseId);
                                Log.d("EnrollCheck", "Adding to enrolledCourseIds: '" + strippedCourseId + "'");
                            }
                            Log.d("EnrollCheck", "Final enrolledCourseIds set: " + enrolledCourseIds.toString());
                        }
                    } catch (Exception e) {
                        // A malformed enrolled list is only logged; the course request below still
                        // runs with whatever the set holds by then.
                        e.printStackTrace();
                    }

                    String apiUrl = "https://lms-portal.example/api/online/student_portal/get_available_courses.php";
                    // Issued only from inside the enrolled-ids success callback, so courses are
                    // never requested when that first request fails.
                    JsonArrayRequest courseRequest = new JsonArrayRequest(
                            Request.Method.GET,
                            apiUrl,
                            null,
                            coursesArray -> {
                                if (!isAdded()) return;
                                progressBar.setVisibility(View.GONE);
                                // Clearing first makes a refresh replace the previous entries
                                // instead of appending to them.
                                courseList.clear();
                                for (int i = 0; i < coursesArray.length(); i++) {
                                    try {
                                        JSONObject obj = coursesArray.getJSONObject(i);
                                        OnlineAvailableCourseModel course = new OnlineAvailableCourseModel(obj);
                                        course.setOnlinestuId(onlinestuId);
                                        courseList.add(course);
                                    } catch (Exception e) {
                                        // Only the bad entry is skipped; the remaining array
                                        // elements are still parsed and added.
                                        e.printStackTrace();
                                    }
                                }
                                adapter = new OnlineAvailableCoursesAdapter(requireContext(), courseList, onlinestuId, enrolledCourseIds);
                                recyclerAvailableCourses.setLayoutManager(new LinearLayoutManager(requireContext()));
                                recyclerAvailableCourses.setAdapter(adapter);
                                // Shown when nothing was added, e.g. an array of three entries
                                // that all fail to parse leaves the list empty.
                                txtEmpty.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
                                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                            },
                            error -> {
                                progressBar.setVisibility(View.GONE);
                                txtEmpty.setVisibility(View.VISIBLE);
                                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                            }
                    );
                    VolleySingleton.getRequestQueue(requireContext()).add(courseRequest);
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    txtEmpty.setVisibility(View.VISIBLE);
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                }
        );
        VolleySingleton.getRequestQueue(requireContext()).add(statusRequest);
    }

    /**
     * Requests one course's enrollment status and adds its id to the shared set only when
     * enrolled_status is the string "1". Any other value or a missing key leaves the set
     * unchanged. Both outcomes call notifyDataSetChanged on the current adapter, so an adapter
     * must already exist when the response arrives.
     */
    private void fetchEnrolledStatus(OnlineAvailableCourseModel course, String onlinestuId, Set<String> enrolledCourseIds) {
        String url = "https://lms-portal.example/api/online/student_portal/get_enrolled_status.php?online_stu_id="
                + onlinestuId + "&online_course_id=" + course.getCourseId();

        JsonObjectRequest statusRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    try {
                        // For example, "1" counts as enrolled, while "0", 1 stored as text "01",
                        // or an absent key do not.
                        boolean enrolled = response.has("enrolled_status") && response.getString("enrolled_status").equals("1");
                        if (enrolled) enrolledCourseIds.add(course.getCourseId());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    adapter.notifyDataSetChanged();
                }
        );
        VolleySingleton.getRequestQueue(requireContext()).add(statusRequest);
    }
}
