/*
 * Search-as-you-type screen for new-house projects, opened from NewHouseAddProjectPromptActivity.
 * Each non-empty edit to the field reloads suggestions, and clearing the field empties the list
 * without a request. Nothing loads on open and pull-to-refresh is off, so the field's text drives
 * all loading. The user leaves by tapping an item, returned with RESULT_OK; by pressing Enter on
 * non-empty text, returned as a query through backForResult with code 3; or by cancelling. The
 * field is prefilled from the launching bundle unless that text equals the placeholder string.
 */
package com.torneza.newlink.ui.app.newreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.request.NewHouseAddProjectPromptRequest;
import com.torneza.newlink.ui.adapter.NewHousesSugAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 报备楼盘提示Activity
 */
public class NewHouseAddProjectSugActivity extends BaseListActivityL<NewHousesSugItem> implements OnItemClickListener<NewHousesSugItem> {

    private HttpCall<Result<ListVo<NewHousesSugItem>>> mCall;
    private CommonTextView tv_add_project_cancle;
    private ImageView btn_clear;
    private MyEditText et_search;
    /**
     * Last text seen by the watcher; used only to choose between searching and clearing.
     */
    private String queryString;
    /**
     * Text handed over by the prompt screen, which initView uses to prefill the field.
     */
    private String query_str_form_prompt;

    private NewHouseAddProjectPromptRequest request = new NewHouseAddProjectPromptRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // et_search is already set here, so initView has run and prefilled the field before this
        // watcher is added; the prefilled text therefore does not start a search.
        et_search.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(String value) {
                queryString = value;
                // Non-empty text starts a fresh first-page load, while empty text clears rows
                // locally so no request runs for an empty query.
                if (!TextUtils.isEmpty(queryString)) {
                    btn_clear.setVisibility(View.VISIBLE);
                    onLoadingRefresh();
                } else {
                    btn_clear.setVisibility(View.GONE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initIntentData(Bundle intentDatas) {
        if (intentDatas != null) {
            query_str_form_prompt = (String) intentDatas.get("data");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_add_project_sug);
        initView();
    }

    @Override
    protected void onAdapterViewInit() {
        super.onAdapterViewInit();
        // Pull-to-refresh is off, so loads come only from typing.
        disablePullRefresh();
    }

    @Override
    protected boolean autoRefreshFirstLoad() {
        // Returning false stops the automatic first load, and the list stays empty until the user
        // types.
        return false;
    }

    @Override
    protected BaseListAdapter<NewHousesSugItem> getAdapter() {
        return new NewHousesSugAdapter(this, this);
    }

    public void initView() {
        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        et_search = (MyEditText) findViewByIdExt(R.id.et_search);
        tv_add_project_cancle = (CommonTextView) findViewByIdExt(R.id.tv_add_project_cancle);
        tv_add_project_cancle.setOnClickListener(this);
        et_search.setOnClickListener(this);
        // When the prompt screen's text is only the placeholder, the field starts empty instead of
        // showing it as a query.
        if (getResources().getString(R.string.newhouse_input_resblock).equals(query_str_form_prompt)) {
            et_search.setText("");
        } else {
            et_search.setText(query_str_form_prompt);
        }
        et_search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled only on key release, so one press searches once; returning
                // false still lets other handlers see the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    getSearchResults();
                    hideInputWindow();
                }
                return false;
            }
        });
    }

    private void getSearchResults() {
        Bundle bundle = new Bundle();
        String query_str = et_search.getText().toString();
        // The check uses the untrimmed text, so whitespace alone passes here even though getDatas
        // trims it for requests.
        if (!TextUtils.isEmpty(query_str)) {
            bundle.putString("data", et_search.getText().toString());
            // Code 3 matches the result code the prompt screen treats as a typed query.
            backForResult(NewHouseAddProjectPromptActivity.class, bundle, 3);
            finish();
        } else {
            // Empty text shows a toast and keeps the screen open.
            ToastUtil.toast(mContext, getResources().getString(R.string.newhouse_input_null));
        }
    }

    @Override
    protected void getDatas() {
        if (mCall != null) {
            mCall.cancel();
        }
        request.type = 1;
        request.query = et_search.getText().toString().trim();
        // Same paging as the prompt screen: 20 per page with offset page index times 20, so page
        // index 1 gives offset 20.
        request.limit = 20;
        request.offset = getPageIndex() * 20;
        mCall = ServiceGenerator.createService(NetApiService.class).
                getNewHousePromptItem(RequestMapGenerateUtil.getBodyParams(request));
        handleCall(mCall);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_add_project_cancle:
                finish();
                break;
            case R.id.btn_clear:
                // Clearing the text fires the watcher, which hides the button and empties the
                // list.
                et_search.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, NewHousesSugItem model, View view) {
        Intent intent = new Intent(this, NewHouseAddProjectPromptActivity.class);
        intent.putExtra("data", model);
        // The prompt screen reads the item from the "data" extra and passes it on to its own
        // caller.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the in-flight suggestion request so it is not handled after the screen is gone.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
