/*
 * Binds OnlineMyCertificationModel items to rows showing exam and short course name with two
 * buttons; open starts the certificate or marksheet viewer with the student id and the item's
 * three ids as extras. The adapter keeps the list reference it was given, so the owner's later
 * changes show once it notifies the adapter.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.offlinestudentportal.OfflineMarksheetWebViewActivity;

import java.util.List;

public class OnlineMyCertificationAdapter extends RecyclerView.Adapter<OnlineMyCertificationAdapter.ViewHolder> {

    /**
     * Used to inflate rows and start viewers; starting an activity from a context that is not an
     * Activity needs NEW_TASK, which open does not set.
     */
    private Context context;
    private List<OnlineMyCertificationModel> certificationList;
    /**
     * One id for every row, sent as onlinestu_id with each viewer request.
     */
    private String onlinestuId;

    public OnlineMyCertificationAdapter(Context context, List<OnlineMyCertificationModel> certificationList, String onlinestuId) {
        this.context = context;
        this.certificationList = certificationList;
        this.onlinestuId = onlinestuId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_mycertification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OnlineMyCertificationModel item = certificationList.get(position);

        holder.tvExamName.setText(item.getExamName());
        // The course is shown by its short name from the model.
        holder.tvCourseName.setText(item.getCourseInshort());

        // Both viewers read the same extras
        holder.btnDownloadCertificate.setOnClickListener(v -> open(OnlineCertificateWebViewActivity.class, item));
        // The marksheet viewer comes from the offline portal package yet gets the same online ids
        // as the certificate viewer.
        holder.btnDownloadMarksheet.setOnClickListener(v -> open(OfflineMarksheetWebViewActivity.class, item));
    }

    /**
     * Both buttons share this method, so the extra keys sent to the two viewers cannot drift
     * apart.
     */
    private void open(Class<?> viewer, OnlineMyCertificationModel item) {
        Intent intent = new Intent(context, viewer);
        intent.putExtra("onlinestu_id", onlinestuId);
        intent.putExtra("olsfp_id", item.getOlsfpId());
        intent.putExtra("onlineexam_id", item.getOnlineexamId());
        intent.putExtra("onlinecourse_id", item.getOnlineCourseId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return certificationList.size();
    }

    /**
     * Looks up the row's views once so that rebinding a recycled row does not search again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvExamName, tvCourseName;
        Button btnDownloadCertificate, btnDownloadMarksheet;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvExamName = itemView.findViewById(R.id.tvExamName);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            btnDownloadCertificate = itemView.findViewById(R.id.btnDownloadCertificate);
            btnDownloadMarksheet = itemView.findViewById(R.id.btnDownloadMarksheet);
        }
    }
}
