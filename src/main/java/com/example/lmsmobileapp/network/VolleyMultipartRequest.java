/*
 * A Volley request whose body is multipart/form-data built from the string fields of getParams()
 * and the file parts of getByteData(); a subclass supplies content by overriding those two
 * methods, and the listener receives the raw NetworkResponse. The static multipartBody writer and
 * the DataPart holder are also used by MultipartRequest, which builds its parts itself.
 */
package com.example.lmsmobileapp.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST: the string fields from getParams() and the file parts from getByteData().
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * The same value goes into the Content-Type header and every delimiter in the body.
     */
    private final String boundary = "lms-" + UUID.randomUUID();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The file parts, by form field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Null by default, meaning no file parts: the body then holds only the text fields.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Volley's getParams returns null unless a subclass overrides it, and both nulls are
        // handled in multipartBody.
        return multipartBody(boundary, getParams(), getByteData());
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Keeps the whole response, status code, headers and bytes, for the listener to read.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** Writes the parts of a multipart/form-data body, fields first, then files. */
    static byte[] multipartBody(String boundary, Map<String, String> params, Map<String, DataPart> files) {
        // Traced for one field a=1, one file and boundary B: "--B", the field's
        // Content-Disposition line, a blank line, "1", then "--B" with the file headers, the raw
        // file bytes, and finally "--B--". With both maps null or empty, the body is only the
        // closing delimiter.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All text parts are collected first and encoded once as UTF-8, so they always precede the
        // files.
        StringBuilder head = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> field : params.entrySet()) {
                head.append("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(field.getKey()).append("\"\r\n\r\n")
                        .append(field.getValue()).append("\r\n");
            }
        }
        out.writeBytes(head.toString().getBytes(StandardCharsets.UTF_8));
        if (files != null) {
            for (Map.Entry<String, DataPart> file : files.entrySet()) {
                DataPart part = file.getValue();
                String partHead = "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + part.getFileName() + "\"\r\n"
                        + "Content-Type: " + part.getType() + "\r\n\r\n";
                out.writeBytes(partHead.getBytes(StandardCharsets.UTF_8));
                // File bytes are written raw, with no transfer encoding.
                out.writeBytes(part.getContent());
                // The line break ends the part; the next delimiter must start on a new line.
                out.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        // The trailing "--" marks the end of the multipart body.
        out.writeBytes(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** A file part: its file name and bytes (a JPEG image). */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        /**
         * Always image/jpeg, whatever bytes the part holds.
         */
        public String getType() {
            return "image/jpeg";
        }
    }
}
