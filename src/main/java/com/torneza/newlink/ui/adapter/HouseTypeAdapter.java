/*
 * Lists NewHouseFrameBean floor-plan entries in a RecyclerView, one item_housetype row each.
 * onCreateViewHolder inflates the row and, if a click listener is present, wires the whole row to
 * it. onBindViewHolder fills in the image, the room and area text, the price in units of ten
 * thousand, the sale-state tag, up to two tags, the on-sale count and a VR icon. getTags and
 * createTag build the tag views in code.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.com.homelink.newlink.libbase.view.TagLayout;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<NewHouseFrameBean> mData;
    /**
     * This listener is read only in onCreateViewHolder, so a listener set after rows exist reaches
     * only rows created later.
     */
    private OnItemClickListener mOnItemClickListener;

    public HouseTypeAdapter(Context context, List<NewHouseFrameBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_housetype, parent, false));
        if(mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    // The position is read from the holder at click time rather than captured at
                    // creation, so it follows the row through recycling; clicks consumed by the
                    // analytics bridge never reach the listener.
                    mOnItemClickListener.onItemClick(HouseTypeAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewHouseFrameBean bean = mData.get(position);
        // The image URL is bean.images plus ".300x.jpg", and the same drawable serves as both the
        // loading placeholder and the error image.
        CydetecImageLoader.loaderCenterInside(mContext, bean.images + ".300x.jpg", R.drawable.icon_gridview_picture_normal,
                R.drawable.icon_gridview_picture_normal, holder.mIvHousetype);
        // The size is cast to int, which drops the fraction, so 89.6 shows as 89.
        holder.mTvDesc.setText(bean.rooms + "/" + (int) bean.size + "㎡");
        double priceW = bean.totalPrice / 10000.0;  // 35000 ---》 3.5万
        // Holders are recycled, so each branch sets visibility explicitly. A total of 8000 gives
        // 0.8, which is below 1, so the price is hidden with INVISIBLE and its space stays.
        if (priceW >= 1) {
            String price = StringUtil.trimPointer(String.valueOf(priceW));
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mTvPrice.setText(price + "万");
        } else {
            holder.mTvPrice.setVisibility(View.INVISIBLE);
        }
        // soldState "0" shows the on-sale label in the theme attribute's color, and "2" shows the
        // sold-out label in R.color.color_999999. Any other value, or null, hides the tag with
        // GONE.
        if ("0".equals(bean.soldState)) {
            holder.mTvTagSalestate.setText(mContext.getResources().getString(R.string.newhouse_sell_state_zaishou));
            holder.mTvTagSalestate.setTextColor(ThemeHelper.getColor(mContext, R.attr.theme_color_app_base_color));
            holder.mTvTagSalestate.setVisibility(View.VISIBLE);
        } else if("2".equals(bean.soldState)){
            holder.mTvTagSalestate.setText(mContext.getResources().getString(R.string.newhouse_sell_state_shouqing));
            holder.mTvTagSalestate.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.mTvTagSalestate.setVisibility(View.VISIBLE);
        }else {
            holder.mTvTagSalestate.setVisibility(View.GONE);
        }
        // A null or empty tag list hides the container; otherwise at most the first two tags are
        // shown.
        if(CollectionUtil.isEmpty(bean.tags)) {
            holder.mTagContainer.setVisibility(View.GONE);
        } else {
            holder.mTagContainer.setVisibility(View.VISIBLE);
            holder.mTagContainer.setTagViews(getTags(bean.tags, 2));
        }
        // An empty or null onSaleNum clears the text so a recycled row keeps no old count; "0"
        // shows the no-houses string, and any other value is formatted into surplus_onsale_num.
        if (TextUtils.isEmpty(bean.onSaleNum)) {
            holder.mTvSalestate.setText("");
        } else {
            if ("0".equals(bean.onSaleNum)) {
                holder.mTvSalestate.setText(R.string.no_onsale_house);
            } else {
                holder.mTvSalestate.setText(mContext.getString(R.string.surplus_onsale_num, bean.onSaleNum));
            }
        }

        // The VR icon shows only when vrUrl is non-empty.
        holder.mImgHasVr.setVisibility(TextUtils.isEmpty(bean.vrUrl)?View.GONE:View.VISIBLE);
    }

    /**
     * 获取标签View集合
     */
    private List<TextView> getTags(List<String> maps, int maxSize) {
        // Returns null for a null or empty list; otherwise it builds one view per tag, capped at
        // maxSize, so five tags with maxSize 2 yield two views. Each view gets wrap-content width,
        // full parent height and a 4dp right margin.
        List<TextView> tags = null;
        if (maps != null && maps.size() != 0) {
            tags = new ArrayList<>();
            for (int i = 0; i < Math.min(maps.size(), maxSize); i++) {
                TextView textView = createTag(maps.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.rightMargin = DensityUtil.dip2px(mContext, 4);
                textView.setLayoutParams(params);
                tags.add(textView);
            }
        }
        return tags;
    }

    /**
     * Builds one rounded tag label with centered 11dp text, 5dp horizontal padding, a 0.5dp
     * divider-colored stroke and 2dp corners; DensityUtil converts the dp sizes to pixels.
     */
    private RoundTextView createTag(String tag) {
        RoundTextView roundTextView = new RoundTextView(mContext);
        roundTextView.setGravity(Gravity.CENTER);
        roundTextView.setPadding(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);
        roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        roundTextView.setTextColor(Color.parseColor("#9C9FA1"));
        roundTextView.setText(tag);
        roundTextView.setStrokeColor(mContext.getResources().getColor(R.color.divider_color)).setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f))
        .setCornerRadius(DensityUtil.dip2px(mContext, 2f));
        return roundTextView;
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        CommonTextView mTvPrice;
        @BindView(R.id.tv_desc)
        CommonTextView mTvDesc;
        @BindView(R.id.iv_housetype)
        ImageView mIvHousetype;
        @BindView(R.id.tv_salestate)
        CommonTextView mTvSalestate;
        @BindView(R.id.tv_tag_salestate)
        RoundTextView mTvTagSalestate;
        @BindView(R.id.tag_container)
        TagLayout mTagContainer;
        @BindView(R.id.img_has_vr)
        ImageView mImgHasVr;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HouseTypeAdapter houseTypeAdapter, View view, int position);
    }
}
