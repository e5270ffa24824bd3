/*
 * Holds one certification record as seven strings that are set once by the constructor and never
 * changed afterwards. Each getter returns its stored value exactly as passed in, with no checks or
 * conversion, so a null argument comes back as null.
 */
package com.example.lmsmobileapp.onlinestudentportal;

public class OnlineMyCertificationModel {

    String olsfp_id, onlineexam_id, exam_name, online_course_id, course_inshort, certificate_url, marksheet_url;

    public OnlineMyCertificationModel(String olsfp_id, String onlineexam_id, String exam_name, String online_course_id, String course_inshort, String certificate_url, String marksheet_url) {
        this.olsfp_id = olsfp_id;
        this.onlineexam_id = onlineexam_id;
        this.exam_name = exam_name;
        this.online_course_id = online_course_id;
        this.course_inshort = course_inshort;
        this.certificate_url = certificate_url;
        this.marksheet_url = marksheet_url;
    }

    public String getOlsfpId() {
        return olsfp_id;
    }

    public String getOnlineexamId() {
        return onlineexam_id;
    }

    public String getExamName() {
        return exam_name;
    }

    public String getOnlineCourseId() {
        return online_course_id;
    }

    public String getCourseInshort() {
        return course_inshort;
    }

    public String getCertificateUrl() {
        return certificate_url;
    }

    public String getMarksheetUrl() {
        return marksheet_url;
    }
}
