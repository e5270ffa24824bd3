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

public class OfflineMyAdmitCardFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    List<JSONObject> admitCardList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_my_admit_card, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerViewAdmitCard);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        recyclerView.setAdapter(new AdmitCardAdapter(requireActivity(), admitCardList, sharedPreferences.getString("stu_id", "")));
        swipeRefreshLayout.setOnRefreshListener(this::loadAdmitCards);

        loadAdmitCards();
        return view;
    }

    private void loadAdmitCards() {
        String url = "https://lms-portal.example/api/offline/student_portal/get_my_admit_cards.php";
        String stuId = sharedPreferences.getString("stu_id", "");

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    if (!isAdded()) return;
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        admitCardList.clear();
                        if (obj.getBoolean("status")) {
                            JSONArray array = obj.getJSONArray("admit_cards");
                            for (int i = 0; i < array.length(); i++) {
                                admitCardList.add(array.getJSONObject(i));
                            }
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        if (admitCardList.isEmpty()) {
                            Toast.makeText(getContext(), "No admit cards found", Toast.LENGTH_SHORT).show();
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

    static class AdmitCardAdapter extends RecyclerView.Adapter<AdmitCardAdapter.ViewHolder> {
        private final Activity activity;
        private final List<JSONObject> admitCards;
        private final String stuId;

        AdmitCardAdapter(Activity activity, List<JSONObject> admitCards, String stuId) {
            this.activity = activity;
            this.admitCards = admitCards;
            this.stuId = stuId;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.offlineportal_item_admit_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject item = admitCards.get(position);
            holder.txtStudentName.setText(item.optString("stu_name"));
            holder.txtCourse.setText("Course: " + item.optString("course_name"));
            holder.txtBatch.setText("Batch: " + item.optString("batch_name"));
            holder.txtExam.setText("Exam: " + item.optString("exam_name"));
            holder.txtExamCode.setText("Exam Code: " + item.optString("exam_code"));
            holder.txtRollNumber.setText("Roll No: " + item.optString("roll_number"));

            // DOWNLOAD ADMIT CARD
            holder.btnDownloadAdmitCard.setOnClickListener(v -> {
                Map<String, String> form = new HashMap<>();
                form.put("stu_id", stuId);
                form.put("exam_id", item.optString("exam_id"));
                PdfDownloadHelper.downloadAndOpen(activity,
                        "https://lms-portal.example/api/offline/student_portal/generate_admit_card_android.php",
                        form, "AdmitCard_" + item.optString("exam_id") + ".pdf");
            });
        }

        @Override
        public int getItemCount() {
            return admitCards.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtStudentName, txtCourse, txtBatch, txtExam, txtExamCode, txtRollNumber;
            Button btnDownloadAdmitCard;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtStudentName = itemView.findViewById(R.id.txtStudentName);
                txtCourse = itemView.findViewById(R.id.txtCourse);
                txtBatch = itemView.findViewById(R.id.txtBatch);
                txtExam = itemView.findViewById(R.id.txtExam);
                txtExamCode = itemView.findViewById(R.id.txtExamCode);
                txtRollNumber = itemView.findViewById(R.id.txtRollNumber);
                btnDownloadAdmitCard = itemView.findViewById(R.id.btnDownloadAdmitCard);
            }
        }
    }
}
