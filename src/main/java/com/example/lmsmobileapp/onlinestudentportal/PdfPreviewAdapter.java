/*
 * Each row loads one page image URL with Glide and labels it with its page number counted from 1.
 * A tap starts PdfFullScreenViewerActivity with that URL and a title built from the student name
 * and id given to the constructor.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.offlinestudentportal.PdfFullScreenViewerActivity;

import java.util.List;

/** The page images of a lesson PDF in a row; a tap shows the page full screen. */
public class PdfPreviewAdapter extends RecyclerView.Adapter<PdfPreviewAdapter.PreviewViewHolder> {

    private final Context context;
    private final List<String> imageUrls;
    /**
     * The student name and id are used only in the full-screen title.
     */
    private final String studentName;
    private final String studentId;

    public PdfPreviewAdapter(Context context, List<String> imageUrls, String studentName, String studentId) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.studentName = studentName;
        this.studentId = studentId;
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_pdfimage, parent, false);
        return new PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        String url = imageUrls.get(position);
        // Position 0 is labelled "Page 1".
        holder.txtPageNumber.setText("Page " + (position + 1));
        // Glide cancels any earlier load on a recycled ImageView before starting this one.
        Glide.with(context).load(url).placeholder(R.drawable.ic_pdf_placeholder).into(holder.imgPdf);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PdfFullScreenViewerActivity.class);
            intent.putExtra("pdf_url", url);
            // For example, name N and id 42 give the title "N (42)".
            intent.putExtra("title", studentName + " (" + studentId + ")");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPdf;
        TextView txtPageNumber;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPdf = itemView.findViewById(R.id.imgPdfIcon);
            txtPageNumber = itemView.findViewById(R.id.txtPageNumber);
        }
    }
}
