/*
 * Shows a search box that fetches matching new-house suggestions for the current city as the user
 * types, and hands the chosen result back through EventBus before closing. Each text change runs
 * getSearchSuggests, which cancels any request still pending and enqueues a new one whose response
 * fills the list adapter. Picking a suggestion or pressing Enter both go through
 * gotoHouseListPage, which posts a HouseSugSearchEvent carrying either the picked item or the
 * typed query, then finishes the activity.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.event.HouseSugSearchEvent;
import com.torneza.newlink.model.request.HousesSugSearchRequest;
import com.torneza.newlink.ui.adapter.NewHousesSugAdapter;
import com.torneza.newlink.utils.NewHouseConstantUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Deprecated
public class NewHouseHousesSugActivity extends BaseActivity implements OnItemClickListener<NewHousesSugItem> {

    private ImageView btn_clear;
    private MyEditText et_search;
    protected String query_str;
    private ListView lv_new_houses_sug_list;
    private NewHousesSugAdapter mSearchAdapter;
    /**
     * Holds the "query" extra; when non-empty, onCreate puts it into the search box and fetches
     * suggestions for it.
     */
    private String key;
    private String from;
    /**
     * The latest suggestion request, kept so that a newer keystroke or onDestroy can cancel it
     * before its callback runs.
     */
    private HttpCall<Result<ListVo<NewHousesSugItem>>> mSearchCall;
    /**
     * City id sent with every suggestion request; while it is empty no request is made at all.
     */
    private String mCurrentCity;

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming affects only the clear button: for input "  " the button stays hidden, yet
            // getSearchSuggests still sends the untrimmed text.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                btn_clear.setVisibility(View.VISIBLE);
            } else {
                btn_clear.setVisibility(View.GONE);
            }
            getSearchSuggests();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DigStatisticsManager.savePvEvent("newh/search");
        setContentView(R.layout.activity_newhouse_housesug_list);
        initView();
        mSearchAdapter = new NewHousesSugAdapter(this, this);
        lv_new_houses_sug_list.setAdapter(mSearchAdapter);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP gives one navigation per Enter press rather than one
                // for the down event and another for the up event; returning false leaves the key
                // event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    hideInputWindow();
                    Bundle mBunlde = new Bundle();
                    // The query is trimmed here, unlike the text used for suggestion requests.
                    mBunlde.putString("query", et_search.getText().toString().trim());
                    gotoHouseListPage(mBunlde, NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE);
                }
                return false;
            }
        });

        // setText fires searchWatcher, so a request is already under way; the explicit call that
        // follows cancels it through mSearchCall and sends the same query again.
        if (!TextUtils.isEmpty(key)) {
            et_search.setText(key);
            getSearchSuggests();
        }
    }

    public void initView() {
        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        et_search = (MyEditText) findViewByIdExt(R.id.et_search);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnClickListener(this);
        lv_new_houses_sug_list = (ListView) findViewByIdExt(R.id.lv_new_houses_sug_list);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        key = bundle.getString("query");
        from = bundle.getString("from");
        mCurrentCity = bundle.getString("current_city");
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is treated as handled and no action below
        // runs.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.btn_clear:
                query_str = null;
                // This fires searchWatcher, which hides the clear button; getSearchSuggests then
                // sends nothing for the empty text, so the old suggestions are cleared by hand on
                // the next lines.
                et_search.setText("");
                mSearchAdapter.setDatas(null);
                mSearchAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void getSearchSuggests() {
        String query = et_search.getText().toString();
        // No request is made for empty text or an empty city id, and any earlier call is left
        // running in that case.
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(mCurrentCity)) {
            HousesSugSearchRequest mSearchRequest = new HousesSugSearchRequest();

            mSearchRequest.query = query;
            mSearchRequest.resblockCityId = mCurrentCity;

            if (mSearchCall != null) {
                mSearchCall.cancel();
            }
            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mSearchRequest);
            mSearchCall = ServiceGenerator.createService(NetApiService.class).getNewHousesSearchSugList(requestMaps);
            mSearchCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHousesSugItem>>>() {
                @Override
                public void onResponse(Result<ListVo<NewHousesSugItem>> entity, Response<?> response, Throwable throwable) {
                    // An empty or missing list hides the ListView instead of clearing the adapter,
                    // so old rows stay in the adapter but are not shown.
                    if (entity != null && entity.data != null && entity.data.voList != null && entity.data.voList.size() > 0) {
                        mSearchAdapter.setDatas(entity.data.voList);
                        lv_new_houses_sug_list.setVisibility(View.VISIBLE);
                    } else {
                        lv_new_houses_sug_list.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(int position, NewHousesSugItem data, View view) {
        hideInputWindow();
        Bundle mBunlde = new Bundle();
        mBunlde.putSerializable("data", data);
        gotoHouseListPage(mBunlde, NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSUG_CODE);
    }

    private void gotoHouseListPage(Bundle bundle, int requestCode) {
        // The request code picks which bundle entry is sent: the Serializable item for a picked
        // suggestion, or the query String for Enter. Any other code posts nothing, but the
        // activity still finishes.
        if (requestCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSUG_CODE) {
            EventBus.getDefault().post(new HouseSugSearchEvent(requestCode, bundle.getSerializable("data")));
        } else if (requestCode == NewHouseConstantUtils.NEWHOUSE_RESULT_QUERYSTRING_HOUSE_CODE) {
            EventBus.getDefault().post(new HouseSugSearchEvent(requestCode, bundle.getSerializable("query")));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps a late response from updating views after the activity has been
        // destroyed.
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        super.onDestroy();
    }
}
