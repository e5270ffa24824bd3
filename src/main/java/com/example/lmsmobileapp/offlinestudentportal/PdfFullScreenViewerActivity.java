/*
 * Shows a single page image full screen in a zoomable PhotoView, loaded by Glide from the pdf_url
 * extra, under an optional title extra; PdfPreviewAdapter opens it with both extras, and the close
 * button finishes it.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PdfFullScreenViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_fullscreen_viewer);

        PhotoView photoView = findViewById(R.id.photoViewPdfImage);
        TextView fullscreenTitle = findViewById(R.id.fullscreenTitle);
        ImageButton btnClose = findViewById(R.id.btnClose);

        // PAGE IMAGE AND TITLE FROM INTENT
        String title = getIntent().getStringExtra("title");
        // Without a title extra the layout's own text stays.
        if (title != null) {
            fullscreenTitle.setText(title);
        }
        // Glide shows the placeholder until the image arrives and ties the load to this activity's
        // lifecycle.
        Glide.with(this)
                .load(getIntent().getStringExtra("pdf_url"))
                .placeholder(R.drawable.ic_pdf_placeholder)
                .into(photoView);

        btnClose.setOnClickListener(v -> finish());
    }
}
