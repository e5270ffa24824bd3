/*
 * Holds one enrolled course as ten strings set once by the constructor. Every getter except
 * getPhoto returns its value unchanged. getPhoto cleans the image address first, so callers such
 * as the course list adapter can test a single empty string instead of several "no image" forms.
 */
package com.example.lmsmobileapp.onlinestudentportal;

public class OnlineMyCourseModel {
    private String onlinecourse_id;
    private String courseInShort;
    private String courseInFull;
    private String photo;
    private String code;
    private String level;
    private String language;
    private String discountedFees;
    private String duration;
    private String paymentDate;

    public OnlineMyCourseModel(String onlinecourse_id, String courseInShort, String courseInFull,
                               String photo, String code, String level, String language,
                               String discountedFees, String duration, String paymentDate) {
        this.onlinecourse_id = onlinecourse_id;
        this.courseInShort = courseInShort;
        this.courseInFull = courseInFull;
        this.photo = photo;
        this.code = code;
        this.level = level;
        this.language = language;
        this.discountedFees = discountedFees;
        this.duration = duration;
        this.paymentDate = paymentDate;
    }

    public String getOnlinecourseId() { return onlinecourse_id; }
    public String getCourseInShort() { return courseInShort; }
    public String getCourseInFull() { return courseInFull; }
    /**
     * Null, blank and the literal text "null" in any letter case all become "", for example "  "
     * or "NULL" gives "". Any other value is returned untrimmed, so " a.png " keeps its spaces.
     */
    public String getPhoto() {
        if (photo == null || photo.trim().isEmpty() || photo.equalsIgnoreCase("null")) {
            return "";
        }
        return photo;
    }
    public String getCode() { return code; }
    public String getLevel() { return level; }
    public String getLanguage() { return language; }
    public String getDiscountedFees() { return discountedFees; }
    public String getDuration() { return duration; }
    public String getPaymentDate() { return paymentDate; }
}
