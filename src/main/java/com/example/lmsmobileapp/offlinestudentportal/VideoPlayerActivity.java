/*
 * Plays a lesson by loading the video_url extra as a web page in a WebView with JavaScript and DOM
 * storage enabled; the back button finishes the activity.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;

public class VideoPlayerActivity extends AppCompatActivity {

    WebView webViewVideo;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_videoplayer);

        webViewVideo = findViewById(R.id.webViewVideo);
        ImageButton btnBack = findViewById(R.id.btnBack);

        // PLAY THE LESSON VIDEO PAGE
        webViewVideo.getSettings().setJavaScriptEnabled(true);
        webViewVideo.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, link navigations would be handed to an outside browser; this
        // keeps them inside the view.
        webViewVideo.setWebViewClient(new WebViewClient());
        // A WebChromeClient lets the page use browser features such as JavaScript dialogs and
        // progress callbacks.
        webViewVideo.setWebChromeClient(new WebChromeClient());
        webViewVideo.loadUrl(getIntent().getStringExtra("video_url"));

        btnBack.setOnClickListener(v -> finish());
    }
}
