package com.example.lmsmobileapp.offlinestudentportal;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Ravi's offline portal: opens its sections as a user does and reads what they show. */
public abstract class OfflinePortalTest extends AppTestSupport {

    /**
     * Set by logIn(). The helpers that read it assume a login has happened first.
     */
    OfflineDashboardActivity portal;

    OfflineDashboardActivity logIn() {
        return portal = login(true, "ravi@example.com", "ravi123", OfflineDashboardActivity.class);
    }

    /** Taps the dashboard card with this title. */
    void open(String card) {
        tap(card);
        // Idling the main looper runs the fragment transaction and the posted work before the
        // caller looks for views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the card and goes back to the cards at once, before the section's answers come. */
    void openAndLeave(String card) {
        tap(card);
        // The transaction runs now so that back leaves the section itself. The looper is not
        // idled, so the section's answers are still pending when it goes.
        portal.getSupportFragmentManager().executePendingTransactions();
        portal.onBackPressed();
    }

    private void tap(String card) {
        ViewGroup cards = portal.findViewById(R.id.menuList);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // A card's text is its title plus a newline. The exact match skips cards whose titles
            // only start the same. If no title matches, nothing is clicked.
            if (textOf(cards.getChildAt(i)).equals(card + "\n")) {
                cards.getChildAt(i).performClick();
            }
        }
    }

    /** Logs in, taps the card and waits until its list has this many rows. */
    RecyclerView list(String card, int id, int rows) {
        logIn();
        open(card);
        return list(portal, id, rows);
    }

    static RecyclerView list(Activity activity, int id, int rows) {
        // The count must match exactly, so a list that holds more rows never satisfies the wait.
        waitUntil(rows + " rows", () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // The list is looked up again because the lookup inside the lambda is not kept.
        return activity.findViewById(id);
    }

    /** The row at this position, bound to its current data. */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    /** Waits for the activity's next screen: a view of this file, a PDF shared through the FileProvider. */
    static void viewed(Activity from, String file) {
        // peek does not consume the intent. The get that follows does, so the next call sees the
        // intent after this one.
        waitUntil(file, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent view = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The URI is the FileProvider authority followed by its downloads path and the file name.
        assertEquals("content://com.example.lmsmobileapp.provider/downloads/" + file, view.getDataString());
    }

    /** The text of the PDF the activity saved in its downloads and opened. */
    static String opened(Activity from, String file) throws IOException {
        viewed(from, file);
        File saved = new File(from.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file);
        // ISO-8859-1 maps each byte to one char. Binary PDF content therefore decodes without
        // error and its text markers can be searched.
        return new String(Files.readAllBytes(saved.toPath()), ISO_8859_1);
    }

    /** A plain screen to show adapters' rows in. */
    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Binds one row of the adapter, as its list would. */
    static <H extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<H> adapter, Activity host, int position) {
        // The FrameLayout only serves as the parent for inflation. View type 0 is passed to the
        // adapter.
        H holder = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
