/*
 * Drives the real login screen for both portals and checks which screen it opens and what session
 * it keeps. Each portal test opens LoginActivity from the app bar, logs in through the shared
 * login helper, then logs out with Back and a confirmation. The session preferences are
 * "student_data" for offline and "student_session" for online; they must hold stu_name after login
 * and be empty after logout. The last test checks the refusal order: empty email, empty password,
 * wrong password, then an online account with payment pending. No portal may open during any of
 * these.
 */
package com.example.lmsmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.example.lmsmobileapp.offlinestudentportal.OfflineDashboardActivity;
import com.example.lmsmobileapp.onlinestudentportal.OnlineDashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    /** Opens the login screen from the app bar of the app's start. */
    private static void openLoginFromTheStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // follow asserts that the menu item started LoginActivity. The returned screen is not
        // kept, because login() builds its own LoginActivity.
        shadowOf(main).clickMenuItem(R.id.action_student_login);
        follow(main, LoginActivity.class);
    }

    /** Back on the dashboard, confirms the logout: the session is cleared and the app's start shown. */
    private static void logOutWithBack(Activity portal, String session) {
        // Checking for stu_name first proves that the empty map after logout was cleared, not
        // never written.
        assertTrue(portal.getSharedPreferences(session, Context.MODE_PRIVATE).contains("stu_name"));
        // Back on a dashboard shows a confirmation dialog instead of leaving; its positive button
        // confirms the logout.
        portal.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(portal, MainActivity.class);
        assertTrue(portal.getSharedPreferences(session, Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void offlineStudentLogsInAndOut() {
        openLoginFromTheStart();
        OfflineDashboardActivity dashboard =
                login(true, "ravi@example.com", "ravi123", OfflineDashboardActivity.class);
        // textOf ends each TextView's text with a newline, hence the trailing "\n".
        assertEquals("Ravi Kumar\n", textOf(dashboard.findViewById(R.id.txtStudentName)));
        logOutWithBack(dashboard, "student_data");
    }

    @Test
    public void onlineStudentLogsInAndOut() {
        openLoginFromTheStart();
        OnlineDashboardActivity dashboard =
                login(false, "aman@example.com", "aman123", OnlineDashboardActivity.class);
        assertEquals("Welcome, Aman Verma\n", textOf(dashboard.findViewById(R.id.txtWelcome)));
        logOutWithBack(dashboard, "student_session");
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnpaidStudentAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.inputEmail);
        EditText password = login.findViewById(R.id.inputPassword);
        ((RadioButton) login.findViewById(R.id.radioOffline)).setChecked(true);
        // With both fields empty, only the email error is expected; the password is checked only
        // after an email is given.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Email is required", email.getError().toString());
        email.setText("ravi@example.com");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Password is required", password.getError().toString());
        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("Invalid email or password");

        ((RadioButton) login.findViewById(R.id.radioOnline)).setChecked(true);
        email.setText("neha@example.com");
        password.setText("neha123");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("Your payment is pending: complete it to activate your account");
        // Two toasts in total: wrong password and pending payment. The first two refusals appear
        // as field errors, not toasts.
        assertEquals(2, ShadowToast.shownToastCount());
        // getNextStartedActivity is null only if none of the four attempts started a portal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
