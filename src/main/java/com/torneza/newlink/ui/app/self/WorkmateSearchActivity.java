/*
 * Searches same-level contacts by keyword and shows the matches, with the same chat and call
 * actions as the contact list. Typing any non-empty text runs a suggestion search on each change,
 * while the keyboard search action runs a full search with the trimmed keyword. Both set mKeyword
 * and mIsSearchTip and then call onRefresh, and getDatas chooses the endpoint from that flag and
 * fills the list from a Retrofit callback rather than a Loader. Leaving by cancel or back hides
 * the keyboard and returns result code 1 to the caller.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.service.ImApi;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.WorkmateListResultInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.WorkmateListAdapter;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.base.BaseListActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 同级联系人，搜索界面
 */
public class WorkmateSearchActivity extends BaseListActivity<WorkmateListInfo, BaseResultDataInfo<WorkmateListResultInfo>> implements OnItemClickListener<WorkmateListInfo>, TextView.OnEditorActionListener, TextWatcher {

    private EditText et_search;
    /**
     * Holds the last keyword searched; it is trimmed when it comes from the search action but
     * taken raw from text changes.
     */
    private String mKeyword;
    /**
     * True for an as-you-type suggestion search and false for an explicit search; getDatas reads
     * it to choose the API method.
     */
    private boolean mIsSearchTip;
    /**
     * Overwritten on every request, so it always refers to the most recent call.
     */
    private LinkCall<BaseResultDataInfo<WorkmateListResultInfo>> mSearchCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already false while the base class sets itself
        // up.
        isNeedRefresh = false;
        super.onCreate(savedInstanceState);
        init();
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_workmate_search);
    }

    private void init() {
        et_search = (EditText) findViewByIdExt(R.id.et_search);
    }

    private void back() {
        hideInputWindow();
        // Both the cancel button and the back key come through here, so the caller always gets the
        // result under code 1.
        backForResult(null, null, 1);
    }

    @Override
    protected void initLoading() {
        // Shows the list at once rather than a loading state, since no search runs until the user
        // enters text.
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
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = Tools.trim(et_search.getText().toString());
            goToSearch(keyword);
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    private void goToSearch(String keyword) {
        // A blank or all-space keyword only shows the hint toast; the current list and mKeyword
        // stay as they were.
        if (Tools.isEmpty(keyword)) {
            ToastUtil.toast(R.string.workmate_search_hint);
        } else {
            hideInputWindow();
            mKeyword = keyword;
            mIsSearchTip = false;
            onRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the base class item list by position, as this class keeps no adapter field.
        WorkmateListInfo item = getItems().get(position);
        goToChat(item);
    }

    @Override
    public void onItemClick(int position, WorkmateListInfo item, View v) {
        switch (v.getId()) {
            case R.id.iv_chat:
                goToChat(item);
                break;
            case R.id.iv_call:
                goToCall(item);
                break;
            default:
                break;
        }
    }

    /**
     * 点击头像或者聊天按钮，调起聊天界面
     */
    private void goToChat(WorkmateListInfo item) {
        if(Tools.isConnectNet(WorkmateSearchActivity.this)){
            ChatPersonBean chatPersonBean = new ChatPersonBean(item.getName(), item.getAvatar(), item.getUc_id(), null,item.getChatStatus(),item.getType(),item.getRemark());
            ChatActivity.startChatActivity(this, chatPersonBean);
        }else{
            ToastUtil.toast(R.string.newhouse_no_net);
        }
    }

    /**
     * 跳到打电话界面
     */
    private void goToCall(WorkmateListInfo item) {
        if (!Tools.isEmpty(item.getMobile())) {
            String phone = Tools.trim(item.getMobile());
            ContactUtils.goToCall(this, phone);
        } else {
            ToastUtil.toast(R.string.workmate_no_tele_prompt);
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through back so the result is set and the keyboard hidden instead of a plain
        // finish.
        back();
    }

    @Override
    protected View initNoDataView() {
        return LayoutInflater.from(this).inflate(R.layout.lib_no_data, null);
    }

    @Override
    protected void loadFinished(int action, BaseResultDataInfo<WorkmateListResultInfo> result) {
        List<WorkmateListInfo> data = new ArrayList<>();
        if (result != null && result.data != null && result.data.list != null && result.data.list.size() > 0) {
            data.addAll(result.data.list);
        }
        setDatas(data);
    }

    @Override
    public Loader<BaseResultDataInfo<WorkmateListResultInfo>> onCreateLoader(int id, Bundle args) {
        // Returns no loader because data comes from the Retrofit call in getDatas.
        return null;
    }

    @Override
    protected BaseListAdapter<WorkmateListInfo> getAdapter() {
        return new WorkmateListAdapter(this, this);
    }

    @Override
    protected void getDatas() {
        ImApi service = ServiceGenerator.createService(ImApi.class);
        if (mIsSearchTip) {
            // Both calls get the same fixed arguments 0 and 200, so each search asks for a single
            // batch.
            mSearchCall = service.getWorkmateSearchTipList(mKeyword, 0, 200);
        } else {
            mSearchCall = service.getWorkmateSearchList(mKeyword, 0, 200);
        }
        mSearchCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<WorkmateListResultInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<WorkmateListResultInfo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                List<WorkmateListInfo> data = new ArrayList<>();
                // Any missing level, or an empty list, leaves data empty, so setDatas still runs
                // and clears earlier results.
                if (result != null && result.data != null && result.data.list != null && result.data.list.size() > 0) {
                    data.addAll(result.data.list);
                }
                // The flag is set just before setDatas so the base class handles the list as a
                // refresh.
                isRefresh = true;
                setDatas(data);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field does not trigger a search, so earlier results stay on screen. Typing
        // "ab" sends two suggestion searches, first for "a" and then for "ab".
        if (!TextUtils.isEmpty(s.toString())) {
            mKeyword = s.toString();
            mIsSearchTip = true;
            onRefresh();
        }
    }
}
