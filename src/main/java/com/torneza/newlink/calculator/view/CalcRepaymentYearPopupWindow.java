/*
 * Shows a single-choice list of entries from the pl_repayment_year_list string array and passes
 * each clicked row's index and name to the item click listener. initData runs once the base
 * constructor has inflated the layout, then fills a CalcLoanParamsAdapter from the array. Each
 * row's value is its index plus one, and index 19 is the default.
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

public class CalcRepaymentYearPopupWindow extends BaseCalcPopupWindow {
    private ArrayList<BaseCalcLoanParamsBean> listBean;
    private CalcLoanParamsAdapter  mAdapter;
    protected ViewGroup              mMenul;
    protected PopupWindow            mPopupWindow = null;

    public CalcRepaymentYearPopupWindow(Context context, int layoutId) {
        super(context, layoutId);
        initData();
    }

    @Override
    public void updateSelectItem(int position) {
        // Moves and redraws the highlight only; the stored selection stays as it was.
        mAdapter.setCurrentPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    public void setDefaultState() {
        // Default index 19 corresponds to bean value 20, because values are the index plus 1.
        mCurrentSelection = 19;
        mAdapter.setCurrentPosition(19);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        ListView list = (ListView) mRootView.findViewById(R.id.params_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // A return value of 1 from the analytics bridge stops the click before any state
                // changes.
                if (1 == AnalyticsEventsBridge.onItemClick(arg0, arg1, pos, arg3))
                    return;
                mCurrentSelection = pos;
                mPopwindowItemClickListener.onPopupwindowItemClicked(pos, listBean.get(pos).name);
            }
        });
        mAdapter = new CalcLoanParamsAdapter(mContext);
        list.setAdapter(mAdapter);
        List<String> repaymentYearList = Arrays.asList( mContext.getResources().getStringArray(R.array.pl_repayment_year_list));
        int listSize = repaymentYearList.size();
        listBean = new ArrayList<BaseCalcLoanParamsBean>(listSize);
        for (int i = 0; i < listSize; i++) {
            CalcPatternParamsBean bean = new CalcPatternParamsBean();
            // Row i gets value i + 1, so the first row holds 1.
            bean.value = i + 1;
            bean.name = repaymentYearList.get(i);
            // Only applied when the array is non-empty; with no entries the selection stays -1.
            if (-1 == mCurrentSelection) {
                mCurrentSelection = 19;
            }
            listBean.add(bean);
        }
        mAdapter.setDatas(listBean);
        mAdapter.setCurrentPosition(mCurrentSelection);
    }
}
