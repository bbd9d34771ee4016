/*
 * Hosts a customer search screen: a search box with clear and cancel controls sits above a
 * NewHouseCustomerPrivateListFragment added into R.id.container. Search text reaches the list only
 * when the keyboard's search action fires, which posts a SearchContentRefreshEvent on the default
 * EventBus, so the list side must be subscribed to that event. A query passed in the launching
 * bundle is copied into the box after the fragment is added. The text watcher only toggles the
 * clear button, so typing alone sends nothing.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.model.event.SearchContentRefreshEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.FragmentHelp;
import com.torneza.newlink.libcore.view.MyEditText;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import org.greenrobot.eventbus.EventBus;

public class NewhouseCustomerSugActivityL extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Read from the bundle key "query" in initIntentData, set to null by the clear button, and
     * sent as the keywords value of the search analytics event.
     */
    protected String query_str;

    private MyEditText et_search;
    private ImageView btn_clear;
    private CommonTextView tv_add_project_cancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_customersug_l);

        initView();

        // Runs after initView so et_search exists; setting the text below fires searchWatcher,
        // which shows the clear button for a non-blank query, but no search event is posted at
        // this point.
        addSugFragment();

        if (!TextUtils.isEmpty(query_str)) {
            et_search.setText(query_str);
        }

    }

    private void addSugFragment() {

        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());

        NewHouseCustomerPrivateListFragment fragment = new NewHouseCustomerPrivateListFragment();

        fragmentHelp.addFragment(R.id.container, fragment, false);

    }

    public void initView() {
        btn_clear = findViewByIdExt(R.id.btn_clear);
        // The activity is the click listener for the clear button, the cancel text and the search
        // box, and onClick dispatches by view id.
        btn_clear.setOnClickListener(this);
        et_search = findViewByIdExt(R.id.et_search);
        tv_add_project_cancle = findViewByIdExt(R.id.tv_add_project_cancle);
        tv_add_project_cancle.setOnClickListener(this);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnClickListener(this);
        et_search.setOnEditorActionListener(this);

    }

    @Override
    protected void initIntentData(Bundle bundle) {
        bundle.getInt("type");
        query_str = bundle.getString("query");
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click counts as consumed and none of the actions
        // below run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)){
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_add_project_cancle) {
            finish();

        } else if (i == R.id.btn_clear) {
            query_str = null;
            et_search.setText("");
            getSearchSuggests();

        }
    }

    // 根据输入内容显示或隐藏清除按钮
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so whitespace-only input counts as empty: "  " hides the clear
            // button and " a " shows it.
            String key = s.toString().trim();
            if (!TextUtils.isEmpty(key)) {
                btn_clear.setVisibility(View.VISIBLE);
            } else {
                btn_clear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Reads the box untrimmed and posts only when it is non-empty; the false flag is passed to the
     * event constructor as it stands.
     */
    private void getSearchSuggests() {

        String key = et_search.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            EventBus.getDefault().post(new SearchContentRefreshEvent(false, key));
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the IME search action is handled; for any other action this returns false, which
        // leaves it to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideInputWindow();
            getSearchSuggests();// 直接通过搜索建议联想关键词
            DigStatisticsManager.savePvEventWithAction("cust/search", new DigActionParams.Builder()
                    .put("keywords", query_str).build());

            handled = true;

        }
        return handled;
    }

}
