/*
 * Renders institute rows for a spinner from String arrays that hold the name, code and address at
 * indexes 0, 1 and 2. The closed view and each dropdown row both go through getCustomView, so they
 * look alike. Position 0 acts as a heading that shows only its name.
 */
package com.example.lmsmobileapp.ui.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.lmsmobileapp.R;

import java.util.ArrayList;

public class CustomInstituteAdapter extends ArrayAdapter<String[]> {
    Context context;
    ArrayList<String[]> instituteData;

    public CustomInstituteAdapter(Context context, ArrayList<String[]> instituteData) {
        super(context, R.layout.institute_spinner_item, instituteData);
        this.context = context;
        this.instituteData = instituteData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.institute_spinner_item, parent, false);

        TextView instituteName = view.findViewById(R.id.instituteName);
        TextView instituteCode = view.findViewById(R.id.instituteCode);
        TextView instituteAddress = view.findViewById(R.id.instituteAddress);

        // Only item[0] is read for position 0. Every later row needs at least three elements, or
        // item[1] or item[2] throws ArrayIndexOutOfBoundsException.
        String[] item = instituteData.get(position);
        instituteName.setText(item[0]);

        // The first entry shows only its name, without code and address
        if (position == 0) {
            instituteCode.setVisibility(View.GONE);
            instituteAddress.setVisibility(View.GONE);
        } else {
            // For the row {"City College", "C12", "Main Road"} this shows "[Institute Code: C12]",
            // then the address after a pin.
            instituteCode.setText("[Institute Code: " + item[1] + "]");
            instituteAddress.setText("📍 " + item[2]);
            instituteCode.setVisibility(View.VISIBLE);
            instituteAddress.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
