/*
 * Holds one exam entry from the exam-details reply as nine strings, set once by the constructor
 * and only ever read through getters, since the class has no setters. The fragment builds it with
 * optString and empty defaults. The adapter compares the two status fields with "Published" to
 * pick badge text and to decide whether the marks button shows.
 */
package com.example.lmsmobileapp.offlinestudentportal;

public class OfflineMyExamModel {

    private String exam_id;
    private String exam_name;
    private String course_name;
    private String batch_name;
    private String stu_name;
    private String stu_profile_id;
    private String roll_number;
    private String exam_status;
    private String exam_results_status;

    /**
     * Every parameter is a String and they are assigned by position, so swapping two arguments at
     * a call site swaps those fields with no compiler error.
     */
    public OfflineMyExamModel(String exam_id, String exam_name, String course_name,
                              String batch_name, String stu_name, String stu_profile_id,
                              String roll_number, String exam_status, String exam_results_status) {
        this.exam_id = exam_id;
        this.exam_name = exam_name;
        this.course_name = course_name;
        this.batch_name = batch_name;
        this.stu_name = stu_name;
        this.stu_profile_id = stu_profile_id;
        this.roll_number = roll_number;
        this.exam_status = exam_status;
        this.exam_results_status = exam_results_status;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public String getStu_name() {
        return stu_name;
    }

    public String getStu_profile_id() {
        return stu_profile_id;
    }

    public String getRoll_number() {
        return roll_number;
    }

    public String getExam_status() {
        return exam_status;
    }

    public String getExam_results_status() {
        return exam_results_status;
    }

}
