/*
 * Shows a single-choice list whose rows come from the pl_repayment_scale_list string array and
 * reports clicks to the item click listener. initData runs after the base constructor and uses
 * mRootView to set up the ListView and adapter. Each row carries a value two greater than its
 * index, and index 5 is the default selection.
 */
package com.torneza.newlink.calculator.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torneza.newlink.calculator.CalcLoanParamsAdapter;
import com.torneza.newlink.calculator.R;
import com.torneza.newlink.calculator.model.BaseCalcLoanParamsBean;
import com.torneza.newlink.calculator.model.CalcPatternParamsBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalcRepaymentScalePopupWindow extends BaseCalcPopupWindow {
    private ArrayList<BaseCalcLoanParamsBean> listBean;
    private CalcLoanParamsAdapter  mAdapter;
    protected ViewGroup              mMenul;
    protected PopupWindow            mPopupWindow = null;

    public CalcRepaymentScalePopupWindow(Context context, int layoutId) {
        super(context, layoutId);
        initData();
    }

    @Override
    public void updateSelectItem(int position) {
        // Highlights and redraws the given row without changing mCurrentSelection.
        mAdapter.setCurrentPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    public void setDefaultState() {
        // Index 5 is the default row; its bean value is 7, because values are the index plus 2.
        mCurrentSelection = 5;
        mAdapter.setCurrentPosition(5);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        ListView list = (ListView) mRootView.findViewById(R.id.params_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // When the analytics bridge returns 1, the click is ignored.
                if (1 == AnalyticsEventsBridge.onItemClick(arg0, arg1, pos, arg3))
                    return;
                mCurrentSelection = pos;
                // The reported name is the string array entry at the clicked index.
                mPopwindowItemClickListener.onPopupwindowItemClicked(pos, listBean.get(pos).name);
            }
        });
        mAdapter = new CalcLoanParamsAdapter(mContext);
        list.setAdapter(mAdapter);
        List<String> repaymentScaleList = Arrays.asList( mContext.getResources().getStringArray(R.array.pl_repayment_scale_list));
        int listSize = repaymentScaleList.size();
        listBean = new ArrayList<BaseCalcLoanParamsBean>(listSize);
        for (int i = 0; i < listSize; i++) {
            CalcPatternParamsBean bean = new CalcPatternParamsBean();
            // Row i gets value i + 2, so the first row holds 2 and the second holds 3.
            bean.value = i + 2;
            bean.name = repaymentScaleList.get(i);
            // Applied only when the array has entries, so an empty array leaves the selection at
            // -1.
            if (-1 == mCurrentSelection) {
                mCurrentSelection = 5;
            }
            listBean.add(bean);
        }
        mAdapter.setDatas(listBean);
        mAdapter.setCurrentPosition(mCurrentSelection);
    }
}
