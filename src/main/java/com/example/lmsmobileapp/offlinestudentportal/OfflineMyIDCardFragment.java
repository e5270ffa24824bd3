/*
 * Shows the offline student's ID card rows and lets either side of a card be downloaded as a PDF.
 * The constructor passes two layouts, a list id, the list script "get_my_id_cards.php", the
 * "id_cards" response key and an empty-list message to OfflineStudentRowsFragment. bindRow fills
 * one row and wires two buttons to downloadSide, which calls the inherited download().
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.view.View;

import com.example.lmsmobileapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflineMyIDCardFragment extends OfflineStudentRowsFragment {

    public OfflineMyIDCardFragment() {
        super(R.layout.offlineportal_fragment_my_id_card, R.id.recyclerViewIDCard,
                R.layout.offlineportal_item_id_card, "get_my_id_cards.php", "id_cards", "No ID cards found");
    }

    @Override
    void bindRow(View row, JSONObject item) {
        setText(row, R.id.txtStudentName, item.optString("stu_name"));
        setText(row, R.id.txtCourse, "Course: " + item.optString("course_name"));
        setText(row, R.id.txtBatch, "Batch: " + item.optString("batch_name"));
        setText(row, R.id.txtRollNumber, "Roll No: " + item.optString("roll_number"));

        row.findViewById(R.id.btnDownloadFrontIDCard).setOnClickListener(v -> downloadSide(item, "front"));
        row.findViewById(R.id.btnDownloadBackIDCard).setOnClickListener(v -> downloadSide(item, "back"));
    }

    // DOWNLOAD ONE SIDE OF THE ID CARD
    private void downloadSide(JSONObject item, String side) {
        // The file name comes from admission_id and side. For example, admission_id "42" with side
        // "back" gives "IDCard_42_back.pdf".
        Map<String, String> form = new HashMap<>();
        form.put("admission_id", item.optString("admission_id"));
        form.put("side", side);
        download("generate_id_card_android.php", form, "IDCard_" + item.optString("admission_id") + "_" + side + ".pdf");
    }
}
