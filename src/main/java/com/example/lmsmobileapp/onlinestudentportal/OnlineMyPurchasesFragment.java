/*
 * Lists the online student's purchases with pull to refresh and lets each row download its receipt
 * as a PDF. loadPurchases reads the id, GETs the purchases array and keeps its raw JSON objects in
 * purchaseList. It then sets a new PurchaseAdapter over that list, together with the id. Each
 * row's button posts the purchase id and the student id to the receipt call through
 * PdfDownloadHelper, which saves the file and opens it. Non-success replies, parse errors and
 * network errors only show a toast.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.offlinestudentportal.PdfDownloadHelper;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineMyPurchasesFragment extends Fragment {

    /**
     * Receipt endpoint used by the download button on every row.
     */
    private static final String RECEIPT_URL = "https://lms-portal.example/api/online/student_portal/generate_receipt_android.php";

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreferences sharedPreferences;
    /**
     * Holds raw JSON rows with no model class; the adapter reads each field by name with
     * optString.
     */
    List<JSONObject> purchaseList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onlineportal_fragment_mypurchases, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerViewMyPurchases);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sharedPreferences = requireContext().getSharedPreferences("student_session", Context.MODE_PRIVATE);

        swipeRefreshLayout.setOnRefreshListener(this::loadPurchases);
        loadPurchases();
        return view;
    }

    private void loadPurchases() {
        // Read again on every load, so a refresh picks up a changed session value. An absent id is
        // sent as an empty string.
        String stuId = sharedPreferences.getString("onlinestu_id", "");
        String url = "https://lms-portal.example/api/online/student_portal/get_my_purchases.php?onlinestu_id=" + Uri.encode(stuId);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    if (!isAdded()) return;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            JSONArray array = obj.getJSONArray("purchases");
                            // Cleared only after the purchases array is found, so a success reply
                            // without that array keeps the old rows.
                            purchaseList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                purchaseList.add(array.getJSONObject(i));
                            }
                            // requireActivity is passed because PdfDownloadHelper needs an
                            // Activity. Every receipt request reuses the same stuId sent in this
                            // query.
                            recyclerView.setAdapter(new PurchaseAdapter(requireActivity(), purchaseList, stuId));
                            if (purchaseList.isEmpty()) {
                                Toast.makeText(getContext(), "No purchases found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), obj.optString("message", "No purchases found"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                });

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }

    /**
     * Static, so it holds no reference to the fragment and works only with the activity, list and
     * id it is given.
     */
    static class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {

        private final Activity activity;
        private final List<JSONObject> purchases;
        private final String stuId;

        PurchaseAdapter(Activity activity, List<JSONObject> purchases, String stuId) {
            this.activity = activity;
            // Kept by reference. The fragment refills this same list before it sets a new adapter.
            this.purchases = purchases;
            this.stuId = stuId;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.onlineportal_item_purchase, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // optString turns missing fields into empty strings, so a sparse row still binds. For
            // example, a row without amount shows the amount label with nothing after it.
            JSONObject p = purchases.get(position);

            holder.txtCourseName.setText(p.optString("course_name"));
            holder.txtInvoice.setText("Invoice: " + p.optString("invoice_no") + " | Amount: ₹" + p.optString("amount"));
            holder.txtTransactionId.setText("Transaction ID: " + p.optString("transaction_id"));
            holder.txtPaymentDate.setText("Paid on: " + p.optString("payment_date"));

            // A new listener is set on every bind and captures this row's object p. A recycled
            // holder therefore always downloads the receipt for the row it currently shows.
            holder.btnDownloadReceipt.setOnClickListener(v -> {
                Map<String, String> form = new HashMap<>();
                // Sent as an empty string when the row has no olsfp_id.
                form.put("olsfp_id", p.optString("olsfp_id"));
                form.put("onlinestu_id", stuId);
                // The file name prefers invoice_no and falls back to olsfp_id; for example,
                // invoice_no INV12 gives Receipt_INV12.pdf. Downloading the same receipt again
                // overwrites the earlier file in the Downloads folder.
                PdfDownloadHelper.downloadAndOpen(activity, RECEIPT_URL, form,
                        "Receipt_" + p.optString("invoice_no", p.optString("olsfp_id")) + ".pdf");
            });
        }

        @Override
        public int getItemCount() {
            return purchases.size();
        }

        /**
         * Looks up the five views once per holder, so binding does not search the row again each
         * time.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtCourseName, txtInvoice, txtTransactionId, txtPaymentDate;
            Button btnDownloadReceipt;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtCourseName = itemView.findViewById(R.id.txtCourseName);
                txtInvoice = itemView.findViewById(R.id.txtInvoice);
                txtTransactionId = itemView.findViewById(R.id.txtTransactionId);
                txtPaymentDate = itemView.findViewById(R.id.txtPaymentDate);
                btnDownloadReceipt = itemView.findViewById(R.id.btnDownloadReceipt);
            }
        }
    }
}
