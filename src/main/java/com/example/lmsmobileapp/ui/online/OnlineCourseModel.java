/*
 * Plain holder for one online course, all values kept as strings exactly as the server sent them,
 * with public fields read directly by the adapter. `fees` holds the discounted fee, and `imageUrl`
 * is the full image address built by the fragment.
 */
package com.example.lmsmobileapp.ui.online;

public class OnlineCourseModel {
    public String onlinecourse_id, shortName, fullName, code, level, language;
    public String feeType, actualFees, fees, lesson, duration, about, imageUrl, category;

// Constructor
    public OnlineCourseModel(String onlinecourse_id, String shortName, String fullName, String code,
                             String level, String language, String feeType, String actualFees,
                             String fees, String lesson, String duration, String about,
                             String imageUrl, String category) {
        this.onlinecourse_id = onlinecourse_id;
        this.shortName = shortName;
        this.fullName = fullName;
        this.code = code;
        this.level = level;
        this.language = language;
        this.feeType = feeType;
        this.actualFees = actualFees;
        this.fees = fees;
        this.lesson = lesson;
        this.duration = duration;
        this.about = about;
        this.imageUrl = imageUrl;
        this.category = category;
    }
}
