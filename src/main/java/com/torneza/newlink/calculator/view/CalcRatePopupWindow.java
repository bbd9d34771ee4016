/*
 * Shows a list of loan rates taken from LoanRateInfo descriptions, plus a text field and a confirm
 * button for a custom percentage. Row clicks go to the base class's item click listener, while the
 * confirm button sends a formatted label and a fraction to the IPopupwindowButtonClickListener. A
 * TextWatcher keeps mCustomRate in step with the field as the user types, so the button reads that
 * field instead of parsing the text itself. initData runs after the base constructor, and the
 * three-argument constructor stores the rate list before calling it.
 */
package com.torneza.newlink.calculator.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torneza.newlink.calculator.CalcLoanParamsAdapter;
import com.torneza.newlink.calculator.R;
import com.torneza.newlink.calculator.model.BaseCalcLoanParamsBean;
import com.torneza.newlink.calculator.model.CalcRateParamsBean;
import com.torneza.newlink.calculator.model.LoanRateInfo;
import com.torneza.newlink.calculator.utils.DecimalUtil;
import com.torneza.newlink.calculator.utils.StringUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class CalcRatePopupWindow extends BaseCalcPopupWindow {
    private ArrayList<BaseCalcLoanParamsBean> listBean;
    private CalcLoanParamsAdapter  mAdapter;
    protected ViewGroup              mMenul;
    protected PopupWindow            mPopupWindow = null;
    private EditText mCustomRateEditText;
    private TextView mSureButton;
    private IPopupwindowButtonClickListener mOnClickListener;
    /**
     * Selection restored by setDefaultState; it starts at -1, and none of the code here changes
     * it.
     */
    private int mDefaultSelection     = -1;
    /**
     * Last accepted custom rate in percent; the text watcher keeps it between 0 and 100.
     */
    private double mCustomRate = 0.00;
    private List<LoanRateInfo> mLoanRateList;

    public CalcRatePopupWindow(Context context, int layoutId) {
        super(context, layoutId);
        initData();
    }
    
    /**
     * 构造函数
     * @param context
     * @param layoutId
     * @param loanRateList
     */
    public CalcRatePopupWindow(Context context, int layoutId, List<LoanRateInfo> loanRateList) {
        super(context, layoutId);
        // Must be assigned before initData, which builds the rows from this list.
        mLoanRateList = loanRateList;
        initData();
    }

    @Override
    public void updateSelectItem(int position) {
        // Stores the position as the current selection as well as moving the adapter highlight.
        mCurrentSelection = position;
        mAdapter.setCurrentPosition(mCurrentSelection);
    }

    /**
     * Puts the selection and highlight back at mDefaultSelection, which is -1 unless changed, and
     * redraws the list.
     */
    public void setDefaultState() {
        mCurrentSelection = mDefaultSelection;
        mAdapter.setCurrentPosition(mDefaultSelection);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        ListView list = (ListView) mRootView.findViewById(R.id.params_list);
        mCustomRateEditText = (EditText) mRootView.findViewById(R.id.et_custom_rate);
        mSureButton = (TextView) mRootView.findViewById(R.id.btn_sure);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // A return value of 1 from the analytics bridge ends the click here.
                if (1 == AnalyticsEventsBridge.onItemClick(arg0, arg1, pos, arg3))
                    return;
                mCurrentSelection = pos;
                mPopwindowItemClickListener.onPopupwindowItemClicked(pos, listBean.get(pos).name);
            }
        });
        mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the button click is dropped.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this))
                    return;
                // Only emptiness is checked here; the value sent is whatever the text watcher last
                // stored. For example, typing 4.9 stores 4.9, and the listener receives 0.049 with
                // the label built from decimalToPercent(0.049, 2).
                if (!TextUtils.isEmpty(mCustomRateEditText.getText().toString())) {
                    mOnClickListener.onPopupwindowButtonClicked(String.format(mContext.getString(R.string.clac_custom_rate_format), DecimalUtil.decimalToPercent(mCustomRate / 100, 2)), mCustomRate / 100);
                } else {
                    ToastUtil.toast(R.string.clac_input_custom_rate_prompt);
                }
            }
        });
        mCustomRateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that StringUtil.isNumValid rejects resets the rate to 0, while a valid
                // number above 100 only raises a toast and keeps the earlier value, so typing 150
                // after 5 leaves mCustomRate at 5.
                if (StringUtil.isNumValid(s.toString())) {
                    if (100 < Double.valueOf(s.toString())) {
                        ToastUtil.toast(R.string.calc_custom_rate_not_vaild);
                    } else {
                        mCustomRate = Double.valueOf(s.toString());
                    }
                } else {
                    mCustomRate = 0;
                }
            }
        });
        mAdapter = new CalcLoanParamsAdapter(mContext);
        list.setAdapter(mAdapter);
        // The two-argument constructor leaves the rate list unset
        int listSize = mLoanRateList == null ? 0 : mLoanRateList.size();
        listBean = new ArrayList<BaseCalcLoanParamsBean>(listSize);
        for (int i = 0; i < listSize; i++) {
            CalcRateParamsBean bean = new CalcRateParamsBean();
            // Only the name is filled in, from each LoanRateInfo desc; no numeric value is set on
            // the bean.
            bean.name = mLoanRateList.get(i).desc;
            listBean.add(bean);
        }
        mAdapter.setDatas(listBean);
        // mCurrentSelection is still the base value of -1 at this point, since this list picks no
        // default row.
        mAdapter.setCurrentPosition(mCurrentSelection);
    }
    
    public void setButtonOnClickListenr(IPopupwindowButtonClickListener listenr){
        mOnClickListener = listenr;
    }
    
    /**
     * rate is the custom percentage divided by 100, and selectName is its formatted label.
     */
    public interface IPopupwindowButtonClickListener {
        void onPopupwindowButtonClicked(String selectName, double rate);
    }
}
