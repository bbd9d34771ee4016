/*
 * Shows the signed-in user's same-level contacts and lets the user open a chat or place a call
 * from each row. onCreate builds the request from the logged-in user's id, and getDatas restarts
 * loader 0 with a WorkmateListLoader from onCreateLoader. Results come back in loadFinished, which
 * sets the empty-state text, hands the list to the adapter and then writes the same list to the
 * local provider on a background thread. Tapping the search box opens WorkmateSearchActivity for a
 * result under request code 1.
 */
package com.torneza.newlink.ui.app.self;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.config.BaseParams;
import com.torneza.newlink.io.net.WorkmateListLoader;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.WorkmateListRequestInfo;
import com.torneza.newlink.model.response.WorkmateListResult;
import com.torneza.newlink.model.response.WorkmateListResultInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.WorkmateListAdapter;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.base.BaseListActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同级联系人
 */
public class WorkmateContactActivity extends BaseListActivity<WorkmateListInfo, WorkmateListResult> implements OnItemClickListener<WorkmateListInfo> {

    private LinearLayout ll_state;
    /**
     * Built once in onCreate from the login id and passed unchanged to every loader made by
     * onCreateLoader.
     */
    private WorkmateListRequestInfo mRequestInfo;
    /**
     * Kept so the whole-row click handler can look up the item by position; assigned only inside
     * getAdapter.
     */
    private WorkmateListAdapter mAdapter;
    /**
     * Only assigned in initNoDataView, so loadFinished relies on the empty view having been
     * inflated before any result arrives.
     */
    private TextView tv_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestInfo = new WorkmateListRequestInfo(mSharedPreferencesFactory.getLoginResultInfo().id);
        initView();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_workmate_contact);
    }

    private void initView() {
        ll_state = (LinearLayout) findViewById(R.id.ll_state);
        findViewById(R.id.btn_back).setOnClickListener(this);
        // The search box acts as a button here; a tap opens the search screen instead of taking
        // text.
        findViewById(R.id.et_search).setOnClickListener(this);
    }

    @Override
    protected View initNoDataView() {
        View view = LayoutInflater.from(WorkmateContactActivity.this).inflate(R.layout.lib_no_data, null);
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.et_search:
                goToSearch();
                break;
            default:
                break;
        }
    }

    /**
     * 跳到搜索界面
     */
    private void goToSearch() {
        // Request code 1 matches the code WorkmateSearchActivity passes to backForResult when it
        // closes.
        goToOthersForResult(WorkmateSearchActivity.class, null, 1);
    }

    @Override
    public void onItemClick(int position, WorkmateListInfo item, View v) {
        // Handles taps on the buttons inside a row, told apart by view id; any other view id does
        // nothing.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap anywhere else on a row opens the chat, the same as the chat button.
        goToChat(mAdapter.getItem(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        onRealItemLongClick(parent, view, position, id);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }

    /**
     * 点击头像或者聊天按钮，调起聊天界面
     */
    private void goToChat(WorkmateListInfo item) {
        // Without a connection no chat screen is opened; the user only sees a no-network toast.
        if (Tools.isConnectNet(WorkmateContactActivity.this)) {
            ChatPersonBean chatPersonBean = new ChatPersonBean(item.getName(), item.getAvatar(), item.getUc_id(), null, item.getChatStatus(),item.getType(),item.getRemark());
            ChatActivity.startChatActivity(this, chatPersonBean);
        } else {
            ToastUtil.toast(R.string.newhouse_no_net);
        }
    }

    /**
     * 跳到打电话界面
     */
    private void goToCall(WorkmateListInfo item) {
        if (!Tools.isEmpty(item.getMobile())) {
            // The number is trimmed before dialing; a null or empty number falls to the toast
            // branch instead.
            String phone = Tools.trim(item.getMobile());
            ContactUtils.goToCall(this, phone);
        } else {
            ToastUtil.toast(R.string.workmate_no_tele_prompt);
        }
    }

    @Override
    protected BaseListAdapter<WorkmateListInfo> getAdapter() {
        mAdapter = new WorkmateListAdapter(this, this);
        return mAdapter;
    }

    @Override
    protected void getDatas() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", getPageIndex());
        // restartLoader drops any earlier loader with id 0, so each call starts a fresh request.
        getSupportLoaderManager().restartLoader(0, bundle, this);
    }

    @Override
    protected void loadFinished(int action, WorkmateListResult result) {
        // The list starts empty, so every outcome below still reaches setDatas and the database
        // insert, even with zero rows.
        List<WorkmateListInfo> data = new ArrayList<>();
        if (result != null) {
            // A non-null result means the server answered, so the empty view says there are no
            // same-level contacts; a null result gets the generic no-data text. For example, errno
            // 1 leaves the list empty and shows the same-level message.
            tv_no_data.setText(R.string.no_same_level_person);
            if (result.errno == 0 && result.data != null && ((WorkmateListResultInfo) result.data).list != null
                    && ((WorkmateListResultInfo) result.data).list.size() > 0) {
                data.addAll(((WorkmateListResultInfo) result.data).list);
            }
        } else {
            tv_no_data.setText(R.string.no_data);
        }
        setDatas(data);
        // Runs after setDatas, so the screen updates without waiting for the write to storage.
        insertWorkmateListDB(data);
    }

    /**
     * 将列表存储到本地数据库
     */
    private void insertWorkmateListDB(final List<WorkmateListInfo> data) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean result;
                try {
                    // Any exception from the insert is turned into false, so a storage failure
                    // never reaches the UI thread.
                    result = MyProviderHelp.insertWorkList(data);
                } catch (Exception e) {
                    result = false;
                }
                return result;
            }
            @Override
            protected void onPostExecute(Boolean result) {
            }
        }.execute(null, null, null);
    }

    @Override
    public Loader<WorkmateListResult> onCreateLoader(int arg0, Bundle arg1) {
        return new WorkmateListLoader(WorkmateContactActivity.this, UriUtil.getUriWorkmateSearch(), BaseParams.getInstance().getBaseParams(), mRequestInfo);
    }
}
