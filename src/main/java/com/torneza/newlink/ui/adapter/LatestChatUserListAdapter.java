/*
 * Lists recent chat contacts with an avatar, a name and an optional organization name, and
 * forwards row taps to an OnItemClickListener given at construction. getView binds a recycled
 * ItemHolder, then attaches a fresh MyClickListener that captures that row's position and item. On
 * a tap, that listener calls the outer listener only if one was supplied.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.newlink.R;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

public class LatestChatUserListAdapter extends
        BaseListAdapter<WorkmateListInfo> {

    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener<WorkmateListInfo> mItemClickListener;

    public LatestChatUserListAdapter(Context context, OnItemClickListener<WorkmateListInfo> itemClickListener) {
        super(context);
        mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.latest_chat_list_item, parent, false);
            viewHolder = new ItemHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemHolder) convertView.getTag();
        }
        WorkmateListInfo item = getItem(position);
        // Passes the divider and a margin_10 dimension to the base class helper, which handles the
        // divider of the last row.
        lastPositionDividerFull(position, viewHolder.iv_divider, UIUtils.getDimens(R.dimen.margin_10));

        // A null or whitespace-only avatar URL skips the loader and sets the default icon
        // directly. This also replaces any avatar left on a recycled view. Loaded avatars are
        // cropped to a circle and use the same icon as placeholder and error image.
        if (item.getAvatar() != null && !item.getAvatar().trim().isEmpty()) {
            CydetecImageLoader.getInstance(context).load(item.getAvatar())
                    .placeholder(R.drawable.icon_jingjiren_nan)
                    .error(R.drawable.icon_jingjiren_nan)
                    .transform(new CropCircleTransformation())
                    .centerCrop()
                    .fit()
                    .into(viewHolder.iv_avatar);
        } else {
            viewHolder.iv_avatar.setImageResource(R.drawable.icon_jingjiren_nan);
        }
        viewHolder.tv_agent_name.setText(Tools.trim(item.getName()));

        // An empty organization name hides its view with GONE, and the else branch makes it
        // visible again, because a recycled row may have been hidden before.
        if (Tools.isEmpty(item.getOrg_name())) {
            viewHolder.tv_org_name.setVisibility(View.GONE);
        } else {
            viewHolder.tv_org_name.setVisibility(View.VISIBLE);
            viewHolder.tv_org_name.setText(Tools.trim(item.getOrg_name()));// 机构名称
        }

        // A new listener is set on every bind so that a recycled view reports the position and
        // item it currently shows, not the ones from its earlier use.
        convertView.setOnClickListener(new MyClickListener(position, item));
        return convertView;
    }

    private static class ItemHolder {

        public ImageView iv_avatar;
        public TextView tv_agent_name;
        public TextView tv_org_name;// 机构名称
        public ImageView iv_divider;

        public ItemHolder(View view) {
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_agent_name = (TextView) view.findViewById(R.id.tv_agent_name);
            tv_org_name = (TextView) view.findViewById(R.id.tv_org_name);// 机构名称
            iv_divider = (ImageView) view.findViewById(R.id.iv_divider);
        }
    }

    /**
     * Non-static so that onClick can read the adapter's mItemClickListener when the tap happens.
     */
    private class MyClickListener implements View.OnClickListener {

        public int mPosition;
        public WorkmateListInfo mItem;

        public MyClickListener(int position, WorkmateListInfo item) {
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

}
