/*
 * Builds rows of a list of blocked agents, each showing the agent's name with two tappable views,
 * one for the profile and one for removing the block. getView recycles row views through an
 * ItemHolder stored as the view tag. It wires each tappable view to a MyClickListener that reports
 * the row's item, together with an action code, to the listener given at construction.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.AgentBlockInfoVo;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.view.MyTextView;

/**
 * “屏蔽”列表适配器
 */
public class BlockedListAdapter extends BaseListAdapter<AgentBlockInfoVo>
{
    // 进入个人主页
    public final static int USER_PROFILE = 1;

    // 移除屏蔽
    public final static int REMOVE_BLOCK = 2;

    /**
     * May be null, in which case clicks are ignored.
     */
    private OnItemClickListener<AgentBlockInfoVo> mItemClickListener;
    private Context mContext;


    public BlockedListAdapter(Context context, OnItemClickListener<AgentBlockInfoVo> itemClickListener)
    {
        super(context);
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.view_blocked_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ItemHolder) convertView.getTag();
        }
        AgentBlockInfoVo info = getItem(position);
        holder.mAgentName.setText(info.name);

        // New listeners are set on every bind, so a recycled row never reports the item it showed
        // before.
        holder.mAgentDetail.setOnClickListener(new MyClickListener(USER_PROFILE, info));
        holder.mRemoveBlock.setOnClickListener(new MyClickListener(REMOVE_BLOCK, info));
        return convertView;
    }

    public static class ItemHolder
    {
        public MyTextView mAgentName;
        public MyTextView mRemoveBlock;
        public MyTextView mAgentDetail;

        public ItemHolder(View itemView)
        {
            mAgentName = (MyTextView) itemView.findViewById(R.id.tv_agent_name);
            mAgentDetail = (MyTextView) itemView.findViewById(R.id.tv_agent_detail);
            mRemoveBlock = (MyTextView) itemView.findViewById(R.id.tv_unblocked);
        }
    }

    private class MyClickListener implements View.OnClickListener
    {
        public AgentBlockInfoVo mItem;
        public int mPosition;


        /**
         * The first argument receives USER_PROFILE or REMOVE_BLOCK here rather than a row index,
         * so the callback's first parameter tells which view was tapped.
         */
        public MyClickListener(int position, AgentBlockInfoVo item)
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
