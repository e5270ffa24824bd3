package com.example.lmsmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lmsserver.LmsServer;

/** Runs each test against the stand-in LMS server, reset to its seed data; waits for answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Runs before every test of a subclass, before it builds any activity.
     */
    @Before
    public void resetServer() throws ReflectiveOperationException {
        LmsServer.reset();
        // FileProvider keeps the first test's folders in a static cache; each test has folders of its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs in on LoginActivity as a user does and returns the portal screen it opens. */
    public static <T extends Activity> T login(boolean offline, String email, String password, Class<T> portal) {
        // A new login screen each call; the radio button picks the offline or the online portal.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RadioButton) login.findViewById(offline ? R.id.radioOffline : R.id.radioOnline)).setChecked(true);
        ((EditText) login.findViewById(R.id.inputEmail)).setText(email);
        ((EditText) login.findViewById(R.id.inputPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return follow(login, portal);
    }

    /** Waits for the activity to start another, checks its class and starts it. */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        // Peeking does not consume the started intent, so getNextStartedActivity below still gets
        // it.
        waitUntil(next.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The full class name is compared, so a screen with the same simple name in another
        // package fails.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Taps a bottom navigation item of MainActivity and returns the fragment it shows. */
    public static Fragment tab(MainActivity main, int item) {
        main.findViewById(item).performClick();
        // Idling commits the navigation transaction before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Waits for row i of the list, lays the list out tall enough for every row and returns the row. */
    public static View row(RecyclerView list, int i) {
        // Positions start at 0, so a count above i means row i exists.
        waitUntil("row " + i, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        // Measured and laid out at once (1080 wide, up to 20000 tall) so that row i has a bound
        // view holder. Without the layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), at most 15 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 300 rounds of idling plus a 50 ms sleep: about 15 seconds before it fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives Volley's threads time to post their answers to the main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Runs the main looper for a second: answers still on their way arrive and are handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition only holds after 1000 ms, so the looper keeps idling until then. That is
        // well under the 15-second limit.
        waitUntil("a second to pass", () -> System.currentTimeMillis() > end);
    }

    /** The app keeps one request queue: Volley's four network threads in all, not four more per request. */
    public static void assertOneRequestQueue() {
        // This counts dispatcher threads in the whole JVM. A second queue would add four more and
        // make the count 8.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }

    public static void waitForToast(String text) {
        // Only the latest toast counts. A matching toast followed by another one does not satisfy
        // the wait.
        waitUntil("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Selects a spinner item as a user's pick does: the listener hears of it once, on the next layout.
     * (Robolectric's own setSelection also calls the listener at once, which would make it hear twice.)
     */
    public static void select(AdapterView<?> spinner, int position) {
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        // With the listener detached, setSelection cannot call it. It is put back before the
        // layout that reports the pick.
        spinner.setOnItemSelectedListener(null);
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view, one per line. */
    public static String textOf(View view) {
        // A TextView (a Button or EditText too) gives its text and ends the walk. Each text ends
        // with a newline, so an empty one gives a blank line.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
