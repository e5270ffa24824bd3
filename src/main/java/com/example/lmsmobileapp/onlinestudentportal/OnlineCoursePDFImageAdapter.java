/*
 * Lists course PDF links as tappable icons and opens each link in whatever installed app handles
 * PDFs. The adapter keeps the list it is given by reference, so getItemCount follows that list's
 * current size.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import java.util.List;

public class OnlineCoursePDFImageAdapter extends RecyclerView.Adapter<OnlineCoursePDFImageAdapter.PdfViewHolder> {

    private Context context;
    private List<String> pdfUrls;

    public OnlineCoursePDFImageAdapter(Context context, List<String> pdfUrls) {
        this.context = context;
        this.pdfUrls = pdfUrls;
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_pdfimage, parent, false);
        return new PdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PdfViewHolder holder, int position) {
        String url = pdfUrls.get(position);
        // Every row shows the same placeholder icon; the URL only decides what a tap opens.
        holder.imgPdf.setImageResource(R.drawable.ic_pdf_placeholder);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            // setFlags replaces any existing flags, and NO_HISTORY keeps the viewer out of the
            // back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No app found to open PDF", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return pdfUrls.size();
    }

    /**
     * Looks up the icon view once when the row is inflated, so binding a recycled row does not
     * search the layout again.
     */
    public static class PdfViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPdf;

        public PdfViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPdf = itemView.findViewById(R.id.imgPdfIcon);
        }
    }
}
