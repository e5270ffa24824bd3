/*
 * Holds one subject as read by Gson through the SerializedName keys or built with the
 * five-argument constructor. There are no setters, so values stay fixed after creation. A field is
 * null when its key is absent from the JSON, and SubjectAdapter checks the details, video URL and
 * file for that case.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import com.google.gson.annotations.SerializedName;

public class SubjectModel {

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("course_details")
    private String courseDetails;

    @SerializedName("course_video_url")
    private String courseVideoUrl;

    @SerializedName("course_file")
    private String courseFile;


    // Constructor
    public SubjectModel() {
        // Required empty constructor for Gson
    }

    /**
     * Arguments are stored unchanged, and null is allowed for any of them.
     */
    public SubjectModel(String subjectId, String subjectName,
                        String courseDetails, String courseVideoUrl,
                        String courseFile) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.courseDetails = courseDetails;
        this.courseVideoUrl = courseVideoUrl;
        this.courseFile = courseFile;
    }

    // Getters
    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public String getCourseVideoUrl() {
        return courseVideoUrl;
    }

    public String getCourseFile() {
        return courseFile;
    }
}
