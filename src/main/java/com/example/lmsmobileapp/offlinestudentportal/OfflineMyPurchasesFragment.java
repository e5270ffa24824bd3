/*
 * Lists the student's purchases: the constructor hands layouts, list id, endpoint, JSON array key
 * and empty-list text to OfflineStudentRowsFragment, and bindRow fills one row per JSON item and
 * wires its receipt download.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.view.View;

import com.example.lmsmobileapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflineMyPurchasesFragment extends OfflineStudentRowsFragment {

    public OfflineMyPurchasesFragment() {
        super(R.layout.offlineportal_fragment_mypurchases, R.id.recyclerViewMyPurchases,
                R.layout.offlineportal_item_purchase, "get_my_purchases.php", "purchases", "No purchases found");
    }

    @Override
    void bindRow(View row, JSONObject item) {
        setText(row, R.id.txtCourseName, item.optString("course_name"));
        setText(row, R.id.txtInvoice, "Invoice: " + item.optString("invoice_no"));
        setText(row, R.id.txtTransactionId, "Transaction ID: " + item.optString("transaction_id"));
        setText(row, R.id.txtPaymentDate, "Payment Date: " + item.optString("payment_date"));

        // DOWNLOAD RECEIPT
        row.findViewById(R.id.btnDownloadReceipt).setOnClickListener(v -> {
            Map<String, String> form = new HashMap<>();
            // The receipt is requested by admission_id but the file is named by invoice_no, for
            // example INV-7 gives Receipt_INV-7.pdf; a missing invoice_no gives Receipt_.pdf.
            form.put("admission_id", item.optString("admission_id"));
            download("generate_receipt_android.php", form, "Receipt_" + item.optString("invoice_no") + ".pdf");
        });
    }
}
