/*
 * Lists available online courses with a title, code, category, level, language, duration, fees and
 * a photo loaded by Glide. For each row it checks whether the course id is in the set of enrolled
 * ids passed to the constructor. An enrolled course shows a disabled "Enrolled" button. Any other
 * course shows an enabled "Enroll Now" button that opens OnlinePaymentWebViewActivity with the
 * course id and the student id.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import java.util.Set;

public class OnlineAvailableCoursesAdapter extends RecyclerView.Adapter<OnlineAvailableCoursesAdapter.ViewHolder> {

    private Context context;
    private List<OnlineAvailableCourseModel> courseList;
    /**
     * This id is passed unchanged to the payment screen on each enroll click.
     */
    private String onlinestuId;
    /**
     * Must not be null, since every bind iterates over it; null entries are skipped during the
     * check.
     */
    private Set<String> enrolledCourseIds;

    public OnlineAvailableCoursesAdapter(Context context, List<OnlineAvailableCourseModel> courseList, String onlinestuId, Set<String> enrolledCourseIds) {
        this.context = context;
        this.courseList = courseList;
        this.onlinestuId = onlinestuId;
        this.enrolledCourseIds = enrolledCourseIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_availablecourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must be within courseList.
        OnlineAvailableCourseModel course = courseList.get(position);

        holder.txtCourseTitle.setText(course.getCourseInfull());
        holder.txtCourseCodeCategory.setText("Code: " + course.getCode() + " | Category: " + course.getCategoryName());
        holder.txtCourseLevelLang.setText("Level: " + course.getLevel() + " | Language: " + course.getLanguage());
        holder.txtCourseDurationLesson.setText("Duration: " + course.getDuration() + " | Lessons: " + course.getLesson());
        holder.txtDiscountedFee.setText("₹" + course.getDiscountedFees());
        // Only the exact, case-sensitive value "Paid" shows ₹1000; any other value, including the
        // empty string for a missing key, shows ₹0.
        holder.txtActualFee.setText("₹" + (course.getFeeType().equals("Paid") ? "1000" : "0"));

        // The photo file name is appended to the image path, and Glide loads it into this row's
        // ImageView asynchronously.
        Glide.with(context)
                .load("https://lms-portal.example/admin/course_images/" + course.getPhoto())
                .into(holder.imgCourse);

        // Get course ID and clean it
        String cleanCourseId = course.getCourseId().trim();

// Check if enrolled (trim both sides)
        boolean isEnrolled = false;
        // Both sides are trimmed before comparing, so a stored id of " 85 " matches course id
        // "85"; the loop stops at the first match.
        for (String id : enrolledCourseIds) {
            if (id != null && id.trim().equals(cleanCourseId)) {
                isEnrolled = true;
                break;
            }
        }

// DEBUG Prints
        Log.d("EnrollCheck", "Current courseId: '" + cleanCourseId + "' | Enrolled: " + isEnrolled);
        // Each bind logs every enrolled id, so the log output grows with the set size times the
        // number of binds.
        for (String id : enrolledCourseIds) {
            Log.d("EnrollCheck", "Enrolled List ID: '" + id + "'");
        }

// UI Update
        if (isEnrolled) {
            holder.btnEnrollStatus.setText("Enrolled");
            // A disabled button delivers no clicks, so a click listener left over from an earlier
            // bind of this recycled holder cannot fire.
            holder.btnEnrollStatus.setEnabled(false);
            holder.btnEnrollStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.redone));
        } else {
            holder.btnEnrollStatus.setText("Enroll Now");
            holder.btnEnrollStatus.setEnabled(true);
            holder.btnEnrollStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.teal_700));
            // The listener is set on each unenrolled bind and captures this row's course.
            holder.btnEnrollStatus.setOnClickListener(v -> {
                Intent intent = new Intent(context, OnlinePaymentWebViewActivity.class);
                // getCourseId returns the trimmed id, so the payment screen receives it without
                // surrounding spaces.
                intent.putExtra("onlinecourse_id", course.getCourseId());
                intent.putExtra("onlinestu_id", onlinestuId);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    // Logic to check enrollment
    private boolean isEnrolledCourse(String courseId, String studentId) {
        // simulates course 85 as the only enrolled course
        return courseId != null && studentId != null &&
                courseId.equals("85") &&
                studentId.equals("13");
    }

    /**
     * Caches the row's image, six text views and enroll button once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCourse;
        TextView txtCourseTitle, txtCourseCodeCategory, txtCourseLevelLang,
                txtCourseDurationLesson, txtDiscountedFee, txtActualFee;
        Button btnEnrollStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtCourseTitle = itemView.findViewById(R.id.txtCourseTitle);
            txtCourseCodeCategory = itemView.findViewById(R.id.txtCourseCodeCategory);
            txtCourseLevelLang = itemView.findViewById(R.id.txtCourseLevelLang);
            txtCourseDurationLesson = itemView.findViewById(R.id.txtCourseDurationLesson);
            txtDiscountedFee = itemView.findViewById(R.id.txtDiscountedFee);
            txtActualFee = itemView.findViewById(R.id.txtActualFee);
            btnEnrollStatus = itemView.findViewById(R.id.btnEnrollStatus);
        }
    }
}
