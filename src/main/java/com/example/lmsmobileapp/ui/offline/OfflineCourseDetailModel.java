/*
 * Holds one course's details in public fields named in the snake_case of JSON keys. Detail holds
 * one period (duration, semester or year) with its session and fees.
 */
package com.example.lmsmobileapp.ui.offline;

import java.util.List;

public class OfflineCourseDetailModel {

    public String course_id;
    public String course_name;
    public String course_code;
    public String course_short_name;
    public String photo;

    public String course_eligibility;
    public String course_exam_type;

    public List<Detail> details;

    public static class Detail {
        public String duration;
        public String semester;
        public String year;
        public String session;
        public String fees;
    }
}
