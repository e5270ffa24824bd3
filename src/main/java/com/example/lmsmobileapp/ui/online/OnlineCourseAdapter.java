/*
 * Binds course models to list cards and filters them by category. Two private copies of the
 * incoming list are kept: `fullList` never changes after construction, while `courseList` is what
 * the RecyclerView shows. `filterByCategory` rebuilds `courseList` from `fullList` and redraws.
 * Each card's buttons open enrollment or the detail screen, copying the bound model's fields into
 * intent extras.
 */
package com.example.lmsmobileapp.ui.online;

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

import java.util.ArrayList;

public class OnlineCourseAdapter extends RecyclerView.Adapter<OnlineCourseAdapter.CourseViewHolder> {

    /**
     * Holds the rows currently shown; positions passed to `onBindViewHolder` index into this list.
     */
    private ArrayList<OnlineCourseModel> courseList;
    /**
     * Kept unchanged so any filter can be undone; filtering always starts from it.
     */
    private ArrayList<OnlineCourseModel> fullList;

    /**
     * Both lists are new copies, so later changes to the caller's list are not seen here; a
     * refreshed list needs a new adapter.
     */
    public OnlineCourseAdapter(ArrayList<OnlineCourseModel> courseList) {
        this.courseList = new ArrayList<>(courseList);
        this.fullList = new ArrayList<>(courseList); // full backup
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_course, parent, false);
        return new CourseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        // Views are recycled, so every field and both listeners are set again on each bind to drop
        // the previous row's values.
        OnlineCourseModel model = courseList.get(position);
        holder.courseShort.setText(model.shortName);
        holder.category.setText("(" + model.category + ")");
        holder.level.setText("Level: " + model.level);
        holder.language.setText("Lang: " + model.language);
        holder.fees.setText("Fees: \u20b9" + model.fees);

        Glide.with(holder.itemView.getContext())
                .load(model.imageUrl)
                .into(holder.courseImage);

        // The lambda captures this row's model, so a recycled card opens the course it currently
        // shows.
        holder.enrollButton.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), EnrollActivity.class);
            intent.putExtra("onlinecourse_id", model.onlinecourse_id);
            intent.putExtra("course_name", model.shortName);
            intent.putExtra("course_code", model.code);
            intent.putExtra("course_fee", model.fees);
            v.getContext().startActivity(intent);
        });


        holder.viewDetailsButton.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CourseDetailActivity.class);
            intent.putExtra("onlinecourse_id", model.onlinecourse_id);
            intent.putExtra("shortName", model.shortName);
            intent.putExtra("fullName", model.fullName);
            intent.putExtra("code", model.code);
            intent.putExtra("level", model.level);
            intent.putExtra("language", model.language);
            intent.putExtra("feeType", model.feeType);
            intent.putExtra("actualFees", model.actualFees);
            // The model's `fees` value is the discounted fee, so it goes under the
            // "discountedFees" key the detail screen reads.
            intent.putExtra("discountedFees", model.fees);
            intent.putExtra("lesson", model.lesson);
            intent.putExtra("duration", model.duration);
            intent.putExtra("about", model.about);
            intent.putExtra("image", model.imageUrl);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * The match is a case-insensitive substring test, for example query "web" keeps "Web Design"
     * and "Advanced Web" but drops "Data Science"; an empty query restores every course.
     */
    public void filterByCategory(String query) {
        courseList.clear();
        if (query.isEmpty()) {
            courseList.addAll(fullList);
        } else {
            for (OnlineCourseModel item : fullList) {
                if (item.category.toLowerCase().contains(query.toLowerCase())) {
                    courseList.add(item);
                }
            }
        }
        // A full refresh is used because filtering can change any row and the list length.
        notifyDataSetChanged();
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView courseShort, category, level, language, fees;
        ImageView courseImage;
        Button enrollButton, viewDetailsButton;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            courseShort = itemView.findViewById(R.id.courseShort);
            category = itemView.findViewById(R.id.categoryName);
            level = itemView.findViewById(R.id.levelText);
            language = itemView.findViewById(R.id.languageText);
            fees = itemView.findViewById(R.id.feesText);
            courseImage = itemView.findViewById(R.id.courseImage);
            enrollButton = itemView.findViewById(R.id.enrollButton);
            viewDetailsButton = itemView.findViewById(R.id.viewDetailsButton);
        }
    }
}
