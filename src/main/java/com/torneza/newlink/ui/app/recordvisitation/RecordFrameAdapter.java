/*
 * List adapter whose rows show a project's name and property type, plus a collapsible list of
 * frame checkboxes. The expand toggle flips isPackup on the project bean and redraws the whole
 * list. Each checkbox writes isChecked directly on its FrameBean. When the last frame has frameId
 * "0", it is exclusive with the others.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.model.bean.FrameBean;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class RecordFrameAdapter extends BaseListAdapter<RecordVisitationProjectBean> {

    public RecordFrameAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder holder;
        // The holder is stored in the row's tag, so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.frame_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RecordVisitationProjectBean item = getDatas().get(position);
        holder.mProjectName.setText(item.resblockName);
        holder.mProjectType.setText(item.propertyType);
        // isPackup true means expanded: "close" text, up arrow and visible frames. Otherwise the
        // row shows "open", a down arrow and hides the frames.
        if (item.isPackup) {
            holder.mTvOpenPack.setText(UIUtil.getString(context, R.string.record_frame_close));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_arrow_up);
            // setCompoundDrawables draws using the drawable's bounds, so without setBounds the
            // arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTvOpenPack.setCompoundDrawables(null, null, drawable, null);
            holder.mLlFrame.setVisibility(View.VISIBLE);
        } else {
            holder.mTvOpenPack.setText(UIUtil.getString(context, R.string.record_frame_open));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTvOpenPack.setCompoundDrawables(null, null, drawable, null);
            holder.mLlFrame.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled row toggles the item now at this
        // position.
        holder.mTvOpenPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                item.isPackup = !item.isPackup;
                notifyDataSetChanged();
            }
        });


        // Frame rows are rebuilt on each bind because a recycled row may still hold another
        // project's frames.
        holder.mLlFrame.removeAllViews();
        if (CollectionUtil.isNotEmpty(item.frameList)) {
            final int count = item.frameList.size();
            for (int i = 0; i < count; i++) {
                View frameView = mInflater.inflate(R.layout.frame_detail_item, (ViewGroup) convertView, false);
                TextView mTvFrameType = (TextView) frameView.findViewById(R.id.tv_frame_type);
                TextView mTvFrameDetail = (TextView) frameView.findViewById(R.id.tv_frame_detail);
                CheckBox mProjectSelected = (CheckBox) frameView.findViewById(R.id.project_selected);

                holder.mLlFrame.addView(frameView);
                final FrameBean bean = item.frameList.get(i);
                // Label rules: with both fields, frameName "A" and frameText "B" give "A: " and
                // "B". With only a name, the type shows "A". With only text, just the detail is
                // set.
                if (StringUtil.isNotEmpty(bean.frameText)) {
                    if (StringUtil.isNotEmpty(bean.frameName)) {
                        mTvFrameType.setText(bean.frameName + ": ");
                    }
                    mTvFrameDetail.setText(bean.frameText);
                } else if (StringUtil.isNotEmpty(bean.frameName)) {
                    mTvFrameType.setText(bean.frameName);
                }

                mProjectSelected.setChecked(bean.isChecked);
                // The index tag lets the click handler tell whether this is the last frame.
                mProjectSelected.setTag(i);
                mProjectSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }
                        bean.isChecked = !bean.isChecked;
                        // Example with count 3, frames 0 and 1 checked, and the last frameId "0":
                        // checking the last frame clears frames 0 and 1. Checking frame 1 while
                        // the last is checked clears the last frame. Unchecking changes nothing
                        // else and triggers no redraw.
                        if ((int) (mProjectSelected.getTag()) == count - 1 && bean.frameId.equals("0")) {
                            if (bean.isChecked) {
                                for (int j = 0; j < count - 1; j++) {
                                    item.frameList.get(j).isChecked = false;
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            if (bean.isChecked && item.frameList.get(count - 1).frameId.equals("0")) {
                                item.frameList.get(count - 1).isChecked = false;
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }
        return convertView;

    }

    /**
     * Fields are filled by ButterKnife through the generated binding class; some ids come from the
     * plugin's R class.
     */
    static class ViewHolder {
        @BindView(R.id.space)
        View mSpace;
        //楼盘名称
        @BindView(R.id.project_name)
        CommonTextView mProjectName;
        //物业类型
        @BindView(com.torneza.plugin.newlink.R.id.project_type)
        CommonTextView mProjectType;
        @BindView(com.torneza.plugin.newlink.R.id.tv_frame_title)
        //框数量
        CommonTextView mTvFrameTitle;
        @BindView(com.torneza.plugin.newlink.R.id.tv_open_pack)
        //展开框
        CommonTextView mTvOpenPack;
        @BindView(R.id.ll_frame_title)
        //标题列表
        LinearLayout mLlFrameTitle;
        @BindView(com.torneza.plugin.newlink.R.id.divider_frame)
        View mDividerFrame;
        /**
         * Receives the inflated frame rows; it is emptied and refilled in getView.
         */
        @BindView(com.torneza.plugin.newlink.R.id.ll_frame)
        LinearLayout mLlFrame;//框详情列表

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
