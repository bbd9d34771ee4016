/*
 * Shows call and message icons for one customer card and acts on the data passed to
 * initCustomerData or initCustomerDataFrom, which must run before any tap. A call tap turns the
 * customer phones and the backup phone into contact items and opens ContactCustomDialogFragment. A
 * message tap looks up the chat user for the first phone with NewHouseGetUserInfoTask while a
 * progress bar shows, then opens chat through NewhouseContactUtils. When a source tag was given,
 * both taps also log analytics events carrying it.
 */
package com.torneza.newlink.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.dialog.fragment.ContactCustomDialogFragment;
import com.torneza.newlink.io.net.NewHouseGetUserInfoTask;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.model.response.NewHouseReportUserResponse;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.ui.widget.MyProgressBar;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.NewhouseContactUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerContactView extends LinearLayout implements View.OnClickListener {
    public static final String FROM_PRIVATECUSTOMER_LIST = "private_customer_list";

    private View iv_call;
    private BaseActivity baseActivity;
    private String customerName;
    private String[] phone;
    private String backName, backPhone;
    private String from;
    private HashMap msg_call_from;
    private MyProgressBar myProgressBar;
    private int space = 0;

    public CustomerContactView(Context context) {
        super(context);
        intiView();
    }

    public CustomerContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView();
    }

    public CustomerContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomerContactView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intiView();
    }

    /**
     * Converts the dp value through DensityUtil and writes it as iv_call's left margin. The cast
     * expects iv_call's layout params to be LinearLayout params.
     */
    public void setSpace(float space) {
        LayoutParams layoutParams = (LayoutParams) iv_call.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(getContext(), space);
    }

    public void initCustomerData(String customerName,
                                 String[] phone, String backName, String backPhone,
                                 BaseActivity baseActivity) {
        this.customerName = customerName;
        this.phone = phone;
        this.backName = backName;
        this.backPhone = backPhone;
        this.baseActivity = baseActivity;
    }

    /**
     * Same as initCustomerData, plus an analytics map keyed customercard_IM_click_from that both
     * icon taps send. When from is null, no map is built here.
     */
    public void initCustomerDataFrom(String customerName,
                                     String[] phone, String backName, String backPhone,
                                     BaseActivity baseActivity, String from) {
        initCustomerData(customerName, phone, backName, backPhone, baseActivity);

        this.from = from;
        if (from != null) {
            msg_call_from = new HashMap();
            msg_call_from.put("customercard_IM_click_from", from);
        }

    }

    /**
     * The inflated layout must contain iv_message and iv_call, which both route to onClick.
     */
    private void intiView() {
        inflate(getContext(), R.layout.view_newhouse_customer_entrust, this);

        findViewById(R.id.iv_message).setOnClickListener(this);
        iv_call = findViewById(R.id.iv_call);
        iv_call.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call:
                if (msg_call_from != null) {
                    AnalyticsAgent.onEvent("customercard_tel_click", msg_call_from);
                }
                goToCall();
                break;
            case R.id.iv_message:
                if (msg_call_from != null) {
                    AnalyticsAgent.onEvent("customercard_IM_click", msg_call_from);
                }
                // Chat needs at least one customer phone, because getUserInfo looks up only
                // phone[0].
                if (phone != null && phone.length > 0) {
                    getUserInfo();
                } else {
                    ToastUtil.toast(R.string.no_phone_num);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without a network connection only a toast is shown. Otherwise the progress bar, created once
     * and reused, stays up until the task reports back. Chat opens only when errno is 0, data is
     * present and the activity is not finishing; every other outcome shows the no-network toast.
     */
    private void getUserInfo() {
        if (Tools.isConnectNet(getContext())) {
            if (myProgressBar == null) {
                myProgressBar = new MyProgressBar(getContext());
            }

            myProgressBar.show();

            new NewHouseGetUserInfoTask(phone[0], new OnPostResultListener<NewHouseReportUserResponse>() {

                @Override
                public void onPostResult(NewHouseReportUserResponse result) {
                    myProgressBar.dismiss();
                    if (result != null && result.errno == 0
                            && result.data != null
                            && !baseActivity.isFinishing()) {
                        NewhouseContactUtils.gotoChat(baseActivity, customerName, result.data);
                    } else {
                        ToastUtil.toast(R.string.newhouse_no_net);
                    }
                }
            }).execute();


        } else {
            ToastUtil.toast(R.string.newhouse_no_net);
        }

    }

    /**
     * Builds one entry per customer phone with type 0, then appends the backup phone with type 1
     * and no name. For phones {a, b} and backup c the dialog lists three numbers. With no numbers
     * at all only a toast appears.
     */
    private void goToCall() {
        List<ContactCustomItemBean> phoneList = new ArrayList<>();
        if (phone != null) {
            for (String phoneStr : phone) {
                ContactCustomItemBean itemBean = new ContactCustomItemBean(customerName, phoneStr, 0);
                phoneList.add(itemBean);
            }
        }
        if (!TextUtils.isEmpty(backPhone)) {
            ContactCustomItemBean itemBean = new ContactCustomItemBean(null, backPhone, 1);
            phoneList.add(itemBean);
        }

        if (phoneList.size() > 0) {
            ContactCustomDialogFragment.newInstance(customerName, phoneList, 1).show(baseActivity.getFragmentManager(), "tag");
        } else {
            ToastUtil.toast(R.string.no_phone_num);
        }

    }

}
