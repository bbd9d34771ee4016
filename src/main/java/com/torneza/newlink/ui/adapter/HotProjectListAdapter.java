/*
 * Binds each hot-project row for a list: every getView call fills a cached ItemHolder from one
 * HotProjectItem, choosing visibility and text per field. Two parts depend on the host: the
 * summary header on the first row and the numbered rank label appear only when the inherited
 * context is a ProjectDataActivity. Because rows are recycled, each branch sets both the shown and
 * hidden state, so no value from an earlier item stays behind on a reused row.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ProjectDataResponse;
import com.torneza.newlink.ui.app.manager.ProjectDataActivity;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.utils.PriceUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.RoundTextView;
import com.torneza.newlink.view.fulllist.BaseFullListAdapter;

public class HotProjectListAdapter extends BaseFullListAdapter<ProjectDataResponse.HotProjectItem> {

    /**
     * Used to resolve strings, colors and resources for every bound row.
     */
    private Context mContext;

    public HotProjectListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectDataResponse.HotProjectItem item = getItem(position);
        ItemHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hot_project, parent, false);
            viewHolder = new ItemHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemHolder) convertView.getTag();
        }
        // The header is shown only on row 0 and is filled with getCount(), the number of items in
        // the adapter. Every other row hides it with GONE, so a recycled first row does not carry
        // the header further down the list.
        if (position == 0 && context instanceof ProjectDataActivity) {
            viewHolder.mCardHeader.setVisibility(View.VISIBLE);
            viewHolder.mDealPercent.setText(mContext.getString(R.string.str_deal_percent, getCount()));
        } else {
            viewHolder.mCardHeader.setVisibility(View.GONE);
        }

        // When the status text equals this literal, it is appended in parentheses after the name,
        // for example "Name (status)". Any other status shows the bare name.
        if (TextUtils.equals("下架", item.status_text)) {
            viewHolder.mHouseTitle.setText(item.resblock_name + " (" + item.status_text + ")");
        } else {
            viewHolder.mHouseTitle.setText(item.resblock_name);
        }

        if (!TextUtils.isEmpty(item.property_type_text)) {
            viewHolder.mHouseTag.setVisibility(View.VISIBLE);
            viewHolder.mHouseTag.setText(item.property_type_text);
            int color;
            // A missing or malformed color string makes parseColor throw, and the catch falls back
            // to the light gray resource color instead of failing the whole row.
            try {
                color = Color.parseColor(item.property_type_color);
            } catch (Exception e) {
                color = mContext.getResources().getColor(R.color.color_f2f2f2);
            }
            viewHolder.mHouseTag.setStrokeColor(color);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so titles stay aligned between
            // rows with and without a tag.
            viewHolder.mHouseTag.setVisibility(View.INVISIBLE);
        }
        
        if (context instanceof ProjectDataActivity) {
            viewHolder.mHouseTop.setVisibility(View.VISIBLE);
            // The rank is 1-based: position 0 fills the placeholder with "1", and position 4 fills
            // it with "5".
            viewHolder.mHouseTop.setText(Tools.getReleaseString(
                    mContext.getString(R.string.str_house_top),
                    new String[]{String.valueOf(position + 1)}));
        } else {
            viewHolder.mHouseTop.setVisibility(View.INVISIBLE);
        }

        viewHolder.mProjectCommission.setText(mContext.getString(R.string.str_project_commission,
                PriceUtil.formatBigPrice(mContext, SafeParseUtils.parseDouble(item.commission))));
        viewHolder.mSubscribeCount.setText(Tools.getReleaseString(mContext.getString(R.string.str_subscribe_count),
                new String[]{item.subscribe_count}));
        // A zero or negative count on either side shows "0", which also prevents a division by
        // zero.
        if (SafeParseUtils.parseFloat(item.visit_count) <= 0
                || SafeParseUtils.parseFloat(item.subscribe_count) <= 0) {
            viewHolder.mVisitCount.setText("0");
        } else {
            // The ratio is subscribes divided by visits. For example, 3 subscribes over 12 visits
            // gives 0.25, which DecimalUtil.percentFormat then formats.
            float visitPercent = SafeParseUtils.parseFloat(item.subscribe_count) / SafeParseUtils.parseFloat(item.visit_count);
            viewHolder.mVisitCount.setText(DecimalUtil.percentFormat(visitPercent));
        }

        viewHolder.mSubscribeAverageTime.setText(Tools.getReleaseString(
                mContext.getString(R.string.str_subscribe_average_time),
                new String[]{item.subscribe_average_time}));
        return convertView;
    }

    /**
     * Looks up every child view once per inflated row, so binding a recycled row needs no repeated
     * findViewById calls.
     */
    private static class ItemHolder {

        public LinearLayout mCardHeader;
        public TextView mDealPercent;

        public TextView mHouseTitle;
        public RoundTextView mHouseTag;
        public TextView mHouseTop;

        public TextView mProjectCommission;
        public TextView mSubscribeCount;
        public TextView mVisitCount;
        public TextView mSubscribeAverageTime;

        public ItemHolder(View view) {
            mCardHeader = (LinearLayout) view.findViewById(R.id.ll_card_header);
            mDealPercent = (TextView) view.findViewById(R.id.deal_percent);

            mHouseTitle = (TextView) view.findViewById(R.id.tv_house_title);
            mHouseTag = (RoundTextView) view.findViewById(R.id.tv_house_tag);
            mHouseTop = (TextView) view.findViewById(R.id.tv_house_top);

            mProjectCommission = (TextView) view.findViewById(R.id.project_commission);
            mSubscribeCount = (TextView) view.findViewById(R.id.subscribe_count);
            mVisitCount = (TextView) view.findViewById(R.id.visit_count);
            mSubscribeAverageTime = (TextView) view.findViewById(R.id.subscribe_average_time);
        }
    }
}
