/*
 * Fills rows of a list of new-house agents that can be selected as partners. getView reuses a row
 * and its holder when one is passed in. It then wires the checkbox and the info block to the
 * shared item click listener, shows the selection state, and fills name, level, avatar, position
 * and user code from the item at that position. The click listener given to the constructor
 * receives every row's sub-clicks, and the owner decides what a click does.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 新房选择合作经纪人的文件
 */
public class NewHouseManagerSelectPartnerAdapter extends BaseListAdapter<NewHouseAgentItem> {

    /**
     * Listener shared by all rows; each SubItemClickListener passes it the row's position and
     * item.
     */
    private OnItemClickListener onItemClickListener;

    public NewHouseManagerSelectPartnerAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        // The context is kept because getView needs it for theme drawables, image loading and
        // string resources.
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reports each row bind to the analytics bridge before any work is done.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        NewHouseAgentItem item = getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle. The holder is stored as the
        // tag so a reused row skips the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_manager_select_partner, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind, because a recycled row may now show a different
        // position and item. Both the checkbox and the info block report clicks through the same
        // listener.
        viewHolder.mCbIsChecked.setOnClickListener(new SubItemClickListener(position, item, onItemClickListener));
        viewHolder.mAgentInfoLinear.setOnClickListener(new SubItemClickListener(position, item, onItemClickListener));

        // A selected value of 0 shows the plain unchecked drawable. Any other value shows the
        // checked look taken from the current theme attribute.
        if (item.getSelected() == 0) {
            viewHolder.mCbIsChecked.setBackgroundResource(R.drawable.cb_unchecked);
        } else {
            viewHolder.mCbIsChecked.setBackgroundDrawable(ThemeHelper.getDrawable(context, R.attr.theme_drawable_enter_customer_fargment_sex_radio));
        }

        if (item.name != null) {
            viewHolder.mTvAgentName.setText(item.name);
        }
        // When a level is present it overrides the line above. For example, name "Li" and level
        // "A" gives "Li·A", and a null name with level "A" gives just "A".
        if (item.level != null) {
            viewHolder.mTvAgentName.setText(item.name != null ? item.name + "·" + item.level : item.level);
        }
        // The default avatar depends on sex and type and is passed twice to the circle loader, as
        // the image used when there is no picture.
        int defaultAvator = Tools.getDefaultAvator(item.sex, item.type);
        CydetecImageLoader.loaderCircleCenterCrop(context, item.avatar, defaultAvator, defaultAvator, viewHolder.mIvAvatar);
        if (StringUtil.isNotEmpty(item.positionName)) {
            viewHolder.mTvAgentPosition.setText(item.positionName);
        }
        if (StringUtil.isNotEmpty(item.usercode)) {
            // The user code goes through a format string resource instead of being shown raw.
            viewHolder.mTvAgentUsercode.setText(context.getResources().getString(R.string.item_manager_select_usercode, item.usercode));
        }
        return convertView;
    }

    /**
     * Holds the seven row views, bound by ButterKnife from the row layout in the constructor.
     */
    public class ViewHolder {

        @BindView(R.id.cb_is_checked)
        ImageView mCbIsChecked;
        @BindView(R.id.tv_agent_usercode)
        CommonTextView mTvAgentUsercode;
        @BindView(R.id.tv_agent_position)
        CommonTextView mTvAgentPosition;
        @BindView(com.torneza.plugin.newlink.R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(com.torneza.plugin.newlink.R.id.tv_agent_name)
        CommonTextView mTvAgentName;
        @BindView(com.torneza.plugin.newlink.R.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(com.torneza.plugin.newlink.R.id.agent_info_linear)
        LinearLayout mAgentInfoLinear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
