/*
 * The online student's home screen. It first requires a stored student id, then shows either a
 * grid of cards built from the drawer menu or one section fragment in a frame, switching
 * visibility between the two. Cards and drawer items both go through showSection, which maps menu
 * ids to fragments, and showDashboard removes the fragment and shows the grid again. Logout clears
 * the student_session preferences; the back key steps from an open drawer to a section to the
 * grid, then asks to log out. navigationView, setContentLayout and setToolbarTitle come from
 * BaseOnlineActivity.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.example.lmsmobileapp.LoginActivity;
import com.example.lmsmobileapp.MainActivity;
import com.example.lmsmobileapp.R;

public class OnlineDashboardActivity extends BaseOnlineActivity {

    /**
     * Holds the session values onlinestu_id and stu_name; clearing it logs the student out.
     */
    SharedPreferences sharedPreferences;
    ScrollView dashboardScrollView;
    FrameLayout fragmentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = getSharedPreferences("student_session", MODE_PRIVATE);

        // CHECK USER LOGIN
        if (sharedPreferences.getString("onlinestu_id", "").isEmpty()) {
            // An absent or empty id sends the user to login; the return skips all view setup on
            // this finishing activity.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        // Must run before the findViewById calls below, since those views come from this content
        // layout.
        setContentLayout(R.layout.onlineportal_activity_dashboard_content, "Dashboard");

        dashboardScrollView = findViewById(R.id.dashboardScrollView);
        fragmentFrame = findViewById(R.id.content_frame_fragment);
        DrawerLayout drawer = findViewById(R.id.drawerLayout);

        TextView txtWelcome = findViewById(R.id.txtWelcome);
        txtWelcome.setText("Welcome, " + sharedPreferences.getString("stu_name", "Student"));

        // ONE CARD PER SECTION OF THE DRAWER MENU
        GridLayout menuGrid = findViewById(R.id.menuGrid);
        // 8dp in pixels, for example density 2.75 gives 22px; used for margins, padding and card
        // corners.
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Captured per card, so each card's click opens its own section.
            int navId = menu.getItem(i).getItemId();
            // Dashboard and logout get no card, so the grid holds one card per remaining menu
            // item.
            if (navId == R.id.nav_dashboard || navId == R.id.nav_logout) continue;

            TextView label = new TextView(this);
            label.setText(menu.getItem(i).getTitle());
            label.setTextSize(16);
            label.setTextColor(getResources().getColor(R.color.black));
            label.setGravity(Gravity.CENTER);
            // Vertical padding is three margins, giving each card some height.
            label.setPadding(margin, 3 * margin, margin, 3 * margin);

            CardView card = new CardView(this);
            card.setRadius(margin);
            card.addView(label);
            card.setOnClickListener(v -> showSection(navId));

            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(margin, margin, margin, margin);
            menuGrid.addView(card, params);
        }

        // DRAWER: REPLACES THE BASE ACTIVITY'S LISTENER
        navigationView.setNavigationItemSelectedListener(item -> {
            // Set after the cards so the grid's clicks and the drawer share showSection.
            int id = item.getItemId();
            if (id == R.id.nav_dashboard) {
                showDashboard();
            } else if (id == R.id.nav_logout) {
                // clear removes every session key, so the login check above fails on the next
                // start.
                sharedPreferences.edit().clear().apply();
                Intent intent = new Intent(this, LoginActivity.class);
                // Clearing the task stops Back from returning to this signed-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                showSection(id);
            }
            // The drawer closes after every choice, including logout.
            drawer.closeDrawer(GravityCompat.START);
            return true;
        });

        // SENT BY OnlineMyExamStartActivity AFTER SUBMITTING AN EXAM
        if ("my_exams".equals(getIntent().getStringExtra("open_fragment"))) {
            // Opens the exams section directly; any other or missing extra shows the card grid.
            showSection(R.id.nav_exams);
        } else {
            showDashboard();
        }
    }

    // SHOWS THE SECTION OF A DRAWER ITEM OR CARD
    private void showSection(int navId) {
        // Ids outside the seven sections return before any view changes, so the screen stays as it
        // was.
        Fragment fragment;
        if (navId == R.id.nav_courses) fragment = new OnlineMyCoursesFragment();
        else if (navId == R.id.nav_purchase) fragment = new OnlineMyPurchasesFragment();
        else if (navId == R.id.nav_available_courses) fragment = new OnlineAvailableCoursesFragment();
        else if (navId == R.id.nav_exams) fragment = new OnlineMyExamsFragment();
        else if (navId == R.id.nav_cert) fragment = new OnlineMyCertificationFragment();
        else if (navId == R.id.nav_feedback) fragment = new OnlineMyFeedbackFragment();
        else if (navId == R.id.nav_institute) fragment = new OnlineMyInstituteFragment();
        else return;

        // Hiding the grid and showing the frame is what onBackPressed later checks to decide
        // whether a section is open.
        dashboardScrollView.setVisibility(View.GONE);
        fragmentFrame.setVisibility(View.VISIBLE);

        // OnlineMyFeedbackAdapter finds its fragment by this tag
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame_fragment, fragment, navId == R.id.nav_feedback ? "MyFeedbackFragment" : null)
                .commit();

        // The title comes from the drawer item with the same id, so every section id must exist in
        // the drawer menu.
        setToolbarTitle(navigationView.getMenu().findItem(navId).getTitle().toString());
        navigationView.setCheckedItem(navId);
    }

    // BACK TO THE CARDS
    private void showDashboard() {
        // Removes the open section, if any, so it does not linger behind the grid.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame_fragment);
        if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commit();
        }
        // Hiding the frame makes the next back press ask for logout instead of closing a section.
        fragmentFrame.setVisibility(View.GONE);
        dashboardScrollView.setVisibility(View.VISIBLE);
        setToolbarTitle("Dashboard");
        navigationView.setCheckedItem(R.id.nav_dashboard);
    }

    // BACK BUTTON HANDLING
    @Override
    public void onBackPressed() {
        // Order matters: an open drawer closes first, then an open section, and only on the grid
        // does Back ask to log out.
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (fragmentFrame.getVisibility() == View.VISIBLE) {
            showDashboard();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Logout Confirmation")
                    .setMessage("Do you really want to logout?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // Same clearing as the drawer logout, but this path returns to
                        // MainActivity rather than the login screen.
                        sharedPreferences.edit().clear().apply();

                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
}
