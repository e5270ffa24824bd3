/*
 * Shows one offline course fetched by its id. onCreate reads "course_id" from the intent, wires
 * the enroll button and starts a GET request. The response fills the header views and adds one
 * card for each entry in "details". The course name from that response is kept in a field so the
 * enroll button can pass it to OfflineEnrollRequestActivity. A tap before the response arrives
 * passes the initial empty string.
 */
package com.example.lmsmobileapp.ui.offline;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineCourseDetailActivity extends AppCompatActivity {

    ImageView courseImage;
    TextView courseName, courseCode, courseEligibility;
    LinearLayout detailLayout;
    Button btnEnrollNow;

    String course_id;
    /**
     * Only the response handler writes this. The enroll button reads it when tapped.
     */
    String course_name_value = ""; // This will store course_name for passing

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_course_detail);

        // Initialize views
        courseImage = findViewById(R.id.courseImage);
        courseName = findViewById(R.id.courseName);
        courseCode = findViewById(R.id.courseCode);
        courseEligibility = findViewById(R.id.courseEligibility);
        detailLayout = findViewById(R.id.detailLayout);
        btnEnrollNow = findViewById(R.id.btnEnrollNow);

        // Get course_id from intent
        course_id = getIntent().getStringExtra("course_id");

        // Enroll button click listener
        btnEnrollNow.setOnClickListener(v -> {
            Intent intent = new Intent(OfflineCourseDetailActivity.this, OfflineEnrollRequestActivity.class);
            intent.putExtra("course_id", course_id);
            intent.putExtra("course_name", course_name_value); // Passing the actual course_name
            startActivity(intent);
        });

        // Load course details
        loadCourseDetails();
    }

    private void loadCourseDetails() {
        // The request goes through the shared Volley queue, whose callbacks run on the main
        // thread, so both handlers may touch views directly.
        String url = "https://lms.example/api/offline/get_offline_course_details.php?course_id=" + course_id;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // Get course_name from API and store it in global variable
                        course_name_value = response.getString("course_name");

                        courseName.setText(course_name_value);
                        courseCode.setText("Code: " + response.getString("course_code"));
                        courseEligibility.setText("Eligibility: " + response.getString("course_eligibility"));

                        Glide.with(this).load(response.getString("photo")).into(courseImage);

                        // Each entry should carry one of duration, semester or year, plus session
                        // and fees. Duration is checked first, so it wins when several are
                        // present.
                        JSONArray details = response.getJSONArray("details");

                        for (int i = 0; i < details.length(); i++) {
                            JSONObject obj = details.getJSONObject(i);
                            // This stays empty when none of the three keys exist, and an empty
                            // card is still added.
                            String detailText = "";

                            if (obj.has("duration")) {
                                // For {"duration":"6 months","session":"A","fees":"12000"} the
                                // card reads Duration: 6 months, then Session: A, then Fees:
                                // ₹12000, one per line.
                                detailText = "Duration: " + obj.getString("duration") +
                                        "\nSession: " + obj.getString("session") +
                                        "\nFees: ₹" + obj.getString("fees");
                            } else if (obj.has("semester")) {
                                detailText = "Semester: " + obj.getString("semester") +
                                        "\nSession: " + obj.getString("session") +
                                        "\nFees: ₹" + obj.getString("fees");
                            } else if (obj.has("year")) {
                                detailText = "Year: " + obj.getString("year") +
                                        "\nSession: " + obj.getString("session") +
                                        "\nFees: ₹" + obj.getString("fees");
                            }

                            TextView detailItem = new TextView(this);
                            detailItem.setText(detailText);
                            // Padding and margins are given in pixels, not dp, so their visible
                            // size depends on screen density.
                            detailItem.setPadding(24, 24, 24, 24);
                            detailItem.setBackgroundResource(R.drawable.card_background);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            params.setMargins(0, 12, 0, 12);
                            detailItem.setLayoutParams(params);

                            // Cards are added in response order, after whatever detailLayout
                            // already holds.
                            detailLayout.addView(detailItem);
                        }

                    } catch (Exception e) {
                        // A failure part way through leaves the header and any cards already added
                        // on screen.
                        e.printStackTrace();
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // Network and HTTP errors land here, and the views keep their layout defaults.
                    error.printStackTrace();
                    Toast.makeText(this, "Connection error", Toast.LENGTH_SHORT).show();
                }
        );

        VolleySingleton.getRequestQueue(this).add(request);
    }
}
