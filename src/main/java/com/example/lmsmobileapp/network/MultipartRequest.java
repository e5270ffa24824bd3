/*
 * Sends string form fields plus one bitmap as a multipart/form-data POST through Volley and hands
 * the response body to the listener as text. The constructor compresses the bitmap to JPEG once
 * and wraps it as the single file part. getBody passes this request's boundary to
 * VolleyMultipartRequest.multipartBody to lay out the bytes, and getBodyContentType announces the
 * same boundary, so the two must stay in step.
 */
package com.example.lmsmobileapp.network;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST of form fields and one bitmap, sent as a JPEG file; answers the body as text.
 */
public class MultipartRequest extends Request<String> {

    /**
     * Random per request so the delimiter is very unlikely to occur inside a field value or the
     * JPEG bytes.
     */
    private final String boundary = "lms-" + UUID.randomUUID();
    private final Response.Listener<String> listener;
    private final Map<String, String> params;
    private final Map<String, VolleyMultipartRequest.DataPart> files;

    public MultipartRequest(String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, Map<String, String> params,
                            Bitmap bitmap, String fileField, String fileName) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        // May be null; multipartBody then writes no text fields.
        this.params = params;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 80 on a 0 to 100 scale; compression runs on the thread that builds the request.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        // An immutable map with exactly one entry, so the body always carries one file part under
        // fileField.
        this.files = Collections.singletonMap(fileField,
                new VolleyMultipartRequest.DataPart(fileName, jpeg.toByteArray()));
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        return VolleyMultipartRequest.multipartBody(boundary, params, files);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Uses the charset from the Content-Type header, or UTF-8 when none is given;
        // Charset.forName throws on an unknown name.
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        return Response.success(new String(response.data, Charset.forName(charset)),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
