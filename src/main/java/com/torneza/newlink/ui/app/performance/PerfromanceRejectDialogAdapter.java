/*
 * A single-choice list of PerformanceSelectBean options, where each row shows the option text and
 * a selectable image. A tap on either the text or the image marks that row's bean selected and
 * every other bean unselected. notifyDataSetChanged then rebinds the rows, so each image's
 * selected state follows its bean.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.cydetec.common.ui.adapter.BaseListAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class PerfromanceRejectDialogAdapter extends BaseListAdapter<PerformanceSelectBean> {

    public PerfromanceRejectDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching it applies the layout's root
            // attributes and leaves it to the list to add the row.
            convertView = mInflater.inflate(R.layout.item_dialog_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PerformanceSelectBean bean = getItem(position);
        holder.mTvResult.setText(bean.text);
        holder.mIvPerformance.setSelected(bean.isSelect);
        // Both listeners are replaced on each bind, so a recycled row selects its current position
        // rather than the one it first showed.
        holder.mIvPerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                    // With three options and a tap on row 1, the flags become false, true, false.
                    // Afterwards exactly one option is selected, however many were selected
                    // before.
                    for (int i = 0; i < getDatas().size(); i++) {
                        getItem(i).isSelect = i == position;
                    }
                    notifyDataSetChanged();
                }
            }
        });
        holder.mTvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                    for (int i = 0; i < getDatas().size(); i++) {
                        getItem(i).isSelect = i == position;
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(com.torneza.plugin.newlink.R.id.iv_performance)
        ImageView mIvPerformance;
        @BindView(com.torneza.plugin.newlink.R.id.tv_result)
        CommonTextView mTvResult;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
