/*
 * Shows the result of one finished exam. The three ids it needs arrive as intent extras from the
 * exam list's "VIEW RESULT" button. onCreate binds the views and then starts one GET request, and
 * the response callback fills the text fields and draws three pie charts. A "success" reply fills
 * the text fields and then calls the chart helpers. A reply with another status, a parse failure
 * or a network failure each shows a Toast.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import org.json.JSONObject;

public class OnlineMyExamResultActivity extends BaseOnlineActivity {

    TextView tvExamName, tvExamCode, tvEnableDate, tvDisableDate, tvCourseName,
            tvTotalLessons, tvTotalQuestions, tvTotalCorrect,
            tvScore, tvPercentage, tvGrade;

    PieChart chartScore, chartPercentage, chartGrade;
    String onlineexam_id, olsfp_id, online_course_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is installed through the base activity's setContentLayout helper, and the
        // toolbar and other views are looked up only after that.
        setContentLayout(R.layout.onlineportal_activity_myexam_result, "");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow goes through onBackPressed, so it behaves like the system back
        // action.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Get IDs from intent
        onlineexam_id = getIntent().getStringExtra("onlineexam_id");
        // Any of these extras may be null if the launching intent leaves it out, and it would then
        // appear as the text "null" in the request query.
        olsfp_id = getIntent().getStringExtra("olsfp_id");
        online_course_id = getIntent().getStringExtra("online_course_id");

        // Initialize textviews
        tvExamName = findViewById(R.id.tvExamName);
        tvExamCode = findViewById(R.id.tvExamCode);
        tvEnableDate = findViewById(R.id.tvEnableDate);
        tvDisableDate = findViewById(R.id.tvDisableDate);
        tvCourseName = findViewById(R.id.tvCourseName);
        tvTotalLessons = findViewById(R.id.tvTotalLessons);
        tvTotalQuestions = findViewById(R.id.tvTotalQuestions);
        tvTotalCorrect = findViewById(R.id.tvTotalCorrect);
        tvScore = findViewById(R.id.tvScore);
        tvPercentage = findViewById(R.id.tvPercentage);
        tvGrade = findViewById(R.id.tvGrade);

        // Initialize charts
        chartScore = findViewById(R.id.chartScore);
        chartPercentage = findViewById(R.id.chartPercentage);
        chartGrade = findViewById(R.id.chartGrade);

        // The request comes last because its callback writes into the text views and charts bound
        // above.
        loadExamResult();
    }

    private void loadExamResult() {
        // The three ids are joined into the query string just as they were received.
        String url = "https://lms-portal.example/api/online/student_portal/get_myexam_result.php?onlineexam_id="
                + onlineexam_id + "&olsfp_id=" + olsfp_id + "&online_course_id=" + online_course_id;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // The check is case-sensitive, so only the exact value "success" counts as
                        // a result; any other value shows the "No result data found" Toast.
                        if (response.getString("status").equals("success")) {
                            JSONObject result = response.getJSONObject("result");

                            // Fill TextViews
                            tvExamName.setText(result.getString("exam_name"));
                            tvExamCode.setText(result.getString("exam_code"));
                            tvEnableDate.setText(result.getString("enable_date"));
                            tvDisableDate.setText(result.getString("disable_date"));
                            tvCourseName.setText(result.getString("course_name"));
                            tvTotalLessons.setText(result.getString("total_lessons"));
                            tvTotalQuestions.setText(result.getString("total_questions"));
                            tvTotalCorrect.setText(result.getString("total_correct"));
                            tvScore.setText(result.getString("score"));
                            tvPercentage.setText(result.getString("percentage"));
                            tvGrade.setText(result.getString("grade"));

                            // Charts data
                            int totalQuestions = Integer.parseInt(result.getString("total_questions"));
                            int correctAnswers = Integer.parseInt(result.getString("total_correct"));
                            // The percent sign and spaces are removed before parsing, so "72.5 %"
                            // becomes 72.5f.
                            float percent = Float.parseFloat(result.getString("percentage").replace("%", "").trim());
                            String grade = result.getString("grade");

                            // Draw charts
                            showScoreChart(correctAnswers, totalQuestions);
                            showPercentageChart(percent);
                            showGradeChart(grade);
                        } else {
                            Toast.makeText(this, "No result data found", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Parse error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                },
                error -> Toast.makeText(this, "Network error: " + error.getMessage(), Toast.LENGTH_LONG).show());

        // Volley delivers both callbacks on the main thread, which lets them update views
        // directly.
        VolleySingleton.getRequestQueue(this).add(request);
    }

    /**
     * The chart gets two slices, correct answers and the rest; for example 7 of 10 gives slices 7
     * and 3 with the centre text "7 / 10".
     */
    private void showScoreChart(int score, int total) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(score, "Correct"));
        entries.add(new PieEntry(total - score, "Wrong"));

        PieDataSet dataSet = new PieDataSet(entries, "Score");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        PieData data = new PieData(dataSet);
        chartScore.setData(data);
        chartScore.setCenterText(score + " / " + total);
        // The hole covers 60 percent of the radius and the translucent ring extends to 65, which
        // leaves room for the centre text.
        chartScore.setHoleRadius(60f);
        chartScore.setTransparentCircleRadius(65f);
        chartScore.setEntryLabelColor(Color.BLACK);
        // invalidate redraws the chart so the new data appears.
        chartScore.invalidate();
    }

    /**
     * The chart shows the achieved share against 100; for example 72.5 gives slices 72.5 and 27.5.
     */
    private void showPercentageChart(float percent) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(percent, "Achieved"));
        entries.add(new PieEntry(100 - percent, "Remaining"));

        PieDataSet dataSet = new PieDataSet(entries, "Percentage");
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);

        PieData data = new PieData(dataSet);
        chartPercentage.setData(data);
        // Joining a float with a string prints at least one decimal place, so 80f shows as
        // "80.0%".
        chartPercentage.setCenterText(percent + "%");
        chartPercentage.setHoleRadius(60f);
        chartPercentage.setTransparentCircleRadius(65f);
        chartPercentage.setEntryLabelColor(Color.BLACK);
        chartPercentage.invalidate();
    }

    private void showGradeChart(String grade) {
        // Single full slice labelled with the grade
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Any positive value would fill the whole circle; the grade string is used as the slice
        // label.
        entries.add(new PieEntry(100, grade));

        PieDataSet dataSet = new PieDataSet(entries, "Grade");
        dataSet.setColor(Color.parseColor("#6A1B9A"));

        PieData data = new PieData(dataSet);
        chartGrade.setData(data);
        chartGrade.setCenterText(grade);
        chartGrade.setHoleRadius(60f);
        chartGrade.setTransparentCircleRadius(65f);
        // White labels are readable on the purple slice, unlike the centre text, which sits on the
        // white hole.
        chartGrade.setEntryLabelColor(Color.WHITE);
        chartGrade.setCenterTextColor(Color.parseColor("#6A1B9A")); // the hole is white: white text would not show
        chartGrade.setCenterTextSize(24f);
        chartGrade.invalidate();
    }


}
