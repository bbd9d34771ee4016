/*
 * Binds exhibition items into rows inflated from item_exhibition, through the base adapter's
 * layout-id, holder-creation and bind hooks. Each bind sets the title and status text and rebuilds
 * the row's tag strip. Every tag becomes a new filled, rounded RoundTextView with white text,
 * colored from the tag's color string with a grey fallback. Only the first row gets a 15dp top
 * margin.
 */
package com.torneza.newlink.operation.ui.exhibition;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.adapter.BaseListAdapterL;
import com.torneza.newlink.libcore.util.LogUtil;
import com.torneza.newlink.libcore.view.TagLayout;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.model.response.ExhibitionResult;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.device.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionAdapter extends BaseListAdapterL<ExhibitionResult.ExhibitionBean, ExhibitionAdapter.ViewHolder> {


    public ExhibitionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exhibition;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ExhibitionResult.ExhibitionBean info, int position, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mLlRoot.getLayoutParams();
        // The margin is written on every bind, not only for position 0, because views are recycled
        // and a reused first-row view would otherwise keep its 15dp margin.
        layoutParams.topMargin = position == 0 ? DensityUtil.dip2px(context, 15) : 0;
        holder.mTvHouseTitle.setText(info.resblock_name);
        holder.mTvDynamic.setText(info.status_text);
        // Tag views are created fresh on every bind, and null is passed when the item has no tags.
        holder.mTagLayout.setTagViews(getTags(info.tags));
    }

    private List<TextView> getTags(List<ExhibitionResult.TagsBean> tags) {
        List<TextView> tagViews = null;
        // Returns null, not an empty list, when tags is null or empty.
        if (tags != null && tags.size() != 0) {
            tagViews = new ArrayList<>();
            for (ExhibitionResult.TagsBean tag : tags) {
                tagViews.add(createTag(context, tag.text, tag.color));
            }
        }
        return tagViews;
    }

    private RoundTextView createTag(Context context, String tag, String color) {
        RoundTextView tagView = new RoundTextView(context);
        tagView.setStrokeColor(parseColor(color));
        tagView.setGravity(Gravity.CENTER);
        // Gives 5dp horizontal padding and no vertical padding; the height then comes from
        // wrap_content and the 11dp text.
        tagView.setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 3dp right margin spaces each tag from the next one in the TagLayout.
        layoutParams.rightMargin = DensityUtil.dip2px(context, 3);
        tagView.setLayoutParams(layoutParams);
        tagView.setTextColor(Color.WHITE);
        tagView.setText(tag);
        // setFill returns the view, so the 2dp corner radius is set in the same statement.
        tagView.setFill(true).setCornerRadius(DensityUtil.dip2px(context, 2));
        return tagView;
    }

    private int parseColor(String color) {
        int colorId;
        try {
            // Any parse failure, such as null, a missing '#' or bad digits, falls back to the
            // color_999999 resource and logs the message instead of failing the bind.
            colorId = Color.parseColor(color);
        } catch (Exception e) {
            colorId = context.getResources().getColor(R.color.color_999999);
            LogUtil.e("ExhibitionAdapter", e.getMessage());
        }
        return colorId;
    }

    public static class ViewHolder {
        LinearLayout mLlRoot;
        CommonTextView mTvHouseTitle;
        CommonTextView mTvDynamic;
        TagLayout mTagLayout;

        ViewHolder(View view) {
            mLlRoot = (LinearLayout) view.findViewById(R.id.ll_root);
            mTvHouseTitle = (CommonTextView) view.findViewById(R.id.tv_house_title);
            mTvDynamic = (CommonTextView) view.findViewById(R.id.tv_dynamic);
            mTagLayout = (TagLayout) view.findViewById(R.id.taglayout);
        }
    }
}
