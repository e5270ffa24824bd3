/*
 * Lists the signed-in student's exams. It reads the student id from the "student_session"
 * preferences and requests that student's exam list. Each JSON entry becomes an OnlineMyExamModel,
 * and the models are shown through OnlineMyExamAdapter in a vertical RecyclerView. Without a
 * stored id it only shows a toast and makes no request.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMyExamsFragment extends Fragment {

    private RecyclerView recyclerView;
    private OnlineMyExamAdapter adapter;
    private ArrayList<OnlineMyExamModel> examList;
    private SharedPreferences sharedPreferences;

    /**
     * The student id is appended to this as a query parameter in fetchExams.
     */
    private final String API_URL = "https://lms-portal.example/api/online/student_portal/get_my_exams.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onlineportal_fragment_myexams, container, false);

        recyclerView = view.findViewById(R.id.examRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        examList = new ArrayList<>();

        // This is the same preferences file and key that the exam screen reads when submitting
        // answers.
        sharedPreferences = requireContext().getSharedPreferences("student_session", Context.MODE_PRIVATE);
        String studentId = sharedPreferences.getString("onlinestu_id", "");

        if (!studentId.isEmpty()) {
            fetchExams(studentId);
        } else {
            Toast.makeText(getContext(), "Student ID missing", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    private void fetchExams(String studentId) {
        String url = API_URL + "?onlinestu_id=" + studentId;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // The response can arrive after the fragment is detached, when getContext()
                    // would return null, so the callback returns early.
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Any status other than "success" is reported as no exams; a missing
                        // status key throws into the catch.
                        if (obj.getString("status").equals("success")) {
                            JSONArray exams = obj.getJSONArray("exams");

                            for (int i = 0; i < exams.length(); i++) {
                                JSONObject e = exams.getJSONObject(i);

                                // already_attempted must be a JSON boolean or the string "true" or
                                // "false", otherwise getBoolean throws.
                                boolean alreadyAttempted = e.getBoolean("already_attempted");

                                // Every key is required. One entry without a key aborts the loop,
                                // and entries added before it stay in examList without an adapter
                                // ever being set.
                                OnlineMyExamModel model = new OnlineMyExamModel(
                                        e.getString("exam_id"),
                                        e.getString("exam_name"),
                                        e.getString("exam_code"),
                                        e.getString("course_name"),
                                        e.getString("exam_status"),
                                        e.getString("exam_duration"),
                                        e.getString("olsfp_id"),
                                        e.getString("online_course_id"),
                                        alreadyAttempted
                                );

                                examList.add(model);
                            }

                            // The adapter is created once per response, after all models are
                            // added.
                            adapter = new OnlineMyExamAdapter(getContext(), examList);
                            recyclerView.setAdapter(adapter);

                        } else {
                            Toast.makeText(getContext(), "No exams found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("OnlineMyExamsFragment", "Parsing error: " + e.getMessage());
                        Toast.makeText(getContext(), "Error parsing exam list", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    Log.e("OnlineMyExamsFragment", "Volley error: " + error.getMessage());
                    Toast.makeText(getContext(), "Failed to load exams", Toast.LENGTH_SHORT).show();
                }
        );

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
