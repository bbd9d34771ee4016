/*
 * Shows recommendation records as CustomerRecommendedView rows, reusing a recycled row only when
 * it already is that view type. The click listener and the current tab are adapter state read
 * during getView. The listener goes to each newly built row, and the tab decides the boolean
 * passed to update.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.model.bean.NewHouseRecommandVo;
import com.torneza.newlink.view.CustomerRecommendedView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseCustomerHelperAdapter extends BaseListAdapter<NewHouseRecommandVo> {

    /**
     * Read only when a row is created, so rows built before a later set keep the earlier listener.
     */
    private OnItemClickListener<NewHouseRecommandVo> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<NewHouseRecommandVo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewHouseCustomerHelperAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        CustomerRecommendedView recommendedView;
        if (convertView != null && convertView instanceof CustomerRecommendedView) {
            recommendedView = (CustomerRecommendedView) convertView;
        } else {
            recommendedView = new CustomerRecommendedView(getContext());
            recommendedView.setButtonClickListener(onItemClickListener);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recommendedView.getRootView().getLayoutParams();
        // The first row gets a 17dp top margin. Every other row is reset to 0, because a recycled
        // first row may come back at another position.
        if (position == 0) {
            params.topMargin = DensityUtil.dip2px(context, 17.0F);
        } else {
            params.topMargin = 0;
        }
        NewHouseRecommandVo recommendBean = getItem(position);
        // The flag is true only while the current tab is 0.
        recommendedView.update(recommendBean, mCurrTab == 0);
        return recommendedView;
    }

    /**
     * Stored without refreshing the list; rows pick up a new value on their next getView.
     */
    private int mCurrTab;

    public void setCurrTab(int tabView) {
        mCurrTab = tabView;
    }

}
