/*
 * Renders NewHouseAgentItem contacts as rows with a circular avatar, a position, a workplace, a
 * name, and chat and call buttons. The from value passed to the constructor chooses one of two row
 * layouts when a row is first inflated, and each layout has to contain the ids that ItemHolder
 * looks up. Taps on both buttons go to the one listener through SubItemClickListener, together
 * with the row's position and item.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.callback.SubItemClickListener;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 通讯录列表界面
 */
public class NewHouseContactListAdapter extends BaseListAdapter<NewHouseAgentItem> {

    private OnItemClickListener<NewHouseAgentItem> clickListener;
    /**
     * FROM_CONTACT selects the contact layout; any other value, FROM_HOUSE_CASEFIELD included,
     * selects the case-field layout.
     */
    public static final int FROM_CONTACT = 0;
    public static final int FROM_HOUSE_CASEFIELD = 1;
    /**
     * Fixed for the adapter's lifetime, so every recycled row in one list comes from the same
     * layout.
     */
    private int mFrom;

    class ItemHolder {

        public ItemHolder(View view) {
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_org_name = (CommonTextView) view.findViewById(R.id.tv_org_name);
            tv_agent_name = (CommonTextView) view.findViewById(R.id.tv_agent_name);
            tv_work_place = (CommonTextView) view.findViewById(R.id.tv_work_place);
            iv_chat = (ImageView) view.findViewById(R.id.iv_chat);
            iv_call = (ImageView) view.findViewById(R.id.iv_call);
        }

        public ImageView iv_avatar, iv_tag_online_state;
        public CommonTextView tv_org_name, tv_agent_name, tv_work_place;
        public ImageView iv_chat, iv_call;
    }

    public NewHouseContactListAdapter(Context context, OnItemClickListener<NewHouseAgentItem> clickListener, int from) {
        super(context);
        this.clickListener = clickListener;
        mFrom = from;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // Fields of item are read below without a null check, so every position must yield a
        // non-null item.
        NewHouseAgentItem item = getItem(position);

        ItemHolder holder = null;
        if (convertView == null) {
            if (mFrom == FROM_CONTACT) {
                convertView = mInflater.inflate(R.layout.activity_newhouse_workmate_list_item, null);
            } else {
                convertView = mInflater.inflate(R.layout.newhouse_workmate_list_item_from_casefield, null);
            }
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The default avatar resource is picked from sex and type and passed to the loader twice,
        // in both fallback image slots.
        int defaultAvator = Tools.getDefaultAvator(item.sex, item.type);
        CydetecImageLoader.loaderCircleCenterCrop(context, item.avatar,
                defaultAvator, defaultAvator, holder.iv_avatar);
        //所属机构
        if (item.positionName != null) {
            // Text fields are trimmed. A null field clears the text.
            holder.tv_org_name.setText(item.positionName.trim());
        } else {
            holder.tv_org_name.setText("");
        }
        //工作地
        if (item.orgName != null) {
            // The workplace view shows orgName, while the org-name view above shows positionName.
            holder.tv_work_place.setText(item.orgName.trim());
        } else {
            holder.tv_work_place.setText("");
        }
        if (item.name != null) {
            // Leading and trailing spaces are trimmed; for example, " Wang " is shown as "Wang".
            holder.tv_agent_name.setText(item.name.trim());
        } else {
            holder.tv_agent_name.setText("");
        }
        //聊天按钮
        holder.iv_chat.setOnClickListener(new SubItemClickListener(position, item, clickListener));
        //电话按钮
        holder.iv_call.setOnClickListener(new SubItemClickListener(position, item, clickListener));
        // Both button listeners are rebuilt on every bind, so a recycled row always reports its
        // current position and item.
        return convertView;
    }
}
