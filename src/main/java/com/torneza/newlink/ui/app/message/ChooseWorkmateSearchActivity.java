/*
 * Searches workmates by a typed keyword and opens a chat with the one tapped, carrying along a
 * shared card when one was passed in. A search key action on the keyboard runs goToSearch, which
 * stores a new request in mRequestInfo and calls onRefresh; getDatas then restarts loader 0 with
 * the current page index, onCreateLoader builds the search loader from mRequestInfo, and
 * loadFinished hands the results to the list. Because the loader reads mRequestInfo when it is
 * created, a search must be stored before any load is started. Tapping a row goes through
 * goToChat, which picks the chat type from the card extras read in initIntentData.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.newlink.R;
import com.torneza.newlink.io.net.WorkmateSearchListLoader;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.WorkmateListResult;
import com.torneza.newlink.model.response.WorkmateListResultInfo;
import com.torneza.newlink.model.response.WorkmateSearchRequestInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.ChooseSearchWorkmateListAdapter;
import com.torneza.newlink.ui.base.BaseListActivity;
import com.torneza.newlink.ui.app.message.presenter.ChatBundleType;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChooseWorkmateSearchActivity extends BaseListActivity<WorkmateListInfo, WorkmateListResult> implements OnItemClickListener<WorkmateListInfo>, TextView.OnEditorActionListener {

    /**
     * Holds the latest search key; it is replaced on every accepted search and read only when the
     * loader is created.
     */
    private WorkmateSearchRequestInfo mRequestInfo;

    private EditText et_search;

    // 房源卡片
    private String mShareHouseCardJsonStr;

    // 公盘卡片
    private String mSharePublicEyeCardJsonStr;

    /**
     * Read from the extras, defaulting to false when the key is absent.
     */
    private boolean isTranspond;

    @Override
    protected void initIntentData(Bundle bundle) {
        mShareHouseCardJsonStr = bundle.getString("content");
        mSharePublicEyeCardJsonStr = bundle.getString("publicEye");
        isTranspond = bundle.getBoolean("isTranspond", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // sets itself up.
        isNeedRefresh = false;
        super.onCreate(savedInstanceState);
        init();

        // The cancel view routes through onClick to back(), the same path as the system back key.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        et_search.setOnEditorActionListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_workmate_search);
    }

    private void init() {
        et_search = (EditText) findViewByIdExt(R.id.et_search);
    }

    @Override
    protected void initLoading() {
        // The list is shown at once instead of a loading state, since nothing is searched until
        // the user submits a key.
        setListShown(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_cancel:
            back();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
        case EditorInfo.IME_ACTION_SEARCH:
            // Only the search key action triggers a query, and the text is trimmed first, so a key
            // of only spaces counts as empty.
            String key = Tools.trim(et_search.getText().toString());
            goToSearch(key);
            break;

        default:
            break;
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the search starts.
        return false;
    }

    private void goToSearch(String key) {
        // An empty key shows the hint toast and leaves the current request and list untouched.
        if (Tools.isEmpty(key)) {
            ToastUtil.toast(R.string.workmate_search_hint);
            return;
        }
        hideInputWindow();
        mRequestInfo = new WorkmateSearchRequestInfo(key);
        // onRefresh in the base class leads to getDatas, which restarts the loader with this new
        // request.
        onRefresh();
    }

    @Override
    public void onItemClick(int position, WorkmateListInfo t, View view) {
        goToChat(t);
    }

    private void goToChat(WorkmateListInfo info) {
        ChatPersonBean user = new ChatPersonBean(info.getName(), info.getAvatar(), info.getUc_id(), null, info.getChatStatus(), info.getType(), info.getRemark());
        // The house card wins when its JSON parses to a non-null bean; the public card is tried
        // only otherwise, and with neither the raw "content" string is sent as plain text.
        NewHouseCardBean houseBean = new DataUtil().getData(mShareHouseCardJsonStr, NewHouseCardBean.class);
        if (houseBean != null) {
            ChatActivity.startChatActivity(ChooseWorkmateSearchActivity.this, user, houseBean, ChatBundleType.folio_newhouseshare, true);
        } else if (mSharePublicEyeCardJsonStr != null) {
            PublicEyeEntity entity = new DataUtil().getData(mSharePublicEyeCardJsonStr, PublicEyeEntity.class);
            ChatActivity.startChatActivity(ChooseWorkmateSearchActivity.this, user, entity, ChatBundleType.PUBLIC_EYE_SHARE, true);
        } else {
            // In this branch mShareHouseCardJsonStr may be null or text that did not parse as a
            // house card, and it is passed on unchanged as the message body.
            ChatActivity.startChatActivity(ChooseWorkmateSearchActivity.this, mShareHouseCardJsonStr, user, ChatBundleType.text, true);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        hideInputWindow();
        backForResult(null, null, 1);
    }

    @Override
    protected View initNoDataView() {
        return LayoutInflater.from(this).inflate(R.layout.view_no_data_for_search, null);
    }

    @Override
    protected void loadFinished(int action, WorkmateListResult data) {
        List<WorkmateListInfo> result = new ArrayList<WorkmateListInfo>();
        // Every null level is checked, so setDatas always gets a list, empty when the response,
        // its data or its list is null or has no items.
        if (data != null && data.data != null && ((WorkmateListResultInfo) data.data).list != null && ((WorkmateListResultInfo) data.data).list.size() > 0) {
            result.addAll(((WorkmateListResultInfo) data.data).list);
        }
        // Passing an empty list replaces the previous results rather than keeping them.
        setDatas(result);
    }

    @Override
    public Loader<WorkmateListResult> onCreateLoader(int id, Bundle args) {
        return new WorkmateSearchListLoader(this, mRequestInfo);
    }

    @Override
    protected BaseListAdapter<WorkmateListInfo> getAdapter() {
        return new ChooseSearchWorkmateListAdapter(this, this);
    }

    @Override
    protected void getDatas() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        // restartLoader discards any running load for id 0, so only the newest search delivers
        // results.
        getSupportLoaderManager().restartLoader(0, bundle, this);
    }

}
