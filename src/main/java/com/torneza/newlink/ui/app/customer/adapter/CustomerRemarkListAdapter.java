/*
 * Shows a list of remark entries, one row each, with date, agent name and remark text. getView
 * reuses a recycled row through the ViewHolder kept in its tag, whose fields ButterKnife binds
 * when the holder is built. Visibility is then set by position: empty_view appears only on the
 * first row, and the vertical line and divider are hidden on the last. The remaining fields are
 * filled from the item at that position.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.NewHouseRemarkInfoVo;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 新房评语列表适配器
 */
public class CustomerRemarkListAdapter extends BaseListAdapter<NewHouseRemarkInfoVo> {

    public CustomerRemarkListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reports every getView call to the analytics bridge with this adapter, the parent and the
        // position before the row is built.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null root, the layout parameters declared on the row's root element in XML
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_newhouse_remark_list, null);
            viewHolder = new ViewHolder(convertView);
            // Stored in the tag so a recycled row can return its holder without binding the views
            // again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //第一条
        if (position == 0) {
            // Both branches are needed because recycled rows keep their old visibility: a row
            // first shown at position 0 and reused at position 3 would otherwise still show
            // empty_view.
            viewHolder.empty_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.empty_view.setVisibility(View.GONE);
        }
        // 最后一条时，隐藏竖线和分割线
        if (position == getCount() - 1) {
            // INVISIBLE keeps the space the views take up. With a single item, position 0 is both
            // first and last, so empty_view shows while the line and divider are hidden.
            viewHolder.mImRemark.setVisibility(View.INVISIBLE);
            viewHolder.mRemarkDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mImRemark.setVisibility(View.VISIBLE);
            viewHolder.mRemarkDivider.setVisibility(View.VISIBLE);
        }
        // If the item is null, the text fields keep whatever the recycled row last showed.
        NewHouseRemarkInfoVo item = getItem(position);
        if (item != null) {
            viewHolder.mTvRemarkContent.setText(item.remark);
            // time is read as seconds and scaled to milliseconds, so a value of 1 becomes 1000,
            // and the long literal keeps the product in long arithmetic.
            viewHolder.mTvRemarkDate.setText(DateUtil.getDateString(item.time * 1000L, DateUtil.getSafeSimpleDateFormat("yyyy/MM/dd")));
            if (StringUtil.isNotEmpty(item.agentName)) {
                viewHolder.mTvRemarkOwner.setText(item.agentName);
            } else {
                // The name is cleared explicitly so a recycled row does not show a previous row's
                // agent.
                viewHolder.mTvRemarkOwner.setText("");
            }

        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.im_remark)
        View mImRemark;
        @BindView(R.id.ll_image)
        LinearLayout mLlImage;
        @BindView(R.id.empty_view)
        View empty_view;
        @BindView(R.id.tv_remark_date)
        CommonTextView mTvRemarkDate;
        @BindView(R.id.tv_remark_owner)
        CommonTextView mTvRemarkOwner;
        @BindView(R.id.tv_remark_content)
        CommonTextView mTvRemarkContent;
        @BindView(R.id.remark_divider)
        View mRemarkDivider;
        @BindView(R.id.rl_item_container)
        RelativeLayout mRlItemContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
