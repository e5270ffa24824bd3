/*
 * Holds one feedback entry as strings fixed at construction: its id, course id, course name, text,
 * date and status. The adapter reads the id, text, date and course name. toString returns the
 * course name, so any widget that displays an object through toString shows the course.
 */
package com.example.lmsmobileapp.onlinestudentportal;

public class OnlineMyFeedbackModel {

    /**
     * This id is what the adapter passes to the fragment's update and delete calls.
     */
    private String olsfb_id;
    private String online_course_id;
    private String course_name;
    private String feedback_statement;
    private String feedback_date;
    private String feedback_status;

    /**
     * All six arguments are Strings, so swapping two of them still compiles; the order is id,
     * course id, course name, text, date, status.
     */
    public OnlineMyFeedbackModel(String olsfb_id, String online_course_id, String course_name,
                                 String feedback_statement, String feedback_date, String feedback_status) {
        this.olsfb_id = olsfb_id;
        this.online_course_id = online_course_id;
        this.course_name = course_name;
        this.feedback_statement = feedback_statement;
        this.feedback_date = feedback_date;
        this.feedback_status = feedback_status;
    }

    public String getOlsfb_id() {
        return olsfb_id;
    }

    public String getOnline_course_id() {
        return online_course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getFeedback_statement() {
        return feedback_statement;
    }

    public String getFeedback_date(){ return feedback_date; }

    public String getFeedback_status(){ return feedback_status; }

    @Override
    public String toString() {
        return getCourse_name();
    }
}
