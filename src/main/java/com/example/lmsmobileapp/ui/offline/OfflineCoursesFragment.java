/*
 * Lists offline courses with a category filter. onCreateView gives the RecyclerView an adapter
 * that holds filteredList. loadCourses then fetches the full array into courseList, collects
 * distinct categories after a leading "All", fills the spinner and shows every course. Picking a
 * category rebuilds filteredList from courseList in place. Enroll taps return through
 * onEnrollClick, which opens OfflineEnrollRequestActivity.
 */
package com.example.lmsmobileapp.ui.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineCoursesFragment extends Fragment implements OfflineCourseAdapter.OnEnrollClickListener {

    String url = "https://lms.example/api/offline/get_offline_courses.php";

    /**
     * Keeps the full response so a filter can be reapplied without another request.
     */
    List<OfflineCourseModel> courseList;
    /**
     * The adapter holds this same object, so it must be changed in place, never replaced.
     */
    List<OfflineCourseModel> filteredList;
    List<String> categoryList;

    OfflineCourseAdapter adapter;
    RecyclerView recyclerView;
    Spinner spinnerCategory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_courses, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewOfflineCourses);
        spinnerCategory = view.findViewById(R.id.spinnerCategory);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        courseList = new ArrayList<>();
        filteredList = new ArrayList<>();
        categoryList = new ArrayList<>();

        adapter = new OfflineCourseAdapter(getContext(), filteredList, this);
        recyclerView.setAdapter(adapter);

        loadCourses();

        return view;
    }

    private void loadCourses() {
        RequestQueue queue = VolleySingleton.getRequestQueue(requireContext());

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    // If the fragment were detached, requireContext in setupSpinner would throw.
                    if (!isAdded()) return; // the tab was left before the answer came
                    try {
                        // Clearing first means a repeat load replaces the lists instead of
                        // appending to them.
                        courseList.clear();
                        categoryList.clear();

                        // Add default "All" option
                        categoryList.add("All");

                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);

                            // A missing key throws JSONException and ends the loop. Courses parsed
                            // so far stay in courseList, but the spinner and the list are not
                            // refreshed.
                            String id = obj.getString("course_id");
                            String short_name = obj.getString("course_short_name");
                            String full_name = obj.getString("course_name");
                            String category = obj.getString("course_category_name");
                            String eligibility = obj.getString("course_eligibility");
                            String photoUrl = obj.getString("photo");

                            courseList.add(new OfflineCourseModel(
                                    id, short_name, full_name, category, eligibility, photoUrl));

                            categoryList.add(category);
                        }
                        // Remove duplicate categories, keeping their order
                        categoryList = new ArrayList<>(new LinkedHashSet<>(categoryList));


                        // categoryList was just reassigned, so the spinner and its listener both
                        // read the deduplicated list.
                        setupSpinner();
                        // Shows every course at once, without waiting for the spinner's selection
                        // callback.
                        applyFilter("All");

                    } catch (JSONException e) {
                        Toast.makeText(getContext(), "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Connection error", Toast.LENGTH_SHORT).show();
                }
        );

        queue.add(request);
    }

    private void setupSpinner() {
        // This local adapter shadows the field, so the RecyclerView's adapter is left alone.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item,
                categoryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(adapter);

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes categoryList, which is the same list object the spinner
                // shows.
                String selectedCategory = categoryList.get(position);
                applyFilter(selectedCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    private void applyFilter(String selectedCategory) {
        filteredList.clear();

        // "All" must match exactly, so a real category named "All" merges with the default entry
        // and shows every course.
        if (selectedCategory.equals("All")) {
            filteredList.addAll(courseList);
        } else {
            for (OfflineCourseModel course : courseList) {
                if (course.getCourse_category_name().equalsIgnoreCase(selectedCategory)) {
                    filteredList.add(course);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEnrollClick(String courseId) {
        // Searches the full list, not the filtered one. The first matching id wins, and an unknown
        // id opens nothing.
        for (OfflineCourseModel course : courseList) {
            if (course.getCourse_id().equals(courseId)) {
                Intent intent = new Intent(getActivity(), OfflineEnrollRequestActivity.class);
                intent.putExtra("course_id", courseId);
                intent.putExtra("course_name", course.getCourse_name());
                startActivity(intent);
                break;
            }
        }
    }
}
