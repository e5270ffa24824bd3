/*
 * Builds an available-course record from one JSON object returned by the server. Every course
 * field is read with optString, which gives an empty string for a missing key, so those getters
 * never return null. The student id is not in the JSON and stays null until setOnlinestuId is
 * called. getCourseId also trims the stored id before returning it.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import org.json.JSONObject;

public class OnlineAvailableCourseModel {

    /**
     * Not set by the constructor; it is null unless setOnlinestuId is called.
     */
    private String onlinestuId;  // unique identifier of student
    private String courseId;
    private String courseInshort, courseInfull, code, level, language, feeType, discountedFees, lesson, duration, aboutCourse, photo, status, createdDate, categoryName;

    public OnlineAvailableCourseModel(JSONObject obj) {
        // The course id comes from the "onlinecourse_id" key, not "course_id".
        courseId = obj.optString("onlinecourse_id");
        courseInshort = obj.optString("course_inshort");
        courseInfull = obj.optString("course_infull");
        code = obj.optString("code");
        level = obj.optString("level");
        language = obj.optString("language");
        // Unlike the snake_case keys around it, the fee type is read from "feeType", so a payload
        // using another spelling leaves this empty.
        feeType = obj.optString("feeType");
        discountedFees = obj.optString("discounted_fees");
        lesson = obj.optString("lesson");
        duration = obj.optString("duration");
        aboutCourse = obj.optString("about_course");
        photo = obj.optString("photo");
        status = obj.optString("status");
        createdDate = obj.optString("created_date");
        // The category comes from the "online_course_category_name" key.
        categoryName = obj.optString("online_course_category_name");
    }

    // Optional setter for onlinestuId
    public void setOnlinestuId(String onlinestuId) {
        // Stored as given, without trimming.
        this.onlinestuId = onlinestuId;
    }

    // Getters
    public String getCourseId() { return courseId != null ? courseId.trim() : ""; }
    public String getCourseInshort() { return courseInshort; }
    public String getCourseInfull() { return courseInfull; }
    public String getCode() { return code; }
    public String getLevel() { return level; }
    public String getLanguage() { return language; }
    public String getFeeType() { return feeType; }
    public String getDiscountedFees() { return discountedFees; }
    public String getLesson() { return lesson; }
    public String getDuration() { return duration; }
    public String getAboutCourse() { return aboutCourse; }
    public String getPhoto() { return photo; }
    public String getStatus() { return status; }
    public String getCreatedDate() { return createdDate; }
    public String getCategoryName() { return categoryName; }
    public String getOnlinestuId() { return onlinestuId; }
}
