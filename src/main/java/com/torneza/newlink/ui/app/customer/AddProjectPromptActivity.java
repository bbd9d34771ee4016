/*
 * Lets the user search new-house projects by keyword, pick at most three, and hand the picked list
 * back to the caller as the "data" extra when the save button is tapped. The starting selection
 * comes from the launching intent's "data" extra. getDatas turns the search text and page index
 * into a request and passes the results to setDatas. Tapping a result adds it to selectedResblock
 * and to a header strip above the list. The header is attached only while the selection is
 * non-empty: it is removed when nothing was preselected, when the last pick is deleted or when a
 * refresh finds nothing, and it is added back on the next pick.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.request.NewHouseAddProjectPromptRequest;
import com.torneza.newlink.ui.adapter.HousesSugAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 新增意向楼盘提示
 */

public class AddProjectPromptActivity extends BaseListActivityL<NewHousesSugItem> implements
        OnItemClickListener<NewHousesSugItem> {

    private TextView tv_title;
    private MyEditText et_search;
    private ImageView btn_clear;
    private HousesSugAdapter adapter;
    /**
     * One request object is reused for every load; both the text watcher and getDatas write its
     * query.
     */
    private NewHouseAddProjectPromptRequest request = new NewHouseAddProjectPromptRequest();
    /**
     * The search call in flight, kept so a newer load or onDestroy can cancel it.
     */
    private HttpCall<Result<ListVo<NewHousesSugItem>>> mCall;
    private LinearLayout container;
    private LinearLayout headerView;
    /**
     * The picks, and also the list returned on save; onItemClick caps it at three entries.
     */
    private List<NewHousesSugItem> selectedResblock = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_project);
        initView();
    }

    @Override
    protected void initIntentData(Bundle extras) {
        if (extras != null) {
            // Replaces the default empty list with the caller's list; if the extra is absent this
            // becomes null, which later code checks for.
            selectedResblock = (List<NewHousesSugItem>) extras.getSerializable("data");
        }
    }

    @Override
    protected View initHeaderChildView() {
        // The adapter is built here because header rows are made by adapter.getView; getAdapter
        // returns this same instance.
        adapter = new HousesSugAdapter(this, this);
        headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.header_add_project, null);
        container = (LinearLayout) headerView.findViewById(R.id.container);
        if (selectedResblock != null && selectedResblock.size() > 0) {
            for (final NewHousesSugItem item : selectedResblock) {
                container.addView(getHeaderItemView(item));
            }
        }
        return headerView;
    }

    /**
     * Each header row comes from the list adapter; its delete button removes both the row and the
     * item, and drops the whole header once the last one is gone.
     */
    private View getHeaderItemView(final NewHousesSugItem item) {
        View itemView = adapter.getView(item, new HousesSugAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(View view) {
                container.removeView(view);
                selectedResblock.remove(item);
                if (selectedResblock.size() == 0) {
                    // onItemClick re-attaches the header on the next pick, since the selection is
                    // empty again.
                    mAdapterView.removeHeaderView(headerView);
                }
            }
        });
        return itemView;
    }

    @Override
    protected BaseListAdapter<NewHousesSugItem> getAdapter() {
        // With no preselection the header starts detached.
        if (selectedResblock == null || selectedResblock.size() == 0) {
            mAdapterView.removeHeaderView(headerView);
        }
        return adapter;
    }

    @Override
    protected void getDatas() {
        // Cancels the previous search so its late response cannot overwrite newer results.
        if (mCall != null) {
            mCall.cancel();
        }
        request.type = 2;
        request.query = et_search.getText().toString().trim();
        request.limit = 20;
        // Offset is page index times the page size of 20, e.g. page index 2 asks for items 40 to
        // 59.
        request.offset = getPageIndex() * 20;
        mCall = ServiceGenerator.createService(NetApiService.class).getNewHousePromptItem(RequestMapGenerateUtil.getBodyParams(request));
        mCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHousesSugItem>>>() {
            @Override
            public void onResponse(Result<ListVo<NewHousesSugItem>> entity, Response<?> response, Throwable throwable) {
                // data stays null when the call fails or errno is non-zero; a success without a
                // list gives an empty list instead.
                List<NewHousesSugItem> data = null;
                if (entity != null && entity.errno == 0) {
                    if (entity.data != null && entity.data.voList != null) {
                        setTotalPages(getTotalPages(entity.data.total));
                        data = entity.data.voList;
                    } else {
                        data = new ArrayList<NewHousesSugItem>();
                    }
                }

                // A refresh that yields no items also clears the selection and its header.
                if (isPullToRefresh && CollectionUtil.isEmpty(data)) {
                    if (selectedResblock != null) {
                        selectedResblock.clear();
                    }
                    container.removeAllViews();
                    mAdapterView.removeHeaderView(headerView);
                }

                setDatas(data);
            }
        });

    }

    private void initView() {
        tv_title = (TextView) findViewByIdExt(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.newhouse_add_intent_project));
        findViewByIdExt(R.id.btn_back).setOnClickListener(this);

        setRightTitle(R.string.save);
        mTvRight.setOnClickListener(this);

        et_search = (MyEditText) findViewById(R.id.et_search);
        et_search.setOnClickListener(this);

        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        // Non-empty text starts a fresh search on every edit; empty text clears the list locally
        // without a request.
        et_search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                request.query = s;
                if (!TextUtils.isEmpty(request.query)) {
                    btn_clear.setVisibility(View.VISIBLE);
                    onLoadingRefresh();
                } else {
                    btn_clear.setVisibility(View.GONE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-up forces a search and hides the keyboard; returning false leaves
                // the key to the edit box as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    onLoadingRefresh();
                    hideInputWindow();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A return of 1 from the analytics bridge stops normal click handling.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
            return;
        }
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();

        } else if (i == R.id.btn_clear) {
            // Clearing the text also fires the watcher, which empties the list before onRefresh
            // runs.
            et_search.setText("");
            setIvClearVisibity();
            onRefresh();

        } else if (i == R.id.tv_bar_right) {
            Intent intent = new Intent();
            // The returned list can be null if no "data" extra arrived and nothing was picked.
            intent.putExtra("data", (Serializable) selectedResblock);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setIvClearVisibity() {
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            btn_clear.setVisibility(View.GONE);
        } else {
            btn_clear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemClick(int position, NewHousesSugItem item, View v) {
        if (selectedResblock == null) {
            selectedResblock = new ArrayList<>();
        }

        // The first pick after an empty selection re-attaches the header.
        if (selectedResblock.size() == 0) {
            mAdapterView.addHeaderView(headerView);
        }

        // A fourth pick is refused with a toast; a repeat pick is ignored by the contains check.
        if (selectedResblock.size() == 3) {
            ToastUtil.toast(this, "最多选择3个意向楼盘");
        } else  {
            if (!selectedResblock.contains(item)) {
                selectedResblock.add(item);
                container.addView(getHeaderItemView(item));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, not the first launch intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {

        // Cancelling the pending search keeps its callback from touching this finished screen.
        if (mCall != null) {
            mCall.cancel();
        }

        super.onDestroy();
    }
}
