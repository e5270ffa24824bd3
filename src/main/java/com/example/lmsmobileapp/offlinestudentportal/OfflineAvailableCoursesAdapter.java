/*
 * Binds a list of offline course models to RecyclerView rows. Each row shows the course details
 * and an image loaded with Glide. The row's status button gets its label, tint, enabled state and
 * click target from the model's enrolled flag, admission request id, request, fee-assignment,
 * payment and transfer status codes. The checks run in a fixed order, and the first match wins:
 * enrolled, then a pending request, then transfer "2", then request "1", then a fallback. Enabled
 * buttons open either the pay screen or the enroll screen, passing course data as intent extras.
 * Every bind also logs the status fields and posts them to a server through the shared Volley
 * queue.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OfflineAvailableCoursesAdapter extends RecyclerView.Adapter<OfflineAvailableCoursesAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read at bind time, so a caller that changes the list must notify the
     * adapter for the rows to refresh.
     */
    private List<OfflineAvailableCourseModel> courseList;
    private String studentId;
    private Set<String> enrolledCourseIds;

    public OfflineAvailableCoursesAdapter(Context context, List<OfflineAvailableCourseModel> courseList, String studentId, Set<String> enrolledCourseIds) {
        this.context = context;
        this.courseList = courseList;
        this.studentId = studentId;
        this.enrolledCourseIds=enrolledCourseIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_availablecourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfflineAvailableCourseModel course = courseList.get(position);

        holder.txtCourseTitle.setText(course.getCourseName());
        holder.txtCourseCode.setText("CODE : " + course.getCourseCode());
        holder.txtCourseCategory.setText("CATEGORY : " + course.getCourseCategoryName());
        holder.txtCourseEligibility.setText("ELIGIBILITY : " + course.getCourseEligibility());
        holder.txtCourseCertification.setText("CERTIFICATION : " + course.getCertificateTitle());
        holder.txtCourseDurationLesson.setText("Duration: " + course.getCourseDuration() + " | Type: Offline");
        holder.txtDiscountedFee.setText(course.getCourseFees());
        Glide.with(context)
                .load(course.getCourseImage())

                .into(holder.imgCourse);

        // Rows are recycled, so the note and the click listener left by a previous course must be
        // cleared. Otherwise a reused row could keep another course's note or open another
        // course's payment screen.
        holder.txtFeesNote.setVisibility(View.GONE);
        holder.btnEnrollStatus.setOnClickListener(null);// Reset here

        // Prefixing "" turns a null getter result into the text "null". That text matches none of
        // the digit checks below and is not empty.
        String requestStatus = ("" + course.getRequestStatus()).trim();
        String feesAssign = ("" + course.getFeesAssignStatus()).trim();
        String payStatus = ("" + course.getPaymentStatus()).trim();
        String transferStatus = ("" + course.getTransferStatus()).trim();
        String admissionRequestId = ("" + course.getAdmissionRequestId()).trim();
        boolean isEnrolled = course.isEnrolled();


        Log.d("COURSE_STATUS",
                "Course: " + course.getCourseName()
                        + " | Enrolled: " + isEnrolled
                        + " | admissionRequestId: " + admissionRequestId
                        + " | requestStatus: " + requestStatus
                        + " | feesAssign: " + feesAssign
                        + " | payStatus: " + payStatus
                        + " | transferStatus: " + transferStatus
        );

        // Runs on every bind, so scrolling rows back into view posts the same status again.
        sendDebugLogToServer(course.getCourseName(), admissionRequestId, requestStatus, feesAssign, payStatus, transferStatus);


        // 🟩 Enrolled check (if student already enrolled)
        if (isEnrolled) {
            holder.btnEnrollStatus.setText("Enrolled");
            holder.btnEnrollStatus.setEnabled(false);
            holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_dark));
            // The early return skips every other check, so an enrolled course shows "Enrolled"
            // whatever its status codes are.
            return;
        }

        // A pending request needs both a non-empty request id and request status "0". Inside this
        // branch, fees 0 with pay 0 gives "Request Sent"; 1/0 gives "Pay Now"; 1/2 gives "Under
        // Approval"; 1/1 gives "Fees Paid"; 1/3 gives "Pay Fees Again"; and any other pair, such
        // as 0/1, gives "Status Pending...".
        if (!admissionRequestId.isEmpty() && "0".equals(requestStatus)) {
            if ("0".equals(feesAssign) && "0".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Request Sent");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_200));
            } else if ("1".equals(feesAssign) && "0".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Pay Now");
                holder.btnEnrollStatus.setEnabled(true);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_dark));
                holder.btnEnrollStatus.setOnClickListener(v -> {
                    // Pay Now passes the admitted fee, the discount and the fee after discount,
                    // all read from the model when the button is tapped.
                    Intent intent = new Intent(context, OfflinePayNowActivity.class);
                    intent.putExtra("admissionrequest_id", course.getAdmissionRequestId());
                    intent.putExtra("course_name", course.getCourseName());
                    intent.putExtra("course_fees", course.getCourseFeesAdmitted());
                    intent.putExtra("discount", course.getDiscountAdmitted());
                    intent.putExtra("fees_after_discount", course.getFeesAfterDiscountAdmitted());
                    context.startActivity(intent);
                });
            } else if ("1".equals(feesAssign) && "2".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Under Approval");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));
            } else if ("1".equals(feesAssign) && "1".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Fees Paid");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_700));
                holder.txtFeesNote.setText("Wait few moments...");
                holder.txtFeesNote.setVisibility(View.VISIBLE);
            } else if ("1".equals(feesAssign) && "3".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Pay Fees Again");
                holder.btnEnrollStatus.setEnabled(true);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_dark));
                holder.btnEnrollStatus.setOnClickListener(v -> {
                    // This path passes the trimmed request id captured at bind time and the
                    // catalog fee. It sends no discount extras.
                    Intent intent = new Intent(context, OfflinePayNowActivity.class);
                    intent.putExtra("admissionrequest_id", admissionRequestId);
                    intent.putExtra("course_name", course.getCourseName());
                    intent.putExtra("course_fees", course.getCourseFees());
                    context.startActivity(intent);
                });
            } else {
                holder.btnEnrollStatus.setText("Status Pending...");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_medium));
            }
        }

        // 🔹 Transfer under confirmation
        else if ("2".equals(transferStatus)) {
            // Reached only when the pending-request branch does not apply; transfer status "2"
            // then takes priority over request status "1".
            holder.btnEnrollStatus.setText("Under Confirmation...");
            holder.btnEnrollStatus.setEnabled(false);
            holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));

        } else if ("1".equals(requestStatus)) {
            // Handling for request_status = 1
            if ("1".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Fees Paid");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purple_700));
                holder.txtFeesNote.setText("Admission Will be Confirmed Soon");
                holder.txtFeesNote.setVisibility(View.VISIBLE);
            } else if ("2".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Under Approval");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));
            } else if ("3".equals(payStatus)) {
                holder.btnEnrollStatus.setText("Pay Fees Again");
                holder.btnEnrollStatus.setEnabled(true);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_dark));
                // Opens the pay screen with the same extras as the pending-branch "Pay Fees Again"
                // button.
                holder.btnEnrollStatus.setOnClickListener(v -> {
                    Intent intent = new Intent(context, OfflinePayNowActivity.class);
                    intent.putExtra("admissionrequest_id", admissionRequestId);
                    intent.putExtra("course_name", course.getCourseName());
                    intent.putExtra("course_fees", course.getCourseFees());
                    context.startActivity(intent);
                });
            } else {
                holder.btnEnrollStatus.setText("Status Pending...");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_medium));
            }

        } else {
            // Fallback
            if (!requestStatus.isEmpty() && !payStatus.isEmpty()) {
                // Model defaults end up here. With an empty request id, transfer "", request "0"
                // and pay "0", both codes are non-empty, so the row shows a disabled
                // "Checking...". "Enroll Now" appears only when the request or payment status is
                // "".
                holder.btnEnrollStatus.setText("Checking...");
                holder.btnEnrollStatus.setEnabled(false);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_medium));
            } else {
                holder.btnEnrollStatus.setText("Enroll Now");
                holder.btnEnrollStatus.setEnabled(true);
                holder.btnEnrollStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.redone));
            }
            // Attached in both fallback cases, but a disabled button delivers no clicks, so only
            // "Enroll Now" actually opens the enroll screen.
            holder.btnEnrollStatus.setOnClickListener(v -> {
                Intent intent = new Intent(context, OfflineEnrollNowActivity.class);
                intent.putExtra("course_id", course.getCourseId());
                intent.putExtra("course_name", course.getCourseName());
                intent.putExtra("course_fees", course.getCourseFees());
                context.startActivity(intent);
            });

        }
    }
    /**
     * Joins the six status values into newline-separated text and sends it as the form field
     * "log". The result is only written to the log, and any exception thrown while building or
     * queuing the request is caught and logged here.
     */
    private void sendDebugLogToServer(String courseName, String admissionId, String requestStatus, String feesAssign, String payStatus, String transferStatus) {
        try {
            String url = "https://portal.example/api/offline/student_portal/debug_log.php";
            String data = "Course: " + courseName
                    + "\nadmissionRequestId: " + admissionId
                    + "\nrequestStatus: " + requestStatus
                    + "\nfeesAssign: " + feesAssign
                    + "\npayStatus: " + payStatus
                    + "\ntransferStatus: " + transferStatus;

            // Uses the shared queue from VolleySingleton for the request.
            RequestQueue queue = VolleySingleton.getRequestQueue(context);

            StringRequest request = new StringRequest(Request.Method.POST, url,
                    response -> Log.d("LOG_UPLOAD", "Success"),
                    error -> Log.e("LOG_UPLOAD", "Failed")) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("log", data);
                    return params;
                }
            };

            // Queuing is asynchronous: the bind continues without waiting for the upload to
            // finish.
            queue.add(request);

        } catch (Exception e) {
            Log.e("LOG_UPLOAD", "Exception: " + e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size.
        return courseList.size();
    }

    /**
     * Looks up each child view once when a row view is created, so binds reuse these references
     * instead of searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCourse;
        TextView txtCourseTitle, txtCourseCode, txtCourseCategory, txtCourseEligibility,
                txtCourseCertification, txtCourseDurationLesson, txtDiscountedFee;
        Button btnEnrollStatus;
        TextView txtFeesNote;


        public ViewHolder(View itemView) {
            super(itemView);
            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtCourseTitle = itemView.findViewById(R.id.txtCourseTitle);
            txtCourseCode = itemView.findViewById(R.id.txtCourseCode);
            txtCourseCategory = itemView.findViewById(R.id.txtCourseCategory);
            txtCourseEligibility = itemView.findViewById(R.id.txtCourseEligibility);
            txtCourseCertification = itemView.findViewById(R.id.txtCourseCertification);
            txtCourseDurationLesson = itemView.findViewById(R.id.txtCourseDurationLesson);
            txtDiscountedFee = itemView.findViewById(R.id.txtDiscountedFee);
            btnEnrollStatus = itemView.findViewById(R.id.btnEnrollStatus);
            txtFeesNote = itemView.findViewById(R.id.txtFeesNote);

        }
    }
}
