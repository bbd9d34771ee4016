/*
 * Shows each agent as a 40dp circular avatar image. The placeholder image is chosen from the
 * agent's sex and type. A tap on an avatar is passed to an optional item listener with the agent
 * and its position.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class AgentAvatarAdapter extends BaseListAdapter<NewHouseAgentItem> {

    private OnItemClickListener<NewHouseAgentItem> mOnItemClickListener;

    public AgentAvatarAdapter(Context context) {
        // With this constructor there is no listener, so taps on an avatar do nothing.
        this(context, null);
    }

    public AgentAvatarAdapter(Context context, OnItemClickListener<NewHouseAgentItem> onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // A new ImageView is built on every call; convertView is not reused.
        ImageView avatar = new ImageView(context);
        // Converts 40dp to pixels for both width and height, so each cell is square.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 40));
        avatar.setLayoutParams(layoutParams);
        final NewHouseAgentItem item = getItem(position);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when the analytics bridge does not return 1 and a
                // listener is set.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this) && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            }
        });
        // The same default image is passed both as the loading placeholder and as the error image.
        int avatorHolder = Tools.getDefaultAvator(item.sex, item.type);
        CydetecImageLoader.loaderCircleCenterCrop(context, item.avatar, avatorHolder, avatorHolder, avatar);
        return avatar;
    }
}
