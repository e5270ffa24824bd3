/*
 * Drives the online exam flow through Robolectric. startExam opens the first exam from the My
 * Exams card and waits for its questions. answer picks options by letter, moving to the next
 * question after each. result goes back to the dashboard and opens the first exam's result once
 * its grade is filled in. timePasses moves the shadow clock and runs the main looper, so countdown
 * work happens on demand. The tests rely on the first exam row being the live exam before a
 * submission and a finished one after it.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import static android.os.Looper.getMainLooper;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.card;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.dashboard;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.row;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class OnlineExamsTest extends AppTestSupport {

    /** Starts the live exam from My Exams and waits for its questions. */
    static OnlineMyExamStartActivity startExam(OnlineDashboardActivity dashboard) {
        // card must run first so that examRecyclerView exists in the dashboard's content frame;
        // row 0 is the live exam, whose button starts it.
        card(dashboard, "My Exams", OnlineMyExamsFragment.class);
        row(dashboard.findViewById(R.id.examRecyclerView), 0).findViewById(R.id.btnStartExam).performClick();
        OnlineMyExamStartActivity exam = follow(dashboard, OnlineMyExamStartActivity.class);
        // Questions arrive asynchronously, and until questionFrame has a child, answer would get
        // null from getChildAt(0).
        waitUntil("questions", () -> ((ViewGroup) exam.findViewById(R.id.questionFrame)).getChildCount() > 0);
        return exam;
    }

    /** Picks the options of the shown questions in turn, moving on after each. */
    private static void answer(OnlineMyExamStartActivity exam, String options) {
        // Each character answers one question in order, so "BAC" answers three questions.
        for (char option : options.toCharArray()) {
            // Only the first child of questionFrame, the question now shown, is read; btnNext is
            // what brings in the following one.
            ViewGroup question = (ViewGroup) ((ViewGroup) exam.findViewById(R.id.questionFrame)).getChildAt(0);
            ((ViewGroup) question.getChildAt(1)).getChildAt(option - 'A').performClick();
            // Next must follow every pick, or the next letter would land on the same question
            // again.
            exam.findViewById(R.id.btnNext).performClick();
        }
    }

    /** Opens the first exam's result from My Exams, shown after a submission. */
    private static OnlineMyExamResultActivity result(OnlineMyExamStartActivity exam) {
        // After a submission the exam leads back to the dashboard, and follow picks up that newly
        // started activity.
        OnlineDashboardActivity back = follow(exam, OnlineDashboardActivity.class);
        View done = row(back.findViewById(R.id.examRecyclerView), 0);
        // The row's button changing from the start label to VIEW RESULT shows that the submission
        // was recorded.
        assertEquals("VIEW RESULT", text(done, R.id.btnStartExam));
        done.findViewById(R.id.btnStartExam).performClick();
        OnlineMyExamResultActivity result = follow(back, OnlineMyExamResultActivity.class);
        // tvGrade stays empty until the result has loaded, so its length is what the wait tests.
        waitUntil("result", () -> result.tvGrade.length() > 0);
        return result;
    }

    /**
     * Moving the clock alone runs no delayed callbacks; idling the main looper then runs every
     * callback that has come due. For example, timePasses(30) lets a 30:00 countdown reach zero.
     */
    static void timePasses(int minutes) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * In the score chart, slice 0 holds the correct count; with three right out of three, slice 1
     * holds 0.
     */
    private static float value(List<PieEntry> slices, int i) {
        return slices.get(i).getValue();
    }

    @Test
    public void liveExamIsTakenAndItsResultCharted() {
        OnlineMyExamStartActivity exam = startExam(dashboard());
        assertEquals("Java Basics Test", exam.txtExamTitle.getText().toString());
        // The timer may already have ticked once by the time it is read, so 29:5x is accepted as
        // well as 30:00.
        assertTrue(exam.txtExamTimer.getText().toString().matches("⏱ (30:00|29:5\\d)"));
        assertTrue(textOf(exam.questionFrame).startsWith("1. Keyword that defines a class?\n[A] def\n[B] class"));
        // These three letters are the right answers, as the 3 / 3 score checked below shows.
        answer(exam, "BAC");
        exam.btnSubmit.performClick();
        exam.btnSubmit.performClick(); // a second tap, and then the time running out, while the answers are on their way
        timePasses(30);

        OnlineMyExamResultActivity result = result(exam);
        // No failure toast means that neither the second tap nor the timeout turned the submission
        // into a failure.
        assertFalse(ShadowToast.showedToast("❌ Submission failed. Please try again."));
        assertEquals("3", result.tvTotalCorrect.getText().toString());
        assertEquals("A+", result.tvGrade.getText().toString());
        List<PieEntry> score = result.chartScore.getData().getDataSet().getEntries();
        assertEquals("3 / 3", result.chartScore.getCenterText());
        // Three correct and none wrong give the 3 / 3 centre text, 100.0% and the A+ grade checked
        // next.
        assertEquals(3f, value(score, 0), 0f);
        assertEquals(0f, value(score, 1), 0f);
        assertEquals("100.0%", result.chartPercentage.getCenterText());
        assertEquals("A+", result.chartGrade.getCenterText());
        assertEquals("A+", result.chartGrade.getData().getDataSet().getEntries().get(0).getLabel());
    }

    @Test
    public void submitWaitsForEveryAnswerUntilTheTimeIsUp() {
        OnlineMyExamStartActivity exam = startExam(dashboard());
        answer(exam, "AA");
        // With two of the three questions answered, Submit is shown but disabled; a tap still
        // produces the refusal toast.
        assertEquals(View.VISIBLE, exam.btnSubmit.getVisibility());
        assertFalse(exam.btnSubmit.isEnabled());
        exam.btnSubmit.performClick();
        assertEquals("❌ Please attempt all questions", ShadowToast.getTextOfLatestToast());
        // After 29 minutes, one short of 30:00, the exam must not have moved on to another screen
        // yet.
        timePasses(29);
        assertNull(shadowOf(exam).getNextStartedActivity());
        // The last minute brings the timer to zero, which submits whatever answers were given.
        timePasses(1);
        assertEquals("⏱ 00:00", exam.txtExamTimer.getText().toString());
        OnlineMyExamResultActivity result = result(exam);
        // Only one of the two answers was right, so the score is 1 / 3, 33.33% to two decimals,
        // and grade F.
        assertEquals("1 / 3", result.chartScore.getCenterText());
        assertEquals("33.33%", result.tvPercentage.getText().toString());
        assertEquals("F", result.chartGrade.getCenterText());
    }

    @Test
    public void examListTellsLiveCompletedAndNotYetOpenApart() {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "My Exams", OnlineMyExamsFragment.class);
        // Rows are in the order live, completed, not yet open; only the first two buttons are
        // enabled.
        String[] buttons = {"START EXAM", "VIEW RESULT", "Not Yet Open"};
        for (int i = 0; i < 3; i++) {
            View button = row(dashboard.findViewById(R.id.examRecyclerView), i).findViewById(R.id.btnStartExam);
            assertEquals(buttons[i], text(button, R.id.btnStartExam));
            assertEquals(i < 2, button.isEnabled());
            button.performClick();
        }
        // Robolectric hands back the most recent start first, so the result screen from row 1
        // comes before the exam from row 0, and row 2 starts nothing.
        assertEquals(OnlineMyExamResultActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(OnlineMyExamStartActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
