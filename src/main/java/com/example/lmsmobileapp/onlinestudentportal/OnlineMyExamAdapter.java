/*
 * Turns a list of OnlineMyExamModel objects into exam cards with one action button. The exam
 * status string decides the button's state. "Exam Completed" opens the result screen and "Live
 * Now" opens the exam start screen. Any other status shows that status on a disabled button.
 * Because cards are reused, every branch resets visibility, enabled state, text, colour and click
 * listener.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import java.util.List;

public class OnlineMyExamAdapter extends RecyclerView.Adapter<OnlineMyExamAdapter.ViewHolder> {

    private Context context;
    private List<OnlineMyExamModel> examList;

    public OnlineMyExamAdapter(Context context, List<OnlineMyExamModel> examList) {
        this.context = context;
        this.examList = examList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_myexam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The status comparisons below call equalsIgnoreCase on the returned status, so the model
        // must supply a non-null status.
        OnlineMyExamModel exam = examList.get(position);

        holder.txtExamName.setText(exam.getExamName());
        holder.txtCourse.setText("Course: " + exam.getCourseName());
        holder.txtExamCode.setText("Code: " + exam.getExamCode());
        holder.txtStatus.setText(exam.getExamStatus());

        String status = exam.getExamStatus();

        // Matching ignores letter case, so "exam completed" also selects this branch.
        if (status.equalsIgnoreCase("Exam Completed")) {
            // Completed: show gray button "VIEW RESULT"
            holder.btnStart.setVisibility(View.VISIBLE);
            holder.btnStart.setEnabled(true);
            holder.btnStart.setText("VIEW RESULT");
            holder.btnStart.setBackgroundColor(Color.GRAY);

            holder.btnStart.setOnClickListener(v -> {
                Intent i = new Intent(context, OnlineMyExamResultActivity.class);
                // These extras use the same names that OnlineMyExamResultActivity reads from its
                // intent: onlineexam_id, olsfp_id and online_course_id.
                i.putExtra("onlineexam_id", exam.getExamId());
                i.putExtra("exam_name", exam.getExamName());
                i.putExtra("olsfp_id", exam.getOlsfpId());
                i.putExtra("online_course_id", exam.getOnlineCourseId());
                context.startActivity(i);
            });
        }

        else if (status.equalsIgnoreCase("Live Now")) {
            holder.btnStart.setVisibility(View.VISIBLE);
            holder.btnStart.setEnabled(true);
            holder.btnStart.setText("START EXAM");
            holder.btnStart.setBackgroundColor(Color.parseColor("#4CAF50"));

            // Open Start Activity with exam_id
            holder.btnStart.setOnClickListener(v -> {
                Intent i = new Intent(context, OnlineMyExamStartActivity.class);
                i.putExtra("onlineexam_id", exam.getExamId());
                i.putExtra("exam_name", exam.getExamName());
                // Only the live-exam path passes the duration, which the start screen receives as
                // a string under "exam_duration".
                i.putExtra("exam_duration", exam.getExamDuration());

                i.putExtra("olsfp_id", exam.getOlsfpId());
                i.putExtra("online_course_id", exam.getOnlineCourseId());

                context.startActivity(i);
            });

        } else {
            // Not live: Show message but disabled button
            holder.btnStart.setVisibility(View.VISIBLE);
            holder.btnStart.setEnabled(false);
            // For an unrecognised status such as "Upcoming", the button label repeats that text,
            // matching txtStatus.
            holder.btnStart.setText(exam.getExamStatus());
            holder.btnStart.setBackgroundColor(Color.LTGRAY);
            // Clearing the listener stops a reused card from keeping the click action of an
            // earlier exam.
            holder.btnStart.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtExamName, txtCourse, txtExamCode, txtStatus;
        Button btnStart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtExamName = itemView.findViewById(R.id.txtExamName);
            txtCourse = itemView.findViewById(R.id.txtCourse);
            txtExamCode = itemView.findViewById(R.id.txtExamCode);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            btnStart = itemView.findViewById(R.id.btnStartExam);
        }
    }
}
