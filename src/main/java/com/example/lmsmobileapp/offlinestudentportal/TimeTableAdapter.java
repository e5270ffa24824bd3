/*
 * Fills an exam timetable list, one row per TimeTableModel. Each row's five TextViews get labelled
 * text built by concatenating the model's strings. Rows are created once per holder and refilled
 * on every bind.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import java.util.List;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder> {
    /**
     * The list is held by reference, so the row count follows the caller's list.
     */
    Context context;
    List<TimeTableModel> list;

    public TimeTableAdapter(Context context, List<TimeTableModel> list){
        this.context=context;
        this.list=list;
    }


    @NonNull
    @Override
    public TimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_exam_timetable,parent,false);

        return new TimeTableViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TimeTableViewHolder holder, int position) {
       // position must be within the list.
       TimeTableModel item=list.get(position);
       // Values are concatenated unchecked, so a null field is shown as the text "null".
       holder.txtSubject.setText("Subject : "+item.getSubject());
       holder.txtCode.setText("Paper Code : "+item.getPaper_code());
       // Theory and practical maxima share one line, separated by a vertical bar.
       holder.txtMarks.setText("Max Theory : "+item.getThe_max()+" | Max Practical: "+item.getPra_max());
       holder.txtDate.setText("Exam Date : "+item.getExam_date());
       // Start and end times are joined with a dash, for example "Exam Timing : 10:00 - 13:00".
       holder.txtTime.setText("Exam Timing : "+item.getStart_time()+" - "+item.getEnd_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five text views once per inflated row so that binds avoid repeated findViewById
     * calls.
     */
    static class TimeTableViewHolder extends RecyclerView.ViewHolder{
        TextView txtSubject,txtCode,txtMarks,txtDate,txtTime;
        public TimeTableViewHolder(View itemView){
            super(itemView);
            txtSubject=itemView.findViewById(R.id.txtSubject);
            txtCode=itemView.findViewById(R.id.txtCode);
            txtMarks=itemView.findViewById(R.id.txtMarks);
            txtDate=itemView.findViewById(R.id.txtDate);
            txtTime=itemView.findViewById(R.id.txtTime);


        }
    }
}
