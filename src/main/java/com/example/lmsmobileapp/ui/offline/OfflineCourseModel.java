/*
 * Holds one course from the offline course list. The constructor sets all six values once, and
 * they are read only through getters. The getter names keep the snake_case of the JSON keys.
 */
package com.example.lmsmobileapp.ui.offline;

public class OfflineCourseModel {

    /**
     * Serves as the lookup key for enrollment and as the detail screen's request parameter.
     */
    private String course_id;
    private String course_short_name;
    private String course_name;
    private String course_category_name;
    private String course_eligibility;
    private String photo;

    public OfflineCourseModel(String course_id, String course_short_name, String course_name,
                              String course_category_name, String course_eligibility, String photo) {
        this.course_id = course_id;
        this.course_short_name = course_short_name;
        this.course_name = course_name;
        this.course_category_name = course_category_name;
        this.course_eligibility = course_eligibility;
        this.photo = photo;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_short_name() {
        return course_short_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_category_name() {
        return course_category_name;
    }

    public String getCourse_eligibility() {
        return course_eligibility;
    }

    public String getPhoto() {
        return photo;
    }
}
