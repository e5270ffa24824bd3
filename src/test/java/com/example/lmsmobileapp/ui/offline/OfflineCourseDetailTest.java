package com.example.lmsmobileapp.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfflineCourseDetailTest extends AppTestSupport {

    @Test
    public void listsTheServersSemesterDetails() {
        Intent intent = new Intent().putExtra("course_id", "2");
        OfflineCourseDetailActivity activity =
                Robolectric.buildActivity(OfflineCourseDetailActivity.class, intent).setup().get();
        LinearLayout details = activity.findViewById(R.id.detailLayout);
        waitUntil("course details", () -> details.getChildCount() == 3);

        assertEquals("Advanced Diploma in Software Engineering",
                ((TextView) activity.findViewById(R.id.courseName)).getText().toString());
        assertEquals("Code: ADSE-02", ((TextView) activity.findViewById(R.id.courseCode)).getText().toString());
        String first = ((TextView) details.getChildAt(0)).getText().toString();
        assertEquals("Semester: Semester 1\nSession: 2024-26\nFees: ₹10000", first);
    }
}
