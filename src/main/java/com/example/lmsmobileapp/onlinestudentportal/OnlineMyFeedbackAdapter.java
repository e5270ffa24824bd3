/*
 * Binds each feedback entry to a row showing date, text and course name, with edit and delete
 * buttons. Edit opens a dialog whose multi-line field starts with the current text; Update sends
 * the trimmed text and the entry id to OnlineMyFeedbackFragment.updateFeedback. Delete asks for
 * confirmation and then calls deleteFeedback. Both find the fragment through the hosting
 * activity's fragment manager by the tag "MyFeedbackFragment". The context must therefore be an
 * AppCompatActivity, and that fragment must be added under that tag.
 */
package com.example.lmsmobileapp.onlinestudentportal;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import java.util.List;

public class OnlineMyFeedbackAdapter extends RecyclerView.Adapter<OnlineMyFeedbackAdapter.ViewHolder> {

    private List<OnlineMyFeedbackModel> feedbackList;
    private Context context;

    /**
     * The list reference is kept as given, so the owner's changes to it show here after the
     * adapter is notified.
     */
    public OnlineMyFeedbackAdapter(Context context, List<OnlineMyFeedbackModel> feedbackList) {
        this.context = context;
        this.feedbackList = feedbackList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.onlineportal_item_myfeedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OnlineMyFeedbackModel feedback = feedbackList.get(position);

        holder.tvDate.setText(feedback.getFeedback_date());
        holder.tvText.setText(feedback.getFeedback_statement());
        holder.tvCourseName.setText(feedback.getCourse_name());

        holder.btnEdit.setOnClickListener(v -> {
            EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // setLines first fixes the height at 4 lines, then setMinLines and setMaxLines widen
            // it, so the field grows from 3 to 6 lines.
            input.setLines(4);
            input.setMinLines(3);
            input.setMaxLines(6);
            input.setVerticalScrollBarEnabled(true);
            input.setText(feedback.getFeedback_statement());
            input.setPadding(30, 20, 30, 20);

            new AlertDialog.Builder(context)
                    .setTitle("Edit Feedback")
                    .setView(input)
                    .setPositiveButton("Update", (dialog, which) -> {
                        String updatedText = input.getText().toString().trim();
                        // Empty or whitespace-only text is dropped: the dialog closes and nothing
                        // is sent.
                        if (!updatedText.isEmpty()) {
                            // The cast throws ClassCastException unless the adapter was built with
                            // an AppCompatActivity as its context.
                            Fragment fragment = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("MyFeedbackFragment");

                            // If no fragment has that tag, or it has another type, the edit is
                            // lost and only a toast is shown.
                            if (fragment instanceof OnlineMyFeedbackFragment) {
                                ((OnlineMyFeedbackFragment) fragment).updateFeedback(feedback.getOlsfb_id(), updatedText);
                            } else {
                                Toast.makeText(context, "Fragment not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        });

        holder.btnDelete.setOnClickListener(v -> {
            new AlertDialog.Builder(context)
                    .setTitle("Delete Feedback")
                    .setMessage("Are you sure you want to delete this feedback?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // The delete is handed to the fragment only after the user confirms with
                        // Yes.
                        Fragment fragment = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("MyFeedbackFragment");

                        if (fragment instanceof OnlineMyFeedbackFragment) {
                            ((OnlineMyFeedbackFragment) fragment).deleteFeedback(feedback.getOlsfb_id());
                        } else {
                            Toast.makeText(context, "Fragment not found", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor.
        return feedbackList.size();
    }

    /**
     * Holds each row's views, looked up once when the row is inflated, so binding does not search
     * for them again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvText, tvCourseName;
        ImageButton btnEdit, btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tvFeedbackDate);
            tvText = itemView.findViewById(R.id.tvFeedbackText);
            tvCourseName = itemView.findViewById(R.id.tvCourseName);
            btnEdit = itemView.findViewById(R.id.btnEditFeedback);
            btnDelete = itemView.findViewById(R.id.btnDeleteFeedback);
        }
    }
}
