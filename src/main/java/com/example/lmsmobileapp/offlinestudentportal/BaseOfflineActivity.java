/*
 * Wraps an offline-portal screen in a shared shell: when a title is given, it builds a container
 * with a toolbar and a navigation drawer, inflates the caller's layout into the content frame, and
 * routes drawer taps either to another screen or to logout. With no title, the caller's layout is
 * set directly and no shell is built. Subclasses call setContentLayout during their own setup.
 * navigationView is assigned only on the titled path. setToolbarTitle only has an effect once that
 * path has installed the toolbar as the support action bar.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.lmsmobileapp.LoginActivity;
import com.example.lmsmobileapp.R;
import com.google.android.material.navigation.NavigationView;

public class BaseOfflineActivity extends AppCompatActivity {

    /**
     * Assigned only when setContentLayout gets a non-empty title; with a null or "" title it stays
     * null.
     */
    protected NavigationView navigationView;

    /**
     * A null or empty title picks the bare layout path, so setContentLayout(R.layout.x, "") gives
     * a screen with no toolbar or drawer.
     */
    protected void setContentLayout(int layoutResId, String title) {
        if (title != null && !title.isEmpty()) {
            // Activity uses toolbar + drawer
            setContentView(R.layout.offlineportal_activity_container);

            // Setup Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);

            // Setup Drawer
            DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
            navigationView = findViewById(R.id.navigationView); // ✅ initialized here

            // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when
            // that icon is tapped.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this,
                    drawerLayout,
                    toolbar,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            );
            // Registering the toggle as a listener lets the icon follow the drawer while it
            // slides.
            drawerLayout.addDrawerListener(toggle);
            // Makes the icon match the drawer's current open or closed state right after setup.
            toggle.syncState();

            // Inflate actual content layout into container
            ViewGroup contentFrame = findViewById(R.id.content_frame);
            // With attachToRoot set to true, the inflated view is added straight into
            // content_frame, and the call returns the frame itself.
            LayoutInflater.from(this).inflate(layoutResId, contentFrame, true);


            navigationView.setNavigationItemSelectedListener(menuItem -> {
                // Stays null for any menu id not matched below, so such a tap starts nothing but
                // is still reported as handled.
                Class<?> targetActivity = null;
                int id = menuItem.getItemId();

                if (id == R.id.nav_dashboard) {
                    targetActivity = OfflineDashboardActivity.class;
                }else if (id == R.id.nav_courses) {
                    targetActivity = OfflineMyCoursesFragment.class;
                }
                else if (id == R.id.nav_purchase) {
                    targetActivity = OfflineMyPurchasesFragment.class;
                }
                else if (id == R.id.nav_id_card) {
                    targetActivity = OfflineMyIDCardFragment.class;
                }
                else if (id == R.id.nav_admit_card) {
                    targetActivity = OfflineMyAdmitCardFragment.class;
                }
                 else if (id == R.id.nav_logout) {
                        // Logout removes every entry in the "student_data" preferences; apply
                        // writes the change in the background.
                        SharedPreferences prefs = getSharedPreferences("student_data", MODE_PRIVATE);
                        prefs.edit().clear().apply();

                        Intent intent = new Intent(this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task and
                        // removes all existing screens, so Back cannot return to the portal.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        return true;
                }

                // Tapping the entry for the screen already shown does nothing. For example,
                // choosing Dashboard while on the dashboard opens no new screen.
                if (targetActivity != null && !this.getClass().equals(targetActivity)) {
                    Intent intent = new Intent(this, targetActivity);
                    // CLEAR_TOP reuses an existing instance of the target and removes the screens
                    // above it; the finish() below then closes the current screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }


                // Returning true marks the item as handled and shows it as selected.
                return true;
            });
        } else {
            // Activity doesn't need toolbar or drawer
            setContentView(layoutResId);
        }
    }

    /**
     * Has no effect when no action bar is installed, for example after the untitled path of
     * setContentLayout.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
