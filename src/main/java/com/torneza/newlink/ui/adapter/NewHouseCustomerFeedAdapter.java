/*
 * Lists new-house customer feed entries as a stack of cards. Each row shows the entry's status,
 * date and content, and passes clicks to the listener given at construction. The background
 * drawable and margins depend on the row's place in the list, so the cards join into one visual
 * block.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseMsgFeedBean;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.UIUtils;

public class NewHouseCustomerFeedAdapter extends BaseListAdapter<NewHouseMsgFeedBean> {

    /**
     * Kept alongside the base class's own context.
     */
    private Context mContext;
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemClickListener<NewHouseMsgFeedBean> mItemClickListener;

    public NewHouseCustomerFeedAdapter(Context context, OnItemClickListener<NewHouseMsgFeedBean> itemClickListener) {
        super(context);
        mContext = context;
        mItemClickListener = itemClickListener;
    }

    /**
     * Recycles rows through ItemHolder, then rebinds the text, click handler and card shape on
     * every call, since the shape depends on position and count.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_newhouse_customer_feed_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        NewHouseMsgFeedBean newHouseMsgFeedBean = getItem(position);
        holder.tv_type.setText(newHouseMsgFeedBean.processStatus);
        // happenDate is multiplied by 1000 before formatting, converting a seconds value to
        // milliseconds.
        String time = DateUtil.getDayDate(newHouseMsgFeedBean.happenDate * 1000);
        holder.tv_timestamp.setText(time);
        holder.tv_content.setText(newHouseMsgFeedBean.content);

        // The listener is set anew on every bind, so no row carries a stale click handler over after
        // recycling.
        convertView.setOnClickListener(new MyClickListener(position, newHouseMsgFeedBean));
        // A new params object is built each bind, so margins never carry over from the row's
        // previous position.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Card shape by position. A lone item gets the full rounded background with margins on
        // both ends. With three items, row 0 gets the top shape, row 1 the middle and row 2 the
        // bottom. Every row after the first gets a top margin of minus 0.7 dp, so it overlaps the
        // card above by that much.
        if (getCount() == 1) {
            holder.ll_container.setBackgroundResource(R.drawable.bg_content);
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18), UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18));
        } else if (position == 0) {
            holder.ll_container.setBackgroundResource(R.drawable.bg_content_top);
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18), UIUtils.getDimens(R.dimen.margin_13), 0);
        } else if (position == getCount() - 1) {
            holder.ll_container.setBackgroundResource(R.drawable.bg_content_bottom);
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13),  -DensityUtil.dip2px(context, 0.7f), UIUtils.getDimens(R.dimen.margin_13), UIUtils.getDimens(R.dimen.margin_18));
        } else {
            holder.ll_container.setBackgroundResource(R.drawable.bg_content_middle);
            params.setMargins(UIUtils.getDimens(R.dimen.margin_13),  -DensityUtil.dip2px(context, 0.7f), UIUtils.getDimens(R.dimen.margin_13), 0);
        }
        holder.ll_container.setLayoutParams(params);

        return convertView;
    }

    /**
     * Captures the position and item at bind time, so a click reports the data the row showed when
     * it was last bound.
     */
    private class MyClickListener implements View.OnClickListener {
        public int mPosition;
        public NewHouseMsgFeedBean mItem;

        public MyClickListener(int position, NewHouseMsgFeedBean item) {
            mPosition = position;
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mPosition, mItem, v);
            }
        }
    }

    /**
     * Child views cached once per inflated row.
     */
    private static class ItemHolder {
        public TextView tv_type;
        public TextView tv_timestamp;
        public TextView tv_content;
        public LinearLayout ll_container;

        public ItemHolder(View view) {
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_timestamp = (TextView) view.findViewById(R.id.tv_timestamp);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        }
    }
}
