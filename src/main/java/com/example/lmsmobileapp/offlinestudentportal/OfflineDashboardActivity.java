/*
 * Blocks the offline student portal unless a student id is stored, then shows either a dashboard
 * of greeting, institute name and notice marquee, or one section fragment in a frame that replaces
 * it. Fragments are swapped in from three places: an "open_fragment" intent extra at creation, the
 * navigation drawer listener, and the card click handlers that all go through showFragment. Each
 * swap hides the scroll view, shows the frame, replaces the frame's content and sets the toolbar
 * title, and the back handler reverses that swap. The "student_data" preferences act as the
 * session: they supply the id, name, institute name and institute id, and logout clears them. A
 * background POST fills the marquee with the institute's notifications once it answers.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.example.lmsmobileapp.LoginActivity;
import com.example.lmsmobileapp.MainActivity;
import com.example.lmsmobileapp.R;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * setContentLayout and setToolbarTitle are called unqualified and come from BaseOfflineActivity,
 * so this class depends on that base to install the layout that holds the views looked up here.
 */
public class OfflineDashboardActivity extends BaseOfflineActivity {

    // SHARED PREFERENCES
    SharedPreferences sharedPreferences;

    // WELCOME TEXT
    TextView txtWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // GET SHARED PREFERENCES
        sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);

        // CHECK USER LOGIN
        String userId = sharedPreferences.getString("stu_id", "");

        // A missing or empty stu_id counts as logged out. finish() followed by return stops the
        // rest of onCreate, so no layout is set, no listener is attached and no network call
        // starts.
        if (userId.isEmpty()) {
            // REDIRECT TO LOGIN ACTIVITY
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // SET CONTENT LAYOUT FOR BASE ACTIVITY
        setContentLayout(R.layout.offlineportal_activity_dashboard_content, "Dashboard");

        // INIT SCROLL VIEW, FRAGMENT FRAME, NAVIGATION MENU AND DRAWER
        ScrollView dashboardScrollView = findViewById(R.id.dashboardScrollView);
        // These locals are captured by the navigation listener created further down, which is why
        // it can use them after onCreate returns.
        FrameLayout fragmentFrame = findViewById(R.id.content_frame_fragment);
        NavigationView navigationView = findViewById(R.id.navigationView);
        DrawerLayout drawer = findViewById(R.id.drawerLayout);

        // HANDLE OPEN FRAGMENT FROM INTENT
        String openFragment = getIntent().getStringExtra("open_fragment");
        // Each known extra value opens its section directly and marks the matching drawer item as
        // checked. These transactions are not added to the back stack, unlike the drawer and card
        // paths. The values are distinct strings, so at most one of these blocks runs, and a
        // missing or unknown value leaves the dashboard showing.
        if ("my_purchase".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyPurchasesFragment())
                    .commit();

            setToolbarTitle("My Purchases");
            navigationView.setCheckedItem(R.id.nav_purchase);
        }

        if ("my_id_card".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyIDCardFragment())
                    .commit();

            setToolbarTitle("My ID Card");
            navigationView.setCheckedItem(R.id.nav_id_card);
        }

        if ("my_exams".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyExamFragment())
                    .commit();

            setToolbarTitle("My Exam(s)");
            navigationView.setCheckedItem(R.id.nav_exams);
        }

        if ("my_admit_card".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_fragment, new OfflineMyAdmitCardFragment())
                    .commit();

            setToolbarTitle("My Admit Card");
            navigationView.setCheckedItem(R.id.nav_admit_card);
        }

        // Handle open fragment: Available Courses
        if ("available_courses".equals(openFragment)) {
            dashboardScrollView.setVisibility(View.GONE);
            fragmentFrame.setVisibility(View.VISIBLE);

            // Check refresh flag from intent
            boolean shouldRefresh = getIntent().getBooleanExtra("refresh_courses", false);

            // The fragment gets an arguments bundle only when "refresh_courses" is true; otherwise
            // it has no arguments at all, rather than auto_refresh set to false.
            OfflineAvailableCoursesFragment fragment = new OfflineAvailableCoursesFragment();

            if (shouldRefresh) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("auto_refresh", true); // pass the flag to fragment
                fragment.setArguments(bundle);
            }

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame_fragment, fragment)
                    .commit();

            setToolbarTitle("Available Courses");
            navigationView.setCheckedItem(R.id.nav_available_courses);
        }

        // Every branch falls through to closing the drawer and returning true, which lets the
        // navigation view show the tapped item as selected. An id not listed below only closes the
        // drawer.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int menuItemId = item.getItemId();

                Log.d("NAVIGATION_CLICK", "Clicked menu item ID: " + getResources().getResourceEntryName(menuItemId));

                if (menuItemId == R.id.nav_dashboard) {

                    // No fragment transaction happens here: the current fragment stays in the
                    // frame and on the back stack, and only its container is hidden.
                    dashboardScrollView.setVisibility(View.VISIBLE);
                    fragmentFrame.setVisibility(View.GONE);
                    setToolbarTitle("Dashboard");

                } else if (menuItemId == R.id.nav_courses) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    // addToBackStack(null) records this replace, so onBackPressed's
                    // popBackStackImmediate can undo it. The same holds for every fragment branch
                    // below.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyCoursesFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Courses");

                } else if (menuItemId == R.id.nav_purchase) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyPurchasesFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Purchases");

                } else if (menuItemId == R.id.nav_id_card) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyIDCardFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My ID Card");

                } else if (menuItemId == R.id.nav_available_courses) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineAvailableCoursesFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("Available Courses");

                } else if (menuItemId == R.id.nav_exams) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyExamFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Exam(s)");

                } else if (menuItemId == R.id.nav_admit_card) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyAdmitCardFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Admit Card");

                } else if (menuItemId == R.id.nav_cert) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyCertificationFragment())
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Certification");

                } else if (menuItemId == R.id.nav_feedback) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyFeedbackFragment(), "MyFeedbackFragment")
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Feedback");

                } else if (menuItemId == R.id.nav_institute) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineMyInstituteFragment(), "MyInstituteFragment")
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("My Institute");

                } else if (menuItemId == R.id.nav_change_login) {

                    dashboardScrollView.setVisibility(View.GONE);
                    fragmentFrame.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame_fragment, new OfflineLoginDetailsFragment(), "LoginDetailsFragment")
                            .addToBackStack(null)
                            .commit();

                    setToolbarTitle("Change Login Details");

                } else if (menuItemId == R.id.nav_logout) {

                    // CLEAR SHARED PREFERENCES
                    sharedPreferences.edit().clear().apply();

                    // REDIRECT TO LOGIN ACTIVITY
                    Intent intent = new Intent(OfflineDashboardActivity.this, LoginActivity.class);
                    // Clearing the whole file also removes stu_id, so the next launch of this
                    // activity is redirected to login by the check at the top of onCreate. This
                    // drawer path goes to LoginActivity, while the back-press logout goes to
                    // MainActivity.
                    startActivity(intent);
                    finish();

                }

                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        });

        // GET REFERENCES OF VIEWS
        TextView txtStudentGreet = findViewById(R.id.txtStudentGreet);
        TextView txtStudentName = findViewById(R.id.txtStudentName);
        TextView txtInstituteLabel = findViewById(R.id.txtInstituteLabel);
        TextView txtInstituteName = findViewById(R.id.txtInstituteName);
        // The marquee request starts now but finishes later on a worker thread, so the marquee
        // keeps its layout text until a successful reply is parsed.
        TextView txtMarquee = findViewById(R.id.txtMarquee);

        // MARQUEE NOTIFICATIONS
        fetchMarqueeNotifications(txtMarquee);

        // GET STUDENT DETAILS FROM SHARED PREFERENCES
        SharedPreferences preferences = getSharedPreferences("student_data", MODE_PRIVATE);
        // This reads the same preferences file as the field. It falls back to "Student" and "Your
        // Institute" when the keys are absent.
        String name = preferences.getString("stu_name", "Student");

        String instituteName = preferences.getString("institute_name", "Your Institute");

        // DETERMINE TIME OF DAY
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is 0–23 in the device's local time. For example, 14 fails the first test and
        // passes 12 ≤ 14 < 16, so it gives "Good Afternoon". Hours 20 to 23 reach the else branch
        // and give "Good Night".
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        String greeting;
        if (hourOfDay >= 0 && hourOfDay < 12) {
            greeting = "Good Morning";
        } else if (hourOfDay >= 12 && hourOfDay < 16) {
            greeting = "Good Afternoon";
        } else if (hourOfDay >= 16 && hourOfDay < 20) {
            greeting = "Good Evening";
        } else {
            greeting = "Good Night";
        }

        // SET TEXTS
        txtStudentGreet.setText(greeting);
        txtStudentName.setText(name);
        txtInstituteLabel.setText("You Are Connected With Center"); // STATIC LABEL
        txtInstituteName.setText(instituteName);

    }

    //TABS CLICK HANDLER
    // MY COURSES CARD CLICK
    public void goToMyCourses(View view) {
        // Each card handler takes a View so it matches the click-handler signature, ignores that
        // view, and hands a new fragment, its title and its drawer item id to showFragment.
        showFragment(new OfflineMyCoursesFragment(), "My Courses", R.id.nav_courses);
    }

    // MY PURCHASE CARD CLICK
    public void goToMyPurchase(View view) {
        showFragment(new OfflineMyPurchasesFragment(), "My Purchases", R.id.nav_purchase);
    }

    // MY ID CARD CARD CLICK
    public void goToMyIDCard(View view) {
        showFragment(new OfflineMyIDCardFragment(), "My ID Card", R.id.nav_id_card);
    }

    // AVAILABLE COURSES CARD CLICK
    public void goToAvailableCourses(View view) {
        showFragment(new OfflineAvailableCoursesFragment(), "Available Courses", R.id.nav_available_courses);
    }

    // MY EXAMS CARD CLICK
    public void goToMyExams(View view) {
        showFragment(new OfflineMyExamFragment(), "My Exam(s)", R.id.nav_exams);
    }

    // MY ADMIT CARD CARD CLICK
    public void goToMyAdmitCard(View view) {
        showFragment(new OfflineMyAdmitCardFragment(), "My Admit Card", R.id.nav_admit_card);
    }

    // MY CERTIFICATION CARD CLICK
    public void goToMyCertification(View view) {
        showFragment(new OfflineMyCertificationFragment(), "My Certification", R.id.nav_cert);
    }

    // MY FEEDBACK CARD CLICK
    public void goToMyFeedback(View view) {
        showFragment(new OfflineMyFeedbackFragment(), "My Feedback", R.id.nav_feedback);
    }

    // MY INSTITUTE CARD CLICK
    public void goToMyInstitute(View view) {
        showFragment(new OfflineMyInstituteFragment(), "My Institute", R.id.nav_institute);
    }

    // CHANGE LOGIN CARD CLICK
    public void goToChangeLogin(View view) {
        showFragment(new OfflineLoginDetailsFragment(), "Change Login Details", R.id.nav_change_login);
    }

    /**
     * Shared by all card handlers. The views are looked up again on each call because onCreate
     * kept them as locals. Unlike the drawer listener, this method sets the drawer's checked item
     * itself, so the highlight stays in step when a section is opened from a dashboard card.
     */
    private void showFragment(Fragment fragment, String title, int navMenuId) {
        ScrollView dashboardScrollView = findViewById(R.id.dashboardScrollView);
        FrameLayout fragmentFrame = findViewById(R.id.content_frame_fragment);
        NavigationView navigationView = findViewById(R.id.navigationView);

        dashboardScrollView.setVisibility(View.GONE);
        fragmentFrame.setVisibility(View.VISIBLE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame_fragment, fragment)
                .addToBackStack(null)
                .commit();

        setToolbarTitle(title);
        navigationView.setCheckedItem(navMenuId);
    }

    // ONRESUME METHOD
    @Override
    protected void onResume() {
        super.onResume();

        // CLOSE HAMBURGER MENU DRAWER IF OPENED
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        // This closes a drawer left open, for example when returning from another activity that
        // was started while the drawer was showing.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    // BACK BUTTON HANDLING
    @Override
    public void onBackPressed() {
        // Overrides back without calling super, so back never closes this screen directly. With a
        // fragment visible it hides the frame, restores the dashboard and title, and pops only the
        // newest back-stack entry, and the frame is hidden whether or not anything was popped. On
        // the dashboard it asks for logout confirmation instead.
        FrameLayout fragmentFrame = findViewById(R.id.content_frame_fragment);
        ScrollView dashboardScroll = findViewById(R.id.dashboardScrollView);

        // If a fragment is currently shown
        if (fragmentFrame.getVisibility() == View.VISIBLE) {
            // Hide fragment and show dashboard
            fragmentFrame.setVisibility(View.GONE);
            dashboardScroll.setVisibility(View.VISIBLE);

            // Reset toolbar title to Dashboard
            setToolbarTitle("Dashboard");

            // Remove fragment from the back stack
            getSupportFragmentManager().popBackStackImmediate();

        } else {
            // Show logout confirmation dialog
            new AlertDialog.Builder(this)
                    .setTitle("Logout Confirmation")
                    .setMessage("Do you really want to logout?")
                    .setCancelable(true)
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // Clear user session (SharedPreferences)
                        SharedPreferences sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);
                        // Clears the whole session file on the confirm tap. The No button and a
                        // cancel only dismiss the dialog.
                        sharedPreferences.edit().clear().apply();

                        // Redirect to MainActivity
                        Intent intent = new Intent(this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task before
                        // MainActivity starts, so back from MainActivity cannot return to portal
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    // MARQUEE NOTIFICATIONS
    private void fetchMarqueeNotifications(TextView txtMarquee) {
        SharedPreferences sharedPreferences = getSharedPreferences("student_data", MODE_PRIVATE);
        // An absent institute_id is sent as an empty value rather than skipping the request.
        String institute_id = sharedPreferences.getString("institute_id", "");

        String url = "https://lms-portal.example/api/offline/student_portal/fetch_notifications.php";
        OkHttpClient client = new OkHttpClient();

        RequestBody formBody = new FormBody.Builder()
                .add("institute_id", institute_id)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        // enqueue runs the call on OkHttp's worker threads, so both callbacks run off the main
        // thread, and view updates must go through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, and the marquee keeps whatever text it already had.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        // A false status leaves the marquee untouched. A missing "status",
                        // "notifications", "title" or "statement" key raises JSONException and
                        // lands in the catch below.
                        if (jsonObject.getBoolean("status")) {
                            JSONArray notifications = jsonObject.getJSONArray("notifications");
                            StringBuilder messageBuilder = new StringBuilder();

                            // Each notification adds an icon, a bold red title, ": ", the
                            // statement and a spaced separator. For two items A/x and B/y, this
                            // gives "icon A: x sep icon B: y sep", where only A and B are bold
                            // red. An empty array gives an empty string.
                            for (int i = 0; i < notifications.length(); i++) {
                                JSONObject notification = notifications.getJSONObject(i);
                                String title = notification.getString("title");
                                String statement = notification.getString("statement");

                                // loudspeaker emoji + title in RED + lightning separator
                                messageBuilder.append("\ud83d\udce2 ")
                                        .append("<b><font color='#FF0000'>").append(title).append("</font></b>")
                                        .append(": ")
                                        .append(statement)
                                        .append("     \u26a1     "); // lightning + spacing
                            }

                            String marqueeText = messageBuilder.toString();

                            runOnUiThread(() -> {
                                // Html.fromHtml turns the b and font tags into styled text. Titles
                                // and statements are inserted without escaping, so any markup they
                                // contain is rendered as markup too.
                                txtMarquee.setText(Html.fromHtml(marqueeText));
                                txtMarquee.setSelected(true); // Enables marquee scroll
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reply is closed and otherwise ignored, with no change to the
                    // marquee.
                    response.close();
                }
            }
        });
    }

}
