/*
 * Binds feed rows for both feed screens. Each item is cast to IFeedItemView, and its title,
 * formatted time and content go into a row whose views are found once and cached in ItemHolder.
 * The content gets a styled "show details" suffix appended, and the first row gets an extra top
 * margin. Tapping a row hands the item's scheme to the URI dispatcher.
 */
package com.torneza.newlink.ui.app.imoffcial;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class IMFeedItemAdapter extends BaseListAdapterL {
    public IMFeedItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_feed_list_item;
    }

    @Override
    public Object onCreateViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(Object viewHolder, Object item, int position, View convertView) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        // Items must implement IFeedItemView; any other type fails this cast.
        final IFeedItemView itm = (IFeedItemView) item;
        holder.tv_title.setText(itm.getTitle());

        String timeStr;
        // Zero or negative time shows nothing; otherwise seconds become milliseconds, so
        // 1700000000 turns into 1700000000000 before formatting.
        if (itm.getTime() <= 0) {
            timeStr = "";
        } else {
            timeStr = DateUtil.getDateString(itm.getTime() * 1000, "");
        }
        holder.tv_time.setText(timeStr);

        holder.tv_content.setText(itm.getContent());

        //拼接"查看详情"文案
        SpannableString ss = new SpannableString(UIUtil.getString(context, R.string.show_details));
        // The span runs from 0 to the suffix length, so only the appended suffix takes the
        // tv_green_16 style and the content before it keeps the view's own style.
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.tv_green_16), 0, ss.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_content.append(ss);

        // Rows are reused, so every row other than the first must reset its margin to 0, or it
        // could keep the first row's dimen_18 margin.
        if (position == 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.ll_container
                    .getLayoutParams();
            lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_18);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.ll_container
                    .getLayoutParams();
            lp.topMargin = 0;
        }
        // The listener is set again on every bind, so a reused row opens the scheme of the item it
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                BusUtil.doUriAction(context, itm.getScheme());
            }
        });
    }

    /**
     * Caches the four views of a row so that binding does not search the layout each time.
     */
    private static class ItemHolder {

        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_content;
        public LinearLayout ll_container;

        public ItemHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        }
    }
}
