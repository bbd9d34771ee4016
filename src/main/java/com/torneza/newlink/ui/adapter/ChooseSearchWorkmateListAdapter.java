/*
 * Binds workmate search results into list rows showing a trimmed name, a round avatar and an
 * optional organization name. getView reuses row views through an ItemHolder kept in the view tag.
 * Every branch sets each view's state explicitly, because a recycled row still carries the
 * previous row's avatar and visibility. Tapping a row sends its position and item to the listener
 * given at construction, if that listener is not null.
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

public class ChooseSearchWorkmateListAdapter extends BaseListAdapter<WorkmateListInfo>
{
    private OnItemClickListener<WorkmateListInfo> mItemClickListener;

    public ChooseSearchWorkmateListAdapter(Context context, OnItemClickListener<WorkmateListInfo> itemClickListener)
    {
        super(context);
        mItemClickListener = itemClickListener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.latest_chat_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ItemHolder) convertView.getTag();
        }

        WorkmateListInfo info = getItem(position);
        lastPositionDividerFull(position, holder.iv_divider, UIUtils.getDimens(R.dimen.margin_10));
        holder.tv_agent_name.setText(Tools.trim(info.getName()));
        // Only a non-blank avatar URL is loaded; it is cropped to a circle, shows the default
        // avatar while loading or on error, and is tagged with the context.
        if (info.getAvatar() != null && !info.getAvatar().trim().isEmpty())
        {
            CydetecImageLoader.getInstance(context).load(info.getAvatar())
                    .placeholder(R.drawable.icon_jingjiren_nan)
                    .error(R.drawable.icon_jingjiren_nan)
                    .transform(new CropCircleTransformation())
                    .centerCrop().fit().tag(context).into(holder.iv_avatar);
        } else
        {
            // Setting the default here clears an avatar left over in a recycled row.
            holder.iv_avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_jingjiren_nan));
        }


        // When Tools.isEmpty reports no organization name the view is hidden; the other branch
        // resets it to VISIBLE because a recycled row may have been hidden.
        if (Tools.isEmpty(info.getOrg_name()))
        {
            holder.tv_org_name.setVisibility(View.GONE);
        } else
        {
            holder.tv_org_name.setVisibility(View.VISIBLE);
            holder.tv_org_name.setText(Tools.trim(info.getOrg_name()));
        }
        // Here the listener's first argument is the real row position.
        convertView.setOnClickListener(new MyClickListener(position, info));
        return convertView;
    }


    private static class ItemHolder
    {
        public ImageView iv_avatar;
        public TextView tv_agent_name;
        public TextView tv_org_name;
        public ImageView iv_divider;

        public ItemHolder(final View itemView)
        {
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_agent_name = (TextView) itemView.findViewById(R.id.tv_agent_name);
            tv_org_name = (TextView) itemView.findViewById(R.id.tv_org_name);
            iv_divider = (ImageView) itemView.findViewById(R.id.iv_divider);
        }
    }

    private class MyClickListener implements View.OnClickListener
    {
        public WorkmateListInfo mItem;
        public int mPosition;


        public MyClickListener(int position, WorkmateListInfo item)
        {
            this.mPosition = position;
            this.mItem = item;
        }

        @Override
        public void onClick(View v)
        {
            if (mItemClickListener != null)
            {
                mItemClickListener.onItemClick(mPosition, mItem, v);
            }
        }
    }
}
