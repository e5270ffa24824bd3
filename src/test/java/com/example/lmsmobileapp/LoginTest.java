package com.example.lmsmobileapp;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.example.lmsmobileapp.offlinestudentportal.OfflineDashboardActivity;
import com.example.lmsmobileapp.onlinestudentportal.OnlineDashboardActivity;

import org.junit.Test;

public class LoginTest extends AppTestSupport {

    @Test
    public void offlineStudentReachesTheOfflinePortal() {
        OfflineDashboardActivity dashboard =
                login(true, "ravi@example.com", "ravi123", OfflineDashboardActivity.class);
        assertEquals("Ravi Kumar", ((TextView) dashboard.findViewById(R.id.txtStudentName)).getText().toString());
    }

    @Test
    public void onlineStudentReachesTheOnlinePortal() {
        OnlineDashboardActivity dashboard =
                login(false, "aman@example.com", "aman123", OnlineDashboardActivity.class);
        assertEquals("Welcome, Aman Verma", ((TextView) dashboard.findViewById(R.id.txtWelcome)).getText().toString());
    }
}
