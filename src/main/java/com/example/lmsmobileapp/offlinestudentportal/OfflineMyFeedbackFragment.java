/*
 * Lists the offline student's enrolled courses with any feedback given for each. The student can
 * add feedback where none exists, or view and delete existing feedback. Each server call goes
 * through post(), which appends the endpoint to API, sends a form body on the shared Volley queue,
 * stops the swipe spinner and passes the parsed JSON to a JsonHandler while the fragment is
 * attached. feedbackList is the adapter's only data; loadFeedback() replaces its contents, and
 * both a successful submit and every delete call loadFeedback() again so the rows match the
 * server.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

public class OfflineMyFeedbackFragment extends Fragment {

    /**
     * Base for every call; post() appends a script name such as "get_my_feedback.php".
     */
    private static final String API = "https://lms-portal.example/api/offline/student_portal/";

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written by loadFeedback() and read by FeedbackAdapter by position; each change is followed
     * by notifyDataSetChanged().
     */
    List<JSONObject> feedbackList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offlineportal_fragment_myfeedback, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutFeedback);
        recyclerView = view.findViewById(R.id.recyclerViewFeedback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set before the first load, so getAdapter() in loadFeedback() is not null.
        recyclerView.setAdapter(new FeedbackAdapter());

        // Must be assigned before loadFeedback() runs, because every call reads stu_id from it.
        sharedPreferences = requireContext().getSharedPreferences("student_data", Context.MODE_PRIVATE);
        swipeRefreshLayout.setOnRefreshListener(this::loadFeedback);

        loadFeedback();
        return view;
    }

    // ONE ROW PER ENROLLED COURSE, FEEDBACK FIELDS EMPTY WHEN NONE
    private void loadFeedback() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", sharedPreferences.getString("stu_id", ""));

        post("get_my_feedback.php", params, obj -> {
            // Clearing before the status check means a false status empties the list and shows the
            // toast, instead of keeping the old rows.
            feedbackList.clear();
            if (obj.getBoolean("status")) {
                JSONArray array = obj.getJSONArray("feedback");
                for (int i = 0; i < array.length(); i++) {
                    feedbackList.add(array.getJSONObject(i));
                }
            }
            // The whole list was replaced, so the full data set is refreshed rather than single
            // positions.
            recyclerView.getAdapter().notifyDataSetChanged();
            if (feedbackList.isEmpty()) {
                Toast.makeText(getContext(), "No enrolled courses found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog shows the row's course name; the submit sends that row's course_id with the
     * trimmed text.
     */
    private void giveFeedback(JSONObject item) {
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_give_feedback_single, null);
        TextView tvCourseName = dialogView.findViewById(R.id.tvCourseName);
        EditText etFeedbackText = dialogView.findViewById(R.id.etFeedbackText);
        tvCourseName.setText(item.optString("course_name"));

        // Submit gets a null listener here and is rewired after show(), because getButton() only
        // returns the button once show() has built the dialog.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Give Feedback")
                .setView(dialogView)
                .setPositiveButton("Submit", null)
                .setNegativeButton("Cancel", null)
                .show();

        // KEEP THE DIALOG OPEN WHEN THE TEXT IS EMPTY
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Replacing the button's own listener removes the dialog's built-in close-on-click.
            // The dialog then closes only through dialog.dismiss() on a true status, and stays
            // open for an error or a false status so the text can be retried.
            String statement = etFeedbackText.getText().toString().trim();
            if (statement.isEmpty()) {
                etFeedbackText.setError("Please write your feedback");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("stu_id", sharedPreferences.getString("stu_id", ""));
            params.put("course_id", item.optString("course_id"));
            params.put("feedback_statement", statement);
            post("submit_feedback.php", params, obj -> {
                Toast.makeText(getContext(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                if (obj.getBoolean("status")) {
                    dialog.dismiss();
                    loadFeedback();
                }
            });
        });
    }

    /**
     * Asks for confirmation first. After the reply, the list reloads whatever the status is, so
     * the row shows the server's current state.
     */
    private void deleteFeedback(JSONObject item) {
        new AlertDialog.Builder(requireContext())
                .setTitle("Delete Feedback")
                .setMessage("Are you sure you want to delete this feedback?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("feedback_id", item.optString("feedback_id"));
                    post("delete_feedback.php", params, obj -> {
                        Toast.makeText(getContext(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                        loadFeedback();
                    });
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Lets the handlers throw checked exceptions such as JSONException; post() catches them and
     * shows them in a toast.
     */
    private interface JsonHandler {
        void handle(JSONObject obj) throws Exception;
    }

    /**
     * The params map is captured and returned unchanged from getParams(). The same helper serves
     * the list, submit and delete calls, which differ only in the script name and the form fields.
     */
    private void post(String call, Map<String, String> params, JsonHandler handler) {
        StringRequest request = new StringRequest(Request.Method.POST, API + call,
                response -> {
                    // Runs for every reply, including calls that did not start from a swipe, where
                    // there is no spinner to stop.
                    swipeRefreshLayout.setRefreshing(false);
                    // Handlers use getContext(), requireContext() and view fields, which are only
                    // usable while the fragment is attached.
                    if (!isAdded()) return;
                    try {
                        handler.handle(new JSONObject(response));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Shows the exception text, for example a JSONException naming a missing
                        // key such as "status".
                        Toast.makeText(getContext(), "Parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        VolleySingleton.getRequestQueue(requireContext()).add(request);
    }

    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offlineportal_item_myfeedback, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject item = feedbackList.get(position);
            // optString gives "" for a missing key, so a course with no feedback_id is treated as
            // having no feedback. Example: {"course_name":"Java","feedback_id":""} shows "No
            // feedback given yet" and "Give Feedback", hides the statement and delete button, and
            // opens giveFeedback.
            boolean hasFeedback = !item.optString("feedback_id").isEmpty();

            holder.tvCourseName.setText(item.optString("course_name"));
            holder.tvFeedbackDate.setText(hasFeedback ? "Date: " + item.optString("feedback_date") : "No feedback given yet");
            holder.tvFeedbackStatement.setText(item.optString("feedback_statement"));
            holder.tvFeedbackStatement.setVisibility(hasFeedback ? View.VISIBLE : View.GONE);
            holder.btnDeleteFeedback.setVisibility(hasFeedback ? View.VISIBLE : View.GONE);

            // Both branches set the button text, the listener and the visibility. Holders are
            // reused, and clearing the delete listener keeps a reused row from deleting the
            // previous item's feedback.
            if (hasFeedback) {
                holder.btnGiveOrViewFeedback.setText("View Feedback");
                holder.btnGiveOrViewFeedback.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                        .setTitle(item.optString("course_name"))
                        .setMessage(item.optString("feedback_statement") + "\n\n" + item.optString("feedback_date"))
                        .setPositiveButton("OK", null)
                        .show());
                holder.btnDeleteFeedback.setOnClickListener(v -> deleteFeedback(item));
            } else {
                holder.btnGiveOrViewFeedback.setText("Give Feedback");
                holder.btnGiveOrViewFeedback.setOnClickListener(v -> giveFeedback(item));
                holder.btnDeleteFeedback.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return feedbackList.size();
        }

        /**
         * Looks up the row's views once, so binding only sets text, visibility and listeners.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCourseName, tvFeedbackDate, tvFeedbackStatement;
            Button btnGiveOrViewFeedback;
            ImageButton btnDeleteFeedback;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCourseName = itemView.findViewById(R.id.tvCourseName);
                tvFeedbackDate = itemView.findViewById(R.id.tvFeedbackDate);
                tvFeedbackStatement = itemView.findViewById(R.id.tvFeedbackStatement);
                btnGiveOrViewFeedback = itemView.findViewById(R.id.btnGiveOrViewFeedback);
                btnDeleteFeedback = itemView.findViewById(R.id.btnDeleteFeedback);
            }
        }
    }
}
