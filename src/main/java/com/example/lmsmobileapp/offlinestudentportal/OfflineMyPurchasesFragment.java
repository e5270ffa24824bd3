package com.example.lmsmobileapp.offlinestudentportal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.android.volley.toolbox.Volley;
import com.example.lmsmobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMyPurchasesFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    List<JSONObject> purchaseList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_mypurchases, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerViewMyPurchases);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        recyclerView.setAdapter(new PurchaseAdapter(requireActivity(), purchaseList, sharedPreferences.getString("stu_id", "")));

        swipeRefreshLayout.setOnRefreshListener(this::loadPurchases);

        loadPurchases();
        return view;
    }

    private void loadPurchases() {
        String url = "https://lms-portal.example/api/offline/student_portal/get_my_purchases.php";
        String stuId = sharedPreferences.getString("stu_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    if (!isAdded()) return;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        purchaseList.clear();
                        if (obj.getBoolean("status")) {
                            JSONArray array = obj.getJSONArray("purchases");
                            for (int i = 0; i < array.length(); i++) {
                                purchaseList.add(array.getJSONObject(i));
                            }
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        if (purchaseList.isEmpty()) {
                            Toast.makeText(getContext(), "No purchases found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    if (!isAdded()) return;
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("stu_id", stuId);
                return params;
            }
        };

        Volley.newRequestQueue(requireContext()).add(request);
    }

    static class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {
        private final Activity activity;
        private final List<JSONObject> purchases;
        private final String stuId;

        PurchaseAdapter(Activity activity, List<JSONObject> purchases, String stuId) {
            this.activity = activity;
            this.purchases = purchases;
            this.stuId = stuId;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.offlineportal_item_purchase, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject item = purchases.get(position);
            holder.txtCourseName.setText(item.optString("course_name"));
            holder.txtInvoice.setText("Invoice: " + item.optString("invoice_no"));
            holder.txtTransactionId.setText("Transaction ID: " + item.optString("transaction_id"));
            holder.txtPaymentDate.setText("Payment Date: " + item.optString("payment_date"));

            // DOWNLOAD RECEIPT
            holder.btnDownloadReceipt.setOnClickListener(v -> {
                Map<String, String> form = new HashMap<>();
                form.put("stu_id", stuId);
                form.put("admission_id", item.optString("admission_id"));
                PdfDownloadHelper.downloadAndOpen(activity,
                        "https://lms-portal.example/api/offline/student_portal/generate_receipt_android.php",
                        form, "Receipt_" + item.optString("invoice_no") + ".pdf");
            });
        }

        @Override
        public int getItemCount() {
            return purchases.size();
        }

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
