/*
 * Loads the agent authority history as a paged list and shows the total record count in a toast.
 * The base list activity drives paging: getDatas builds one page request from the page index and
 * hands it to handleCall, and handleAssistData later receives the total. At most one list request
 * is pending at a time, and it is cancelled when the screen is destroyed.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.model.bean.AgentAuthorityStatusBean;
import com.torneza.newlink.ui.adapter.AgentAuthorityHistoryAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class AgentAuthorityHistoryActivity extends BaseListActivityL {

    private LinearLayout mBtnBack;

    /**
     * Pending page request, kept so a newer page request or onDestroy can cancel it.
     */
    private HttpCall<Result<ListVo<AgentAuthorityStatusBean>>> mListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnBack = (LinearLayout) findViewById(R.id.btn_back);
        // Back-button clicks go to this activity's onClick, which finishes the screen.
        mBtnBack.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_agent_authority_history);
        setTitle(R.string.newhouse_agent_authority_history);
    }

    @Override
    protected BaseListAdapter getAdapter() {
        return new AgentAuthorityHistoryAdapter(this);
    }

    @Override
    protected void getDatas() {
        // Cancelling the previous request stops a stale page from arriving after a newer one has
        // been asked for.
        if (mListCall != null) {
            mListCall.cancel();
        }

        int limit = ConstantUtil.PAGE_SIZE;
        // The offset is the page index times the page size; for example, page index 2 with a page
        // size of 20 gives offset 40.
        int offset = getPageIndex() * limit;

        mListCall = ServiceGenerator.createService(

                NetApiService.class).getAgentAuthorityHistoryList(limit, offset);
        handleCall(mListCall);
    }

    @Override
    public void handleAssistData(List data, int total) {
        // The count toast appears only when the page index is 1, and not while the activity is
        // finishing.
        if (getPageIndex() == 1 && !isFinishing()) {
            Toast toast = ToastUtil.getToast(this, getString(R.string.newhouse_agent_authority_history_count, total + ""));
            // The toast helper can return null, so the toast is shown only when one was built.
            if(toast != null){
                toast.show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // When the analytics hook returns 1, handling of the click stops here.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the response callback from running against a destroyed activity.
        if(mListCall!=null){
            mListCall.cancel();
        }
        super.onDestroy();
    }
}
