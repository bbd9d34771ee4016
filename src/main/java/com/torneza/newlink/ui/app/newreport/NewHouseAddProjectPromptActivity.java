/*
 * Lets the user pick a new-house project to report and returns it to the caller. It lists
 * suggestions for the search field's text, fetched 20 at a time. Tapping the search bar opens
 * NewHouseAddProjectSugActivity with request code 0. That screen either returns a chosen item,
 * which is forwarded straight to this screen's caller, or returns a typed query with result code
 * 3, which fills the field and reloads the list. Views are bound in initView from setContentView,
 * so they exist before getDatas reads et_search. mCall holds the one request in flight and is
 * cancelled on each reload and in onDestroy.
 */
package com.torneza.newlink.ui.app.newreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.request.NewHouseAddProjectPromptRequest;
import com.torneza.newlink.ui.adapter.NewHousesSugAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 报备楼盘Activity
 */
public class NewHouseAddProjectPromptActivity extends BaseListActivityL<NewHousesSugItem> implements OnItemClickListener<NewHousesSugItem> {

    private HttpCall<Result<ListVo<NewHousesSugItem>>> mCall;
    private RelativeLayout rl_search_all;
    private CommonTextView et_search;
    private ImageView btn_clear;
    /**
     * Set from the launching bundle and from returned queries, but requests read the search
     * field's text instead.
     */
    private String query_str;

    /**
     * One request object is reused and overwritten for every page.
     */
    private NewHouseAddProjectPromptRequest request = new NewHouseAddProjectPromptRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_add_project);
        // initView runs right after the layout is set, so the field and buttons are found before
        // any load reads them.
        initView();
    }

    @Override
    protected BaseListAdapter<NewHousesSugItem> getAdapter() {
        return new NewHousesSugAdapter(this, this);
    }

    @Override
    protected void getDatas() {
        if (mCall != null) {
            mCall.cancel();
        }
        // The page size is fixed at 20 here, so page index 3 sends offset 60 with limit 20; the
        // query is trimmed so surrounding spaces are not sent.
        request.type = 1;
        request.query = et_search.getText().toString().trim();
        request.limit = 20;
        request.offset = getPageIndex() * 20;
        mCall = ServiceGenerator.createService(NetApiService.class).
                getNewHousePromptItem(RequestMapGenerateUtil.getBodyParams(request));
        handleCall(mCall);
    }

    public void initView() {
        setTitle(R.string.newhouse_add_project);
        // This activity handles the clicks of these views itself, in onClick.
        findViewByIdExt(R.id.btn_back).setOnClickListener(this);

        et_search = (CommonTextView) findViewById(R.id.et_search);
        rl_search_all = (RelativeLayout) findViewByIdExt(R.id.rl_search_all);
        rl_search_all.setOnClickListener(this);

        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
    }

    @Override
    protected void initIntentData(Bundle intentDatas) {
        if (intentDatas != null) {
            query_str = (String) intentDatas.get("data");
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_search_all:
                Bundle bundle = new Bundle();
                bundle.putString("data", et_search.getText().toString());
                // Request code 0 is what onActivityResult checks to recognise the suggestion
                // screen's reply.
                goToOthersForResult(NewHouseAddProjectSugActivity.class, bundle, 0);
                break;
            case R.id.btn_clear:
                // Clearing empties the field, hides the clear button and reloads, so the list then
                // shows results for an empty query.
                et_search.setText("");
                query_str = "";
                setIvClearVisibity();
                onRefresh();
                break;
            default:
                break;
        }
    }

    private void setIvClearVisibity() {
        // The clear button is visible only while the field holds text.
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            btn_clear.setVisibility(View.GONE);
        } else {
            btn_clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ListView点击事件
     */
    @Override
    public void onItemClick(int position, NewHousesSugItem item, View view) {
        Intent intent = new Intent();
        intent.putExtra("data", item);
        // The chosen item goes back to whoever opened this screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // RESULT_OK carries an item picked on the suggestion screen. It is passed on under
                // the same "data" key and this screen finishes as well, so both screens close
                // together.
                NewHousesSugItem item = (NewHousesSugItem) data.getSerializableExtra("data");
                Intent intent = new Intent();
                intent.putExtra("data", item);
                setResult(RESULT_OK, intent);
                finish();
            } else if (resultCode == 3) {
                // Result code 3 carries a typed query instead; a null query leaves the field
                // unchanged, but the list still reloads.
                query_str = data.getStringExtra("data");
                if (query_str != null) {
                    et_search.setText(query_str);
                    setIvClearVisibity();
                }
                onRefresh();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest launch extras.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending request so its result is not handled after the screen closes.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
