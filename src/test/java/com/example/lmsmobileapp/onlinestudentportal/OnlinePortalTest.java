/*
 * Holds the shared steps of the online portal tests and checks the dashboard's back handling, its
 * drawer and late responses. dashboard logs in with a seeded account, and card clicks a menu card
 * by its text and returns the fragment now in the content frame; the exam and feedback tests
 * import both. openAndLeave opens a drawer section and backs out before its asynchronous answers
 * arrive. A later settle then lets those answers reach sections that are no longer shown.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.MainActivity;
import com.example.lmsmobileapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lmsserver.LmsServer;

/** The online dashboard, and the steps the other online portal tests share. */
public class OnlinePortalTest extends AppTestSupport {

    /**
     * Every online portal test starts from the dashboard this login returns.
     */
    static OnlineDashboardActivity dashboard() {
        return login(false, "aman@example.com", "aman123", OnlineDashboardActivity.class);
    }

    /** Taps the dashboard card of that title; returns the section shown. */
    static <F extends Fragment> F card(OnlineDashboardActivity dashboard, String title, Class<F> section) {
        GridLayout grid = dashboard.findViewById(R.id.menuGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // textOf ends each text with a newline, so the title is matched with one added; every
            // matching card is clicked, since the loop does not stop at the first.
            if (textOf(grid.getChildAt(i)).equals(title + "\n")) grid.getChildAt(i).performClick();
        }
        // Idling lets the fragment transaction commit before the content frame is read.
        shadowOf(getMainLooper()).idle();
        // If some other section is shown, cast throws ClassCastException, so tapping a wrong card
        // fails right here.
        return section.cast(dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame_fragment));
    }

    /** Opens the section of that drawer item and goes back to the cards at once, before its answers come. */
    private static void openAndLeave(OnlineDashboardActivity dashboard, int navId) {
        dashboard.navigationView.getMenu().performIdentifierAction(navId, 0);
        // executePendingTransactions applies the change at once without idling the looper, so
        // queued network callbacks stay unrun.
        dashboard.getSupportFragmentManager().executePendingTransactions();
        dashboard.onBackPressed();
        dashboard.getSupportFragmentManager().executePendingTransactions();
    }

    /** Waits for the list to hold more than i rows and returns row i. */
    @Test
    public void backLeavesTheSectionThenAsksToLogOut() {
        OnlineDashboardActivity dashboard = dashboard();
        card(dashboard, "My Courses", OnlineMyCoursesFragment.class);
        // The first back from a section returns to the card scroll view without opening any
        // dialog.
        dashboard.onBackPressed();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.dashboardScrollView).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // From the cards, back asks for confirmation before logging out.
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to logout?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Confirming logout empties the student_session preferences, starts MainActivity and
        // finishes the dashboard.
        assertTrue(dashboard.getSharedPreferences("student_session", 0).getAll().isEmpty());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void sectionsLeftBeforeTheirAnswersComeIgnoreThem() {
        OnlineDashboardActivity dashboard = dashboard();
        openAndLeave(dashboard, R.id.nav_available_courses);
        // Settling here lets the first section's answer arrive while the dashboard is already back
        // on its cards.
        settle();
        LmsServer.down();
        // These two sections are opened and left only after LmsServer.down() has been called.
        openAndLeave(dashboard, R.id.nav_exams);
        openAndLeave(dashboard, R.id.nav_institute);
        settle();
        // The check is that the late answers of all three sections leave the dashboard on its
        // cards.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.dashboardScrollView).getVisibility());
    }

    @Test
    public void drawerOpensMyInstitute() {
        OnlineDashboardActivity dashboard = dashboard();
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_institute, 0);
        // Idling commits the drawer's fragment change before the content frame is looked up.
        shadowOf(getMainLooper()).idle();
        View institute = dashboard.findViewById(R.id.content_frame_fragment);
        // The institute details load asynchronously, so the wait is on the name before the other
        // fields are checked.
        waitUntil("institute", () -> text(institute, R.id.tvInstituteName).equals("LMS Online Academy"));
        assertEquals("Dr. Meera Sharma", text(institute, R.id.tvDirectorName));
        assertEquals("9876543210", text(institute, R.id.tvContactNumber));
        // The action bar title follows the drawer section that was chosen.
        assertEquals("My Institute", dashboard.getSupportActionBar().getTitle().toString());
    }
}
