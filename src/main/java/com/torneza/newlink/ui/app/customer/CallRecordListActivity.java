/*
 * Lists the device's call records without pull-to-refresh and returns the tapped record to the
 * caller as the "info" extra. getDatas asks ContactsHelper for up to 20 records. The helper
 * answers through loadFinished, which sets the page count and passes the list to the list base
 * class.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.model.bean.ContactInfo;
import com.torneza.newlink.ui.app.customer.adapter.CallRecordAdapter;
import com.torneza.newlink.ui.app.customer.iview.ContactsHelper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class CallRecordListActivity extends BaseListActivityL<ContactInfo> implements
        OnItemClickListener<ContactInfo>, ContactsHelper.IResult<ContactInfo> {
    private TextView tvTitle;
    private ContactsHelper mContactsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disablePullRefresh();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_system_callrecord2);
        init();
    }

    private void init() {
        mContactsHelper = new ContactsHelper(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.str_call_record));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here this is the anonymous click listener, not the activity.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    protected BaseListAdapter<ContactInfo> getAdapter() {
        return new CallRecordAdapter(this, this);
    }

    @Override
    protected void getDatas() {
        mContactsHelper.loadCallRecord(20);
    }

    @Override
    public void onItemClick(int position, ContactInfo data, View view) {
        Intent intent = new Intent();
        intent.putExtra("info", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Receives each batch from ContactsHelper.
     */
    @Override
    public void loadFinished(boolean hasMore, List<ContactInfo> list) {
        // With more records the page total is set one past the current index, so another load can
        // follow; otherwise it equals the index, e.g. index 1 gives 2 with more and 1 without.
        if (hasMore) {
            setTotalPages(getPageIndex() + 1);
        } else {
            setTotalPages(getPageIndex());
        }
        setDatas(list);
    }
}
