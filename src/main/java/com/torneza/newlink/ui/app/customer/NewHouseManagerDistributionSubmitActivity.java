/*
 * Shows the customers and agent picked on the previous screen, collects an optional remark and
 * submits the assignment to the server. initIntentData fills the customer list and agent fields
 * from the launching bundle, and initViews then builds both the on-screen name list and the
 * comma-joined id string from them. Tapping submit runs getDatas, which sends the ids, the agent
 * code and the remark as one request. A response with status 0 sets RESULT_OK and finishes the
 * screen, which the agent list relies on to close as well.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 管家分配备注
 *
 */
public class NewHouseManagerDistributionSubmitActivity extends BaseActivity {

    /**
     * Bundle keys read in initIntentData. The value under KEY_AGENT_NUMBER is what gets sent as
     * the agent code, while the one under KEY_USERCODE is only displayed.
     */
    public static final String KEY_CUSTOMER_LIST = "key_customer_list";
    public static final String KEY_AGENT = "key_agent";
    public static final String KEY_AGENT_NUMBER = "key_agent_number";
    public static final String KEY_USERCODE = "key_usercode";

    @BindView(com.torneza.newlink.R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.tv_titile_name)
    CommonTextView mTvTitileName;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.tv_manager_distribution_agent)
    CommonTextView mTvManagerDistributionAgent;
    @BindView(R.id.tv_manager_distribution_cuatomer_count)
    CommonTextView mTvManagerDistributionCuatomerCount;
    @BindView(R.id.tv_manager_distribution_customer)
    CommonTextView mTvManagerDistributionCustomer;
    @BindView(com.torneza.newlink.R.id.tv_submit)
    CommonTextView mTvSubmit;
    @BindView(com.torneza.newlink.R.id.input)
    MyEditText mInput;
    @BindView(R.id.left_text)
    CommonTextView mLeftText;
    @BindView(R.id.right_text)
    CommonTextView mRightText;

    /**
     * Replaced by the list from the launching bundle, so it can become null when the bundle has no
     * entry under KEY_CUSTOMER_LIST.
     */
    private List<NewHousePrivateCustomerBean> fromCustomerList = new ArrayList<>();
    private NewHouseManagerDistributionSubmitBean mNewHouseManagerDistributionSubmitBean;
    /**
     * Holds at most one submit request. getDatas cancels and drops it before building a new one,
     * so repeated taps leave only the latest request running.
     */
    private HttpCall<Result<NewHouseManagerDistributionSubmitBean>> mUploadAllocCustomerCall;
    /**
     * Comma-joined customer ids sent to the server. It is computed once in initViews, so later
     * changes to fromCustomerList are not reflected.
     */
    private String mUploadCustomerList;
    private String mShowCustomerList;
    private String mAgentName;
    private String mAgentUsercode;
    private String mUsercode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_manager_distribution_customer_add_remark);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Reads fromCustomerList, mAgentName and mUsercode, so initIntentData must already have filled
     * them from the bundle.
     */
    private void initViews() {
        setTitle(com.torneza.newlink.R.string.manager_distribution_customer_add_remark);

        // For customers with ids 11, 12 and 13 this gives "11,12,13". An empty list gives null,
        // which later stops getDatas from sending anything.
        mUploadCustomerList = getUploadCustomerId(",",fromCustomerList);
        if (CollectionUtil.isNotEmpty(fromCustomerList)) {
            mTvManagerDistributionCuatomerCount.setText(mContext.getResources().getString(com.torneza.newlink.R.string.manager_distribution_cuatomer_count, fromCustomerList.size() + ""));
        }

        // Names are joined with "/", for example "Li/Wang". The view text is replaced only when
        // the joined result is non-empty, so an empty list leaves the layout text.
        if (StringUtil.isNotEmpty(getUploadCustomer("/", fromCustomerList))) {
            mTvManagerDistributionCustomer.setText(getUploadCustomer("/", fromCustomerList));
        }

        // Shows the agent name plus the displayed user code. The code actually submitted is
        // mAgentUsercode, not mUsercode.
        if (StringUtil.isNotEmpty(mAgentName) || StringUtil.isNotEmpty(mUsercode)) {
            mTvManagerDistributionAgent.setText(mAgentName + " " + mUsercode);
        }

        mIvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is consumed and the screen stays
                // open.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same analytics check as the back button; a return of 1 means no request is sent.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                getDatas();
            }
        });

        //监听编辑框
        mInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);

        if (bundle != null) {
            fromCustomerList = (List<NewHousePrivateCustomerBean>) bundle.getSerializable(KEY_CUSTOMER_LIST);
            mAgentName = bundle.getString(KEY_AGENT);
            mAgentUsercode = bundle.getString(KEY_AGENT_NUMBER);
            mUsercode = bundle.getString(KEY_USERCODE);
        }
    }

    /**
     * Joins each customer's name with separateStr, adding the separator after every entry except
     * the last. Three names A, B, C with "/" give "A/B/C". An empty list returns null rather than
     * an empty string.
     */
    private String getUploadCustomer(String separateStr, List<NewHousePrivateCustomerBean> fromCustomerList) {
        String separater = null;
        StringBuilder separaterSb = new StringBuilder();
        if (CollectionUtil.isNotEmpty(fromCustomerList)) {
            for (int i = 0; i < fromCustomerList.size(); i++) {
                if (i != (fromCustomerList.size() - 1))
                    separaterSb.append(fromCustomerList.get(i).name).append(separateStr);
                else
                    separaterSb.append(fromCustomerList.get(i).name);
            }
            separater = separaterSb.toString();
        }
        return separater;
    }

    /**
     * Same joining scheme as getUploadCustomer but over customerId, for example ids 5 and 9 with
     * "," give "5,9". An empty list returns null.
     */
    private String getUploadCustomerId(String separateStr, List<NewHousePrivateCustomerBean> fromCustomerList) {
        String separater = null;
        StringBuilder separaterSb = new StringBuilder();
        if (CollectionUtil.isNotEmpty(fromCustomerList)) {
            for (int i = 0; i < fromCustomerList.size(); i++) {
                if (i != (fromCustomerList.size() - 1))
                    separaterSb.append(fromCustomerList.get(i).customerId).append(separateStr);
                else
                    separaterSb.append(fromCustomerList.get(i).customerId);
            }
            separater = separaterSb.toString();
        }
        return separater;
    }

    /**
     * Cancels any earlier request, builds a new one only when both the agent code and the id
     * string are non-empty, and enqueues it. The result decides whether the screen closes.
     */
    private void getDatas() {
        if (mUploadAllocCustomerCall != null) {
            mUploadAllocCustomerCall.cancel();
            mUploadAllocCustomerCall = null;
        }

        String remarkStr = mInput.getText().toString();
        // An empty remark is sent as null rather than as an empty string; the other arguments are
        // the same in both branches.
        if (StringUtil.isNotEmpty(remarkStr)) {
            if (StringUtil.isNotEmpty(mAgentUsercode) && StringUtil.isNotEmpty(mUploadCustomerList))
                mUploadAllocCustomerCall = ServiceGenerator.createService(NetApiService.class).uploadAllocCustomer(mUploadCustomerList, mAgentUsercode, remarkStr);
        }
        else {
            if (StringUtil.isNotEmpty(mAgentUsercode) && StringUtil.isNotEmpty(mUploadCustomerList))
                mUploadAllocCustomerCall = ServiceGenerator.createService(NetApiService.class).uploadAllocCustomer(mUploadCustomerList, mAgentUsercode, null);
        }

        // nothing to submit without an agent and customers
        if (mUploadAllocCustomerCall == null) {
            return;
        }

        // The callback runs for both success and failure, so entity can be null and must be
        // checked before data is read.
        mUploadAllocCustomerCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseManagerDistributionSubmitBean>>() {
            @Override
            public void onResponse(Result<NewHouseManagerDistributionSubmitBean> entity, Response<?> response, Throwable throwable) {
                // No entity or no data: show the server's error text if there is one and keep the
                // screen open so the user can submit again.
                if (entity == null || !entity.hasData()) {
                    if (entity != null && StringUtil.isNotEmpty(entity.error)) {
                        ToastUtil.toast(mContext, entity.error);
                    }
                    return;
                }

                // Status 0 counts as success: show the message, return RESULT_OK and close. The
                // agent list then closes too.
                if (entity.data.status==0){
                    ToastUtil.toast(mContext, entity.data.msg);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Any other status shows the server message and keeps the screen and the typed
                    // remark.
                    ToastUtil.toast(mContext, entity.data.msg);
                }
            }
        });
    }

    /**
     * Keeps the counter in mLeftText equal to the remark length after every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int textCnt;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing "abc" shows "3". The full text is measured, including spaces.
            mLeftText.setText(mInput.getText().toString().length() + "");
        }
    };

}
