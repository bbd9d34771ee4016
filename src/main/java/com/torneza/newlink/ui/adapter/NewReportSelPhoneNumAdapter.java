package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;

import java.util.List;

/**
 * The customer's phone numbers on the report screen; a tap selects one number (a tap on the
 * selected one clears it). A new list clears the selection.
 */
public class NewReportSelPhoneNumAdapter extends BaseListAdapter<String> {

    private int mSelected = -1;

    public NewReportSelPhoneNumAdapter(Context context) {
        super(context);
    }

    @Override
    public void setDatas(List<String> infos) {
        mSelected = -1;
        super.setDatas(infos);
    }

    /**
     * @return the selected number, or null when none is selected
     */
    public String getSelectPhone() {
        return mSelected >= 0 && mSelected < getCount() ? getItem(mSelected) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
        }
        view.setText(getItem(position));
        view.setSelected(position == mSelected);
        view.setTextColor(context.getResources().getColor(position == mSelected ? R.color.color_41bc6a : R.color.color_333333));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = mSelected == position ? -1 : position;
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
