/*
 * Base for screens that list one kind of the student's records. The subclass constructor fixes the
 * layouts, the list call and the JSON array key. onCreateView reads the stored student id and
 * starts loadRows, and a pull to refresh runs loadRows again. loadRows POSTs the id, refills the
 * shared rows list from the named array and tells RowAdapter to redraw; RowAdapter inflates
 * rowLayout and passes each row to the subclass's bindRow. Row buttons call download, which adds
 * the same student id to the form and hands it to PdfDownloadHelper.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The student's rows of one kind (purchases, ID cards, admit cards) from the server, pull to refresh; each
 * subclass names its layouts and call, and binds a row with its document download.
 */
public abstract class OfflineStudentRowsFragment extends Fragment {

    /**
     * Resource ids set once by the subclass: layout is the whole screen, listId is the
     * RecyclerView inside it, and rowLayout is one list row.
     */
    private final int layout, listId, rowLayout;
    /**
     * listUrl is the student portal base path with the subclass's file name appended directly,
     * with no separator added. arrayKey names the JSON array that holds the rows, and emptyMessage
     * is toasted whenever a load ends with no rows.
     */
    private final String listUrl, arrayKey, emptyMessage;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by loadRows, which refills it in place, and RowAdapter, which reads it on every call.
     * Any change to this list must be followed by a notify call on the adapter.
     */
    List<JSONObject> rows = new ArrayList<>();
    /**
     * Read in onCreateView. It is an empty string when the preference is absent, and that empty
     * value is still sent.
     */
    String stuId;

    OfflineStudentRowsFragment(int layout, int listId, int rowLayout, String listFile, String arrayKey, String emptyMessage) {
        this.layout = layout;
        this.listId = listId;
        this.rowLayout = rowLayout;
        this.listUrl = "https://lms-portal.example/api/offline/student_portal/" + listFile;
        this.arrayKey = arrayKey;
        this.emptyMessage = emptyMessage;
    }

    /** Shows one row and sets its download button. */
    abstract void bindRow(View row, JSONObject item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain a view with id swipeRefreshLayout and a view with id
        // listId, or the calls below fail on null.
        View view = inflater.inflate(layout, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set once here and afterwards only notified, because it reads rows
        // directly.
        recyclerView.setAdapter(new RowAdapter());

        // stuId must be set before loadRows below, because getParams sends it.
        stuId = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE).getString("stu_id", "");
        swipeRefreshLayout.setOnRefreshListener(this::loadRows);

        loadRows();
        return view;
    }

    private void loadRows() {
        StringRequest request = new StringRequest(Request.Method.POST, listUrl,
                response -> {
                    // Volley can answer after the fragment has left its activity. Returning here
                    // avoids using getContext or views that no longer exist.
                    if (!isAdded()) return;
                    // The spinner is stopped before parsing, so it also stops when parsing throws.
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // The list is cleared before the status check. A false status therefore
                        // empties the list and shows emptyMessage instead of keeping the old rows.
                        rows.clear();
                        // getBoolean throws when status is missing or is neither a boolean nor the
                        // text true or false, and the reply then goes to the catch.
                        if (obj.getBoolean("status")) {
                            JSONArray array = obj.getJSONArray(arrayKey);
                            for (int i = 0; i < array.length(); i++) {
                                rows.add(array.getJSONObject(i));
                            }
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        if (rows.isEmpty()) {
                            Toast.makeText(getContext(), emptyMessage, Toast.LENGTH_SHORT).show();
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

        // The request goes onto the app-wide queue, and Volley delivers both callbacks on the main
        // thread.
        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }

    /** Downloads a document of the row's record and opens it. */
    void download(String file, Map<String, String> form, String fileName) {
        // The id is put into the caller's map, so form must be mutable; any stu_id entry the
        // caller set is overwritten.
        form.put("stu_id", stuId);
        // requireActivity throws if the fragment is detached. PdfDownloadHelper needs an Activity
        // to post its toasts and open the file on the UI thread.
        PdfDownloadHelper.downloadAndOpen(requireActivity(),
                "https://lms-portal.example/api/offline/student_portal/" + file, form, fileName);
    }

    /**
     * Used by bindRow. The view found at id is cast to TextView, so the id must name a TextView in
     * the row layout.
     */
    static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    /**
     * Holds no state of its own: it reads rows on each call and leaves all binding to the
     * subclass.
     */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because ViewHolder is abstract. bindRow finds its views
            // by id on every bind instead of caching them.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRow(holder.itemView, rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
