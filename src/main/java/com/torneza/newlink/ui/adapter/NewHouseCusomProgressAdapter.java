/*
 * Shows a customer's follow-up history as timeline rows built from
 * NewHouseCustomerFollowDetailInfo. Each bind sets the state text and its colour, and optionally
 * the reason, room, follow message, publisher and role. It also sets a date from a seconds
 * timestamp and a row of tag chips rebuilt from item.tags. After layout, a one-shot global layout
 * listener resizes the vertical divider to the row's measured height. The edit button appears for
 * editType 1 or 2 and opens RecordVisititionEditActivity with a mode number and the item's bizId.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.NewHouseCustomerFollowDetailInfo;
import com.torneza.newlink.ui.app.recordvisitation.RecordVisititionEditActivity;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 客户历史进度
 */
public class NewHouseCusomProgressAdapter extends BaseListAdapter<NewHouseCustomerFollowDetailInfo> {

    /**
     * Shared by all rows; it holds the height of whichever row most recently finished layout and
     * is read within the same callback that sets it.
     */
    private int mHeight;

    public NewHouseCusomProgressAdapter(Context context) {
        super(context);
    }

    private class ItemHolder {
        /**
         * Filled once when a row is inflated, then reused through the view tag.
         */
        TextView progress_state, progress_detail_room, progress_msg, progress_detail_person_role, progress_detail_comefrom_name, progress_detail_date,tv_reason,btn_progress_detail_edit;
        RelativeLayout container;
        ImageView state_divider_vertical;
        LinearLayout lenear_progress;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_custom_progress_detail_item, parent, false);
            holder = new ItemHolder();
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.state_divider_vertical = (ImageView) convertView.findViewById(R.id.state_divider_vertical);
            holder.progress_state = (TextView) convertView.findViewById(R.id.progress_state);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.progress_detail_room = (TextView) convertView.findViewById(R.id.progress_detail_room);
            holder.progress_msg = (TextView) convertView.findViewById(R.id.progress_msg);
            holder.progress_detail_comefrom_name = (TextView) convertView.findViewById(R.id.progress_detail_comefrom_name);
            holder.progress_detail_person_role = (TextView) convertView.findViewById(R.id.progress_detail_person_role);
            holder.progress_detail_date = (TextView) convertView.findViewById(R.id.progress_detail_date);
            holder.btn_progress_detail_edit=(TextView) convertView.findViewById(R.id.btn_progress_detail_edit);
            holder.lenear_progress=(LinearLayout) convertView.findViewById(R.id.lenear_progress);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        //布局完成后让竖线与条目等高
        final ItemHolder finalHolder = holder;
        // A listener is registered on every bind and removes itself on its first call, so each
        // registration fires once, after the row has been measured.
        holder.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Read inside the callback because before layout the container's height is still
                // 0.
                mHeight = finalHolder.container.getHeight();
                finalHolder.container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = finalHolder.state_divider_vertical.getLayoutParams();
                layoutParams.height = mHeight;
                // Layout params are in pixels, so the divider is 3 pixels wide whatever the screen
                // density.
                layoutParams.width = 3;
                finalHolder.state_divider_vertical.setLayoutParams(layoutParams);
            }
        });
        // When the item is null, nothing below runs and the row keeps its inflated or previously
        // bound content.
        final NewHouseCustomerFollowDetailInfo item = getItem(position);

        if (item != null) {
        //设置按钮文本
            if(item.editType==1){
                // editType 1 shows the view label, 2 shows the edit label, and any other value
                // hides the button but keeps its space.
                holder.btn_progress_detail_edit.setVisibility(View.VISIBLE);
                holder.btn_progress_detail_edit.setText(context.getResources().getString(R.string.progress_detail_person_watch));
            }else if(item.editType ==2){
                holder.btn_progress_detail_edit.setVisibility(View.VISIBLE);
                holder.btn_progress_detail_edit.setText(context.getResources().getString(R.string.progress_detail_person_edit));
            }else{
                //占位置
                holder.btn_progress_detail_edit.setVisibility(View.INVISIBLE);
            }
            // A listener is attached only when the button is visible, meaning editType is 1 or 2.
            if(holder.btn_progress_detail_edit.getVisibility()!=View.INVISIBLE){
                holder.btn_progress_detail_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            Intent intent = new Intent(context, RecordVisititionEditActivity.class);
                            // Maps editType 1 to mode 2 and editType 2 to mode 3, read from the
                            // item captured at bind time.
                            intent.putExtra("record_edit_mode", item.editType ==1 ? 2 : 3);
                            intent.putExtra("id", item.bizId);
                            context.startActivity(intent);
                        }
                    }
                });
            }


            holder.progress_state.setText(item.processState);
            //定义失败的原因
            if(TextUtils.isEmpty(item.reason)){
                holder.tv_reason.setVisibility(View.GONE);
            }else{
                holder.tv_reason.setVisibility(View.VISIBLE);
                holder.tv_reason.setText(item.reason);
            }
            //定义不同状态的颜色
            if (item.cardType==1) {
                // Only cardType 1 gets the red state colour; every other value is gray.
                holder.progress_state.setTextColor(context.getResources().getColor(R.color.red_detail_progress));

            } else {
                holder.progress_state.setTextColor(context.getResources().getColor(R.color.color_gray_2));
            }
            if(TextUtils.isEmpty(item.roomNo)){
                holder.progress_detail_room.setVisibility(View.GONE);
            }else{
                holder.progress_detail_room.setVisibility(View.VISIBLE );
                // The room number is inserted into a string resource and rendered as HTML; an
                // empty roomNo hides the view.
                holder.progress_detail_room.setText(StringUtil.getFromHtmlString(context.getString(R.string.progress_detail_room), new String[]{item.roomNo}));
            }
            //是否显示跟进信息
            if (TextUtils.isEmpty(item.followMsg)) {
                holder.progress_msg.setVisibility(View.GONE);
            } else {
                holder.progress_msg.setVisibility(View.VISIBLE);
                holder.progress_msg.setText(item.followMsg);
            }
            //显示推荐人
            holder.progress_detail_comefrom_name.setText(StringUtil
                    .getFromHtmlString(context.getString(R.string.progress_detail_comefrom_name), new String[]{item.publishPerson}));
            holder.progress_detail_person_role.setText(StringUtil
                    .getFromHtmlString(context.getString(R.string.progress_detail_person_role), new String[]{item.publishPersonRole}));
            //显示跟进时间
            String date = "";
            // followDate is in seconds; 0 or below shows a placeholder string. Otherwise, for
            // example, 1000 becomes 1000000 ms, and the 1000L factor makes the product a long.
            if (item.followDate <= 0) {
                date = UIUtil.getString(context, R.string.newhouse_zanwu);
            } else {
                date = DateUtil.getDateString(item.followDate * 1000L,"");
            }
            holder.progress_detail_date.setText(date);
            //处理动态的tag
            for (int i = holder.lenear_progress.getChildCount() - 1; i >= 0; i--) {
                // Walks children from last to first so that removing index i does not shift
                // children not yet visited. Only chips tagged under this layout key are removed,
                // so the layout's own children stay; for example, with two static children and
                // three chips, indices 4, 3 and 2 are removed.
                if (holder.lenear_progress.getChildAt(i).getTag(R.layout.view_newhouse_cuetom_progress_tag_item) != null) {
                    holder.lenear_progress.removeViewAt(i);
                }
            }
            if(item.tags != null && item.tags.size()>0){
                for (String tag : item.tags) {
                    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                    // Inflated without a parent, so width, height and margin are set explicitly
                    // below.
                    TextView childTag = (TextView) layoutInflater.inflate(R.layout.view_newhouse_cuetom_progress_tag_item, null);

                    // Each chip has wrap-content width, a height of 16dp and a 5dp left margin,
                    // all converted to pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(),16));
                    params.setMargins(DensityUtil.dip2px(getContext(),5),0,0,0);
                    //设置宽高和左边距
                    childTag.setLayoutParams(params);

                    childTag.setText(tag);
                    // This marker is what the removal loop above looks for on the row's next bind.
                    childTag.setTag(R.layout.view_newhouse_cuetom_progress_tag_item, Boolean.TRUE);
                    holder.lenear_progress.addView(childTag);
                }


            }

        }
        // The same row view is returned with its tag chips replaced to match this item.
        return convertView;
    }
}
