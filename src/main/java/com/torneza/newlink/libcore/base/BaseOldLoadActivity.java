/*
 * Screen that loads one page of data of type T through an HTTP call and shows the load state in a
 * StateLayout. onCreate sets the layout, runs init, resets the state layout, wires retry, then
 * starts the first load. Each load cancels the previous call, enqueues the call from getPageCall,
 * sets a state by outcome, and passes valid data to updateUI.
 */
package com.torneza.newlink.libcore.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.view.StateLayout;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@Deprecated
public abstract class BaseOldLoadActivity<T> extends BaseOldActivity{

    protected StateLayout mStateLayout;
    protected HttpCall<Result<T>> mPageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        
        init();

        // state_layout must exist in the layout from getLayoutResId, since it is used right away
        // without a null check.
        mStateLayout = (StateLayout) findViewByIdExt(R.id.state_layout);
        mStateLayout.setState(0);
        mStateLayout.showContentView(false);
        if (canRetry()) {
            mStateLayout.setOnRetryListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                        return;
                    }

                    loadData(true);
                }
            });
        }

        loadData(true);
    }

    protected abstract int getLayoutResId();

    protected abstract void init();

    protected void onLoadData() {}

    protected void onLoadFinish() {

    }

    protected abstract void updateUI(@NonNull T vo);

    protected void refresh() {
        loadData(true);
    }

    protected void loadData(boolean showLoading) {
        onLoadData();

        // State 5 is set when showLoading is true, state 0 otherwise.
        if (showLoading) {
            mStateLayout.setState(5);
        } else {
            mStateLayout.setState(0);
        }
        // Cancelling first keeps a new load from running alongside an older request still in
        // flight.
        if(mPageCall != null) mPageCall.cancel();
        mPageCall = getPageCall();
        // With no call, no request is made and the state layout keeps the state set above.
        if (mPageCall == null) return;
        mPageCall.enqueue(new SimpleCallback<Result<T>>() {
            @Override
            protected void onNetworkError(HttpCall<Result<T>> call, Throwable t) {
                // Network errors set state 2 without calling onLoadFinish, which only onResponse
                // calls.
                mStateLayout.setState(2);
            }

            @Override
            public void onResponse(HttpCall<Result<T>> call, Result<T> response) {
                onLoadFinish();
                // A valid response sets state 1 and passes non-null data to updateUI; anything
                // else sets state 3.
                if (checkValid(response)) {
                    mStateLayout.setState(1);
                    updateUI(response.data);
                } else {
                    mStateLayout.setState(3);
                }
            }
        });
    }

    protected abstract HttpCall<Result<T>> getPageCall();

    protected boolean checkValid(Result<T> response) {
        // All three checks must pass, which keeps the data given to updateUI non-null.
        return response != null && response.errno == 0 && response.data != null;
    }

    protected boolean canRetry() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The pending call is cancelled before super.onDestroy runs.
        if(mPageCall != null) mPageCall.cancel();
        super.onDestroy();
    }

}
