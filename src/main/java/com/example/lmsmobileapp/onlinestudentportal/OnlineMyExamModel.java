/*
 * Holds one exam row as eight strings and a boolean, all set by the constructor and exposed
 * through getters with no setters. The adapter reads the status to choose a button action. It
 * passes the ids and the duration on to the result and start screens as intent extras.
 */
package com.example.lmsmobileapp.onlinestudentportal;

public class OnlineMyExamModel {
    private String exam_id;
    private String exam_name;
    private String exam_code;
    private String course_name;
    private String exam_status;
    private String examDuration;
    private String olsfp_id;
    private String online_course_id;
    /**
     * This flag is stored as given and returned by isAlreadyAttempted, with no link to the status
     * string.
     */
    private boolean alreadyAttempted;

    public OnlineMyExamModel(String exam_id, String exam_name, String exam_code, String course_name,String exam_status,String examDuration,String olsfp_id,String online_course_id, boolean alreadyAttempted) {
        this.exam_id = exam_id;
        this.exam_name = exam_name;
        this.exam_code = exam_code;
        this.course_name = course_name;
        this.exam_status = exam_status;
        this.examDuration = examDuration;
        this.olsfp_id = olsfp_id;
        this.online_course_id = online_course_id;
        this.alreadyAttempted = alreadyAttempted;
    }

    public String getExamId() { return exam_id; }
    public String getExamName() { return exam_name; }
    public String getExamCode() { return exam_code; }
    public String getCourseName() { return course_name; }
    public String getExamStatus() { return exam_status; }
    public String getExamDuration() { return examDuration; }

    public String getOlsfpId() { return olsfp_id; }

    public String getOnlineCourseId() { return online_course_id; }
    public boolean isAlreadyAttempted() { return alreadyAttempted; }
}
