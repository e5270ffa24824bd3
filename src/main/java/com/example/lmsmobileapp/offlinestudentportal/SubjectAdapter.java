/*
 * Renders each subject as a syllabus row, with the course-details HTML in a WebView, a button that
 * opens VideoPlayerActivity with the subject's video URL, and, when the subject has a course file,
 * a PDF button and a horizontal strip of page previews. The details HTML is wrapped in an inline
 * stylesheet that uses the bundled Devanagari font. The WebView is resized to its content height
 * once the page finishes loading. Each bind queues a Volley request for the preview image list.
 * Its callbacks check that the holder is still bound to the same position before they touch the
 * row.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.onlinestudentportal.PdfPreviewAdapter;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    /**
     * Used for inflating rows, showing toasts, starting activities, reading shared preferences and
     * getting the request queue.
     */
    private final Context context;
    /**
     * Held by reference, so getItemCount reflects any later change to the caller's list.
     */
    private final List<SubjectModel> subjectList;

    public SubjectAdapter(Context context, List<SubjectModel> subjectList) {
        this.context = context;
        this.subjectList = subjectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.offlineportal_item_syllabus, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 int position) {

        // position must be within subjectList.
        SubjectModel model = subjectList.get(position);

        /* ================= COURSE DETAILS ================= */
        String rawHtml = model.getCourseDetails();
        // A null, empty or whitespace-only value becomes a placeholder paragraph, so the WebView
        // never renders an empty body.
        if (rawHtml == null || rawHtml.trim().isEmpty()) {
            rawHtml = "<p><i>No content available.</i></p>";
        }

        // rawHtml is inserted as-is, so the server's markup renders as HTML inside this page; the
        // stylesheet sets every text size in large pixel values for body, headings, paragraphs and
        // tables.
        String styledHtml =
                "<!DOCTYPE html>" +
                        "<html><head>" +
                        "<meta charset='UTF-8'>" +
                        "<style>" +
                        // Load the Noto Sans font from assets
                        "@font-face { font-family: 'NotoSansHindi'; " +
                        "src: url('file:///android_asset/fonts/NotoSansDevanagari-Regular.ttf'); }" +
                        "body { font-family: 'NotoSansHindi'; font-size: 50px; color: #111; padding: 8px; line-height: 1.3; }" +
                        "h1,h2,h3,h4,strong { font-weight: bold; margin: 12px 0 6px; padding-top: 25px; font-size: 50px; }" +
                        "p, div { margin: 12px 0; font-size: 45px; padding-bottom: 15px; }" +
                        "table { width: 100%; border-collapse: collapse; margin-top: 20px; margin-bottom: 25px; font-size: 40px;}" +
                        "td, th { border: 1px solid #999; padding: 12px; text-align: left; font-size: 45px; }" +
                        "</style>" +
                        "</head><body>" +
                        rawHtml +
                        "</body></html>";

        // Always enable JS and DOM storage for WebView
        holder.webCourseDetails
                .getSettings()
                .setJavaScriptEnabled(true);
        holder.webCourseDetails
                .getSettings()
                .setLoadWithOverviewMode(true);
        holder.webCourseDetails
                .getSettings()
                .setUseWideViewPort(true);
        holder.webCourseDetails
                .getSettings()
                .setDomStorageEnabled(true);
        // With scrollbars off and the height set to the content below, the row shows the whole
        // page and the surrounding list does the scrolling.
        holder.webCourseDetails.setVerticalScrollBarEnabled(false);
        holder.webCourseDetails.setHorizontalScrollBarEnabled(false);

        // Recalculate WebView height after content loads
        holder.webCourseDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Measuring with UNSPECIFIED lets the WebView report its full content height;
                // writing that into its layout params makes the row tall enough for the whole
                // page.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = view.getMeasuredHeight();
                view.setLayoutParams(params);
            }
        });

        // The client is set before this call so that onPageFinished fires for this load; utf-8
        // matches the meta charset in the page.
        holder.webCourseDetails.loadDataWithBaseURL(
                null,
                styledHtml,
                "text/html",
                "utf-8",
                null
        );

        // The listener is set again on every bind so that it captures this row's model rather than
        // one from an earlier bind of the recycled holder.
        holder.btnStartLearning.setOnClickListener(v -> {
            String videoUrl = model.getCourseVideoUrl();
            if (videoUrl == null || videoUrl.trim().isEmpty()) {
                Toast.makeText(context, "Video URL not available", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("video_url", videoUrl);
            context.startActivity(intent);
        });

        // A null, empty or blank file name takes the else branch.
        String pdfFile = model.getCourseFile();

        if (pdfFile != null && !pdfFile.trim().isEmpty()) {
            // The else branch hides both PDF views, which a recycled row may still be showing from
            // an earlier subject.
            holder.btnOpenPdf.setVisibility(View.VISIBLE);

            // Fetch the preview images of the PDF pages
            String apiUrl = "https://lms-portal.example/api/offline/student_portal/get_pdf_images.php?pdf_file=" + Uri.encode(pdfFile);

            StringRequest request = new StringRequest(
                    Request.Method.GET,
                    apiUrl,
                    response -> {
                        // If the holder was rebound to another subject, or is no longer bound
                        // (which gives NO_POSITION), the response is dropped so it cannot
                        // overwrite that row.
                        if (holder.getBindingAdapterPosition() != position) return; // the row shows another subject now
                        try {
                            JSONObject res = new JSONObject(response);
                            // A missing status key throws and is caught below; any status other
                            // than "success" hides the strip.
                            if (res.getString("status").equals("success")) {
                                JSONArray images = res.getJSONArray("images");
                                List<String> extractedImages = new ArrayList<>();

                                // The image entries are copied in order, so the previews keep the
                                // order the server returned.
                                for (int i = 0; i < images.length(); i++) {
                                    extractedImages.add(images.getString(i));
                                }

                                // Student name and id from the session for the preview adapter
                                SharedPreferences sp = context.getSharedPreferences("student_data", Context.MODE_PRIVATE);
                                // The defaults are used when no student session values are stored.
                                String studentName = sp.getString("stu_name", "Unknown");
                                String studentId = sp.getString("stu_id", "N/A");

                                PdfPreviewAdapter previewAdapter = new PdfPreviewAdapter(context, extractedImages, studentName, studentId);
                                // A fresh layout manager and adapter replace whatever the recycled
                                // row held before.
                                holder.recyclerPdfImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                holder.recyclerPdfImages.setAdapter(previewAdapter);
                                holder.recyclerPdfImages.setVisibility(View.VISIBLE);
                            } else {
                                holder.recyclerPdfImages.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing images array hides the strip instead of
                            // crashing the bind.
                            holder.recyclerPdfImages.setVisibility(View.GONE);
                        }
                    },
                    error -> {
                        // A network error hides the strip only while the holder still shows this
                        // position.
                        if (holder.getBindingAdapterPosition() == position) holder.recyclerPdfImages.setVisibility(View.GONE);
                    }
            );

            // A new request is queued on every bind, including when a row scrolls back into view.
            VolleySingleton.getRequestQueue(context).add(request);

            holder.btnOpenPdf.setOnClickListener(v -> {
                // Open the PDF in the full-screen viewer
                Intent intent = new Intent(context, PdfFullScreenViewerActivity.class);
                // The file name is appended to the base path without encoding.
                intent.putExtra("pdf_url", "https://lms-portal.example/institute/course_files/" + pdfFile);
                context.startActivity(intent);
            });

        } else {
            holder.btnOpenPdf.setVisibility(View.GONE);
            holder.recyclerPdfImages.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    /**
     * Caches the row's four views, found once per inflated row; btnOpenPdf is a TextView that acts
     * as a button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        WebView webCourseDetails;
        Button btnStartLearning;
        TextView btnOpenPdf;
        RecyclerView recyclerPdfImages;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            webCourseDetails = itemView.findViewById(R.id.webLessonDetails);
            btnStartLearning = itemView.findViewById(R.id.btnStartLearning);
            btnOpenPdf = itemView.findViewById(R.id.btnOpenPdf);
            recyclerPdfImages = itemView.findViewById(R.id.recyclerPdfImages);
        }
    }
}
