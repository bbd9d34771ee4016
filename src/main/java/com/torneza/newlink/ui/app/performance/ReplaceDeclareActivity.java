/*
 * A paged list screen of performance entries of type "declare", shown through
 * PerformanceReportAreaAdapter with the same type string. The base list activity calls getDatas
 * for each page, and a RESULT_OK from a screen started here triggers a refresh.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Intent;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class ReplaceDeclareActivity extends BaseListActivityL<PerformanceResult.PerformanceBean> {

    private HttpCall<Result<PerformanceResult>> mListCall;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_replace_declare);
        setTitle(R.string.work_title_replace_declare);
    }

    @Override
    protected BaseListAdapter<PerformanceResult.PerformanceBean> getAdapter() {
        return new PerformanceReportAreaAdapter(mContext, "declare", 1);
    }

    @Override
    protected void getDatas() {
        // Any earlier request still running is cancelled first, so only the newest page request
        // stays live and is kept in mListCall.
        if (mListCall != null) {
            mListCall.cancel();
        }

        mListCall = ServiceGenerator.createService(NetApiService.class)
                .getPerformanceList("declare", 20, getPageIndex() * 20);

        handleCall(mListCall);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads the list; other result codes leave it as it is.
        if (resultCode == RESULT_OK) {
            onLoadingRefresh();
        }
    }
}
