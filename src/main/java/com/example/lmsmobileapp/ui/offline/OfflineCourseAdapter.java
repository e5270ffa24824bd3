/*
 * Binds offline courses to RecyclerView cards showing image, name, category and eligibility. The
 * adapter keeps the caller's list object, so the owner changes that list and calls
 * notifyDataSetChanged. Enroll taps go back to the owner through OnEnrollClickListener with the
 * course id. The details button opens OfflineCourseDetailActivity itself.
 */
package com.example.lmsmobileapp.ui.offline;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;

import java.util.List;

public class OfflineCourseAdapter extends RecyclerView.Adapter<OfflineCourseAdapter.MyViewHolder> {

    Context context;
    List<OfflineCourseModel> list;
    OnEnrollClickListener enrollClickListener;

    /**
     * The host receives only the id, so it must look up any other course data it needs.
     */
    public interface OnEnrollClickListener {
        void onEnrollClick(String courseId);
    }

    public OfflineCourseAdapter(Context context, List<OfflineCourseModel> list, OnEnrollClickListener enrollClickListener) {
        this.context = context;
        this.list = list;
        this.enrollClickListener = enrollClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OfflineCourseModel course = list.get(position);

        holder.txtFullName.setText(course.getCourse_name());
        holder.txtCategory.setText("(" + course.getCourse_category_name() + ")");
        holder.txtEligibility.setText("Eligibility: " + course.getCourse_eligibility());

        // Glide loads the photo URL asynchronously into this card's ImageView.
        Glide.with(context).load(course.getPhoto()).into(holder.imgCourse);

        // Listeners are set again on every bind, so a recycled card always acts on the course now
        // at its position.
        holder.btnEnroll.setOnClickListener(v -> {
            // With a null listener the enroll button does nothing.
            if (enrollClickListener != null) {
                enrollClickListener.onEnrollClick(course.getCourse_id());
            }
        });

        holder.btnDetails.setOnClickListener(v -> {
            // The detail screen receives only the id, under "course_id", and loads everything else
            // itself.
            Intent intent = new Intent(context, OfflineCourseDetailActivity.class);
            intent.putExtra("course_id", course.getCourse_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each card's views once when the holder is created, so binds skip repeated
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCourse;
        TextView txtFullName, txtCategory, txtEligibility;
        Button btnEnroll, btnDetails;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtFullName = itemView.findViewById(R.id.txtFullName);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtEligibility = itemView.findViewById(R.id.txtEligibility);
            btnEnroll = itemView.findViewById(R.id.btnEnroll);
            btnDetails = itemView.findViewById(R.id.btnDetails);
        }
    }
}
