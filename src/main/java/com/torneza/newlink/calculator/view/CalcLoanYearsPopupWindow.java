/*
 * Shows a single-choice list built from CalcUtil.loanPatternArray inside the base popup and
 * reports the clicked row to the item click listener. The constructor runs initData after the base
 * constructor has inflated mRootView, wiring the ListView, filling a CalcLoanParamsAdapter and
 * setting mCurrentSelection. Clicks store the row in mCurrentSelection, which the base class
 * passes back through updateSelectItem the next time showAtLocation opens the window.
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

public class CalcLoanYearsPopupWindow extends BaseCalcPopupWindow {
    private ArrayList<BaseCalcLoanParamsBean> listBean;
    private CalcLoanParamsAdapter  mAdapter;
    protected ViewGroup              mMenul;
    protected PopupWindow            mPopupWindow = null;

    public CalcLoanYearsPopupWindow(Context context, int layoutId) {
        super(context, layoutId);
        initData();
    }

    @Override
    public void updateSelectItem(int position) {
        // Moves the highlighted row and asks the adapter to redraw; mCurrentSelection is left
        // unchanged.
        mAdapter.setCurrentPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both the stored selection and the highlight to the first row.
     */
    public void setDefaultState() {
        mCurrentSelection = 0;
        mAdapter.setCurrentPosition(0);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        ListView list = (ListView)mRootView.findViewById(R.id.params_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // When the analytics bridge returns 1, the click is dropped without changing the
                // selection or calling the listener.
                if (1 == AnalyticsEventsBridge.onItemClick(arg0, arg1, pos, arg3))
                    return;
                mCurrentSelection = pos;
                // mPopwindowItemClickListener has to be set before the user can click a row.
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
            // Pattern value 1 gets the calc_interest label and value 2 the calc_capital label; any
            // other value leaves the name unset.
            if (1 == CalcUtil.loanPatternArray[i]) {
                bean.name = mContext.getResources().getString(R.string.calc_interest);
            } else if (2 == CalcUtil.loanPatternArray[i]) {
                bean.name = mContext.getResources().getString(R.string.calc_capital);
            }
            // Because this runs inside the loop, the default of 0 is applied only when the array
            // has at least one entry; an empty array keeps -1.
            if (-1 == mCurrentSelection) {
                mCurrentSelection = 0; 
            }
            listBean.add(bean);
        }
        mAdapter.setDatas(listBean);
        mAdapter.setCurrentPosition(mCurrentSelection);
    }
}
