/*
 * Binds NewHouseAgentItem staff entries to rows from item_newhouse_select_partner, showing avatar,
 * name, level, organisation, position and a selection image. The look of that image follows the
 * item's selected flag. Both the selection image and the agent_info_linear area forward taps, with
 * position and item, to the single OnItemClickListener passed to the constructor. The adapter
 * itself only reads getSelected() during binding, so a changed selection appears only after the
 * row is bound again.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewHouseSelectPartnerAdapter extends BaseListAdapter<NewHouseAgentItem> {

    /**
     * A raw-typed listener shared by every row's two click handlers.
     */
    private OnItemClickListener onItemClickListener;

    public NewHouseSelectPartnerAdapter(Context context,
                                        OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // The item is read before the view is set up so the click handlers below can capture it.
        NewHouseAgentItem staff = getItem(position);
        final ItemHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_newhouse_select_partner, null);
            viewHolder = new ItemHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemHolder) convertView.getTag();
        }
        // Both handlers are recreated on every bind so a recycled row reports its current position
        // and item.
        viewHolder.cb_is_checked.setOnClickListener(new SubItemClickListener<NewHouseAgentItem>(position, staff,
                onItemClickListener));
        viewHolder.agent_info_linear.setOnClickListener(new SubItemClickListener<NewHouseAgentItem>(position, staff,
                onItemClickListener));

        // A selected value of 0 shows the unchecked drawable. Any other value resolves a theme
        // attribute through ThemeHelper, so the checked look follows the active theme.
        if (staff.getSelected() == 0) {
            viewHolder.cb_is_checked.setBackgroundResource(R.drawable.cb_unchecked);
        } else {
            viewHolder.cb_is_checked.setBackgroundDrawable(ThemeHelper.getDrawable(getContext(), R.attr
                    .theme_drawable_record_visition_feedback_image));
        }
        // Null text fields become empty strings, so a recycled row never keeps the previous
        // agent's text.
        viewHolder.tv_agent_name.setText(staff.name != null ? staff.name : "");
        viewHolder.tv_agent_level.setText(staff.level != null ? staff.level : "");
        // A default avatar is picked from sex and type and passed in both fallback slots of the
        // circle-crop loader.
        int staffDefaultAvator = Tools.getDefaultAvator(staff.sex, staff.type);
        CydetecImageLoader.loaderCircleCenterCrop(context, staff.avatar,
                staffDefaultAvator, staffDefaultAvator, viewHolder.iv_avatar);
        viewHolder.tv_org_name.setText(staff.orgName != null ? staff.orgName : "");
        viewHolder.tv_org_level_zhongwen.setText(staff.positionName != null ? staff.positionName : "");
        return convertView;
    }

    /**
     * Caches the row's views after inflation; the casts require matching widget types in the
     * layout.
     */
    class ItemHolder {
        public ImageView iv_avatar;
        public CommonTextView tv_agent_name;
        public CommonTextView tv_agent_level;
        public CommonTextView tv_org_name;
        public ImageView cb_is_checked;
        public CommonTextView tv_org_level_zhongwen;
        public LinearLayout agent_info_linear;

        public ItemHolder(View view) {
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_agent_name = (CommonTextView) view.findViewById(R.id.tv_agent_name);
            tv_agent_level = (CommonTextView) view.findViewById(R.id.tv_agent_level);
            tv_org_name = (CommonTextView) view.findViewById(R.id.tv_org_name);
            cb_is_checked = (ImageView) view.findViewById(R.id.cb_is_checked);
            tv_org_level_zhongwen = (CommonTextView) view.findViewById(R.id.tv_org_level_zhongwen);
            agent_info_linear = (LinearLayout) view.findViewById(R.id.agent_info_linear);
        }
    }
}
