/*
 * Lets the online student see, add, edit and delete their feedback on enrolled courses.
 * loadFeedback sends one GET whose reply holds both the student's feedback and the courses they
 * may write about. It fills feedbackList for the list adapter and courseList for the add dialog.
 * showAddDialog, updateFeedback and deleteFeedback each build a small form and send it through
 * post. post adds the student id, POSTs to the named call, toasts the server's answer and then
 * reloads the list. Feedback can be added only after a load has filled courseList.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMyFeedbackFragment extends Fragment {

    /**
     * Base path shared by the list call and the three post calls; each call name is appended to
     * it.
     */
    private static final String API = "https://lms-portal.example/api/online/student_portal/";

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreateView and sent by every request this fragment makes.
     */
    String onlinestuId;

    /**
     * Refilled in place on a success reply, and each load hands it to a new adapter.
     */
    List<OnlineMyFeedbackModel> feedbackList = new ArrayList<>();
    // Enrolled courses for the add dialog (only course id and name are set)
    List<OnlineMyFeedbackModel> courseList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onlineportal_fragment_myfeedback, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutFeedback);
        recyclerView = view.findViewById(R.id.recyclerViewFeedback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sharedPreferences = requireContext().getSharedPreferences("student_session", Context.MODE_PRIVATE);
        // Must be set before loadFeedback runs and before any post, because both send it.
        onlinestuId = sharedPreferences.getString("onlinestu_id", "");

        swipeRefreshLayout.setOnRefreshListener(this::loadFeedback);
        // The button works before the first reply arrives, but showAddDialog then finds courseList
        // empty and only shows a toast.
        view.findViewById(R.id.btnAddFeedback).setOnClickListener(v -> showAddDialog());

        loadFeedback();
        return view;
    }

    private void loadFeedback() {
        // The id is encoded, so it cannot break the query string.
        String url = API + "get_my_feedback.php?onlinestu_id=" + Uri.encode(onlinestuId);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    if (!isAdded()) return;
                    // Stopped before parsing, so neither branch nor the catch leaves the spinner
                    // on.
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            // getJSONArray throws if feedback is absent. Both lists then keep
                            // their old contents, and the catch shows the toast.
                            JSONArray array = obj.getJSONArray("feedback");
                            feedbackList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject f = array.getJSONObject(i);
                                // Only olsfb_id is required here. The other five fields become
                                // empty strings when missing.
                                feedbackList.add(new OnlineMyFeedbackModel(
                                        f.getString("olsfb_id"),
                                        f.optString("online_course_id"),
                                        f.optString("course_name"),
                                        f.optString("feedback_statement"),
                                        f.optString("feedback_date"),
                                        f.optString("feedback_status")
                                ));
                            }

                            // courses is optional. When it is absent, courseList is cleared and
                            // stays empty, so the add button only shows a toast.
                            JSONArray courses = obj.optJSONArray("courses");
                            courseList.clear();
                            for (int i = 0; courses != null && i < courses.length(); i++) {
                                JSONObject c = courses.getJSONObject(i);
                                // The feedback model is reused as a course entry, with only the
                                // course id and name filled in. The spinner's ArrayAdapter shows
                                // each entry as its toString text.
                                courseList.add(new OnlineMyFeedbackModel("", c.getString("onlinecourse_id"),
                                        c.getString("course_name"), "", "", ""));
                            }

                            // A new adapter is created on every load, over the same list object.
                            recyclerView.setAdapter(new OnlineMyFeedbackAdapter(requireActivity(), feedbackList));
                            if (feedbackList.isEmpty()) {
                                Toast.makeText(getContext(), "No feedback yet", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // On a non-success status, both lists keep their previous contents.
                            Toast.makeText(getContext(), obj.optString("message", "No feedback found"), Toast.LENGTH_SHORT).show();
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

    private void showAddDialog() {
        // courseList is filled only by loadFeedback. It is therefore still empty before the first
        // reply, and it is empty when the reply had no courses.
        if (courseList.isEmpty()) {
            Toast.makeText(getContext(), "No enrolled courses", Toast.LENGTH_SHORT).show();
            return;
        }

        // Inflated with a null parent, because AlertDialog.setView supplies the container.
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_add_online_feedback, null);
        Spinner spinnerCourses = dialogView.findViewById(R.id.spinnerCourses);
        EditText etFeedbackText = dialogView.findViewById(R.id.etFeedbackText);

        ArrayAdapter<OnlineMyFeedbackModel> spinnerAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, courseList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCourses.setAdapter(spinnerAdapter);

        new AlertDialog.Builder(requireContext())
                .setTitle("Add Feedback")
                .setView(dialogView)
                .setPositiveButton("Submit", (dialog, which) -> {
                    // The text is read when Submit is pressed, not when the dialog opens.
                    String text = etFeedbackText.getText().toString().trim();
                    // Gives the courseList entry the user picked, or the first entry if nothing
                    // was changed. Only its course id is used.
                    OnlineMyFeedbackModel course = (OnlineMyFeedbackModel) spinnerCourses.getSelectedItem();
                    // The dialog closes on any button press. An empty text therefore ends with
                    // only this toast, and nothing is sent.
                    if (text.isEmpty()) {
                        Toast.makeText(getContext(), "Please write your feedback", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("online_course_id", course.getOnline_course_id());
                    params.put("feedback_statement", text);
                    // post adds onlinestu_id to this form and reloads the list once the server
                    // replies.
                    post("add_feedback.php", params);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // Called by OnlineMyFeedbackAdapter
    public void updateFeedback(String olsfbId, String text) {
        // Sends the record id and the new text as given; post adds the student id and reloads
        // afterwards.
        Map<String, String> params = new HashMap<>();
        params.put("olsfb_id", olsfbId);
        params.put("feedback_statement", text);
        post("update_feedback.php", params);
    }

    // Called by OnlineMyFeedbackAdapter
    public void deleteFeedback(String olsfbId) {
        // Only the record id is sent here, and post adds the student id.
        Map<String, String> params = new HashMap<>();
        params.put("olsfb_id", olsfbId);
        post("delete_feedback.php", params);
    }

    // POSTs the form with the student's id, shows the server's message and reloads the list
    private void post(String call, Map<String, String> params) {
        // params is the caller's map and is changed here. getParams below returns this same map,
        // so it must stay unchanged until Volley sends it.
        params.put("onlinestu_id", onlinestuId);

        StringRequest request = new StringRequest(Request.Method.POST, API + call,
                response -> {
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Shows message when present, otherwise the status text. If both are
                        // missing, getString throws and the catch shows its own toast.
                        Toast.makeText(getContext(), obj.optString("message", obj.getString("status")), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Parse error", Toast.LENGTH_SHORT).show();
                    }
                    // Reloads after every reply, whether or not it parsed, so the list matches the
                    // server. A network error does not trigger a reload.
                    loadFeedback();
                },
                error -> {
                    // No spinner is involved here, because post never starts one.
                    if (isAdded()) Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads the form through this method when it sends the request.
                return params;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }
}
