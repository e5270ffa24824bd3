/*
 * Checks the offline courses tab of MainActivity. It waits for the ten courses, filters them by
 * the Design category and then goes back to all of them. It then opens the second course's details
 * and follows Enroll Now to the request form. Each screen is reached through follow from the one
 * that started it, and the form is checked to carry the course's id and name.
 */
package com.example.lmsmobileapp.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.AppTestSupport;
import com.example.lmsmobileapp.MainActivity;
import com.example.lmsmobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfflineCoursesTest extends AppTestSupport {

    @Test
    public void categoryFilterAndDetailsLeadToTheEnrolmentRequest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = tab(main, R.id.navigation_offline).requireView();
        RecyclerView list = screen.findViewById(R.id.recyclerViewOfflineCourses);
        // The whole list must be loaded before the category spinner is used; index 3 is expected
        // to be Design.
        waitUntil("the courses", () -> list.getAdapter().getItemCount() == 10);
        Spinner categories = screen.findViewById(R.id.spinnerCategory);
        assertEquals("Design", categories.getItemAtPosition(3));
        select(categories, 3);
        // row is called only so that the filtered list has laid out its rows before its text is
        // read.
        row(list, 0);
        String shown = textOf(list);
        // The filter must leave exactly three courses, with the Web Design one among them and none
        // marked (Computer).
        assertTrue(shown, list.getAdapter().getItemCount() == 3 && shown.contains("Certificate in Web Design")
                && !shown.contains("(Computer)"));
        // Index 0 is the all-categories choice, which brings back all ten courses.
        select(categories, 0);
        assertEquals(10, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.btnDetails).performClick();
        OfflineCourseDetailActivity details = follow(main, OfflineCourseDetailActivity.class);
        LinearLayout semesters = details.findViewById(R.id.detailLayout);
        // The semesters load asynchronously into detailLayout; three children mean all of them are
        // there.
        waitUntil("the semesters", () -> semesters.getChildCount() == 3);
        assertEquals("Advanced Diploma in Software Engineering\nCode: ADSE-02\nEligibility: 12th Pass\n",
                textOf(details.findViewById(R.id.courseName)) + textOf(details.findViewById(R.id.courseCode))
                        + textOf(details.findViewById(R.id.courseEligibility)));
        assertEquals("Semester: Semester 1\nSession: 2024-26\nFees: ₹10000\n", textOf(semesters.getChildAt(0)));

        details.findViewById(R.id.btnEnrollNow).performClick();
        OfflineEnrollRequestActivity form = follow(details, OfflineEnrollRequestActivity.class);
        // The form is prefilled with course id 2 and the full course name from the details screen.
        assertEquals("2\nAdvanced Diploma in Software Engineering\n",
                textOf(form.findViewById(R.id.inputCourseId)) + textOf(form.findViewById(R.id.inputCourseName)));
    }
}
