/*
 * Renders a list of lessons as rows, each with a title, a duration, an HTML body in a WebView that
 * grows to fit its content, a video button, an optional PDF button, a horizontal strip of PDF page
 * images fetched from the server, and a lock icon the student toggles. onBindViewHolder fills a
 * recycled ViewHolder from one SyllabusModel and attaches fresh listeners on every bind. Network
 * calls go through the shared Volley queue. The preview-image reply is applied only if the holder
 * still shows the same position. A lock tap changes the model first and then posts the new status;
 * updateLessonStatusOnServer flips it back and redraws the row if the post fails.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.offlinestudentportal.VideoPlayerActivity;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.ViewHolder> {

    /**
     * Used to inflate rows, start activities, show toasts, read shared preferences and reach the
     * request queue.
     */
    private Context context;
    /**
     * Held by reference; the lock handlers change its elements in place, and getItemCount reads
     * its size on each call.
     */
    private List<SyllabusModel> syllabusList;

    public SyllabusAdapter(Context context, List<SyllabusModel> syllabusList) {
        this.context = context;
        this.syllabusList = syllabusList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's root layout parameters are resolved against it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.onlineportal_item_syllabus, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // One holder is reused for many positions, so each view state below (visibility, icon,
        // listener, WebView height) is set on every path rather than left over from an earlier
        // bind.
        SyllabusModel model = syllabusList.get(position);

        // Title reads "<number>: <name>", e.g. "3: Fractions"; a duration of "45" shows as
        // "Duration: 45 min".
        holder.txtLessonTitle.setText(model.getLessonNumber() + ": " + model.getLessonName());
        holder.txtLessonDuration.setText("Duration: " + model.getLessonDuration() + " min");

        // Wrap the lesson HTML in a styled document
        String rawHtml = model.getLessonDetails();
        // Null or whitespace-only details are replaced so the WebView shows a placeholder line
        // instead of an empty page.
        if (rawHtml == null || rawHtml.trim().isEmpty()) {
            rawHtml = "<p><i>No content available.</i></p>";
        }
        // The lesson HTML is inserted as-is into the body, so its own tags pick up these rules.
        // With wide viewport and overview mode set below, the page is laid out wider than the view
        // and zoomed out to fit, so these pixel sizes appear smaller on screen.
        String styledHtml = "<!DOCTYPE html>" +
                "<html><head>" +
                "<meta charset='UTF-8'>" +
                "<style>" +
                "@font-face { font-family: 'NotoSansHindi'; src: url('file:///android_asset/fonts/NotoSansDevanagari-Regular.ttf'); }" +
                "body { font-family: 'NotoSansHindi'; font-size: 50px; color: #111; padding: 8px; line-height: 1.3; }" +
                "h1,h2,h3,h4,strong { font-weight: bold; margin: 12px 0 6px; padding-top: 25px; font-size: 50px; }" +
                "p, div { margin: 12px 0; font-size: 45px; padding-bottom: 15px; }" +
                "table { width: 100%; border-collapse: collapse; margin-top: 20px; margin-bottom: 25px; font-size: 40px;}" +
                "td, th { border: 1px solid #999; padding: 12px; text-align: left; font-size: 45px; }" +
                "colgroup col { width: auto !important; }" +
                "</style>" +
                "</head><body>" +
                rawHtml +
                "</body></html>";

        holder.webLessonDetails.getSettings().setJavaScriptEnabled(true);
        holder.webLessonDetails.getSettings().setLoadWithOverviewMode(true);
        holder.webLessonDetails.getSettings().setUseWideViewPort(true);
        holder.webLessonDetails.getSettings().setDomStorageEnabled(true);
        // Scrollbars are hidden because the view is resized to its full content height once
        // loaded, leaving scrolling to the outer list.
        holder.webLessonDetails.setVerticalScrollBarEnabled(false);
        holder.webLessonDetails.setHorizontalScrollBarEnabled(false);

        // Resize WebView after content is loaded
        holder.webLessonDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Measuring with UNSPECIFIED lets the WebView report its full content height;
                // writing that into its layout params makes the row grow to fit instead of
                // clipping.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int height = view.getMeasuredHeight();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
            }
        });

        // The client above is set before this load starts so its onPageFinished is in place when
        // the page completes.
        holder.webLessonDetails.loadDataWithBaseURL(null, styledHtml, "text/html", "utf-8", null);

        // Button click listener
        holder.btnStartLearning.setOnClickListener(v -> {
            // The URL is read at click time from the model captured for this bind. A null or blank
            // value shows a toast; otherwise the player receives it under the extra "video_url".
            String videoUrl = model.getLessonVideoUrl();
            if (videoUrl != null && !videoUrl.trim().isEmpty()) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("video_url", videoUrl);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Video URL is missing", Toast.LENGTH_SHORT).show();
            }
        });

        // Show Open PDF button if upload option is file or url
        if (model.getUploadOption().equals("file") && model.getUploadedPdfFile() != null && !model.getUploadedPdfFile().isEmpty()) {
            holder.btnOpenPdf.setVisibility(View.VISIBLE);
        } else if (model.getUploadOption().equals("url") && model.getAddedPdfUrl() != null && !model.getAddedPdfUrl().isEmpty()) {
            holder.btnOpenPdf.setVisibility(View.VISIBLE);
        } else {
            // Any other uploadOption, or an empty matching field, hides the button; GONE is set
            // explicitly so a recycled row does not keep a visible button.
            holder.btnOpenPdf.setVisibility(View.GONE);
        }

        // Open the lesson PDF: the uploaded file or the added link
        holder.btnOpenPdf.setOnClickListener(v -> {
            // For "file" the link is the server's PDF folder plus the file name passed through
            // Uri.encode, so "unit 1.pdf" becomes "unit%201.pdf". Every other option uses
            // addedPdfUrl as given.
            String pdfUrl = model.getUploadOption().equals("file")
                    ? "https://lms-portal.example/admin/lesson_pdfs/" + Uri.encode(model.getUploadedPdfFile())
                    : model.getAddedPdfUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
            // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                // If no installed app handles a PDF view intent, startActivity throws
                // ActivityNotFoundException, which is caught here to show a toast instead of
                // crashing.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No app found to open PDF", Toast.LENGTH_SHORT).show();
            }
        });

        // Fetch and show PDF preview images if upload option is file
        if (model.getUploadOption().equals("file") && model.getUploadedPdfFile() != null && !model.getUploadedPdfFile().isEmpty()) {
            // Previews are requested only for uploaded files, and the endpoint is given the
            // lesson's ocsdId as ocsd_id.
            String apiUrl = "https://lms-portal.example/api/online/student_portal/get_pdf_images.php?ocsd_id=" + model.getOcsdId();
            StringRequest request = new StringRequest(Request.Method.GET, apiUrl,
                    response -> {
                        if (holder.getBindingAdapterPosition() != position) return; // the row shows another lesson now
                        try {
                            // A reply is expected as {"status":"success","images":[...]}. Any
                            // other status hides the strip, and a malformed reply throws into the
                            // catch, which hides it too.
                            JSONObject res = new JSONObject(response);
                            if (res.getString("status").equals("success")) {
                                JSONArray images = res.getJSONArray("images");
                                List<String> extractedImages = new ArrayList<>();
                                for (int i = 0; i < images.length(); i++) {
                                    extractedImages.add(images.getString(i));
                                }

                                // The student's name and enrollment id come from the
                                // "student_session" preferences, defaulting to "Unknown" and
                                // "N/A", and are passed to PdfPreviewAdapter together with the
                                // image URLs.
                                SharedPreferences sp = context.getSharedPreferences("student_session", Context.MODE_PRIVATE);
                                String studentName = sp.getString("stu_name", "Unknown");
                                String studentId = sp.getString("onlinestu_enrollid", "N/A");

                                PdfPreviewAdapter previewAdapter = new PdfPreviewAdapter(context, extractedImages, studentName, studentId);
                                // A new horizontal layout manager and adapter are set on each
                                // successful reply, replacing whatever an earlier bind left on
                                // this holder.
                                holder.recyclerPdfImages.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                                holder.recyclerPdfImages.setAdapter(previewAdapter);
                                holder.recyclerPdfImages.setVisibility(View.VISIBLE);
                            } else {
                                holder.recyclerPdfImages.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            holder.recyclerPdfImages.setVisibility(View.GONE);
                        }
                    },
                    error -> {
                        if (holder.getBindingAdapterPosition() == position) holder.recyclerPdfImages.setVisibility(View.GONE);
                    }
            );
            // The request runs asynchronously, and the row may be rebound before it answers, which
            // is why the callbacks compare positions.
            VolleySingleton.getRequestQueue(context).add(request);
        } else {
            holder.recyclerPdfImages.setVisibility(View.GONE);
        }

        // Lesson Lock icon logic
        if (model.getLessonCompleteStatus().equals("1")) {
            // Only "1" selects the lock icon; every other value, including "0", selects the unlock
            // icon.
            holder.imgLessonLock.setImageResource(R.drawable.ic_lock); // locked icon
        } else {
            holder.imgLessonLock.setImageResource(R.drawable.ic_unlock); // unlocked icon
        }

        // On lock click
        holder.imgLessonLock.setOnClickListener(v -> {
            // Flips "1" to "0" and any other value to "1". Example: from "0" the status becomes
            // "1", the lock icon shows and "1" is posted. The model changes before the request, so
            // a rebind during the call already shows the new state.
            String newStatus = model.getLessonCompleteStatus().equals("1") ? "0" : "1";
            model.setLessonCompleteStatus(newStatus);

            // Update UI
            holder.imgLessonLock.setImageResource(newStatus.equals("1") ? R.drawable.ic_lock : R.drawable.ic_unlock);

            // Call API to update
            updateLessonStatusOnServer(model.getOcsdId(), newStatus);
        });

    }

    @Override
    public int getItemCount() {
        return syllabusList.size();
    }

    /**
     * Posts ocsd_id and lesson_complete_status. Success only shows a toast. On failure, each row
     * with the same ocsdId is set to the opposite of status, which is its value before the tap,
     * and notifyItemChanged rebinds that row so the icon follows. Example: a tap sends "1"; if it
     * fails, the model returns to "0" and the unlock icon comes back.
     */
    private void updateLessonStatusOnServer(String ocsdId, String status) {
        String url = "https://lms-portal.example/api/online/student_portal/update_lesson_status.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Toast.makeText(context, "Status updated", Toast.LENGTH_SHORT).show();
                },
                error -> {
                    Toast.makeText(context, "Failed to update status", Toast.LENGTH_SHORT).show();
                    // The server keeps the old status: show it again
                    for (int i = 0; i < syllabusList.size(); i++) {
                        if (syllabusList.get(i).getOcsdId().equals(ocsdId)) {
                            syllabusList.get(i).setLessonCompleteStatus(status.equals("1") ? "0" : "1");
                            notifyItemChanged(i);
                        }
                    }
                }) {
            // Volley calls getParams to build the POST body, which it sends form-encoded.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("ocsd_id", ocsdId);
                map.put("lesson_complete_status", status);
                return map;
            }
        };

        VolleySingleton.getRequestQueue(context).add(request);
    }


    /**
     * Holds a row's views, looked up once per inflated row so binds don't search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtLessonTitle, txtLessonDuration;
        WebView webLessonDetails;
        Button btnStartLearning;
        ImageView imgLessonLock;
        RecyclerView recyclerPdfImages;
        /**
         * Typed as TextView, so the view with this id in the layout must be a TextView or a
         * subclass, as Button is.
         */
        TextView btnOpenPdf;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtLessonTitle = itemView.findViewById(R.id.txtLessonTitle);
            txtLessonDuration = itemView.findViewById(R.id.txtLessonDuration);
            webLessonDetails = itemView.findViewById(R.id.webLessonDetails);
            btnStartLearning = itemView.findViewById(R.id.btnStartLearning);
            imgLessonLock = itemView.findViewById(R.id.imgLessonLock);
            recyclerPdfImages = itemView.findViewById(R.id.recyclerPdfImages);
            btnOpenPdf = itemView.findViewById(R.id.btnOpenPdf);
        }
    }
}
