/*
 * Shows one course from the values in its launching Intent: the title as text, the details as HTML
 * in a WebView, and buttons that open the course video in VideoPlayerActivity or the course PDF in
 * an outside viewer. Nothing is fetched here. A missing video or file is reported only when its
 * button is pressed.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;

public class OfflineSyllabusActivity extends AppCompatActivity {

    TextView txtCourseTitle;
    WebView webCourseDetails;
    Button btnStartVideo, btnViewPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_syllabus);

        txtCourseTitle = findViewById(R.id.txtCourseTitle);
        webCourseDetails = findViewById(R.id.webCourseDetails);
        btnStartVideo = findViewById(R.id.btnStartVideo);
        btnViewPdf = findViewById(R.id.btnViewPdf);

        // GET DATA FROM INTENT
        String courseName = getIntent().getStringExtra("course_name");
        String courseDetails = getIntent().getStringExtra("course_details");
        String courseFile = getIntent().getStringExtra("course_file");
        String videoUrl = getIntent().getStringExtra("course_video_url");

        txtCourseTitle.setText(courseName);
        // When the details extra is absent it is replaced by an empty string, so the WebView shows
        // a blank page.
        webCourseDetails.loadDataWithBaseURL(null, courseDetails != null ? courseDetails : "", "text/html", "UTF-8", null);

        // START VIDEO
        btnStartVideo.setOnClickListener(v -> {
            // A blank or all-space value counts as absent. The trim is used only for this test,
            // and the untrimmed URL is the one passed on.
            if (videoUrl == null || videoUrl.trim().isEmpty()) {
                Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("video_url", videoUrl);
            startActivity(intent);
        });

        // VIEW COURSE PDF
        btnViewPdf.setOnClickListener(v -> {
            if (courseFile == null || courseFile.trim().isEmpty()) {
                Toast.makeText(this, "PDF not available", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // courseFile is appended to the course files path exactly as given, without encoding.
            intent.setDataAndType(Uri.parse("https://lms-portal.example/institute/course_files/" + courseFile), "application/pdf");
            // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app found to open PDF", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
