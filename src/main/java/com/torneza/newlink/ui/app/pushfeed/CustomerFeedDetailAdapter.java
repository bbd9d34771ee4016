/*
 * Binds customer feed entries into rows that show the title, a formatted time, and the content
 * followed by a styled show-details label. Tapping a row opens the entry's schema through BusUtil
 * when the entry is jumpable, or shows its toast text otherwise. Rows can be reused, so every
 * bound value, including the top margin, is set again on each bind.
 */
package com.torneza.newlink.ui.app.pushfeed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CustomerFeedDetailAdapter extends BaseListAdapterL {

    public final static int COME_FROM_PRIVATE = 1;
    public final static int COME_FROM_SHARE = 2;

    public CustomerFeedDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_feed_list_item;
    }

    @Override
    public Object onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(Object o, Object obj, int position, View convertView) {
        ItemHolder holder = (ItemHolder) o;
        // The cast assumes every list item is a CustomerFeedBean, the type
        // CustomerFeedDetailActivity requests.
        final CustomerFeedBean item = (CustomerFeedBean) obj;
        holder.tv_title.setText(item.title);
        String time;
        // time is in seconds and is multiplied by 1000 for DateUtil, so 90 becomes 90000; zero or
        // negative shows an empty time.
        if (item.time <= 0) {
            time = "";
        } else {
            time = DateUtil.getDateString(item.time * 1000, "");
        }
        holder.tv_time.setText(time);
        holder.tv_content.setText(item.content);
        // setText above replaces the row's earlier text, so the appended label appears once even
        // on a reused row.
        SpannableString span = new SpannableString(UIUtil.getString(context, R.string.show_details));
        span.setSpan(new TextAppearanceSpan(getContext(), R.style.tv_green_16), 0, span.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_content.append(span);
        // Only the first row gets the dimen_18 top margin; other rows are reset to 0, because a
        // reused row may still carry the first row's margin.
        if (position == 0) {
            ((LinearLayout.LayoutParams) holder.ll_container.getLayoutParams()).topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_18);
        } else {
            ((LinearLayout.LayoutParams) holder.ll_container.getLayoutParams()).topMargin = 0;
        }

        // 点击跳转
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;

                // A jumpable entry with an empty schema does nothing on tap; a non-jumpable one
                // shows its toast text.
                if (item.isJumpable) {
                    String schema = item.schema;
                    if (!TextUtils.isEmpty(schema)) {
                        BusUtil.doErUriAction(context, schema, true);
                    }
                } else  {
                    ToastUtil.toast(getContext(), item.toast);
                }
            }
        });
    }

    private void jumpByScheme(String schema) {
        Uri uri = Uri.parse(schema);
        Bundle bundle = new Bundle();
    }

    /**
     * Holds the four row views looked up from the inflated item layout.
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
            ll_container = view.findViewById(R.id.ll_container);
        }
    }
}
