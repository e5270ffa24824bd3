/*
 * Tests adding, editing and deleting entries in the online portal's My Feedback section, and
 * refusing blank feedback. addFeedback logs in, opens the section and checks that the seeded entry
 * is listed. It then fills the add dialog, presses its positive button and returns the list for
 * later checks. confirm presses the positive button of the latest framework AlertDialog and waits
 * for its toast. The add dialog is an AppCompat dialog found through ShadowDialog; the edit and
 * delete prompts are framework dialogs found through ShadowAlertDialog.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.card;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.dashboard;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.row;
import static com.example.lmsmobileapp.onlinestudentportal.OnlinePortalTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OnlineFeedbackTest extends AppTestSupport {

    /** Opens My Feedback, waits for the seeded feedback and writes the text in the add dialog. */
    private static RecyclerView addFeedback(String feedback) {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "My Feedback", OnlineMyFeedbackFragment.class);
        RecyclerView list = dashboard.findViewById(R.id.recyclerViewFeedback);
        // The seeded entry must be on screen before adding, so the counts below start from 1.
        assertEquals("Clear lessons and useful quizzes.", text(row(list, 0), R.id.tvFeedbackText));
        dashboard.findViewById(R.id.btnAddFeedback).performClick();
        // ShadowDialog returns the latest dialog of any kind; the cast assumes the add dialog is
        // the AppCompat one.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etFeedbackText)).setText(feedback);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the request or the refusal toast has
        // happened before the list is returned.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    private static void confirm(String toast) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        waitForToast(toast);
    }

    @Test
    public void feedbackIsAddedEditedAndDeleted() {
        RecyclerView list = addFeedback("Great examples");
        waitForToast("Feedback added");
        // One seeded entry plus the new one gives 2, with the new entry at index 1.
        waitUntil("the new feedback", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Great examples", text(row(list, 1), R.id.tvFeedbackText));
        assertEquals("Java Programming Masterclass", text(row(list, 1), R.id.tvCourseName));

        row(list, 1).findViewById(R.id.btnEditFeedback).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        // The edit dialog's whole view is one EditText, already filled with the current text.
        assertEquals("Great examples", ((EditText) shadowOf(edit).getView()).getText().toString());
        ((EditText) shadowOf(edit).getView()).setText("Great examples and notes");
        confirm("Feedback updated");
        waitUntil("the edit", () -> text(row(list, 1), R.id.tvFeedbackText).equals("Great examples and notes"));

        // Row 0 is the seeded entry, so deleting it leaves only the edited one, which moves up to
        // index 0.
        row(list, 0).findViewById(R.id.btnDeleteFeedback).performClick();
        confirm("Feedback deleted");
        waitUntil("the deletion", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Great examples and notes", text(row(list, 0), R.id.tvFeedbackText));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        RecyclerView list = addFeedback("   ");
        // Spaces alone count as empty: the toast appears and the list keeps only its seeded entry.
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
