/*
 * Holds one course with its batch, stored as twelve strings as given. The getters for image,
 * details, file and video URL normalise placeholder values: null, blank, or the literal text
 * "null" in any case come back as "", so callers can test isEmpty() alone. All other getters
 * return the raw stored value, null included.
 */
package com.example.lmsmobileapp.offlinestudentportal;

public class OfflineMyCourseModel {

    private String course_id;
    private String course_name;
    private String course_short_name;
    private String course_code;
    private String course_eligibility;
    private String course_image;
    private String course_details;
    private String course_file;
    private String course_video_url;

    private String batch_name;
    /**
     * Batch dates are kept as received strings; nothing here parses or validates them.
     */
    private String batch_start_date;
    private String batch_end_date;

    /**
     * All parameters are positional strings in the same order as the fields, so a misordered call
     * still compiles.
     */
    public OfflineMyCourseModel(
            String course_id,
            String course_name,
            String course_short_name,
            String course_code,
            String course_eligibility,
            String course_image,
            String course_details,
            String course_file,
            String course_video_url,
            String batch_name,
            String batch_start_date,
            String batch_end_date
    ) {
        this.course_id = course_id;
        this.course_name = course_name;
        this.course_short_name = course_short_name;
        this.course_code = course_code;
        this.course_eligibility = course_eligibility;
        this.course_image = course_image;
        this.course_details = course_details;
        this.course_file = course_file;
        this.course_video_url = course_video_url;

        this.batch_name = batch_name;
        this.batch_start_date = batch_start_date;
        this.batch_end_date = batch_end_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_short_name() {
        return course_short_name;
    }

    public String getCourse_code() {
        return course_code;
    }

    public String getCourse_eligibility() {
        return course_eligibility;
    }

    /**
     * trim() is used only for the test: "   " and "NULL" give "", while " a.png " is returned
     * untrimmed.
     */
    public String getCourse_image() {
        return (course_image == null || course_image.trim().isEmpty() || course_image.equalsIgnoreCase("null")) ? "" : course_image;
    }

    /**
     * Same placeholder rule as the image getter.
     */
    public String getCourse_details() {
        return (course_details == null || course_details.trim().isEmpty() || course_details.equalsIgnoreCase("null")) ? "" : course_details;
    }

    /**
     * Same rule; a course with no file yields "".
     */
    public String getCourse_file() {
        return (course_file == null || course_file.trim().isEmpty() || course_file.equalsIgnoreCase("null")) ? "" : course_file;
    }

    /**
     * Same rule, so a missing video URL reads as "" rather than null or the text "null".
     */
    public String getCourse_video_url() {
        return (course_video_url == null || course_video_url.trim().isEmpty() || course_video_url.equalsIgnoreCase("null")) ? "" : course_video_url;
    }

    /**
     * Unlike the four media getters, batch fields are returned raw and may be null.
     */
    public String getBatch_name() {
        return batch_name;
    }

    public String getBatch_start_date() {
        return batch_start_date;
    }

    public String getBatch_end_date() {
        return batch_end_date;
    }
}
