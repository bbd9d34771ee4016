/*
 * Shows a villa sale row as a single grid of house cells, without unit or floor titles. It reuses
 * DynamicSaleItemView's SingleHouseAdapter, so cells look and are coloured the same way. initView
 * binds the grid and attaches the adapter once; update only replaces the adapter's house list.
 */
package com.torneza.newlink.view.adapterview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Collections;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.model.bean.DynamicSaleBean;
import com.torneza.plugin.newlink.R;

public class VillaSaleItemView extends LinearLayout {
    @BindView(R.id.room_container)
    SpreadGridView mRoomContainer;
    private DynamicSaleItemView.SingleHouseAdapter mSingleHouseAdapter;

    public VillaSaleItemView(Context context) {
        this(context, null);
    }

    public VillaSaleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VillaSaleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind can find room_container
     * in it.
     */
    private void initView() {
        inflate(getContext(), com.torneza.newlink.R.layout.villa_sale_listitem_layout, this);
        ButterKnife.bind(this);
        mSingleHouseAdapter = new DynamicSaleItemView.SingleHouseAdapter(getContext());
        mRoomContainer.setAdapter(mSingleHouseAdapter);
    }

    /**
     * Null data leaves the previous houses showing; a null or empty house list clears them.
     */
    public void update(DynamicSaleBean data) {
        if (data != null) {
            if (data.house != null) {
                mSingleHouseAdapter.setData(data.house);
            } else {
                // An empty list makes getCount return 0, so the grid drops the previous cells.
                mSingleHouseAdapter.setData(Collections.emptyList());
            }
        }
    }
}
