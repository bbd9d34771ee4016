/*
 * List adapter that draws each HBarDataSet as a row with a trimmed title, a colored progress bar
 * and a value label in the same color. Rows are inflated once and reused through a ViewHolder kept
 * in the view tag. The maximum from setMaxValue reaches a bar only when its row is first built.
 */
package com.torneza.newlink.ui.app.manager.hbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyHorizontalProgressBar;
import com.torneza.newlink.view.fulllist.BaseFullListAdapter;

public class HBarViewAdapter extends BaseFullListAdapter<HBarDataSet> {

    private Context mContext;
    private int maxValue;

    public HBarViewAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Call this before any row is created, because recycled rows keep the maximum their holder was
     * built with.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row; otherwise the holder saved in the tag is reused,
        // which skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hbar, parent, false);
            holder = new ViewHolder(convertView, maxValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HBarDataSet hbarinfo = getItem(position);
        holder.tvTitle.setText(Tools.trim(hbarinfo.getTitle()));
        holder.progressBar.setProgressColor(hbarinfo.getColor());
        holder.tvValue.setTextColor(hbarinfo.getColor());
        String valueText = hbarinfo.getValueText();
        // A null value text blanks the row, setting progress to 0 and the label to empty, so a
        // recycled row shows nothing from its previous item.
        if (valueText != null) {
            holder.progressBar.setProgress(hbarinfo.getPercent());
            holder.tvValue.setText(valueText);
        } else {
            holder.progressBar.setProgress(0);
            holder.tvValue.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        public TextView tvTitle;
        public TextView tvValue;
        public MyHorizontalProgressBar progressBar;

        public ViewHolder(View v, int maxValue) {
            tvTitle = (TextView) findViewById(v, R.id.tv_title);
            tvValue = (TextView) findViewById(v, R.id.tv_value);
            progressBar = (MyHorizontalProgressBar) findViewById(v, R.id.progressBar);
            progressBar.setMaxValue(maxValue);
        }
    }

}
