/*
 * Shows a titled single-choice list built from the pl_calculate_type string array and reports
 * clicks to the item click listener. The title text is set in code, and each row's value equals
 * its index. No default is picked while the list is built, so the highlight starts at the base
 * value of -1 until setDefaultState or updateSelectItem moves it.
 */
package com.torneza.newlink.calculator.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.calculator.CalcLoanParamsAdapter;
import com.torneza.newlink.calculator.R;
import com.torneza.newlink.calculator.model.BaseCalcLoanParamsBean;
import com.torneza.newlink.calculator.model.CalcPatternParamsBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculateTypePopupWindow extends BaseCalcPopupWindow {
    private ArrayList<BaseCalcLoanParamsBean> listBean;
    private CalcLoanParamsAdapter  mAdapter;

    public CalculateTypePopupWindow(Context context, int layoutId) {
        super(context, layoutId);
        initData();
    }

    @Override
    public void updateSelectItem(int position) {
        // Moves the adapter highlight and redraws; mCurrentSelection is not changed here.
        mAdapter.setCurrentPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the stored selection and the highlight to the first row.
     */
    public void setDefaultState() {
        mCurrentSelection = 0;
        mAdapter.setCurrentPosition(0);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        ListView list = (ListView) mRootView.findViewById(R.id.params_list);
        TextView tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        // The layout's tv_title view gets this popup's title text.
        tvTitle.setText(R.string.calc_type_title);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // When the analytics bridge returns 1, the click is dropped without calling the
                // listener.
                if (1 == AnalyticsEventsBridge.onItemClick(arg0, arg1, pos, arg3))
                    return;
                mCurrentSelection = pos;
                mPopwindowItemClickListener.onPopupwindowItemClicked(pos, listBean.get(pos).name);
            }
        });
        mAdapter = new CalcLoanParamsAdapter(mContext);
        list.setAdapter(mAdapter);
        List<String> repaymentScaleList = Arrays.asList( mContext.getResources().getStringArray(R.array.pl_calculate_type));
        int listSize = repaymentScaleList.size();
        listBean = new ArrayList<BaseCalcLoanParamsBean>(listSize);
        for (int i = 0; i < listSize; i++) {
            CalcPatternParamsBean bean = new CalcPatternParamsBean();
            // The value equals the row index, so the first entry holds 0.
            bean.value = i;
            bean.name = repaymentScaleList.get(i);
            listBean.add(bean);
        }
        mAdapter.setDatas(listBean);
        // Still -1 here, because unlike the loop-based defaults nothing sets mCurrentSelection
        // during construction.
        mAdapter.setCurrentPosition(mCurrentSelection);
    }
}
