/*
 * Runs one timed online exam. It reads the exam id, name and duration from the launching Intent,
 * fetches the questions as JSON and shows them one at a time, each with four radio options.
 * Answers go into selectedAnswers, keyed by question id, and the size of that map decides when
 * Next and Submit are enabled. The countdown starts only after at least one question has loaded.
 * When the countdown ends, or when the student submits with every question answered,
 * submitExamToServer posts the answers once, guarded by submitting. On success it opens the
 * dashboard's exams view and finishes.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMyExamStartActivity extends AppCompatActivity {

    TextView txtExamTitle, txtExamDate, txtExamTimer;
    FrameLayout questionFrame;
    Button btnSubmit,btnPrevious,btnNext;

    String onlineexam_id = "";
    String exam_name = "";

    /**
     * Questions in the order the server sent them; currentQuestionIndex indexes into this list.
     */
    ArrayList<JSONObject> questions = new ArrayList<>();
    /**
     * Maps question id to the chosen option label, "A" to "D". Each answered question has one
     * entry and answering again overwrites it, so the size of this map counts answered questions.
     */
    HashMap<String, String> selectedAnswers = new HashMap<>();
    /**
     * Index of the question on screen, changed only by the Next and Previous handlers before they
     * call showQuestion.
     */
    int currentQuestionIndex = 0;
    CountDownTimer countDownTimer;
    boolean submitting; // the answers are on their way: another tap or the timer sends them no second time
    /**
     * Overwritten in onCreate from the exam_duration extra, so this value is only the one held
     * before onCreate runs.
     */
    long timeLimitInMillis = 30 * 60 * 1000; // default: 30 mins

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineportal_activity_myexam_start);

        txtExamTitle = findViewById(R.id.txtExamTitle);
        txtExamDate = findViewById(R.id.txtExamDate);
        txtExamTimer = findViewById(R.id.txtExamTimer);
        questionFrame = findViewById(R.id.questionFrame);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);
        btnSubmit = findViewById(R.id.btnSubmitExam);

        // Either extra may be null when the launcher did not set it; a null or empty id skips
        // loading entirely.
        onlineexam_id = getIntent().getStringExtra("onlineexam_id");
        exam_name = getIntent().getStringExtra("exam_name");

        String examDurationStr = getIntent().getStringExtra("exam_duration");

        txtExamTitle.setText(exam_name);

        // The default is kept when the extra is missing, empty or not a number: "45" gives 45,
        // while "abc" throws inside parseInt and leaves 30.
        int durationInMinutes = 30; // default
        if (examDurationStr != null && !examDurationStr.isEmpty()) {
            try {
                durationInMinutes = Integer.parseInt(examDurationStr);
            } catch (Exception e) {
                e.printStackTrace(); // fallback to 30 mins if parse fails
            }
        }

        // For example, 45 minutes gives 45 * 60 * 1000 = 2,700,000 ms, which becomes the
        // CountDownTimer length.
        timeLimitInMillis = durationInMinutes * 60 * 1000; // convert minutes to millis

        // Without an id no questions load, the list stays empty and the timer never starts.
        if (onlineexam_id != null && !onlineexam_id.isEmpty()) {
            loadExamQuestions();
        }

        btnNext.setOnClickListener(v -> showNextQuestion());
        btnPrevious.setOnClickListener(v -> showPreviousQuestion());

        btnSubmit.setOnClickListener(v -> {
            // Compares counts only. Every key comes from a loaded question id, so equal sizes
            // means each question has an answer.
            if (selectedAnswers.size() < questions.size()) {
                Toast.makeText(this, "❌ Please attempt all questions", Toast.LENGTH_SHORT).show();
                return;
            }
            submitExamToServer();
        });
    }

    private void loadExamQuestions() {
        // The exam id goes into the query string as given.
        String url = "https://lms-portal.example/api/online/student_portal/get_myexam_questions.php?onlineexam_id=" + onlineexam_id;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    try {
                        // Expects an object with an exam_date string and a questions array; if
                        // either key is missing, the exception lands in the catch below.
                        JSONObject json = new JSONObject(response);

                        // Show exam date
                        txtExamDate.setText("📅 " + json.getString("exam_date"));

                        // Load questions
                        JSONArray array = json.getJSONArray("questions");
                        for (int i = 0; i < array.length(); i++) {
                            questions.add(array.getJSONObject(i));
                        }

                        // The timer and first question start only for a non-empty list, so an exam
                        // with no questions neither counts down nor auto-submits.
                        if (!questions.isEmpty()) {
                            startTimer(); // Start the countdown
                            // Index 0 matches the initial currentQuestionIndex, keeping the Next
                            // and Previous bounds consistent.
                            showQuestion(0); // Show First Question
                        } else {
                            Toast.makeText(this, "No questions found", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.e("ExamStart", "Parse error: " + e.getMessage());
                        Toast.makeText(this, "Error loading exam", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Network error", Toast.LENGTH_SHORT).show()
        );

        VolleySingleton.getRequestQueue(this).add(request);
    }

    private void submitExamToServer() {
        // The flag is set before the request is queued, so a second tap or the timer's onFinish
        // during an in-flight request returns here without sending again.
        if (submitting) return;
        submitting = true;
        btnSubmit.setEnabled(false);
        String url = "https://lms-portal.example/api/online/student_portal/submit_exam_answers.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // The body is only logged: any response Volley treats as success counts as a
                    // submitted exam.
                    Log.d("SubmitExamResponse", response);
                    Toast.makeText(this, "✅ Exam submitted successfully!", Toast.LENGTH_SHORT).show();

                    // The extra tells the dashboard which screen to open on arrival.
                    Intent intent = new Intent(this, OnlineDashboardActivity.class);
                    intent.putExtra("open_fragment", "my_exams");
                    startActivity(intent);
                    finish(); // Close current activity so user can't return
                },
                error -> {
                    // Clearing the guard allows a retry; Submit is re-enabled only when every
                    // question is answered, matching the click check.
                    submitting = false;
                    btnSubmit.setEnabled(selectedAnswers.size() == questions.size());
                    Toast.makeText(this, "❌ Submission failed. Please try again.", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it sends the request, and the map is sent as form fields.
                Map<String, String> map = new HashMap<>();

                // 🔐 Get values from SharedPreferences and Intent
                String onlinestu_id = getSharedPreferences("student_session", MODE_PRIVATE)
                        .getString("onlinestu_id", "");
                // Both ids are taken from Intent extras and sent as they are, whatever the
                // launcher put there.
                String olsfp_id = getIntent().getStringExtra("olsfp_id");
                String online_course_id = getIntent().getStringExtra("online_course_id");

                map.put("onlinestu_id", onlinestu_id);
                map.put("olsfp_id", olsfp_id);
                map.put("online_course_id", online_course_id);
                map.put("onlineexam_id", onlineexam_id);

                // Each answer adds two fields. For example, {"12":"B", "15":"D"} can give
                // onlinequestion_id[0]=12, answer_option12=B, onlinequestion_id[1]=15,
                // answer_option15=D. The order follows HashMap iteration, not question order.
                int index = 0;
                for (String qid : selectedAnswers.keySet()) {
                    map.put("onlinequestion_id[" + index + "]", qid);
                    map.put("answer_option" + qid, selectedAnswers.get(qid));
                    index++;
                }

                return map;
            }
        };

        VolleySingleton.getRequestQueue(this).add(request);
    }

    private void showQuestion(int index) {
        // Drops the previous question's views before building the next one.
        questionFrame.removeAllViews();

        try {
            JSONObject q = questions.get(index);
            // Each question object must have question_id, question and option_A to option_D; a
            // missing key throws and the catch below leaves the frame empty.
            String questionId = q.getString("question_id");

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, 0, 0, 0);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));


            // Question
            TextView questionView = new TextView(this);
            // Numbering is 1-based: index 0 shows "1. ".
            questionView.setText((index + 1) + ". " + q.getString("question"));
            questionView.setTextSize(17);
            questionView.setPadding(0, 16, 0, 0);
            LinearLayout.LayoutParams qParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            qParams.setMargins(0, 0, 0, 20);
            questionView.setLayoutParams(qParams);
            layout.addView(questionView);



            // Options
            RadioGroup options = new RadioGroup(this);
            options.setOrientation(RadioGroup.VERTICAL);
            options.setPadding(8, 0, 0, 24);

            // Next starts disabled for every question and turns on only once that question has an
            // answer, either restored below or chosen by the student.
            btnNext.setEnabled(false);
            btnNext.setAlpha(0.5f);

            // Each option's tag is its label, and the tag, not the displayed text, is what gets
            // stored and sent.
            addOption(options, "A", q.getString("option_A"), questionId);
            addOption(options, "B", q.getString("option_B"), questionId);
            addOption(options, "C", q.getString("option_C"), questionId);
            addOption(options, "D", q.getString("option_D"), questionId);

            // Restore previous selection
            if (selectedAnswers.containsKey(questionId)) {
                String saved = selectedAnswers.get(questionId);
                for (int i = 0; i < options.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) options.getChildAt(i);
                    if (rb.getTag().toString().equals(saved)) {
                        rb.setChecked(true);
                        btnNext.setEnabled(true);
                        btnNext.setAlpha(1f);
                        break;
                    }
                }
            }

            // questionId is captured per rendered question, so a choice is always stored under the
            // question it was shown with.
            options.setOnCheckedChangeListener((group, checkedId) -> {
                RadioButton selected = group.findViewById(checkedId);
                if (selected != null) {
                    selectedAnswers.put(questionId, selected.getTag().toString());

                    btnNext.setEnabled(true);
                    btnNext.setAlpha(1f);

                    // Enables Submit as soon as the last missing answer arrives; whether Submit is
                    // visible is decided by updateNavigationButtons.
                    if (selectedAnswers.size() == questions.size()) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setAlpha(1f);
                    }
                }
            });

            layout.addView(options);
            questionFrame.addView(layout);
            // Runs after the view is built so button visibility and Submit's enabled state match
            // the current index and answer count.
            updateNavigationButtons(); // Show or hide navigation buttons
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addOption(RadioGroup group, String label, String text, String qid) {
        RadioButton btn = new RadioButton(this);
        btn.setText("[" + label + "] " + text);
        btn.setTextSize(15);
        // The tag is read back both when restoring a selection and when storing one.
        btn.setTag(label);
        group.addView(btn);
    }

    private void showNextQuestion() {

        // Stops at the last question; Next is also hidden there.
        if (currentQuestionIndex < questions.size() - 1) {
            currentQuestionIndex++;
            showQuestion(currentQuestionIndex);
        }
    }

    private void showPreviousQuestion() {
        if (currentQuestionIndex > 0) {
            currentQuestionIndex--;
            showQuestion(currentQuestionIndex);
        }
    }
    private void updateNavigationButtons() {
        // Show/hide based on question index
        btnPrevious.setVisibility(currentQuestionIndex > 0 ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(currentQuestionIndex < questions.size() - 1 ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(currentQuestionIndex == questions.size() - 1 ? View.VISIBLE : View.GONE);

        // Style button backgrounds
        if (btnPrevious.getVisibility() == View.VISIBLE) {
            btnPrevious.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
            btnPrevious.setTextColor(getResources().getColor(android.R.color.white));
            btnPrevious.setAllCaps(true); // ✅ Capitalize text
        }

        if (btnNext.getVisibility() == View.VISIBLE) {
            btnNext.setBackgroundTintList(getResources().getColorStateList(R.color.blue));
            btnNext.setTextColor(getResources().getColor(android.R.color.white));
            btnNext.setAllCaps(true);
        }

        btnSubmit.setVisibility(currentQuestionIndex == questions.size() - 1 ? View.VISIBLE : View.GONE);

        if (btnSubmit.getVisibility() == View.VISIBLE) {
            // Submit stays disabled and half transparent until every question has an answer.
            boolean allAnswered = selectedAnswers.size() == questions.size();
            btnSubmit.setEnabled(allAnswered);
            btnSubmit.setAlpha(allAnswered ? 1.0f : 0.5f); // ✅ Set alpha accordingly
        }
    }

    private void startTimer() {
        txtExamTimer.setVisibility(View.VISIBLE);
        // Ticks every 1000 ms, each tick rewriting the remaining time as minutes and seconds.
        countDownTimer = new CountDownTimer(timeLimitInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 125,500 ms left gives 2 minutes and (125,500 % 60,000) / 1000 = 5
                // seconds, shown as "⏱ 02:05".
                long minutes = millisUntilFinished / 60000;
                long seconds = (millisUntilFinished % 60000) / 1000;
                txtExamTimer.setText(String.format("⏱ %02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                txtExamTimer.setText("⏱ 00:00");
                // This goes through the same submitting guard, so a submission already in flight
                // is not sent twice.
                Toast.makeText(OnlineMyExamStartActivity.this, "⏳ Time's up! Submitting exam...", Toast.LENGTH_LONG).show();
                submitExamToServer(); // auto-submit, even with unanswered questions
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the countdown so it cannot fire after the activity is gone
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only shows this message and the activity stays open.
        Toast.makeText(this, "🚫 You cannot go back during the exam", Toast.LENGTH_SHORT).show();
    }
}
