/*
 * Searches new-house agent contacts by the text in the search field and shows the matches in a
 * list. Nothing loads when the screen opens. A load starts each time the text changes to something
 * non-blank and when Enter is released with non-empty text. getDatas reads the field's current
 * text into the shared request, pages by 20 and cancels the previous call, so only the newest
 * query stays in flight. The clear button empties the field and the list, and the adapter reports
 * taps on the chat and call icons to onItemClick, which logs an event before chatting or dialling.
 */
package com.torneza.newlink.ui.app.contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.request.NewHouseContractRequest;
import com.torneza.newlink.ui.adapter.NewHouseContactListAdapter;
import com.torneza.newlink.utils.ContactUtils;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Collections;

/**
 * 新房通讯录联系人搜索
 */

public class NewHouseContactSearchActivity extends BaseListActivityL<NewHouseAgentItem> implements OnItemClickListener {

    private MyEditText et_search;
    private LinearLayout btn_back;
    private ImageView btn_clear;

    private HttpCall<Result<ListVo<NewHouseAgentItem>>> listCall;
    /**
     * Reused for every search; getDatas rewrites its query, offset and limit before each call.
     */
    private NewHouseContractRequest request = new NewHouseContractRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Fires only on the key-up of Enter, so each press searches once; returning false leaves
        // the event to the field as well.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String query_str = et_search.getText().toString();
                    // The typed keywords are recorded with the page event before the search runs.
                    DigStatisticsManager.savePvEventWithAction("home/addr/search",
                            new DigActionParams.Builder().put("keywords", query_str).build());
                    getSearchResults(query_str);
                    hideInputWindow();
                }
                return false;
            }
        });
    }

    private void getSearchResults(String query_str) {
        // Only an empty string is rejected here; unlike afterTextChanged there is no trim, so a
        // spaces-only query still triggers a load.
        if (!TextUtils.isEmpty(query_str)) {
            onLoadingRefresh();
        }
    }

    private void initView() {
        btn_back = (LinearLayout) findViewByIdExt(R.id.btn_back);
        btn_back.setOnClickListener(this);
        et_search = (MyEditText) findViewByIdExt(R.id.et_search);
        et_search = (MyEditText) findViewByIdExt(R.id.et_search);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnClickListener(this);
        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        // Sets the empty-result state to a search-specific image and prompt.
        mStateView.initNoDataRes(R.drawable.img_search_no_date, R.string.no_data, R.string.update_condition_search_prompt);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_contract_search);
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new NewHouseContactListAdapter(this, this, 0);
    }

    @Override
    public void onClick(View view) {
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and does
                // not start a load.
                et_search.setText("");
                // Hiding the list and clearing the adapter's backing data leaves nothing on screen
                // until the next search; getDatas shows the list again.
                getAdapterView().setVisibility(View.GONE);
                mAdapter.getDatas().clear();
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean autoRefreshFirstLoad() {
        return false;
    }

    @Override
    protected void getDatas() {
        // Re-shows the list that the clear button may have hidden.
        getAdapterView().setVisibility(View.VISIBLE);
        // The page size is fixed at 20 here, so page 1 requests offset 20.
        request.offset = getPageIndex() * 20;
        request.limit = 20;
        // The query is read when the request is built, so it always reflects the latest text in
        // the field.
        request.query = et_search.getText().toString();
        // Each keystroke can start a load, so cancelling here drops the request for the earlier
        // text.
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseAgentContactSearchList(RequestMapGenerateUtil.getBodyParams(request));
        handleCall(listCall);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Hides the keyboard before leaving, then calls backForResult with 1.
     */
    private void back() {
        hideInputWindow();
        backForResult(null, null, 1);
    }

    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so spaces alone count as empty. Any other change reloads, so
            // typing "abc" starts three loads, and getDatas cancels the first two.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                btn_clear.setVisibility(View.VISIBLE);
                onLoadingRefresh();
            } else {
                btn_clear.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onItemClick(int position, Object value, View view) {
        // Unlike the address book screen, the item comes from the value argument rather than an
        // adapter lookup.
        NewHouseAgentItem myContract = (NewHouseAgentItem) value;
        switch (view.getId()) {
            case R.id.iv_chat:
                // Each icon tap logs its own analytics event before acting.
                AnalyticsAgent.onEvent("contacts_im_click");
                ContactUtils.gotoChat(this, myContract.id);
                break;
            case R.id.iv_call:
                AnalyticsAgent.onEvent("contacts_tel_click");
                goToCall(myContract);
                break;
            default:
                break;
        }
    }

    private void goToCall(NewHouseAgentItem clickMyContract) {
        // The mobile number takes priority over the company phone; an empty string counts as
        // missing, and the toast appears only when both are unusable.
        if (clickMyContract != null && clickMyContract.mobile != null && clickMyContract.mobile.length() > 0) {
            ContactUtils.goToCall(this, Collections.singletonList(clickMyContract.mobile));
        } else if (clickMyContract != null && clickMyContract.compPhone != null && clickMyContract.compPhone.length() > 0) {
            ContactUtils.goToCall(this, Collections.singletonList(clickMyContract.compPhone));
        } else {
            ToastUtil.toast(this, R.string.no_phone_num);
        }
    }

    @Override
    protected void onDestroy() {
        // A pending search is cancelled before super.onDestroy runs.
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();
    }
}
