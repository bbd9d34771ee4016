/*
 * Searches new-house customers in two modes taken from the "type" extra. With 1 it acts as a
 * picker that returns a query or a chosen customer to the caller; otherwise it opens customer
 * details and report creation. initIntentData seeds the mode, a preselected customer and the
 * query, and onCreate then binds the views and copies the query into the search box. A search
 * starts from the keyboard search action and goes through getSearchSuggests into onLoadingRefresh.
 * getDatas pages results 20 at a time through the shared request object and keeps one listCall,
 * which is cancelled before each new call and on destroy.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.model.request.NewHouseCustomerRequest;
import com.torneza.newlink.model.response.CustomerListVo;
import com.torneza.newlink.ui.adapter.NewHousePrivateCustomersAdapter;
import com.torneza.newlink.ui.app.newreport.NewReportActivity;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

import retrofit2.Response;

public class NewhouseCustomerSugActivity extends BaseListActivityL<NewHousePrivateCustomerBean>
        implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener, OnItemClickListener<NewHousePrivateCustomerBean> {
    //选择客户模式时此类型为1
    private int mStartMode;
    /**
     * Customer the caller chose earlier; in picker mode the matching result row is marked
     * selected.
     */
    private NewHousePrivateCustomerBean mSelectCustomer;

    protected String query_str;
    private MyEditText et_search;
    private ImageView btn_clear;
    private CommonTextView tv_add_project_cancle;
    private HttpCall<Result<CustomerListVo>> listCall;
    /**
     * A single request object is reused for every page, and query, offset and limit are
     * overwritten before each call.
     */
    private NewHouseCustomerRequest request = new NewHouseCustomerRequest();
    /**
     * Stays true until the search text first changes, and autoRefreshFirstLoad depends on it.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Setting the text fires searchWatcher, which clears isFirst and shows the clear button;
        // it does not start a search by itself.
        if (!TextUtils.isEmpty(query_str)) {
            et_search.setText(query_str);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_customersug);
    }

    public void initView() {
        // Pull-to-refresh is disabled, so loads come only from search actions.
        mRefreshView.setEnabled(false);
        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        et_search = (MyEditText) findViewByIdExt(R.id.et_search);
        tv_add_project_cancle = (CommonTextView) findViewByIdExt(R.id.tv_add_project_cancle);
        tv_add_project_cancle.setOnClickListener(this);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnClickListener(this);
        et_search.setOnEditorActionListener(this);
        mStateView.initNoDataRes(R.drawable.img_search_no_date, R.string.no_data, R.string.update_condition_search_prompt);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // Type 1 selects picker mode; any other value, including a missing key (read as 0), gives
        // the normal mode.
        mStartMode = bundle.getInt("type");
        mSelectCustomer = (NewHousePrivateCustomerBean) bundle.getSerializable("data");
        query_str = bundle.getString("query");
        // The request starts with the passed query, but getSearchSuggests later replaces it with
        // the text of the box.
        request.query = query_str;
    }

    @Override
    public void onClick(View v) {
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            int viewId = v.getId();
            if (viewId == R.id.tv_add_project_cancle) {
                finish();

            } else if (viewId == R.id.btn_clear) {
                // setText("") runs searchWatcher, which empties the list in normal mode;
                // getSearchSuggests then reads an empty box and skips loading.
                query_str = null;
                et_search.setText("");
                getSearchSuggests();
            }
        }
    }


    private void getSearchSuggests() {
        request.query = et_search.getText().toString();
        // Empty text never triggers a load, so a cleared box keeps the list as the watcher left
        // it.
        if (!TextUtils.isEmpty(request.query)) {
            onLoadingRefresh();
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = true;
        // Only the search action is consumed; returning false for other actions leaves them to the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideInputWindow();
            // Picker mode returns the trimmed text to the caller with code 10001 instead of
            // searching here.
            if (mStartMode == 1) {
                // 客户列表返回客户数据选择
                Bundle dataBundle = new Bundle();
                dataBundle.putString("query", et_search.getText().toString().trim());
                // 设置回传
                backForResult(null, dataBundle, 10001);
            } else {
                getSearchSuggests();
                // The page-view event records the keywords that were just searched.
                DigStatisticsManager.savePvEventWithAction("cust/search", new DigActionParams.Builder().put("keywords", request.query).build());
            }
        } else {
            handled = false;
        }
        return handled;

    }


    @Override
    public void onRealItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
        // 客户列表点击返回数据，或者客户详情
        Bundle data = new Bundle();
        NewHousePrivateCustomerBean newHousePrivateCustomerBean = getItems().get(position);
        data.putSerializable("data", newHousePrivateCustomerBean);
        // Picker mode sends the tapped customer back with code 9992, and otherwise the same bundle
        // opens the detail screen.
        if (mStartMode == 1) {
            backForResult(null, data, 9992);
        } else {
            goToOthers(CustomDetailActivity.class, data);
        }
    }

    @Override
    protected BaseListAdapter<NewHousePrivateCustomerBean> getAdapter() {
        return new NewHousePrivateCustomersAdapter(this, this, mStartMode);
    }

    @Override
    protected boolean autoRefreshFirstLoad() {
        // Reports true only after isFirst has been cleared and outside picker mode: isFirst false
        // with mode 0 gives true, while mode 1 gives false whatever isFirst is.
        return !isFirst && mStartMode != 1;
    }


    @Override
    protected void getDatas() {
        // Page 3, for example, gives offset 60 with limit 20.
        request.offset = getPageIndex() * 20;
        request.limit = 20;
        if (listCall != null) {
            listCall.cancel();
        }

        listCall = ServiceGenerator.createService(NetApiService.class).getPrivateCustomerSearchList(RequestMapGenerateUtil.getBodyParams(request));
        listCall.enqueue(new SimpleCallBackAdapter<Result<CustomerListVo>>() {
            @Override
            public void onResponse(Result<CustomerListVo> result, Response<?> response, Throwable throwable) {
                ArrayList<NewHousePrivateCustomerBean> data = new ArrayList<>();
                // Only a response that carries a list sets the adapter's registration flag (on
                // when registerEnabled is 1), marks the selection and sets the page count; any
                // other response ends with an empty list.
                if (result != null && result.data != null && result.data.voList != null) {
                    ((NewHousePrivateCustomersAdapter) mAdapter).setRegisterEnabled(result.data.registerEnabled == 1);
                    // In picker mode with a preselected customer, each row whose customerId equals
                    // it gets selected = 1, and a preselected bean with an empty id marks nothing.
                    if (mStartMode == 1 && mSelectCustomer != null) {
                        for (NewHousePrivateCustomerBean newHousePrivateCustomerBean : result.data.voList) {
                            if (!TextUtils.isEmpty(mSelectCustomer.customerId) && mSelectCustomer.customerId.equals(newHousePrivateCustomerBean.customerId)) {
                                newHousePrivateCustomerBean.selected = 1;
                            }
                        }
                    }
                    data.addAll(result.data.voList);
                    setTotalPages(getTotalPages(result.data.total));
                    if (getPageIndex() == 0) {
                        ToastUtil.toast(mContext, getString(R.string.newhouse_toast_string, result.data.total));
                    }
                }
                setDatas(data);

            }
        });
    }

    @Override
    public void onItemClick(int position, NewHousePrivateCustomerBean item, View v) {
        int id = v.getId();
        if (id == R.id.btn_add_report) {
            // A positive leftTempUnfollowDay blocks the report with a notice toast; zero or less
            // opens NewReportActivity with a ReportRequestInfo built from the row.
            if (item.leftTempUnfollowDay > 0) {
                ToastUtil.toast(mContext, getString(R.string.unattend_notice));
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", new ReportRequestInfo(item));
                goToOthers(NewReportActivity.class, bundle);
            }
        }

    }

    /**
     * Only afterTextChanged does any work, and the other two callbacks are empty.
     */
    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            isFirst = false;
            // Text made only of whitespace counts as empty.
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                btn_clear.setVisibility(View.VISIBLE);
            } else {
                // In normal mode an emptied box clears the items and resets the state view, while
                // picker mode keeps the current list.
                if (mStartMode != 1) {
                    mItems.clear();
                    setDatas(new ArrayList<NewHousePrivateCustomerBean>());
                    mStateView.normal();
                }
                btn_clear.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending response from calling setDatas after the activity is
        // destroyed.
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();
    }


}
