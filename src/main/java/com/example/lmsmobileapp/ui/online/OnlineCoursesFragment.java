package com.example.lmsmobileapp.ui.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONObject;

/**
 * Loads the online course catalogue from the server, shows it in a RecyclerView and filters it by
 * category through a spinner. `onCreateView` wires the views with an empty adapter and starts the
 * fetch. The response handler rebuilds `courseList` and `categoryList` and installs a new adapter,
 * then fills the spinner. A spinner selection calls the adapter's `filterByCategory`, which works
 * on the adapter's own copy of the courses. `categoryList` is shared by the response handler, the
 * spinner adapter and the selection listener, so its positions must match the spinner's items.
 */
public class OnlineCoursesFragment extends Fragment {
    private RecyclerView recyclerView;
    private OnlineCourseAdapter adapter;
    /**
     * The adapter copies this list when it is built, so refilling it later does not change what an
     * existing adapter shows.
     */
    private ArrayList<OnlineCourseModel> courseList;
    private Spinner categorySpinner;
    private TextView categorySelectedText;
    private View categoryWrapper;

    /**
     * Filled in one pass with "All" followed by each course's category, duplicates included, then
     * de-duplicated in `setupCategoryDropdown`.
     */
    private ArrayList<String> categoryList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_courses, container, false);

        recyclerView = root.findViewById(R.id.recyclerOnlineCourses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        categorySpinner = root.findViewById(R.id.categoryDropdown);
        categorySelectedText = root.findViewById(R.id.categorySelectedText);
        categoryWrapper = root.findViewById(R.id.categoryWrapper);

        courseList = new ArrayList<>();
        // An empty adapter is attached so the list has one before the network response arrives.
        adapter = new OnlineCourseAdapter(courseList);
        recyclerView.setAdapter(adapter);

// Full card click to open spinner
        categoryWrapper.setOnClickListener(v -> categorySpinner.performClick());

        fetchCourses();
        return root;
    }

    private void fetchCourses() {
        String url = "https://lms-portal.example/api/online/get_online_courses.php";

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    // A response can arrive after the fragment has left its activity; returning
                    // here avoids `requireContext` throwing in `setupCategoryDropdown`.
                    if (!isAdded()) return;
                    try {
                        // Both lists are cleared first so a repeated fetch replaces the data
                        // instead of appending to it.
                        courseList.clear();
                        categoryList.clear();
                        categoryList.add("All");

                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);

                            // `getString` throws when a key is absent, which ends the whole loop
                            // in the catch below, so one malformed course drops the entire list.
                            String id = obj.getString("onlinecourse_id");
                            String shortName = obj.getString("course_inshort");
                            String fullName = obj.getString("course_infull");
                            String code = obj.getString("code");
                            String level = obj.getString("level");
                            String language = obj.getString("language");
                            String about = obj.getString("about_course");
                            String feeType = obj.getString("feeType");
                            String actualFees = obj.getString("actual_fees");
                            String discountedFees = obj.getString("discounted_fees");
                            String lesson = obj.getString("lesson");
                            String duration = obj.getString("duration");
                            String category = obj.getString("online_course_category_name");
                            String photo = obj.getString("photo");

                            // The server sends only the image file name, so the full address is
                            // built by prefixing the image folder.
                            String imageUrl = "https://lms-portal.example/admin/course_images/" + photo;

                            courseList.add(new OnlineCourseModel(id, shortName, fullName, code, level, language,
                                    feeType, actualFees, discountedFees, lesson, duration, about, imageUrl, category));

                            categoryList.add(category);
                        }

                        // A new adapter is needed because the constructor copies the list; the
                        // earlier empty adapter would not see these courses.
                        adapter = new OnlineCourseAdapter(courseList);
                        recyclerView.setAdapter(adapter);
                        setupCategoryDropdown();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    if (isAdded()) Toast.makeText(getContext(), "Connection error", Toast.LENGTH_SHORT).show();
                });

        // `requireContext` is safe here because the fetch starts from `onCreateView`, while the
        // fragment is attached.
        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }

    private void setupCategoryDropdown() {
// Remove duplicates, keeping "All" first
        categoryList = new ArrayList<>(new LinkedHashSet<>(categoryList));

        // The spinner reads this same `categoryList` object, so a position from the listener
        // indexes the same entry.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                requireContext(), R.layout.spinner_item_category, categoryList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(spinnerAdapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCategory = categoryList.get(position);

                categorySelectedText.setText(selectedCategory);
                // "All" becomes the empty query, which the adapter treats as "show every course".
                if (selectedCategory.equals("All")) {
                    adapter.filterByCategory("");
                } else {
                    adapter.filterByCategory(selectedCategory);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                categorySelectedText.setText("All");
                adapter.filterByCategory("");
            }
        });
    }
}
