/*
 * Turns a list of OnlineMyCourseModel objects into scrolling course cards. RecyclerView calls
 * onCreateViewHolder to inflate a card and cache its views in a ViewHolder, then calls
 * onBindViewHolder to fill a card for a given position. Each card shows the course details and an
 * image loaded through Glide. Its two buttons open the course detail screen or the syllabus screen
 * for that card's course.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;

import java.util.List;

public class OnlineMyCoursesAdapter extends RecyclerView.Adapter<OnlineMyCoursesAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept as the same object the caller passed in and read again on every call, so it
     * must not be null. Any change to it needs a RecyclerView notify call before the screen
     * reflects it.
     */
    private List<OnlineMyCourseModel> courseList;

    public OnlineMyCoursesAdapter(Context context, List<OnlineMyCourseModel> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_mycourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cards are reused while scrolling, so every view and both click listeners are set again
        // on each bind; otherwise a reused card would show or open the previous course.
        OnlineMyCourseModel course = courseList.get(position);

        holder.courseName.setText(course.getCourseInFull());
        holder.courseLevel.setText("Level: " + course.getLevel());
        holder.courseLang.setText("Language: " + course.getLanguage());
        holder.courseDuration.setText("Duration: " + course.getDuration());
        holder.paymentDate.setText("Enrolled: " + course.getPaymentDate());

        // getPhoto already turns null, blank or "null" into "", so the null test here only guards
        // against other values.
        String imageUrl = course.getPhoto();

        if(imageUrl != null && !imageUrl.isEmpty()){
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(holder.imageCourse);

        } else {
            // The placeholder is set explicitly because a reused ImageView would otherwise keep
            // the previous course's picture.
            holder.imageCourse.setImageResource(R.drawable.ic_placeholder);
        }
        holder.btnViewDetails.setOnClickListener(v -> {
            Intent intent = new Intent(context, OnlineCourseDetailActivity.class);
            // The key "onlinecourse_id" must match the extra name the receiving activity reads.
            intent.putExtra("onlinecourse_id", course.getOnlinecourseId());
            context.startActivity(intent);
        });

        holder.btnViewSyllabus.setOnClickListener(v -> {
            Intent intent = new Intent(context, OnlineSyllabusActivity.class);
            intent.putExtra("onlinecourse_id", course.getOnlinecourseId());
            intent.putExtra("course_inshort", course.getCourseInShort());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Looks up each child view once per inflated card so that binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView courseName, courseLevel, courseLang, courseDuration, paymentDate;
        ImageView imageCourse;
        Button btnViewDetails, btnViewSyllabus;

        public ViewHolder(View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.courseName);
            courseLevel = itemView.findViewById(R.id.courseLevel);
            courseLang = itemView.findViewById(R.id.courseLang);
            courseDuration = itemView.findViewById(R.id.courseDuration);
            paymentDate = itemView.findViewById(R.id.paymentDate);
            imageCourse = itemView.findViewById(R.id.imageCourse);
            btnViewDetails = itemView.findViewById(R.id.btnViewDetails);
            btnViewSyllabus = itemView.findViewById(R.id.btnViewSyllabus);
        }
    }


}
