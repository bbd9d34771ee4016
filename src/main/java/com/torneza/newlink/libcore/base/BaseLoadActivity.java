/*
 * Drives a page that shows the result of one request. onCreate sets the layout, runs the subclass
 * init, finds the StateLayout, hides the content, optionally wires retry, then starts a load. Each
 * load cancels the call in flight, takes a fresh call from getPageCall and enqueues it. A network
 * error shows the NO_NET state. A response with data shows the content and calls updateUI;
 * otherwise SERVER_ERROR is shown. Any pending call is cancelled in onDestroy.
 */
package com.torneza.newlink.libcore.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.StateLayout;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.IOException;

import retrofit2.Response;

/**
 * 页面加载数据类型Activity基类（包括共用：loading，retry，无数据，错误中，error等状态的处理）
 * <p/>
 * 只需要在子类中编写
 * getPageCall getLayoutResId, updateUI几个主要函数，
 */
public abstract class BaseLoadActivity<T> extends BaseActivity {

    /**
     * Looked up once in onCreate before the first load, because every load and every callback
     * writes to it.
     */
    protected StateLayout mStateLayout;

    /**
     * Holds the request currently in flight. It is replaced on each load and cancelled before
     * replacement and in onDestroy.
     */
    protected HttpCall<Result<T>> mPageCall;

    /**
     * Returning null skips the request, and no state change follows it.
     */
    protected abstract HttpCall<Result<T>> getPageCall();

    protected abstract int getLayoutResId();

    protected abstract void updateUI(@NonNull T data);

    protected abstract void init();

    /**
     * 加载数据前的操作
     */
    protected void onLoadData() {}

    /**
     * 加载结束之后的操作
     */
    protected void onLoadFinish() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        // Runs after setContentView so the views exist, and before the StateLayout is looked up.
        init();

        mStateLayout = (StateLayout) findViewByIdExt(R.id.state_layout);
        // Content stays hidden until a response with data arrives.
        mStateLayout.showContentView(false);
        if (canRetry()) {
            mStateLayout.setOnRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A result of 1 from the analytics bridge consumes the click, and no reload
                    // happens.
                    if(1 == AnalyticsEventsBridge.onViewClick(v, this)){
                        return;
                    }
                    loadData(true);
                }
            });
        }
        loadData(true);
    }

    protected void refresh() {
        loadData(true);
    }

    protected void loadData(boolean isRetry) {
        onLoadData();
        // With false the current state stays on screen during the reload. refresh and retry both
        // pass true, so they show LOADING.
        if (isRetry) {
            // 4: loading
            mStateLayout.setState(StateLayout.LOADING);
        }

        // The earlier request is cancelled so that it does not compete with the new one for the
        // same views.
        if (mPageCall != null) {
            mPageCall.cancel();
        }

        mPageCall = getPageCall();

        if (mPageCall != null) {
            mPageCall.enqueue(new SimpleCallBackAdapter<Result<T>>() {

                @Override
                public void networkError(IOException e, HttpCall<Result<T>> call) {
                    BaseLoadActivity.this.onLoadFinish();
                    mStateLayout.showContentView(false);
                    mStateLayout.setState(StateLayout.NO_NET);
                }

                @Override
                public void onResponse(Result<T> entity, Response<?> response, Throwable throwable) {
                    BaseLoadActivity.this.onLoadFinish();
                    // Only when hasData() holds is entity.data handed to updateUI, whose parameter
                    // is marked non-null.
                    if (hasData()) {
                        mStateLayout.setState(StateLayout.NORMAL);
                        mStateLayout.showContentView(true);
                        updateUI(entity.data);
                    } else {
                        mStateLayout.setState(StateLayout.SERVER_ERROR);
                        mStateLayout.showContentView(false);
                    }
                }

            });
        }
    }

    /**
     * Returning false leaves the retry action without a listener.
     */
    protected boolean canRetry() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so callbacks do not update views of a finished
        // activity.
        if (mPageCall != null) {
            mPageCall.cancel();
        }
        super.onDestroy();
    }
}
