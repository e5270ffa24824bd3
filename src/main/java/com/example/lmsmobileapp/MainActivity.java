/*
 * Hosts the public screens: the bottom bar swaps one of three fragments into a single container,
 * and the options menu opens the student login screen. Each tab tap builds a new fragment and
 * replaces whatever the container holds, so a tab keeps no state across switches. On a fresh start
 * the Home fragment is shown; after recreation the fragment manager restores the last shown
 * fragment itself.
 */
package com.example.lmsmobileapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.lmsmobileapp.databinding.ActivityOnlineMainBinding;
import com.example.lmsmobileapp.ui.home.HomeFragment;
import com.example.lmsmobileapp.ui.offline.OfflineCoursesFragment;
import com.example.lmsmobileapp.ui.online.OnlineCoursesFragment;

public class MainActivity extends AppCompatActivity {

    private ActivityOnlineMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOnlineMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // BOTTOM NAVIGATION: HOME / ONLINE / OFFLINE
        binding.navView.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            // Returning true makes the bar mark the tapped item as selected.
            return true;
        });

        // Skipped when restoring, because replacing here would throw away the restored fragment
        // and reset the user to Home after, say, a rotation.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_home);
        }
    }

    /**
     * Any id other than the online and offline items, including unknown ones, falls back to the
     * Home fragment.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_online) {
            fragment = new OnlineCoursesFragment();
        } else if (itemId == R.id.navigation_offline) {
            fragment = new OfflineCoursesFragment();
        } else {
            fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Items other than login fall through to the superclass, which handles standard items such
        // as Home/Up.
        if (item.getItemId() == R.id.action_student_login) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
