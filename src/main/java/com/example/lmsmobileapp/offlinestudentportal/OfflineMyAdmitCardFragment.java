/*
 * Lists the student's admit cards: the constructor hands the screen layout, list id, row layout,
 * endpoint, JSON array key and empty-list text to OfflineStudentRowsFragment, and bindRow fills
 * one row per JSON item and wires its download button.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.view.View;

import com.example.lmsmobileapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflineMyAdmitCardFragment extends OfflineStudentRowsFragment {

    public OfflineMyAdmitCardFragment() {
        super(R.layout.offlineportal_fragment_my_admit_card, R.id.recyclerViewAdmitCard,
                R.layout.offlineportal_item_admit_card, "get_my_admit_cards.php", "admit_cards", "No admit cards found");
    }

    @Override
    void bindRow(View row, JSONObject item) {
        // optString gives an empty string for a missing key, so a label then shows with nothing
        // after it, such as "Batch: ".
        setText(row, R.id.txtStudentName, item.optString("stu_name"));
        setText(row, R.id.txtCourse, "Course: " + item.optString("course_name"));
        setText(row, R.id.txtBatch, "Batch: " + item.optString("batch_name"));
        setText(row, R.id.txtExam, "Exam: " + item.optString("exam_name"));
        setText(row, R.id.txtExamCode, "Exam Code: " + item.optString("exam_code"));
        setText(row, R.id.txtRollNumber, "Roll No: " + item.optString("roll_number"));

        // DOWNLOAD ADMIT CARD
        row.findViewById(R.id.btnDownloadAdmitCard).setOnClickListener(v -> {
            Map<String, String> form = new HashMap<>();
            // The same exam_id names the saved file, for example exam_id 12 gives
            // AdmitCard_12.pdf.
            form.put("exam_id", item.optString("exam_id"));
            download("generate_admit_card_android.php", form, "AdmitCard_" + item.optString("exam_id") + ".pdf");
        });
    }
}
