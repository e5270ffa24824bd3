/*
 * Shows one card per OfflineMyExamModel with the student's name, EID and roll number, the exam,
 * course and batch, and two colour-coded status badges. The timetable and marks buttons each open
 * a dialog right away and then fill it from its own POST request. The exam ID comes from the bound
 * model, and the marks request reads the student ID from the "student_data" preferences when the
 * button is tapped. Each dialog reports an empty, parse or network result as text inside the
 * dialog instead of a toast.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyExamAdapter extends RecyclerView.Adapter<OfflineMyExamAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference; the owning fragment refills this same list and calls
     * notifyDataSetChanged, so the list must not be swapped for another instance.
     */
    private List<OfflineMyExamModel> examList;

    public OfflineMyExamAdapter(Context context, List<OfflineMyExamModel> examList) {
        this.context = context;
        this.examList = examList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_exam, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OfflineMyExamModel exam = examList.get(position);

        // Student Details
        String studentText = "Name: " + exam.getStu_name() + "\n" +
                "EID: " + exam.getStu_profile_id() + "\n" +
                "RN: " + exam.getRoll_number();
        holder.txtStudentDetails.setText(studentText);

        // Exam Details
        String examText = "Exam: " + exam.getExam_name() + "\n" +
                "Course: " + exam.getCourse_name() + "\n" +
                "Batch: " + exam.getBatch_name();
        holder.txtExamDetails.setText(examText);

        // Status 1: Exam status
        if (exam.getExam_status().equalsIgnoreCase("Published")) {
            holder.txtExamStatus.setText("Completed");
            holder.txtExamStatus.setBackgroundColor(Color.parseColor("#388E3C")); // Green
        } else {
            holder.txtExamStatus.setText("Pending");
            holder.txtExamStatus.setBackgroundColor(Color.parseColor("#D32F2F")); // Red
        }

        // Both branches set the marks button's visibility because holders are recycled; without
        // the GONE branch, a row reused from a published result would keep the button.
        if (exam.getExam_results_status().equalsIgnoreCase("Published")) {
            holder.txtResultStatus.setText("Announced");
            holder.txtResultStatus.setBackgroundColor(Color.parseColor("#7B1FA2")); // Purple
            holder.btnMarks.setVisibility(View.VISIBLE);
        } else {
            holder.txtResultStatus.setText("Pending");
            holder.txtResultStatus.setBackgroundColor(Color.parseColor("#D32F2F")); // Red
            holder.btnMarks.setVisibility(View.GONE);
        }



        // Button: Time Table
        holder.btnTimeTable.setOnClickListener(v -> {
            // The timetable is fetched again on every tap; nothing is cached between dialogs.
            showTimeTableDialog(exam.getExam_id());
        });

        // Button: Download (no click logic attached)
        holder.btnDownload.setOnClickListener(v -> {
        });

        // The student ID is read at tap time, and an empty default is sent as it is.
        holder.btnMarks.setOnClickListener(v -> {
            SharedPreferences prefs = context.getSharedPreferences("student_data", Context.MODE_PRIVATE);
            String stuId = prefs.getString("stu_id", "");
            showMarksDialog(exam.getExam_id(), stuId);
        });
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtStudentDetails, txtExamDetails, txtExamStatus, txtResultStatus;
        Button btnTimeTable, btnMarks;
        ImageButton btnDownload;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtStudentDetails = itemView.findViewById(R.id.txtStudentDetails);
            txtExamDetails = itemView.findViewById(R.id.txtExamDetails);
            txtExamStatus = itemView.findViewById(R.id.txtExamStatus);
            txtResultStatus = itemView.findViewById(R.id.txtResultStatus);
            btnTimeTable = itemView.findViewById(R.id.btnTimeTable);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            btnMarks = itemView.findViewById(R.id.btnMarks);
        }
    }

    /**
     * Builds the dialog, shows the spinner, queues a POST with the exam ID and shows the dialog
     * before any reply. On a true status it inflates one row per timetable entry. The callbacks
     * update views inside this dialog even if the user has closed it by then.
     */
    private void showTimeTableDialog(String examId) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_exam_timetable);
        dialog.setCancelable(true);
        // Stretches the dialog to the window's full width while its height follows the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView txtExamName = dialog.findViewById(R.id.txtExamName);
        LinearLayout layoutTimetable = dialog.findViewById(R.id.layoutTimetable);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        TextView txtNoData = dialog.findViewById(R.id.txtNoData);

        progressBar.setVisibility(View.VISIBLE);
        txtNoData.setVisibility(View.GONE);
        layoutTimetable.removeAllViews();

        String url = "https://lms-portal.example/api/offline/student_portal/get_exam_timetable.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint reports status as a boolean, unlike the courses endpoint's
                        // "success" string. A true status with an empty array adds no rows and
                        // shows no message.
                        if (jsonObject.getBoolean("status")) {
                            txtExamName.setText(jsonObject.getString("exam_name"));
                            JSONArray array = jsonObject.getJSONArray("timetable");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                // Each row is inflated against layoutTimetable without attaching,
                                // then added by addView so its LinearLayout params apply.
                                View itemView = LayoutInflater.from(context).inflate(R.layout.item_exam_timetable, layoutTimetable, false);
                                ((TextView) itemView.findViewById(R.id.txtSubject)).setText("Subject : " + item.getString("subject"));
                                ((TextView) itemView.findViewById(R.id.txtCode)).setText("Paper Code : " + item.getString("paper_code"));
                                ((TextView) itemView.findViewById(R.id.txtMarks)).setText("Max Theory : " + item.getString("the_max") + " | Max Practical : " + item.getString("pra_max"));
                                ((TextView) itemView.findViewById(R.id.txtDate)).setText("Exam Date : " + item.getString("exam_date"));
                                ((TextView) itemView.findViewById(R.id.txtTime)).setText("Timing : " + item.getString("start_time") + " - " + item.getString("end_time"));

                                // Rows are added one by one, so if a later entry lacks a key, the
                                // rows already added stay and the parse message appears below
                                // them.
                                layoutTimetable.addView(itemView);
                            }
                        } else {
                            txtNoData.setVisibility(View.VISIBLE);
                            txtNoData.setText("No timetable found.");
                        }
                    } catch (Exception e) {
                        txtNoData.setVisibility(View.VISIBLE);
                        txtNoData.setText("Failed to parse data.");
                    }
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    txtNoData.setText("Network error.");
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("exam_id", examId);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(context).add(request);
        dialog.show();
    }

    /**
     * Shows an AlertDialog with an empty marks container first, then queues the request. Each
     * result is appended to that container: one row per subject, or a single line of text for no
     * data, a parse failure or a network error.
     */
    private void showMarksDialog(String examId, String stuId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The root is null because AlertDialog supplies the parent once the view is set on the
        // builder.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exam_marks, null);
        LinearLayout container = view.findViewById(R.id.marksContainer);

        builder.setView(view);
        builder.setTitle("View Marks");
        builder.setPositiveButton("Close", (dialog, which) -> dialog.dismiss());

        final AlertDialog dialog = builder.create();
        dialog.show();

        String url = "https://lms-portal.example/api/offline/student_portal/get_exam_marks.php";
        Log.d("MarksDialog", "Sending Exam ID: " + examId + ", Student ID: " + stuId);

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.getBoolean("status")) {
                            JSONArray array = json.getJSONArray("marks");
                            // Values are joined as text, not computed; obtained "45" and maximum
                            // "70" show as "45/70", and a percentage of "78.5" shows as "78.5%".
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);

                                View subjectView = LayoutInflater.from(context).inflate(R.layout.item_exam_mark, container, false);
                                ((TextView) subjectView.findViewById(R.id.txtSubject))
                                        .setText("Subject : " + item.getString("subject"));

                                ((TextView) subjectView.findViewById(R.id.txtTheory))
                                        .setText("Theory Marks (O/M) : " + item.getString("theory_obt") + "/" + item.getString("theory_max"));

                                ((TextView) subjectView.findViewById(R.id.txtPractical))
                                        .setText("Practical Marks (O/M) : " + item.getString("practical_obt") + "/" + item.getString("practical_max"));

                                ((TextView) subjectView.findViewById(R.id.txtPercent))
                                        .setText("Percentage : " + item.getString("percentage") + "%");

                                ((TextView) subjectView.findViewById(R.id.txtGrade))
                                        .setText("Grade : " + item.getString("grade"));

                                // As with the timetable, a key missing from a later entry leaves
                                // earlier subject rows in place, followed by the parse message.
                                container.addView(subjectView);
                            }
                        } else {
                            // A false status appends one plain TextView rather than a styled row.
                            TextView noData = new TextView(context);
                            noData.setText("No marks found.");
                            container.addView(noData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TextView errorText = new TextView(context);
                        errorText.setText("Failed to parse data.");
                        container.addView(errorText);
                    }
                },
                error -> {
                    TextView errorText = new TextView(context);
                    errorText.setText("Network Error");
                    container.addView(errorText);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("exam_id", examId);
                // This endpoint takes the student under the key "student_id", while the other
                // requests use "stu_id".
                params.put("student_id", stuId);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(context).add(request);
    }

}
