/*
 * Renders one floor of a sales board as a list row: a unit title, a floor title and a grid of
 * house cells, each coloured by its sale status. update copies a DynamicSaleBean into the titles
 * and passes its house list to the nested SingleHouseAdapter, which the grid then calls for cells
 * through getView. The adapter reuses cell views by caching a HouseHolder in each view's tag, so
 * updateHouse has to reset every text and colour on each bind. showUnitTitle shows either the unit
 * header or a plain spacer above the floor.
 */
package com.torneza.newlink.view.adapterview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.model.bean.DynamicSaleBean;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class DynamicSaleItemView extends LinearLayout {
    @BindView(R.id.floor_space)
    LinearLayout mFloorSpace;
    @BindView(R.id.unit_title)
    CommonTextView mUnitTitle;
    @BindView(com.torneza.newlink.R.id.floor_title)
    CommonTextView mFloorTitle;
    @BindView(R.id.room_container)
    SpreadGridView mRoomContainer;
    @BindView(R.id.unit_title_layout)
    LinearLayout mUnitTitleLayout;

    /**
     * Created once in initView and kept for the view's lifetime; update only swaps its data, so a
     * reused row keeps the same adapter.
     */
    private SingleHouseAdapter mSingleHouseAdapter;

    public DynamicSaleItemView(Context context) {
        this(context, null);
    }

    public DynamicSaleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicSaleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding finds the child views by id
     * inside the layout just added to this view. The grid can take its adapter only after both
     * steps.
     */
    private void initView() {
        inflate(getContext(), com.torneza.newlink.R.layout.dynamic_sale_listitem_layout, this);
        ButterKnife.bind(this);
        mSingleHouseAdapter = new SingleHouseAdapter(getContext());
        mRoomContainer.setAdapter(mSingleHouseAdapter);
    }

    /**
     * Null data leaves the row unchanged. A null or empty house list clears the houses, so a
     * reused row never shows the previous floor's houses.
     */
    public void update(DynamicSaleBean data) {
        if (data != null) {
            // The two parts are joined with no separator, so "A" and "1" show "A1"; a null part
            // appears as the text "null".
            mUnitTitle.setText(data.ban_name + data.unit);
            mFloorTitle.setText(getResources().getString(com.torneza.newlink.R.string.resblock_floor_title, data.floor));
            if (data.house != null) {
                mSingleHouseAdapter.setData(data.house);
            } else {
                mSingleHouseAdapter.setData(new ArrayList<DynamicSaleBean.HouseBean>());
            }

        }
    }

    /**
     * Exactly one of the spacer and the unit header is visible: true shows the header and hides
     * the spacer, false does the reverse.
     */
    public void showUnitTitle(boolean show) {
        if (show) {
            mFloorSpace.setVisibility(GONE);
            mUnitTitleLayout.setVisibility(VISIBLE);
        } else {
            mFloorSpace.setVisibility(VISIBLE);
            mUnitTitleLayout.setVisibility(GONE);
        }
    }

    /**
     * Static so VillaSaleItemView can build the same adapter; it needs only a Context, used to
     * inflate cells and read resources.
     */
    public static class SingleHouseAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * Starts empty so getCount returns 0 before the first setData. setData stores the caller's
         * list itself, not a copy.
         */
        private List<DynamicSaleBean.HouseBean> houses = new ArrayList<>();

        public SingleHouseAdapter(Context context) {
            mContext = context;
        }

        public void setData(List<DynamicSaleBean.HouseBean> data) {
            houses = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public Object getItem(int i) {
            return houses.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reports each bind to the analytics bridge before the cell is built; the return value
            // is not used here.
            AnalyticsEventsBridge.onListAdapterGetView(this, viewGroup, i);
            HouseHolder holder;
            // A null view means no recycled cell is available, so one is inflated and its
            // HouseHolder is cached in the tag. Otherwise the cached holder is reused and the
            // findViewById lookups are skipped.
            if (view == null) {
                view = View.inflate(mContext, com.torneza.newlink.R.layout.single_house_layout, null);
                holder = new HouseHolder(view);
                view.setTag(holder);
            } else {
                holder = (HouseHolder) view.getTag();
            }

            DynamicSaleBean.HouseBean houseBean = (DynamicSaleBean.HouseBean) getItem(i);
            updateHouse(houseBean, holder);
            return view;
        }

        private void updateHouse(DynamicSaleBean.HouseBean item, HouseHolder holder) {
            holder.mHouseNum.setText(item.name);
            holder.mHouseRoom.setText(item.frame_style);
            // A null or empty area leaves the label blank rather than formatting the unit string
            // around nothing; price on the next line follows the same rule.
            holder.mHouseArea.setText(TextUtils.isEmpty(item.area) ? "" : mContext.getResources().getString(com.torneza.newlink.R.string.dynamic_sale_area_unit, item.area));
            holder.mHousePrice.setText(TextUtils.isEmpty(item.price) ? "" : mContext.getResources().getString(com.torneza.newlink.R.string.dynamic_sale_price_unit, item.price));

            // Only the exact string "1" picks the color_00beb3 background with color_ffffff text.
            // Any other value, null included, picks the white background with color_333333 and
            // color_999999 text. Both branches set all five colours because a recycled cell keeps
            // whatever the previous house set.
            if ("1".equals(item.sell_status)) {
                holder.mHouseRoot.setBackgroundColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_00beb3));
                holder.mHouseNum.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_ffffff));
                holder.mHouseRoom.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_ffffff));
                holder.mHouseArea.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_ffffff));
                holder.mHousePrice.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_ffffff));

            } else {
                holder.mHouseRoot.setBackgroundColor(mContext.getResources().getColor(com.torneza.newlink.R.color.white));
                holder.mHouseNum.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_333333));
                holder.mHouseRoom.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_999999));
                holder.mHouseArea.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_999999));
                holder.mHousePrice.setTextColor(mContext.getResources().getColor(com.torneza.newlink.R.color.color_999999));
            }
        }

        /**
         * Holds a cell's child views so each inflated cell looks them up only once.
         */
        private class HouseHolder {
            public LinearLayout mHouseRoot;
            public CommonTextView mHouseNum;
            public View mHouseSpace;
            public CommonTextView mHouseRoom;
            public CommonTextView mHouseArea;
            public CommonTextView mHousePrice;

            public HouseHolder(View view) {
                mHouseRoot = (LinearLayout) view.findViewById(com.torneza.newlink.R.id.house_root);
                mHouseNum = (CommonTextView) view.findViewById(com.torneza.newlink.R.id.house_num);
                mHouseSpace = view.findViewById(com.torneza.newlink.R.id.house_space);
                mHouseRoom = (CommonTextView) view.findViewById(com.torneza.newlink.R.id.house_room);
                mHouseArea = (CommonTextView) view.findViewById(com.torneza.newlink.R.id.house_area);
                mHousePrice = (CommonTextView) view.findViewById(com.torneza.newlink.R.id.house_price);
            }
        }
    }
}
