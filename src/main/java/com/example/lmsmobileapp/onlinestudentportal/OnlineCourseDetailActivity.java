/*
 * Shows the full details of one online course whose id arrives as the "onlinecourse_id" intent
 * extra. onCreate binds every view first and then either starts fetchDetails or, without an id,
 * closes the activity. fetchDetails posts the id as a form parameter. From the single JSON
 * response it fills the text fields and the course image, and builds rows of TextViews for the
 * descriptions and outcomes.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineCourseDetailActivity extends AppCompatActivity {

    /**
     * Bound in onCreate before fetchDetails is called, because the response callback writes to
     * these views directly.
     */
    TextView txtCourseName, txtCourseShort, txtCategory, txtCode, txtLevel, txtLanguage,
            txtLesson, txtFees, txtDuration, txtAboutContent,
            txtCertificationContent;

    LinearLayout layoutDescription, layoutOutcomes;

    ImageView imgCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineportal_activity_course_detail);

        txtCourseName = findViewById(R.id.txtCourseName);
        txtCourseShort = findViewById(R.id.txtCourseShort);
        txtCategory = findViewById(R.id.txtCategory);
        txtCode = findViewById(R.id.txtCode);
        txtLevel = findViewById(R.id.txtLevel);
        txtLanguage = findViewById(R.id.txtLanguage);
        txtLesson = findViewById(R.id.txtLesson);
        txtFees = findViewById(R.id.txtFees);
        txtDuration = findViewById(R.id.txtDuration);
        txtAboutContent = findViewById(R.id.txtAboutContent);
        layoutDescription = findViewById(R.id.layoutDescription);
        txtCertificationContent = findViewById(R.id.txtCertificationContent);
        layoutOutcomes = findViewById(R.id.layoutOutcomes);
        imgCourse = findViewById(R.id.imgCourse);

        String courseId = getIntent().getStringExtra("onlinecourse_id");
        // Without an id there is nothing to request, so a toast is shown and the activity closes.
        if (courseId != null) {
            fetchDetails(courseId);
        } else {
            Toast.makeText(this, "Course ID not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Sends a POST whose body comes from getParams below. The reply must be a JSON object holding
     * status, course, description, certification and outcomes.
     */
    private void fetchDetails(String courseId) {
        String url = "https://lms-portal.example/api/online/student_portal/get_course_details.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject res = new JSONObject(response);
                        // getString throws when a key is absent, so any missing field jumps to the
                        // Parse error toast. Fields set before the failure keep their new values
                        // and the rest keep their layout defaults.
                        if (res.getString("status").equals("success")) {
                            JSONObject course = res.getJSONObject("course");
                            txtCourseName.setText(course.getString("course_infull"));
                            txtCourseShort.setText("Short Name: " + course.getString("course_inshort"));
                            txtCode.setText("Code: " + course.getString("code"));
                            txtCategory.setText("Category: " + course.getString("online_course_category_name"));
                            txtLevel.setText("Level: " + course.getString("level"));
                            txtLanguage.setText("Language: " + course.getString("language"));
                            txtLesson.setText("Lessons: " + course.getString("lesson"));
                            // Shows the discounted price with a rupee sign, e.g. "499" becomes
                            // "Fees: ₹499".
                            txtFees.setText("Fees: ₹" + course.getString("discounted_fees"));
                            txtDuration.setText("Duration: " + course.getString("duration"));
                            txtAboutContent.setText(course.getString("about_course"));

                            String img = course.getString("photo");
                            // Glide.with(this) ties the load to this activity's lifecycle. The
                            // photo value is appended to the course images path, and the
                            // placeholder is shown while it loads.
                            Glide.with(this)
                                    .load("https://lms-portal.example/admin/course_images/" + img)
                                    .placeholder(R.drawable.ic_placeholder)
                                    .into(imgCourse);

                            // Description
                            JSONArray descArr = res.getJSONArray("description");
                            // Earlier rows are removed first so a repeated response does not
                            // duplicate them.
                            layoutDescription.removeAllViews();
                            for (int i = 0; i < descArr.length(); i++) {
                                JSONObject desc = descArr.getJSONObject(i);
                                TextView txt = new TextView(this);
                                txt.setText(desc.getString("description_details_value"));
                                txt.setTextColor(getResources().getColor(R.color.black));
                                // setTextSize(14) is in sp, while the padding values are raw
                                // pixels.
                                txt.setTextSize(14);
                                txt.setPadding(0, 6, 0, 6);
                                layoutDescription.addView(txt);
                            }

                            // Certification
                            JSONArray certArr = res.getJSONArray("certification");
                            // Only the first certification entry is shown; an empty array leaves
                            // the text at its layout default.
                            if (certArr.length() > 0) {
                                JSONObject cert = certArr.getJSONObject(0);
                                txtCertificationContent.setText(cert.getString("certification_details_value"));
                            }

                            // Outcomes
                            JSONArray outcomes = res.getJSONArray("outcomes");
                            // Cleared before rebuilding for the same reason as the description
                            // rows; each outcome row gets a bullet prefix.
                            layoutOutcomes.removeAllViews();
                            for (int i = 0; i < outcomes.length(); i++) {
                                JSONObject out = outcomes.getJSONObject(i);
                                TextView outText = new TextView(this);
                                outText.setText("• " + out.getString("outcomes_details_value"));
                                outText.setTextColor(getResources().getColor(R.color.black));
                                outText.setTextSize(14);
                                outText.setPadding(0, 4, 0, 4);
                                layoutOutcomes.addView(outText);
                            }
                        } else {
                            Toast.makeText(this, "No course data found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                }, error -> Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show()) {

            // Volley sends this map as the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("onlinecourse_id", courseId);
                return map;
            }
        };

        VolleySingleton.getRequestQueue(this).add(request);
    }
}
