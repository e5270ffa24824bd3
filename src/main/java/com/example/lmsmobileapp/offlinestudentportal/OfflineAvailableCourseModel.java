/*
 * Holds one offline course: catalog fields read from a JSON object, plus admission-request and
 * payment state that callers fill in later through setters. Until a setter runs, that state keeps
 * its defaults: "0" for the status codes, "" for ids and amounts, and false for enrolled. equals
 * and hashCode use only the course id, so hash-based collections treat two models with the same id
 * as one course.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import org.json.JSONObject;

public class OfflineAvailableCourseModel {
    /**
     * Filled by the constructor with optString, which returns "" for a missing key instead of
     * throwing.
     */
    private String courseId, courseShortName, courseName, courseCode, courseDuration, courseEligibility, courseFees, certificateTitle, courseImage, courseCategoryName;

    /**
     * The JSON constructor never sets these fields. They keep their defaults until the matching
     * setter is called.
     */
    private String admissionRequestId = "";
    private String requestStatus = "0";
    private String feesAssignStatus = "0";
    private String courseFeesAdmitted = "";
    private String discountAdmitted = "";
    private String feesAfterDiscountAdmitted = "";
    private String paymentStatus = "0";
    private String paymentAmount = "";
    private String paymentDate = "";
    private String paymentId = "";
    private String paymentProof = "";
    private boolean enrolled = false;

    /**
     * Unlike the other status fields, this one is read from the course JSON in the constructor.
     */
    private String transferStatus;

    /**
     * Reads only the catalog keys and transfer_status. A JSON object missing any of them still
     * builds, with "" in that field.
     */
    public OfflineAvailableCourseModel(JSONObject obj) {
        courseId = obj.optString("course_id");
        courseShortName = obj.optString("course_short_name");
        courseName = obj.optString("course_name");
        courseCode = obj.optString("course_code");
        courseDuration = obj.optString("course_duration");
        courseEligibility = obj.optString("course_eligibility");
        courseFees = obj.optString("course_fees");
        certificateTitle = obj.optString("certificate_title");
        courseImage = obj.optString("course_image");
        courseCategoryName = obj.optString("course_category_name");
        transferStatus = obj.optString("transfer_status");

    }

    public String getCourseId() {
        // Trims surrounding whitespace, so an id of " 12 " is returned as "12"; a null id becomes
        // "".
        return courseId != null ? courseId.trim() : "";
    }

    public String getCourseShortName() {
        return courseShortName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public String getCourseEligibility() {
        return courseEligibility;
    }

    public String getCourseFees() {
        return courseFees;
    }

    public String getCertificateTitle() {
        return certificateTitle;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseCategoryName() {
        return courseCategoryName;
    }


    public String getAdmissionRequestId() {
        return admissionRequestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getFeesAssignStatus() {
        return feesAssignStatus;
    }

    public String getCourseFeesAdmitted() {
        return courseFeesAdmitted;
    }

    public String getDiscountAdmitted() {
        return discountAdmitted;
    }

    public String getFeesAfterDiscountAdmitted() {
        return feesAfterDiscountAdmitted;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentProof() {
        return paymentProof;
    }

    public String getTransferStatus() {
        // A null transferStatus is returned as "".
        return transferStatus != null ? transferStatus : "";
    }


    /**
     * Each setter overwrites its default with the value exactly as given. Nothing checks that it
     * is a known status code or a number.
     */
    public void setAdmissionRequestId(String admissionRequestId) {
        this.admissionRequestId = admissionRequestId;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setFeesAssignStatus(String feesAssignStatus) {
        this.feesAssignStatus = feesAssignStatus;
    }

    public void setCourseFeesAdmitted(String courseFeesAdmitted) {
        this.courseFeesAdmitted = courseFeesAdmitted;
    }

    public void setDiscountAdmitted(String discountAdmitted) {
        this.discountAdmitted = discountAdmitted;
    }

    public void setFeesAfterDiscountAdmitted(String feesAfterDiscountAdmitted) {
        this.feesAfterDiscountAdmitted = feesAfterDiscountAdmitted;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentProof(String paymentProof) {
        this.paymentProof = paymentProof;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public boolean hasAdmissionRequest() {
        // True only when requestStatus is exactly "0". Because "0" is also the default, a freshly
        // built model returns true, while after setRequestStatus("1") it returns false.
        return requestStatus != null && requestStatus.equals("0");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        OfflineAvailableCourseModel other = (OfflineAvailableCourseModel) obj;

        // Compare based on course ID
        return courseId != null && courseId.equals(other.getCourseId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only courseId; a null id hashes to 0.
        return courseId != null ? courseId.hashCode() : 0;
    }
}
