/*
 * Shows each OfflineMyCourseModel as a course card with its name, code, eligibility, batch, a
 * course period built from two reformatted batch dates, and an image loaded from a URL. The list
 * is held by reference, so whatever the caller puts in it is read by position on each bind.
 * formatDate turns the server's year-month-day dates into a day, full month name and year form,
 * and returns the raw text when that fails. The syllabus button starts OfflineSyllabusActivity and
 * passes the course's ID, name, details, file and video URL as intent extras.
 */
package com.example.lmsmobileapp.offlinestudentportal;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OfflineMyCoursesAdapter extends RecyclerView.Adapter<OfflineMyCoursesAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied: getItemCount and onBindViewHolder read the caller's list directly, so the caller
     * fills it before the adapter is attached.
     */
    private List<OfflineMyCourseModel> courseList;

    public OfflineMyCoursesAdapter(Context context, List<OfflineMyCourseModel> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params while leaving the attach step to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_mycourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineMyCourseModel course = courseList.get(position);

        holder.courseName.setText(course.getCourse_name());
        holder.courseCode.setText("Code: " + course.getCourse_code());
        holder.courseEligibility.setText("Eligibility: " + course.getCourse_eligibility());
        holder.courseBatch.setText("Batch: " + course.getBatch_name());

        // Format course period date
        String startDate = formatDate(course.getBatch_start_date());
        String endDate = formatDate(course.getBatch_end_date());
        String periodText = "Course Period: " + startDate + " - " + endDate;
        holder.coursePeriod.setText(periodText);

        // Load image with placeholder
        String imageUrl = course.getCourse_image();
        // Glide runs only for a non-null, non-empty URL; the same placeholder shows while loading
        // and on a failed load, so a broken URL looks like a missing one.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(holder.imageCourse);
        } else {
            // Holders are recycled, so setting the placeholder here replaces any image an earlier
            // bind left in this view.
            holder.imageCourse.setImageResource(R.drawable.ic_placeholder);

        }

        // The listener is replaced on every bind and captures this position's course, so a
        // recycled holder opens the course it now shows.
        holder.btnViewSyllabus.setOnClickListener(v -> {
            Intent intent = new Intent(context, OfflineSyllabusActivity.class);
            intent.putExtra("course_id", course.getCourse_id());
            intent.putExtra("course_name", course.getCourse_name());
            intent.putExtra("course_details", course.getCourse_details());
            intent.putExtra("course_file", course.getCourse_file());
            intent.putExtra("course_video_url", course.getCourse_video_url());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView courseName, courseCode, courseEligibility, courseBatch, coursePeriod;
        ImageView imageCourse;
        Button btnViewSyllabus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.courseName);
            courseCode = itemView.findViewById(R.id.courseCode);
            courseEligibility = itemView.findViewById(R.id.courseEligibility);
            courseBatch = itemView.findViewById(R.id.courseBatch);
            coursePeriod = itemView.findViewById(R.id.coursePeriod);
            imageCourse = itemView.findViewById(R.id.imageCourse);
            btnViewSyllabus = itemView.findViewById(R.id.btnViewSyllabus);
        }
    }

    /**
     * Builds new formatters on each call and uses the device locale, so month names follow the
     * device language; parse reads from the start of the string and ignores trailing text such as
     * a time part.
     */
    private String formatDate(String inputDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            Date date = inputFormat.parse(inputDate);
            return outputFormat.format(date);
        } catch (Exception e) {
            // Any parse failure lands here, so the period line shows the server's text unchanged.
            return inputDate; // In case format fails, return original
        }
    }
}
