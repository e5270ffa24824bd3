/*
 * Exercises the offline portal's other sections as a logged-in user: a course syllabus with its
 * video and PDF, exam timetable and marks dialogs, giving, viewing and deleting feedback, the
 * institute page from the navigation drawer, and sections left before their data arrives. Tests
 * enter through the inherited list or logIn helpers, act on rows and dialogs, and poll with
 * waitUntil wherever a dialog or row is filled in after it appears. Several end with
 * assertOneRequestQueue once their network-driven steps are done.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lmsserver.LmsServer;

public class OfflineSectionsTest extends OfflinePortalTest {

    @Test
    public void myCoursesShowSyllabusVideoAndPdf() {
        RecyclerView courses = list("My Courses", R.id.recyclerViewMyCourses, 3);
        click(row(courses, 0), R.id.btnViewSyllabus);
        OfflineSyllabusActivity syllabus = follow(portal, OfflineSyllabusActivity.class);
        assertEquals("Diploma in Computer Applications", text(syllabus, R.id.txtCourseTitle));
        WebView details = syllabus.findViewById(R.id.webCourseDetails);
        // The course details reach the WebView as an HTML string through loadDataWithBaseURL
        // rather than a URL, so the shadow's last loaded data is searched for a subject name.
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("MS Office"));

        syllabus.findViewById(R.id.btnStartVideo).performClick();
        VideoPlayerActivity video = follow(syllabus, VideoPlayerActivity.class);
        WebView player = video.findViewById(R.id.webViewVideo);
        // The player loads the course's video URL directly in its WebView, and its back button
        // finishes the activity.
        assertEquals("https://lms-portal.example/videos/dca", shadowOf(player).getLastLoadedUrl());
        video.findViewById(R.id.btnBack).performClick();
        assertTrue(video.isFinishing());

        syllabus.findViewById(R.id.btnViewPdf).performClick();
        Intent pdf = shadowOf(syllabus).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The syllabus PDF goes to an external viewer as a plain https URL, not through the
        // FileProvider used for downloaded documents.
        assertEquals("https://lms-portal.example/institute/course_files/dca_syllabus.pdf", pdf.getDataString());

        // Row 2's course has neither video nor PDF: each button only shows a toast and no activity
        // is started.
        click(row(courses, 2), R.id.btnViewSyllabus);
        OfflineSyllabusActivity accounting = follow(portal, OfflineSyllabusActivity.class);
        accounting.findViewById(R.id.btnStartVideo).performClick();
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
        accounting.findViewById(R.id.btnViewPdf).performClick();
        assertEquals("PDF not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(accounting).getNextStartedActivity());
    }

    @Test
    public void myExamsShowTimeTableAndMarks() {
        RecyclerView exams = list("My Exams", R.id.recyclerExamList, 5);
        View dca = row(exams, 0);
        click(dca, R.id.btnTimeTable);
        Dialog timetable = ShadowDialog.getLatestDialog();
        ViewGroup papers = timetable.findViewById(R.id.layoutTimetable);
        // The dialog can appear before its papers are added, so the test polls until both paper
        // rows are present instead of reading the layout at once.
        waitUntil("time table", () -> papers.getChildCount() == 2);
        assertEquals("DCA Final Examination", text(timetable.getWindow().getDecorView(), R.id.txtExamName));
        assertTrue(textOf(papers).contains("Subject : MS Office\nPaper Code : DCA-102\n"));

        click(dca, R.id.btnMarks);
        AlertDialog marks = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup subjects = marks.findViewById(R.id.marksContainer);
        waitUntil("marks", () -> subjects.getChildCount() == 2);
        assertTrue(textOf(subjects).contains("Subject : Computer Fundamentals\nTheory Marks (O/M) : 58/70\n"));
        // Row 3's exam hides its marks button entirely, GONE rather than disabled.
        assertEquals(View.GONE, row(exams, 3).findViewById(R.id.btnMarks).getVisibility());
        assertOneRequestQueue();
    }

    @Test
    public void myFeedbackIsGivenViewedAndDeleted() {
        RecyclerView feedback = list("My Feedback", R.id.recyclerViewFeedback, 3);
        click(row(feedback, 0), R.id.btnGiveOrViewFeedback);
        // Row 0 already has feedback, so its button opens a plain dialog whose message starts with
        // the saved statement.
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Excellent teachers and lab."));

        assertEquals("Give Feedback", text(row(feedback, 1), R.id.btnGiveOrViewFeedback));
        click(row(feedback, 1), R.id.btnGiveOrViewFeedback);
        androidx.appcompat.app.AlertDialog give = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText statement = give.findViewById(R.id.etFeedbackText);
        // Whitespace only must count as empty: the positive button sets an error on the field and
        // leaves the dialog showing instead of submitting.
        statement.setText("  ");
        give.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please write your feedback", statement.getError().toString());
        assertTrue(give.isShowing());
        statement.setText("Good semester projects.");
        give.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Feedback submitted");
        // Exactly one toast in total shows the blank attempt above produced none; it only set the
        // field error.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(give.isShowing());
        // The row is fetched again on every poll because the list may rebind it after the
        // submission; afterwards the button label switches to View Feedback.
        waitUntil("feedback shown", () -> text(row(feedback, 1), R.id.tvFeedbackStatement).equals("Good semester projects."));
        assertEquals("View Feedback", text(row(feedback, 1), R.id.btnGiveOrViewFeedback));

        // Deleting asks for confirmation first; the positive button of that confirmation dialog
        // performs the delete.
        click(row(feedback, 0), R.id.btnDeleteFeedback);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Feedback deleted");
        // After deletion the row shows the placeholder in its date field and hides its delete
        // button.
        waitUntil("feedback gone", () -> text(row(feedback, 0), R.id.tvFeedbackDate).equals("No feedback given yet"));
        assertEquals(View.GONE, row(feedback, 0).findViewById(R.id.btnDeleteFeedback).getVisibility());
        assertOneRequestQueue();
    }

    @Test
    public void sectionsLeftBeforeTheirAnswersComeIgnoreThem() {
        logIn();
        // openAndLeave runs the pending fragment transaction so the section is really shown, then
        // presses back before the main looper idles, leaving the section's request still
        // outstanding.
        openAndLeave("Available Courses");
        settle();
        // LmsServer.down() is called only after the first section was left and settled, so the
        // second attempt runs against it; either way the dashboard's scroll view must stay
        // visible, so nothing arriving for a section already left replaces the cards.
        LmsServer.down();
        openAndLeave("My Courses");
        settle();
        assertEquals(View.VISIBLE, portal.findViewById(R.id.dashboardScrollView).getVisibility());
    }

    @Test
    public void myInstituteFromTheDrawer() {
        // The institute screen is opened through the drawer menu item rather than a dashboard
        // card.
        logIn();
        ((NavigationView) portal.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_institute, 0);
        // The institute details fill in after the screen is shown, so the name is polled before
        // the other fields are read.
        waitUntil("institute", () -> text(portal, R.id.tvInstituteName).equals("Bright Future Computer Institute"));
        assertEquals("Rajesh Kumar", text(portal, R.id.tvDirectorName));
        assertEquals("Hazratganj, Lucknow, UP 226001", text(portal, R.id.tvAddress));
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the platform's message view in an alert dialog, so this reads
        // the dialog's body text.
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }
}
