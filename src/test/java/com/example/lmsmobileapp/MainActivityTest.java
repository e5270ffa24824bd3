/*
 * Checks the home screen of MainActivity against the server's seed data. The first test checks
 * that the call button dials the number the server gives and that all three sliders show the
 * server's images. It then checks that tapping the offline or online slider switches the bottom
 * navigation tab and loads that tab's courses. The second test takes the server down, flips
 * through three tabs at once, lets their failed answers arrive, and expects the last tab still
 * showing.
 */
package com.example.lmsmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.example.lmsmobileapp.ui.offline.OfflineCoursesFragment;
import com.example.lmsmobileapp.ui.online.OnlineCoursesFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lmsserver.LmsServer;

public class MainActivityTest extends AppTestSupport {

    /** The image names each slider of the home screen was given (the stand-in keeps them in "slides"). */
    private static String slides(MainActivity main) {
        // One list per slider, in the order of the id array below, so toString gives "[[...],
        // [...], [...]]". A slider with no images yet shows "[]".
        List<List<String>> all = new ArrayList<>();
        try {
            // The images are read from the private "slides" field by reflection. If the field is
            // missing, the test fails with an AssertionError instead of passing silently.
            Field field = ImageSlider.class.getDeclaredField("slides");
            field.setAccessible(true);
            for (int id : new int[] {R.id.imageSlider, R.id.imageSliderOnline, R.id.imageSliderOffline}) {
                List<String> names = new ArrayList<>();
                for (Object slide : (List<?>) field.get(main.findViewById(id))) {
                    // Strips the common image address so only file names remain, for example
                    // ".../slider_images/banner1.png" becomes "banner1.png".
                    names.add(((SlideModel) slide).getImageUrl().replace("https://lms-portal.example/admin/slider_images/", ""));
                }
                all.add(names);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return all.toString();
    }

    private static void tapSliderAndWaitFor(MainActivity main, int slider, Class<?> fragment, int item, int list) {
        // contains("[]") is true while any one of the three sliders is still empty.
        waitUntil("the slides", () -> !slides(main).contains("[]"));
        main.findViewById(slider).performClick();
        // Both conditions must hold: the tapped slider has replaced the fragment, and that
        // fragment's list already has courses from the server.
        waitUntil(fragment.getSimpleName() + "'s courses", () -> fragment.isInstance(
                main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                && ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount() > 0);
        // The slider must also move the bottom navigation selection, not only swap the fragment.
        assertEquals(item, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void homeShowsTheServersSlidesSwitchesTabsAndDialsTheInquiryNumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click is repeated on every poll. Each getNextStartedActivity removes the intent it
        // returns, so the wait ends only once the click dials the number loaded from the server.
        waitUntil("the dialer with the server's number", () -> {
            main.findViewById(R.id.btnCallNow).performClick();
            Intent dial = shadowOf(main).getNextStartedActivity();
            return Intent.ACTION_DIAL.equals(dial.getAction()) && "tel:9876543210".equals(dial.getDataString());
        });
        waitUntil("the slides", () -> !slides(main).contains("[]"));
        assertEquals("[[banner1.png, banner2.png, banner3.png], [online_card1.png, online_card2.png], "
                + "[offline_card1.png, offline_card2.png]]", slides(main));

        tapSliderAndWaitFor(main, R.id.imageSliderOffline, OfflineCoursesFragment.class, R.id.navigation_offline,
                R.id.recyclerViewOfflineCourses);
        // The sliders live on the home tab, so it is shown again before the second tap.
        tab(main, R.id.navigation_home);
        tapSliderAndWaitFor(main, R.id.imageSliderOnline, OnlineCoursesFragment.class, R.id.navigation_online,
                R.id.recyclerOnlineCourses);
    }

    @Test
    public void tabsLeftBeforeTheirRequestsFailStayQuiet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken down after setup, so every request the tabs send below fails.
        LmsServer.down();
        for (int item : new int[] {R.id.navigation_offline, R.id.navigation_home, R.id.navigation_online}) {
            main.findViewById(item).performClick();
            // Each tap is committed at once, so the previous tab is already gone when its failed
            // request answers.
            main.getSupportFragmentManager().executePendingTransactions(); // the tab before it is gone at once
        }
        // settle runs the main looper for a second so the failures reach the tabs that were left.
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof OnlineCoursesFragment);
    }
}
