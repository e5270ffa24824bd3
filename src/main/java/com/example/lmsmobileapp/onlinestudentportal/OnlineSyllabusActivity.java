/*
 * Shows the lesson list of one online course for the logged-in student. The course id and short
 * title come from the launching intent, and the student id comes from the "student_session"
 * preferences. Both ids go into one GET request on the queue from VolleySingleton. The response
 * callback rebuilds syllabusList from the JSON "lessons" array and binds it to the RecyclerView
 * through a new SyllabusAdapter. A missing course id, a refused status, a malformed body and a
 * network failure each end in a short toast.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineSyllabusActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * The response callback fills this list and the adapter reads it; it is cleared before each
     * refill so a repeated answer does not duplicate rows.
     */
    List<SyllabusModel> syllabusList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineportal_activity_syllabus);

        String courseId = getIntent().getStringExtra("onlinecourse_id");
        String courseInShort = getIntent().getStringExtra("course_inshort");

        TextView txtCourseTitle = findViewById(R.id.txtCourseTitle);
        txtCourseTitle.setText(courseInShort);

        recyclerView = findViewById(R.id.recyclerViewSyllabus);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences sharedPreferences = getSharedPreferences("student_session", MODE_PRIVATE);
        // With no stored session the id is the empty string, and it is still sent as an empty
        // onlinestu_id parameter.
        String stuId = sharedPreferences.getString("onlinestu_id", "");

        // Only the course id is checked. A missing course_inshort just leaves the title empty.
        if (courseId == null) {
            Toast.makeText(this, "Course ID not found", Toast.LENGTH_SHORT).show();
            // finish() alone would not stop onCreate, so the return is what keeps the request from
            // being queued.
            finish();
            return;
        }
        loadSyllabus(courseId, stuId);
    }

    private void loadSyllabus(String courseId, String stuId) {
        // Uri.encode escapes both ids, so a space or '&' in an id cannot split the query string;
        // "a b" is sent as "a%20b".
        String url = "https://lms-portal.example/api/online/student_portal/get_syllabus.php?onlinecourse_id="
                + Uri.encode(courseId) + "&onlinestu_id=" + Uri.encode(stuId);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Only the exact status "success" is accepted. A missing "status" key
                        // throws and ends in "Parse error" rather than the server's message.
                        if (obj.getString("status").equals("success")) {
                            JSONArray lessons = obj.getJSONArray("lessons");
                            syllabusList.clear();
                            for (int i = 0; i < lessons.length(); i++) {
                                JSONObject l = lessons.getJSONObject(i);
                                // ocsd_id, lesson_number and lesson_name are read with getString,
                                // so a lesson missing one of them throws and aborts the whole
                                // list. Every other field falls back to "" through optString, and
                                // completion status falls back to "0".
                                syllabusList.add(new SyllabusModel(
                                        l.getString("ocsd_id"),
                                        l.optString("lesson_complete_status", "0"),
                                        l.getString("lesson_number"),
                                        l.getString("lesson_name"),
                                        l.optString("lesson_video_url"),
                                        l.optString("lesson_details"),
                                        l.optString("lesson_duration"),
                                        l.optString("lesson_max_marks"),
                                        l.optString("upload_option"),
                                        l.optString("uploaded_pdf_file"),
                                        l.optString("added_pdf_url")
                                ));
                            }
                            // The adapter is set even for an empty array, so the screen shows no
                            // rows and the toast below explains why.
                            recyclerView.setAdapter(new SyllabusAdapter(this, syllabusList));
                            if (syllabusList.isEmpty()) {
                                Toast.makeText(this, "No lessons found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A refused request shows the server's "message" text, or "No lessons
                            // found" if the key is absent.
                            Toast.makeText(this, obj.optString("message", "No lessons found"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This also catches a body that is not JSON at all. The adapter is not
                        // replaced in that case.
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Network error", Toast.LENGTH_SHORT).show());

        // No tag or cancel is attached, so the callbacks can still run after the activity has
        // finished.
        VolleySingleton.getRequestQueue(this).add(request);
    }
}
