/*
 * Posts a form with OkHttp and checks that the reply is a successful PDF. It then streams the body
 * into a file under the app's external Downloads folder and opens that file through a content URI.
 * The network callbacks run on OkHttp's background thread, so their toasts and the final open are
 * posted back to the UI thread with runOnUiThread on the given Activity.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a PDF that the server makes from the posted form, saves it in the app's Downloads folder and
 * opens it through the FileProvider, as OfflineMyCertificationAdapter does for certificates.
 */
public final class PdfDownloadHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private PdfDownloadHelper() {
    }

    public static void downloadAndOpen(Activity activity, String url, Map<String, String> form, String fileName) {
        // Shown on the calling thread, so downloadAndOpen must be called from the main thread, as
        // click handlers are.
        Toast.makeText(activity, "Downloading...", Toast.LENGTH_SHORT).show();

        FormBody.Builder formBody = new FormBody.Builder();
        // Each map entry becomes one url-encoded form field.
        for (Map.Entry<String, String> field : form.entrySet()) {
            formBody.add(field.getKey(), field.getValue());
        }
        Request request = new Request.Builder().url(url).post(formBody.build()).build();

        // A new client is made for each call. enqueue returns at once, and the callbacks run later
        // off the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A missing Content-Type becomes an empty string, which then fails the pdf test
                // below.
                String type = response.body().contentType() != null ? response.body().contentType().toString() : "";
                // Catches both a non-2xx status and a non-PDF body sent with a 2xx status. For
                // example, a type of application/pdf passes, while text/html; charset=UTF-8 is
                // rejected.
                if (!response.isSuccessful() || !type.contains("pdf")) {
                    activity.runOnUiThread(() ->
                            Toast.makeText(activity, "Document not available", Toast.LENGTH_SHORT).show());
                    response.close();
                    return;
                }

                // SAVE TO THE APP'S DOWNLOADS FOLDER
                File pdfFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                // The file lives in app-specific external storage, which needs no storage
                // permission, and FileOutputStream overwrites an existing file of the same name.
                // Both streams close when the block ends, and closing the body stream releases the
                // response.
                try (InputStream in = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(pdfFile)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    // read returns -1 at end of stream, and each pass writes only the len bytes
                    // just read.
                    while ((len = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    pdfFile.delete(); // no partial PDF is left to open
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show());
                    return;
                }

                // OPEN FILE
                activity.runOnUiThread(() -> openPdf(activity, pdfFile));
            }
        });
    }

    private static void openPdf(Context context, File pdfFile) {
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // in the manifest whose paths cover the external files Downloads folder, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // GRANT_READ_URI_PERMISSION lets the viewer app read the content URI, and NO_HISTORY keeps
        // the viewer off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
