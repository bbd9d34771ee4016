/*
 * Holds one customer's call and chat buttons. initCustomerDataFrom must run first: until mActivity
 * is set, clicks do nothing. Each click rebuilds the number list. Call dials a single number
 * directly or offers a list to pick from. Chat asks the server for the app user behind the first
 * number, and keeps only the latest request alive.
 */
package com.torneza.newlink.libcore.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.libcore.callback.OnPostResultListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The call and chat buttons of one customer in a list. Call dials the customer's number (or lets
 * the agent pick one of the numbers, the backup number last when it may be used); chat looks the
 * first number up as an app user and opens the chat with them.
 */
public class CustomerContactView extends LinearLayout implements View.OnClickListener {

    private View mCall;
    private Activity mActivity;
    private String mCustomerName;
    private List<PhoneWrap> mPhones;
    private String mBackupPhone;
    private boolean mBackupEnabled;
    private String mCustomerId;
    private DigOnTelephoneClickListener mListListener;
    private DigOnTelephoneClickListener mDialogListener;
    /**
     * The pending user lookup. It is cancelled when a new chat click starts another one.
     */
    private HttpCall<Result<NewhouseReportUserBean>> mUserCall;

    public CustomerContactView(Context context) {
        this(context, null);
    }

    public CustomerContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_newhouse_customer_entrust, this);
        findViewById(R.id.iv_message).setOnClickListener(this);
        mCall = findViewById(R.id.iv_call);
        mCall.setOnClickListener(this);
    }

    /**
     * space (dp) before the call button.
     */
    public void setSpace(float space) {
        // Changes the existing params in place, so the margin shows on the next layout pass.
        LayoutParams layoutParams = (LayoutParams) mCall.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(getContext(), space);
    }

    /**
     * backupPhoneIsEnable: 1 when the backup number may be called.
     */
    public void initCustomerDataFrom(String customerName, List<PhoneWrap> phones, String backupName,
                                     String backupPhone, int backupPhoneIsEnable, Activity activity) {
        mCustomerName = customerName;
        mPhones = phones;
        mBackupPhone = backupPhone;
        // Any value other than 1 leaves the backup number out.
        mBackupEnabled = backupPhoneIsEnable == 1;
        mActivity = activity;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    /**
     * listListener hears a number called from the row, dialogListener one picked in the number list.
     */
    public void setDigListener(DigOnTelephoneClickListener listListener, DigOnTelephoneClickListener dialogListener) {
        mListListener = listListener;
        mDialogListener = dialogListener;
    }

    /**
     * Keeps the customer's numbers in list order, skipping null entries and empty numbers, then
     * appends the backup number last. Duplicates are kept.
     */
    private List<String> numbers() {
        List<String> numbers = new ArrayList<>();
        if (mPhones != null) {
            for (PhoneWrap phone : mPhones) {
                if (phone != null && !TextUtils.isEmpty(phone.phone)) {
                    numbers.add(phone.phone);
                }
            }
        }
        if (mBackupEnabled && !TextUtils.isEmpty(mBackupPhone)) {
            numbers.add(mBackupPhone);
        }
        return numbers;
    }

    @Override
    public void onClick(View v) {
        if (mActivity == null) {
            return;
        }
        List<String> numbers = numbers();
        // With no usable number, both buttons only show a toast.
        if (numbers.isEmpty()) {
            ToastUtil.toast(mActivity, R.string.no_phone_num);
        } else if (v.getId() == R.id.iv_call) {
            call(numbers);
        } else if (v.getId() == R.id.iv_message) {
            chat(numbers.get(0));
        }
    }

    private void call(List<String> numbers) {
        // A single number is dialled at once through ContactUtils.goToCall2, after the row
        // listener hears it.
        if (numbers.size() == 1) {
            if (mListListener != null) {
                mListListener.onTelephoneClick(numbers.get(0));
            }
            ContactUtils.goToCall2(mActivity, numbers.get(0));
        } else {
            // With two or more numbers, the picked one is reported to the dialog listener and then
            // dialled.
            ContactUtils.showPhoneListDalog(mActivity, numbers, new OnPostResultListener<String>() {
                @Override
                public void onPostResult(String phone) {
                    if (mDialogListener != null) {
                        mDialogListener.onTelephoneClick(phone);
                    }
                    ContactUtils.goToCall2(mActivity, phone);
                }
            });
        }
    }

    private void chat(String phone) {
        // Cancelling the earlier lookup means only the latest click's response opens a chat.
        if (mUserCall != null) {
            mUserCall.cancel();
        }
        mUserCall = ServiceGenerator.createService(CoreApi.class).getNewHouseUserInfo(phone);
        mUserCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseReportUserBean>>() {
            @Override
            public void onResponse(Result<NewhouseReportUserBean> entity, Response<?> response, Throwable throwable) {
                // A failed request, empty data or a finishing activity all lead to the same toast.
                if (isSuccess() && entity.data != null && !mActivity.isFinishing()) {
                    ContactUtils.gotoChat(mCustomerName, entity.data);
                } else {
                    ToastUtil.toast(mActivity, R.string.newhouse_no_net);
                }
            }
        });
    }
}
