/*
 * Lists agents page by page, optionally filtered by a typed keyword, so the user can pick one to
 * receive the customers passed in. Pressing Enter or clearing the search box switches
 * mIsSearchClick and reloads through the base list's refresh, which calls getDatas. Tapping an
 * agent marks it as the only selected one and opens the remark screen for a result. When that
 * screen returns RESULT_OK, this screen passes RESULT_OK back and finishes.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.ui.app.customer.adapter.NewHouseManagerSelectPartnerAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人列表，客户分配
 **/

public class NewHouseManagerSelectPartnerActivity extends BaseListActivityL<NewHouseAgentItem> implements OnItemClickListener {
    private int position;

    private String url;
    private ArrayList<NewHouseAgentItem> lvDatas;
    /**
     * Request code for the remark screen, matched in onActivityResult.
     */
    public static final int REQUEST_DISTRIBUTION = 0x1;

    private HttpCall<Result<ListVo<NewHouseAgentItem>>> listCall;
    /**
     * Bundle key under which the launching screen passes the customers to assign.
     */
    public static final String KEY_MANAGER_DISTRIBUTION_CUSTOMER = "manager_distribution_customer_list";

    /**
     * Kept only to forward to the remark screen; this screen never shows it.
     */
    private List<NewHousePrivateCustomerBean> fromCustomerList = new ArrayList<>();

    private EditText et_search;
    private ImageView btn_clear;
    private LinearLayout ll_no_data_all;
    /**
     * Decides whether getDatas sends the typed keyword or a null query.
     */
    private boolean mIsSearchClick = false;
    private String query;
    private CommonTextView tv_titile_name;
    protected LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        lvDatas = new ArrayList<>();

        et_search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key-up of Enter, so one press starts one search. Returning false
                // lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    mIsSearchClick = true;
                    getSearchSuggests();
                }
                return false;
            }
        });
    }

    @Override
    protected BaseListAdapter<NewHouseAgentItem> getAdapter() {
        return new NewHouseManagerSelectPartnerAdapter(this, this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_manager_select_partner);

    }

    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            fromCustomerList = (List<NewHousePrivateCustomerBean>) bundle.getSerializable(KEY_MANAGER_DISTRIBUTION_CUSTOMER);
        }
    }

    private void initView() {
        setTitle(R.string.manager_select_partner);
        mRefreshView.setEnabled(false);
        // 初始化布局
        ll_no_data_all = (LinearLayout) findViewByIdExt(R.id.ll_no_data_all);

        et_search = (EditText) findViewByIdExt(R.id.et_search);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnClickListener(this);

        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);

        tv_titile_name = (CommonTextView) findViewByIdExt(R.id.tv_titile_name);
        findViewByIdExt(R.id.btn_back).setOnClickListener(this);

        // An empty result shows the search-specific no-data image and prompt.
        mStateView.initNoDataRes(R.drawable.img_search_no_date, R.string.no_data, R.string.update_condition_search_prompt);
    }


    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text such as "   " hides the clear button.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                btn_clear.setVisibility(View.VISIBLE);
            } else {
                btn_clear.setVisibility(View.GONE);
            }
        }
    };

    private void getSearchSuggests() {
        String keyword = et_search.getText().toString();
        // An empty keyword neither hides the keyboard nor reloads.
        if (!TextUtils.isEmpty(keyword)) {
            hideInputWindow();
            mIsSearchClick = true;
            onLoadingRefresh();
        }
    }

    @Override
    protected void getDatas() {
        // Pages are 20 rows, so page index 2 requests offset 40 and limit 20.
        int offset = getPageIndex() * 20;

        int limit = 20;

        // The previous list request is cancelled only in the search branch, before the keyword
        // request replaces it.
        if (mIsSearchClick) {
            String query = et_search.getText().toString();
            if (listCall != null) {
                listCall.cancel();
            }
            listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseManagerAddPartnerSearchList(query, offset, limit);

        } else {
            // Outside search mode the same endpoint is called with a null keyword.
            listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseManagerAddPartnerSearchList(null, offset, limit);
        }
        handleCall(listCall);
    }

    @Override
    public void handleAssistData(List<NewHouseAgentItem> data, int total) {
        // lvDatas is replaced with the most recently delivered data and all its selections are
        // reset.
        lvDatas.clear();
        if (data != null) {
            lvDatas.addAll(data);
            deleteAllSelectedAgent();
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_clear) {
            // Clearing the box also leaves search mode, so the reload lists agents without a
            // keyword.
            et_search.setText("");
            mIsSearchClick = false;
            onLoadingRefresh();
        }
    }

    /**
     * Sets every item in lvDatas to unselected and redraws the list.
     */
    private void deleteAllSelectedAgent() {

        for (NewHouseAgentItem newHouseAgentItem : lvDatas) {
            newHouseAgentItem.setSelected(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a single selection: all items in lvDatas are unselected before the tapped one is
     * marked. It then forwards the agent and customers to the remark screen.
     */
    @Override
    public void onItemClick(int position, Object item, View v) {
        NewHouseAgentItem bean = (NewHouseAgentItem) item;

        for (NewHouseAgentItem newHouseAgentItem : lvDatas) {
            newHouseAgentItem.setSelected(0);
        }
        bean.setSelected(1);
        mAdapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        // Only non-empty values are put in the bundle. The remark screen reads missing keys as
        // null and will not submit without the agent id.
        if (StringUtil.isNotEmpty(bean.name)) {
            bundle.putString(NewHouseManagerDistributionSubmitActivity.KEY_AGENT, bean.name);
        }

        if (StringUtil.isNotEmpty(bean.id)) {
            bundle.putString(NewHouseManagerDistributionSubmitActivity.KEY_AGENT_NUMBER, bean.id);
        }

        if (StringUtil.isNotEmpty(bean.usercode)) {
            bundle.putString(NewHouseManagerDistributionSubmitActivity.KEY_USERCODE, bean.usercode);
        }

        if (CollectionUtil.isNotEmpty(fromCustomerList)) {
            // The cast requires the list instance to be Serializable for the bundle.
            bundle.putSerializable(NewHouseManagerDistributionSubmitActivity.KEY_CUSTOMER_LIST, (Serializable) fromCustomerList);
        }
        // Started for a result so that a successful submit can close this screen too.
        IntentUtil.goToOthersForResult(mContext, NewHouseManagerDistributionSubmitActivity.class, bundle, REQUEST_DISTRIBUTION);

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending list request so its callback does not run after the screen is gone.
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Any other result, such as the user backing out, leaves this list open so another agent
        // can be chosen.
        if (requestCode == REQUEST_DISTRIBUTION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
