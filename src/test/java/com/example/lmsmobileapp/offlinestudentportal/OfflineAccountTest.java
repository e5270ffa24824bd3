/*
 * Covers the offline portal's account behaviour through the base class's logIn, open and portal.
 * The first test changes the login details and checks that only the new email and password log in
 * afterwards. The second test checks that refused updates set the right field error, one rule at a
 * time, and leave the old credentials working. The third test checks the two steps of Back: the
 * first closes the open section, and the second asks before logging out.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.example.lmsmobileapp.LoginActivity;
import com.example.lmsmobileapp.MainActivity;
import com.example.lmsmobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OfflineAccountTest extends OfflinePortalTest {

    @Test
    public void changedLoginDetailsAreTheOnlyOnesThatLogIn() {
        logIn();
        open("Change Login Details");
        // update replaces all three fields and taps Update, so each call is a complete new
        // submission.
        update("ravi.kumar@example.com", "ravi456", "ravi456");
        waitForToast("Login details updated");

        // A bare LoginActivity is used because login() waits for a portal to open and would time
        // out on a refusal.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RadioButton) old.findViewById(R.id.radioOffline)).setChecked(true);
        ((EditText) old.findViewById(R.id.inputEmail)).setText("ravi@example.com");
        ((EditText) old.findViewById(R.id.inputPassword)).setText("ravi123");
        old.findViewById(R.id.btnLogin).performClick();
        waitForToast("Invalid email or password");
        // login() waits for OfflineDashboardActivity, so reaching it proves the new details are
        // accepted.
        login(true, "ravi.kumar@example.com", "ravi456", OfflineDashboardActivity.class);
    }

    @Test
    public void loginDetailsRefuseEmptyFieldsAndMismatchedPasswords() {
        logIn();
        open("Change Login Details");
        // Each call breaks exactly one rule in turn: empty email, then empty password, then a
        // confirmation that differs ("ravi457").
        update("", "ravi456", "ravi456");
        assertEquals("Email is required", error(R.id.etEmail));
        update("ravi@example.com", "", "");
        assertEquals("Password is required", error(R.id.etPassword));
        update("ravi@example.com", "ravi456", "ravi457");
        assertEquals("Passwords do not match", error(R.id.etConfirmPassword));
        // None of the refused updates reached the server, so the seeded password still logs in.
        login(true, "ravi@example.com", "ravi123", OfflineDashboardActivity.class);
    }

    @Test
    public void backLeavesASectionThenAsksBeforeLoggingOut() {
        logIn();
        open("My Institute");
        // The first Back only returns from the section: the dashboard scroll view shows, the
        // fragment frame hides, and no dialog opens.
        portal.onBackPressed();
        assertEquals(View.VISIBLE, portal.findViewById(R.id.dashboardScrollView).getVisibility());
        assertEquals(View.GONE, portal.findViewById(R.id.content_frame_fragment).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // With no section open, Back asks for confirmation instead of leaving.
        portal.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to logout?", text(confirm.getWindow().getDecorView(), android.R.id.message));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm click posted before the session and the next activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(portal.getSharedPreferences("student_data", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
        assertTrue(portal.isFinishing());
    }

    private void update(String email, String password, String confirm) {
        ((EditText) portal.findViewById(R.id.etEmail)).setText(email);
        ((EditText) portal.findViewById(R.id.etPassword)).setText(password);
        ((EditText) portal.findViewById(R.id.etConfirmPassword)).setText(confirm);
        portal.findViewById(R.id.btnUpdate).performClick();
    }

    private String error(int id) {
        // String.valueOf turns an absent error into "null", so a missing error fails the assertion
        // instead of throwing.
        return String.valueOf(((EditText) portal.findViewById(id)).getError());
    }
}
