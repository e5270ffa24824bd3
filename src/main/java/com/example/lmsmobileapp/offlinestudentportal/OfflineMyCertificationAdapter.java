/*
 * Shows each exam result as a row with exam and course names and two buttons, and turns a tap into
 * a form POST whose PDF reply is saved in the app's external Downloads directory and opened in a
 * PDF viewer. onBindViewHolder asks shouldShowCertificate, which relies on isLastOfGroup scanning
 * later list entries, whether a row's certificate button is live. Every row gets a marksheet
 * listener. Both button paths share one OkHttpClient and post the same nine identifiers from the
 * row's model. Network callbacks run off the main thread, so toasts are posted back through the
 * context cast to Activity; the context must therefore be an Activity.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OfflineMyCertificationAdapter extends RecyclerView.Adapter<OfflineMyCertificationAdapter.ViewHolder> {

    private Context context;
    /**
     * Rows in display order, held by reference rather than copied. isLastOfGroup reads only
     * entries after the bound position, so this order decides which row of a group gets the
     * certificate button.
     */
    private List<OfflineMyCertificationModel> certificationList;
    /**
     * One client reused by both button taps, so their requests share its connection pool and
     * dispatcher threads.
     */
    private final OkHttpClient http = new OkHttpClient();

    public OfflineMyCertificationAdapter(Context context, List<OfflineMyCertificationModel> certificationList) {
        this.context = context;
        this.certificationList = certificationList;
    }

    @NonNull
    @Override
    public OfflineMyCertificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.offlineportal_item_mycertification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineMyCertificationAdapter.ViewHolder holder, int position) {

        // The lambdas below capture this item, so a tap posts the identifiers of the row as it was
        // when bound.
        OfflineMyCertificationModel item = certificationList.get(position);

        holder.tvExamName.setText(item.getExamName());
        holder.tvCourseName.setText(item.getCourseName());

        // Enable or disable the certificate button based on exam type and position
        boolean showCert = shouldShowCertificate(item, position);
        // Example: a semesterExam row with another semesterExam row later in the list for the same
        // student, course and session gets false and a disabled "Not Available" button; a oneExam
        // row gets true.
        if (showCert) {

            // ✅ Enable button
            holder.btnDownloadCertificate.setText("Download Certificate");
            // Text, enabled state and alpha are all reset because a recycled holder may come from
            // a row where the else branch disabled and dimmed the button.
            holder.btnDownloadCertificate.setEnabled(true);
            holder.btnDownloadCertificate.setAlpha(1f);

            holder.btnDownloadCertificate.setVisibility(showCert ? View.VISIBLE : View.GONE);

            holder.btnDownloadMarksheet.setVisibility(View.VISIBLE);

            // CLICK ACTION
            holder.btnDownloadCertificate.setOnClickListener(v -> {
                // Click listeners run on the main thread, so this toast needs no runOnUiThread.
                Toast.makeText(context, "Downloading certificate...", Toast.LENGTH_SHORT).show();

                // Nine identifiers are sent as a URL-encoded form; the marksheet request below
                // sends the same fields.
                RequestBody formBody = new FormBody.Builder()
                        .add("admission_id", item.getAdmissionId())
                        .add("exam_id", item.getExamId())
                        .add("stu_id", item.getStuId())
                        .add("examresults_id", item.getExamResultsId())
                        .add("course_id", item.getCourseId())
                        .add("coursesession_id", item.getCourseSessionId())
                        .add("batch_id", item.getBatchId())
                        .add("institute_id", item.getInstituteId())
                        .add("course_exam_type", item.getCourseExamType())
                        .build();

                Request request = new Request.Builder()
                        .url("https://portal.example/api/offline/student_portal/generate_certificate_android.php")
                        .post(formBody)
                        .build();

                // enqueue returns at once and calls back on an OkHttp worker thread, which is why
                // every toast inside is wrapped in runOnUiThread.
                http.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // Reached on connection errors, timeouts or cancellation, when no HTTP
                        // response exists.
                        e.printStackTrace();
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                        // Non-2xx status: the response is closed to free its connection before
                        // returning.
                        if (!response.isSuccessful()) {
                            ((Activity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "Server error: " + response.code(), Toast.LENGTH_SHORT).show());
                            response.close();
                            return;
                        }

                        // A reply with no Content-Type header yields "", which fails both checks
                        // below and is rejected.
                        String type = response.body().contentType() != null
                                ? response.body().contentType().toString()
                                : "";

                        // "application/pdf" or "application/octet-stream" pass; "text/html;
                        // charset=UTF-8" contains neither, so the user sees that type and nothing
                        // is written.
                        if (!type.contains("pdf") && !type.contains("octet-stream")) {
                            ((Activity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "Invalid file type: " + type, Toast.LENGTH_LONG).show());
                            response.close();
                            return;
                        }

                        // Save the file to the app's Downloads folder
                        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        // Named by exam result id, e.g. "Certificate_42.pdf"; FileOutputStream
                        // truncates, so a later download for the same id replaces the earlier
                        // file.
                        File pdfFile = new File(dir, "Certificate_" + item.getExamResultsId() + ".pdf");

                        // try-with-resources closes both streams even when a read or write throws,
                        // and closing the body stream releases the response.
                        try (InputStream in = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(pdfFile)) {
                            // Copies in 4096-byte chunks; read returns -1 only at end of body, and
                            // len bytes, not the whole buffer, are written each pass.
                            byte[] buffer = new byte[4096];
                            int len;

                            while ((len = in.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                        } catch (IOException e) {
                            pdfFile.delete(); // no partial PDF is left to open
                            ((Activity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show());
                            // Returning here skips opening a file that was just deleted.
                            return;
                        }

                        // OPEN FILE
                        Uri uri = FileProvider.getUriForFile(context,
                                context.getPackageName() + ".provider", pdfFile);

                        // The authority packageName + ".provider" must match a FileProvider
                        // declared in the manifest whose paths cover this directory, or
                        // getUriForFile throws IllegalArgumentException.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/pdf");
                        // The read grant lets the viewer open the content URI; NO_HISTORY keeps
                        // the viewer out of the back stack. setFlags replaces any earlier flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            // Caught below when no installed app handles application/pdf.
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ((Activity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "No app found to open PDF", Toast.LENGTH_SHORT).show());
                        }
                    }
                });
            });
        } else {

            // ❌ Disable button instead of hiding it
            holder.btnDownloadCertificate.setText("Not Available");
            // Rows failing the rule keep the button visible but disabled and dimmed, and its
            // listener is cleared so a recycled holder cannot fire another row's download.
            holder.btnDownloadCertificate.setEnabled(false);
            holder.btnDownloadCertificate.setAlpha(0.6f);

            // Prevent accidental click
            holder.btnDownloadCertificate.setOnClickListener(null);
        }

        // MARKSHEET DOWNLOAD
        holder.btnDownloadMarksheet.setOnClickListener(v -> {

            // Set on every row, whatever showCert is; the flow mirrors the certificate one with
            // its own endpoint and file prefix.
            Toast.makeText(context, "Downloading marksheet...", Toast.LENGTH_SHORT).show();

            RequestBody formBody = new FormBody.Builder()
                    .add("admission_id", item.getAdmissionId())
                    .add("exam_id", item.getExamId())
                    .add("stu_id", item.getStuId())
                    .add("examresults_id", item.getExamResultsId())
                    .add("course_id", item.getCourseId())
                    .add("coursesession_id", item.getCourseSessionId())
                    .add("batch_id", item.getBatchId())
                    .add("institute_id", item.getInstituteId())
                    .add("course_exam_type", item.getCourseExamType())
                    .build();

            Request request = new Request.Builder()
                    .url("https://portal.example/api/offline/student_portal/generate_marksheet_android.php")
                    .post(formBody)
                    .build();

            // Same callback contract as the certificate download: worker-thread callbacks, UI work
            // posted back to the Activity.
            http.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    e.printStackTrace();
                    ((Activity) context).runOnUiThread(() ->
                            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                    // Non-2xx status is reported with its code and the response is closed.
                    if (!response.isSuccessful()) {
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Server error: " + response.code(), Toast.LENGTH_SHORT).show());
                        response.close();
                        return;
                    }

                    String type = response.body().contentType() != null
                            ? response.body().contentType().toString()
                            : "";

                    // Same content-type gate as the certificate path: the type must contain "pdf"
                    // or "octet-stream".
                    if (!type.contains("pdf") && !type.contains("octet-stream")) {
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Invalid file type: " + type, Toast.LENGTH_LONG).show());
                        response.close();
                        return;
                    }

                    // Save the marksheet to the app's Downloads folder
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // The "Marksheet_" prefix keeps a marksheet and a certificate for the same
                    // result id from overwriting each other.
                    File pdfFile = new File(dir, "Marksheet_" + item.getExamResultsId() + ".pdf");

                    try (InputStream in = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(pdfFile)) {
                        byte[] buffer = new byte[4096];
                        int len;

                        while ((len = in.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } catch (IOException e) {
                        // The early return after deletion skips the viewer step.
                        pdfFile.delete(); // no partial PDF is left to open
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show());
                        return;
                    }

                    // OPEN MARKSHEET
                    Uri uri = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".provider",
                            pdfFile
                    );

                    // The viewer receives read access to this one URI through the grant flag.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ((Activity) context).runOnUiThread(() ->
                                Toast.makeText(context, "No app found to open PDF", Toast.LENGTH_SHORT).show());
                    }
                }
            });
        });
    }

    /**
     * Posts the same certificate request but through a client built per call, and accepts only
     * content types containing "pdf", so an application/octet-stream reply is rejected here.
     */
    private void downloadCertificate(OfflineMyCertificationModel item) {

        Toast.makeText(context, "Downloading certificate...", Toast.LENGTH_SHORT).show();

        OkHttpClient client = new OkHttpClient();

        RequestBody formBody = new FormBody.Builder()
                .add("admission_id", item.getAdmissionId())
                .add("exam_id", item.getExamId())
                .add("stu_id", item.getStuId())
                .add("examresults_id", item.getExamResultsId())
                .add("course_id", item.getCourseId())
                .add("coursesession_id", item.getCourseSessionId())
                .add("batch_id", item.getBatchId())
                .add("institute_id", item.getInstituteId())
                .add("course_exam_type", item.getCourseExamType())
                .build();

        Request request = new Request.Builder()
                .url("https://portal.example/api/offline/student_portal/generate_certificate_android.php")
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                ((Activity) context).runOnUiThread(() ->
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                if (!response.isSuccessful()) {
                    ((Activity) context).runOnUiThread(() ->
                            Toast.makeText(context, "Server error: " + response.code(), Toast.LENGTH_SHORT).show());
                    return;
                }

                String type = response.body().contentType() != null
                        ? response.body().contentType().toString()
                        : "";
                if (!type.contains("pdf")) {
                    ((Activity) context).runOnUiThread(() ->
                            Toast.makeText(context, "Invalid PDF file. Server returned: " + type, Toast.LENGTH_LONG).show());
                    return;
                }

                File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // Same file name as the button path, so both write to one file per exam result.
                File pdfFile = new File(dir, "Certificate_" + item.getExamResultsId() + ".pdf");

                FileOutputStream fos = new FileOutputStream(pdfFile);

                byte[] buffer = new byte[4096];
                int len;
                while ((len = response.body().byteStream().read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();

                Uri uri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        pdfFile
                );

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per model; an empty list shows no rows.
        return certificationList.size();
    }

    /**
     * Null exam type becomes "" and falls through to false. Matching ignores case, so "ONEEXAM"
     * counts as oneExam.
     */
    private boolean shouldShowCertificate(OfflineMyCertificationModel item, int position) {

        String type = safe(item.getCourseExamType());

        // ================================
        // CASE 1: oneExam → ALWAYS SHOW
        // ================================
        if ("oneExam".equalsIgnoreCase(type)) {
            // Single-exam courses skip the group scan.
            return true;
        }

        // ===========================================
        // CASE 2: semesterExam OR yearlyExam
        // → SHOW ONLY ON LAST EXAM OF GROUP
        // ===========================================
        if ("semesterExam".equalsIgnoreCase(type)
                || "yearlyExam".equalsIgnoreCase(type)) {

            // Only semester and yearly types depend on list position.
            return isLastOfGroup(item, position);
        }

        // ================================
        // OTHER TYPES → HIDE
        // ================================
        return false;
    }

    /**
     * A group is rows with equal student, course and session ids (case-sensitive) and exam type
     * (case-insensitive); batch, exam and institute ids are not compared. Only later rows are
     * scanned, so groups need not be contiguous. Example: rows 0 and 1 share all four keys;
     * binding row 0 finds row 1 and returns false, while binding row 1 finds nothing after it and
     * returns true. Each bind is linear in the list length.
     */
    private boolean isLastOfGroup(OfflineMyCertificationModel item, int position) {

        String currentStu = safe(item.getStuId());
        String currentCourse = safe(item.getCourseId());
        String currentSession = safe(item.getCourseSessionId());
        String currentType = safe(item.getCourseExamType());

        // For the last position the loop never runs, so the result is true.
        for (int i = position + 1; i < certificationList.size(); i++) {

            OfflineMyCertificationModel next = certificationList.get(i);

            String nextStu = safe(next.getStuId());
            String nextCourse = safe(next.getCourseId());
            String nextSession = safe(next.getCourseSessionId());
            String nextType = safe(next.getCourseExamType());

            // ✅ same group check
            if (currentStu.equals(nextStu)
                    && currentCourse.equals(nextCourse)
                    && currentSession.equals(nextSession)
                    && currentType.equalsIgnoreCase(nextType)) {

                // another exam found → not last
                return false;
            }
        }

        // no further exam found → LAST
        return true;
    }

    // null-safe helper
    private String safe(String val) {
        // Lets equals and equalsIgnoreCase run on missing fields; two missing values compare
        // equal, so rows both lacking a course id count as the same course.
        return val == null ? "" : val;
    }

    /**
     * Looks up the four views once per inflated row so each bind reuses them; the ids must exist
     * in the row layout, or these fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvExamName, tvCourseName;
        Button btnDownloadCertificate, btnDownloadMarksheet;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvExamName = itemView.findViewById(R.id.tvExamName);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            btnDownloadCertificate = itemView.findViewById(R.id.btnDownloadCertificate);
            btnDownloadMarksheet = itemView.findViewById(R.id.btnDownloadMarksheet);
        }
    }
}
