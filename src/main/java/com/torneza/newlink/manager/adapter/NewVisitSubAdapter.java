/*
 * Fills the nested per-visit rows under a visit record with the house names, the visit date and an
 * optional row of tags. The constructor computes once the width the tag row may use. getView
 * reuses holders through the view tag, formats the visit time and builds one NewHouseTags view per
 * tag string, which TagUtil lays out within that width. The context must be an Activity, since the
 * constructor casts it.
 */
package com.torneza.newlink.manager.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.view.NewHouseTags;
import com.torneza.newlink.libcore.view.fulllist.BaseFullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.bean.VisitResult;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewVisitSubAdapter extends BaseFullListAdapter<VisitResult.VisitInfoBean.Visits> {

    /**
     * Pixel width for the tag row, set in the constructor and passed to TagUtil for every row.
     */
    private int llytTagsLen = 0;

    public NewVisitSubAdapter(Context context) {
        super(context);
        int widthPx = DeviceUtil.getScreenWidth((Activity) context);
        int divider = DensityUtil.dip2px(context, 17);
        // Four 17 dp gaps are taken from the screen width. On a 1080 px screen where 17 dp is 51
        // px, this gives 1080 - 204 = 876.
        llytTagsLen = widthPx - divider * 4;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AnalyticsEventsBridge.onListAdapterGetView(this, viewGroup, i);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_visit_sub, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VisitResult.VisitInfoBean.Visits item = getItem(i);

        holder.tvHouseName.setText(item.getHouseNames());
        // visit_time is a count of seconds, multiplied by 1000 for the millisecond Date
        // constructor. For example, "1500000000" becomes 1500000000000 ms and is shown as
        // year/month/day.
        holder.tvVisitTime.setText(DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd").format(new Date(SafeParseUtil.parseLong(item.visit_time) * 1000)));

        // Rows without tags hide the container with GONE, so it takes no space. A tagged row
        // creates new tag views each time it is bound.
        if (CollectionUtil.isNotEmpty(item.tags)) {
            holder.llTags.setVisibility(View.VISIBLE);
            List<TextView> tagViews = new ArrayList<>();
            for (String tagsDatum : item.tags) {
                NewHouseTags tagsView = new NewHouseTags(context);
                tagsView.setText(tagsDatum);
                tagViews.add(tagsView);
            }
            TagUtil.initTagsLlyt(context, holder.llTags, tagViews, llytTagsLen, false, true);
        } else {
            holder.llTags.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_house_name)
        CommonTextView tvHouseName;
        @BindView(R.id.tv_visit_time)
        CommonTextView tvVisitTime;
        @BindView(R.id.ll_tags)
        LinearLayout llTags;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
