/*
 * Shows filter options for a new-house customer list. Each row has a name, an optional value text
 * and an optional agent-status badge, and it takes the selected colour when the bean's selected
 * flag is 1. getView reuses rows through an ItemHolder kept in the view tag and rewrites each
 * part. Selection state lives in the beans: selectItemNoRefresh and selectItemRefresh select by
 * each bean's position field and clear the rest, while selectMultiItemRefresh adds one bean by
 * list index.
 */
package com.torneza.newlink.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.manager.R;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseTransformCustomerFilterAdapter extends BaseListAdapter<NewHouseFilterBean> {

    public static final int FILTER_ADAPTER_SINGLECHOOSE_TYPE = 0;
    public static final int FILTER_ADAPTER_MUTILCHOOSE_TYPE = 1;

    /**
     * When false, the value text is hidden but still filled, so switching back shows the current
     * text at the next redraw.
     */
    private boolean mIsShowNumber = true;

    public NewHouseTransformCustomerFilterAdapter(Context context) {
        super(context);
    }

    public void setShowNumber(boolean isShowNumber) {
        mIsShowNumber = isShowNumber;
    }

    public static class ItemHolder {
        public TextView tv_filter;
        public TextView mTvFilterValueText;
        public TextView mTvAgentStatus;

        public ItemHolder(View v) {
            tv_filter = (TextView) v.findViewById(R.id.tv_filter);
            mTvFilterValueText = (TextView) v.findViewById(R.id.tv_filter_value_rate);
            mTvAgentStatus = (TextView) v.findViewById(R.id.tv_agent_status);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final NewHouseFilterBean bean = getItem(position);
        ItemHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_customer_transform_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.tv_filter.setText(bean.name);
        if (mIsShowNumber) {
            holder.mTvFilterValueText.setVisibility(View.VISIBLE);
        } else {
            holder.mTvFilterValueText.setVisibility(View.GONE);
        }
        // The value text is cleared when bean.value is empty.
        if (!StringUtil.isEmpty(bean.value)) {
            holder.mTvFilterValueText.setText(bean.value);
        } else {
            holder.mTvFilterValueText.setText("");
        }

        //经纪人状态
        if (bean.agent_status > 0) {
            holder.mTvAgentStatus.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(bean.agent_status_text)) {
                holder.mTvAgentStatus.setText(bean.agent_status_text);
            }
            switch (bean.agent_status) {
                case 1:
                    holder.mTvAgentStatus.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
                    break;
                case 2:
                    holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.agent_trans_work));
                    break;
                case 3:
                    holder.mTvAgentStatus.setTextColor(context.getResources().getColor(R.color.color_666666));
                    break;
                default:
                    break;
            }
        } else {
            holder.mTvAgentStatus.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 counts as selected, and any other value colours both name and value
        // with color_333333.
        if (bean.selected == 1) {
            holder.tv_filter.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
            holder.mTvFilterValueText.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_app_base_color));
        } else {
            holder.tv_filter.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.mTvFilterValueText.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        return convertView;
    }


    /**
     * Matches each bean's position field, not its list index. Every bean whose position equals
     * indexPosition gets 1 and all others get 0. Nothing is redrawn until the caller notifies the
     * list.
     */
    public void selectItemNoRefresh(int indexPosition) {
        for (NewHouseFilterBean item : getDatas()) {
            if (item.position != indexPosition) {
                item.selected = 0;
            } else {
                item.selected = 1;
            }
        }
    }

    /**
     * Looks the bean up by list index and only sets its flag, so earlier selections stay until
     * selectItemNoRefresh or selectItemRefresh resets them.
     */
    public void selectMultiItemRefresh(int indexPosition) {
        NewHouseFilterBean bean = getItem(indexPosition);
        bean.selected = 1;
        notifyDataSetChanged();
    }

    public void selectItemRefresh(int indexPosition) {
        // Flags are updated before the notify, so the redraw sees the new selection.
        selectItemNoRefresh(indexPosition);
        notifyDataSetChanged();
    }

}
