package com.example.lmsmobileapp.onlinestudentportal;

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

/**
 * Base for online-portal screens. Subclasses call setContentLayout instead of setContentView to
 * get the toolbar and navigation drawer.
 */
public class BaseOnlineActivity extends AppCompatActivity {

    protected NavigationView navigationView;

    /**
     * Sets the content layout for each activity, showing the toolbar and navigation drawer only
     * if a title is provided.
     *
     * @param layoutResID The layout resource ID of the child activity's content.
     * @param title The title to be displayed in the toolbar.
     */
    protected void setContentLayout(int layoutResID, String title) {
        // On this path no toolbar is installed and navigationView stays null. setToolbarTitle then
        // does nothing unless the subclass sets its own action bar.
        if (title == null || title.isEmpty()) {
            // If no title, don't load the common layout with navigation drawer.
            setContentView(layoutResID);
            return;
        }

        // Load the container layout if a title is provided.
        setContentView(R.layout.onlineportal_activity_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Shows the drawer icon matching the drawer's current open or closed state.
        toggle.syncState();

        ViewGroup contentFrame = findViewById(R.id.content_frame);
        // The child layout is inflated into content_frame and attached there, beneath the shared
        // toolbar.
        LayoutInflater.from(this).inflate(layoutResID, contentFrame, true);

        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            Class<?> targetActivity = null;

            if (id == R.id.nav_dashboard) {
                targetActivity = OnlineDashboardActivity.class;
            } else if (id == R.id.nav_courses) {
                targetActivity = OnlineMyCoursesFragment.class;
            } else if (id == R.id.nav_purchase) {
                targetActivity = OnlineMyPurchasesFragment.class;
            } else if (id == R.id.nav_logout) {
                // Logout clears only the "student_session" preferences. NEW_TASK with CLEAR_TASK
                // empties the back stack, so Back cannot return to a portal screen.
                SharedPreferences sharedPreferences = getSharedPreferences("student_session", MODE_PRIVATE);
                sharedPreferences.edit().clear().apply();
                Intent intent = new Intent(BaseOnlineActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;
            }

            // Prevent re-opening the current activity
            if (targetActivity != null && !getClass().equals(targetActivity)) {
                // CLEAR_TOP brings an existing instance forward and drops the screens above it.
                // Finishing this one keeps a single portal screen on the stack.
                Intent intent = new Intent(BaseOnlineActivity.this, targetActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            // Returning true marks the item as handled, including when the current screen's own
            // item is chosen.
            return true;
        });
    }


    /**
     * Allows child activities to dynamically set the toolbar title.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
