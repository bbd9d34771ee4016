/*
 * Renders one customer's visits inside the nested full-height list of NewVisitAdapter. Each row
 * shows the house names, the visit date from a seconds timestamp, and a wrapped row of tag views
 * whose available width is fixed once from the screen size.
 */
package com.torneza.newlink.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.VisitBean;
import com.torneza.newlink.utils.CollectionUtils;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.TagUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.NewHouseTags;
import com.torneza.newlink.view.fulllist.BaseFullListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新的线验看房记录
 */
public class NewVisitSubAdapter extends BaseFullListAdapter<VisitBean.Visits> {

    /**
     * Width in pixels given to TagUtil for laying out tags; computed once in the constructor.
     */
    private int llytTagsLen = 0;

    public NewVisitSubAdapter(Context context) {
        super(context);

        // The context must be an Activity, or this cast throws. Four item offsets are taken from
        // the screen width, e.g. 1080 px wide with a 30 px offset leaves 960 px for tags.
        int scWidth = Tools.getDimensionScreen((Activity) context).getWidth();
        int offset = context.getResources().getDimensionPixelSize(R.dimen.item_offset);

        llytTagsLen = scWidth - offset * 4;
    }

    /**
     * Recycles rows through the tag-stored ViewHolder and rebinds the house names, visit date and
     * tag row each time.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_visit_sub, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VisitBean.Visits visits = getItem(position);

        holder.tvHouseName.setText(visits.getHouseNames());
        // visit_time is read as seconds and multiplied by 1000L in long arithmetic before building
        // the Date, so large values cannot overflow int.
        holder.tvVisitTime.setText(DateUtil.sdfyyyy_MM_dd2.format(
                new Date(1000L * SafeParseUtils.parseLong(visits.visit_time))));
        // A fresh NewHouseTags view is made for each tag string on every bind. TagUtil then lays
        // them into llTags within llytTagsLen. Without tags the container is hidden.
        if (CollectionUtils.isNotEmpty(visits.tags)) {
            holder.llTags.setVisibility(View.VISIBLE);
            List<TextView> tagsList = new ArrayList<>();
            for (String tag : visits.tags) {
                NewHouseTags newHouseTags = new NewHouseTags(context);
                newHouseTags.setText(tag);
                tagsList.add(newHouseTags);
            }
            TagUtil.initTagsLlyt(context, holder.llTags, tagsList, llytTagsLen,
                    false, true);
        } else { // 没有标签
            holder.llTags.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Views are filled by ButterKnife.bind through the matching ViewBinder, so the fields stay
     * package-visible.
     */
    static class ViewHolder {
        @Bind(R.id.tv_house_name)
        MyTextView tvHouseName;
        @Bind(R.id.tv_visit_time)
        MyTextView tvVisitTime;
        @Bind(R.id.ll_tags)
        LinearLayout llTags;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
