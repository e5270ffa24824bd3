/*
 * Holds one lesson's data as eleven strings, all set through the positional constructor and read
 * by SyllabusAdapter. Numbers and flags, such as the duration, the "1"/"0" status and the
 * "file"/"url" option, are kept as text and compared as strings. Only the completion status has a
 * setter, which the adapter uses to flip it on a tap and to restore it when the server update
 * fails.
 */
package com.example.lmsmobileapp.onlinestudentportal;

public class SyllabusModel {
    private String ocsdId;
    private String lessonCompleteStatus;   // 1=Locked, 0=Unlocked
    private String lessonNumber;
    private String lessonName;
    private String lessonVideoUrl;
    private String lessonDetails;
    private String lessonDuration;
    private String lessonMaxMarks;
    private String uploadOption;         // file or url
    private String uploadedPdfFile;
    private String addedPdfUrl;

    /**
     * All eleven parameters are Strings, so passing them in the wrong order still compiles;
     * callers must follow this order exactly.
     */
    public SyllabusModel(String ocsdId, String lessonCompleteStatus, String lessonNumber, String lessonName,
                         String lessonVideoUrl, String lessonDetails, String lessonDuration,
                         String lessonMaxMarks, String uploadOption,
                         String uploadedPdfFile, String addedPdfUrl) {

        this.ocsdId = ocsdId;
        this.lessonCompleteStatus = lessonCompleteStatus;
        this.lessonNumber = lessonNumber;
        this.lessonName = lessonName;
        this.lessonVideoUrl = lessonVideoUrl;
        this.lessonDetails = lessonDetails;
        this.lessonDuration = lessonDuration;
        this.lessonMaxMarks = lessonMaxMarks;
        this.uploadOption = uploadOption;
        this.uploadedPdfFile = uploadedPdfFile;
        this.addedPdfUrl = addedPdfUrl;
    }

    public String getOcsdId() {
        return ocsdId;
    }


    public String getLessonCompleteStatus() {
        return lessonCompleteStatus;
    }

    /**
     * Accepts any string; the adapter writes only "1" or "0", and rows read it again on their next
     * bind.
     */
    public void setLessonCompleteStatus(String status) {
        this.lessonCompleteStatus = status;
    }


    public String getLessonNumber() {
        return lessonNumber;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonVideoUrl() {
        return lessonVideoUrl;
    }

    public String getLessonDetails() {
        return lessonDetails;
    }

    public String getLessonDuration() {
        return lessonDuration;
    }

    public String getLessonMaxMarks() {
        return lessonMaxMarks;
    }

    public String getUploadOption() {
        return uploadOption;
    }

    public String getUploadedPdfFile() {
        return uploadedPdfFile;
    }

    public String getAddedPdfUrl() {
        return addedPdfUrl;
    }
}
