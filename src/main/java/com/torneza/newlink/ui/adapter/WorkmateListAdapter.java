/*
 * Fills each workmate row with the trimmed name and organisation and a circle-cropped avatar. The
 * chat and call buttons each get a SubItemClickListener that carries the row's position and item
 * to the listener given at construction. The holder keeps the row's five views, found once for
 * each inflated row.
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
import com.torneza.newlink.ui.itf.SubItemClickListener;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.Tools;

/**
 * Workmates of the same level: avatar, name and organisation, with a chat and a call button that
 * report the row to the listener.
 */
public class WorkmateListAdapter extends BaseListAdapter<WorkmateListInfo> {

    private final OnItemClickListener<WorkmateListInfo> mItemClickListener;

    public WorkmateListAdapter(Context context, OnItemClickListener<WorkmateListInfo> itemClickListener) {
        super(context);
        mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A new row is inflated and gets its holder as a tag; a recycled row takes the holder back
        // from its tag, so findViewById runs once per row rather than once per bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_newhouse_workmate_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        WorkmateListInfo info = getItem(position);
        holder.tv_agent_name.setText(Tools.trim(info.getName()));
        holder.tv_org_name.setText(Tools.trim(info.getOrg_name()));
        // The placeholder and the error image are the same default agent icon, so an avatar that
        // is missing or fails to load looks the same as one still loading.
        CydetecImageLoader.getInstance(context).load(CydetecImageLoader.checkAndHandleUrl(info.getAvatar()))
                .placeholder(R.drawable.icon_jingjiren_nan).error(R.drawable.icon_jingjiren_nan)
                .transform(new CropCircleTransformation()).centerCrop().fit().into(holder.iv_avatar);
        // Both listeners are made again on every bind; on a recycled row, keeping the old ones
        // would report the previous position and item.
        holder.iv_chat.setOnClickListener(new SubItemClickListener(position, info, mItemClickListener));
        holder.iv_call.setOnClickListener(new SubItemClickListener(position, info, mItemClickListener));
        return convertView;
    }

    private static class ItemHolder {
        final ImageView iv_avatar;
        final TextView tv_agent_name;
        final TextView tv_org_name;
        final ImageView iv_chat;
        final ImageView iv_call;

        ItemHolder(View view) {
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_agent_name = (TextView) view.findViewById(R.id.tv_agent_name);
            tv_org_name = (TextView) view.findViewById(R.id.tv_org_name);
            iv_chat = (ImageView) view.findViewById(R.id.iv_chat);
            iv_call = (ImageView) view.findViewById(R.id.iv_call);
        }
    }
}
