/*
 * Shows a single-choice list of loan patterns from CalcUtil.loanPatternArray in the base popup and
 * hands each clicked row's index and name to the item click listener. initData runs after the base
 * constructor, so mRootView already holds the inflated layout when the ListView is looked up. The
 * row last clicked is kept in mCurrentSelection and is highlighted again when showAtLocation calls
 * updateSelectItem.
 */
package com.torneza.newlink.calculator.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torneza.newlink.calculator.CalcLoanParamsAdapter;
import com.torneza.newlink.calculator.CalcUtil;
import com.torneza.newlink.calculator.R;
import com.torneza.newlink.calculator.model.BaseCalcLoanParamsBean;
import com.torneza.newlink.calculator.model.CalcPatternParamsBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

public class CalcPatternPopupWindow extends BaseCalcPopupWindow {
    private ArrayList<BaseCalcLoanParamsBean> listBean;
    private CalcLoanParamsAdapter  mAdapter;
    protected ViewGroup              mMenul;
    protected PopupWindow            mPopupWindow = null;

    public CalcPatternPopupWindow(Context context, int layoutId) {
        super(context, layoutId);
        initData();
    }

    @Override
    public void updateSelectItem(int position) {
        // Only the adapter highlight moves here; mCurrentSelection is set separately by clicks or
        // setDefaultState.
        mAdapter.setCurrentPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns to the first row, both as stored selection and as the highlight, then redraws.
     */
    public void setDefaultState() {
        mCurrentSelection = 0;
        mAdapter.setCurrentPosition(0);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        ListView list = (ListView) mRootView.findViewById(R.id.params_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // A return value of 1 from the analytics bridge ends the click here, with no
                // selection change or callback.
                if (1 == AnalyticsEventsBridge.onItemClick(arg0, arg1, pos, arg3))
                    return;
                mCurrentSelection = pos;
                // The name comes from the bean built for that position, so pos must be within
                // listBean.
                mPopwindowItemClickListener.onPopupwindowItemClicked(pos, listBean.get(pos).name);
            }
        });
        mAdapter = new CalcLoanParamsAdapter(mContext);
        list.setAdapter(mAdapter);
        int listSize = CalcUtil.loanPatternArray.length;
        listBean = new ArrayList<BaseCalcLoanParamsBean>(listSize);
        for (int i = 0; i < listSize; i++) {
            CalcPatternParamsBean bean = new CalcPatternParamsBean();
            bean.value = CalcUtil.loanPatternArray[i];
            // Value 1 maps to the calc_interest string and value 2 to calc_capital; other values
            // get no name.
            if (1 == CalcUtil.loanPatternArray[i]) {
                bean.name = mContext.getResources().getString(R.string.calc_interest);
            } else if (2 == CalcUtil.loanPatternArray[i]) {
                bean.name = mContext.getResources().getString(R.string.calc_capital);
            }
            // Sets the default to the first row only once the loop has run, so an empty pattern
            // array leaves the selection at -1.
            if (-1 == mCurrentSelection) {
                mCurrentSelection = 0; 
            }
            listBean.add(bean);
        }
        mAdapter.setDatas(listBean);
        mAdapter.setCurrentPosition(mCurrentSelection);
    }
}
