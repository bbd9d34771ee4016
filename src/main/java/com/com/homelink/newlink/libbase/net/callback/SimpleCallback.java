/*
 * Builds on Callback to collapse every outcome into onResponse(call, result). A result that is a
 * Result records success and data flags, which subclasses read through isSuccess() and hasData()
 * while handling onResponse, and it is passed to LogoutUtil.check first. Failures are logged and
 * toasted in debug builds. They are then routed to onCanceled for canceled calls, to
 * onNetworkError for connection-type errors, or else to onResponse with a null result.
 */
package com.com.homelink.newlink.libbase.net.callback;

import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.config.UriConfig;
import com.torneza.newlink.libcore.config.manager.LogoutUtil;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.LogUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.errors.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class SimpleCallback<T> extends Callback<T> {

    private static final String TAG = "SimpleCallback";

    /**
     * Both flags persist on the instance and change only when a Result arrives, so a reused
     * callback keeps the earlier values after a null or non-Result response.
     */
    private boolean mIsSuccess;
    private boolean mHasData;

    protected final boolean isSuccess() {
        return mIsSuccess;
    }

    protected final boolean hasData() {
        return mHasData;
    }

    @Override
    public void onFailure(HttpCall<T> call, Throwable t) {
        if (t != null) {
            LogUtil.e(TAG, "api:" + call.request().url().toString() + "\n" + t.getMessage());
            if (UriConfig.isDebug()) {
                ToastUtil.toast(LibConfig.getContext(), t.getMessage());
            }
        }
        // A canceled call goes only to onCanceled, whose default does nothing, so onResponse is
        // not reached.
        if (call != null && call.isCanceled()) {
            onCanceled(call, t);
            LogUtil.e(TAG, call.request().url().toString() + " cancel");
        } else {
            // Unknown host, timeout, refused connection and HttpException count as network errors;
            // anything else goes straight to onResponse with null.
            if (isNetException(t)) {
                onNetworkError(call, t);
            } else {
                onResponse(call, null);
            }
        }
    }

    /**
     * try to give base info .
     *
     * @param result
     * @param call
     */
    @Override
    public void onResult(HttpCall<T> call, T result) {
        if (result != null) {
            if (result instanceof Result) {
                mIsSuccess = ((Result) result).isSuccess();
                mHasData = ((Result) result).hasData();
                // Every Result passes through LogoutUtil.check before the subclass sees it in
                // onResponse.
                LogoutUtil.check(((Result) result));
            }
        }
        onResponse(call, result);
    }

    private boolean isNetException(Throwable t) {
        return (t instanceof UnknownHostException
                || t instanceof SocketTimeoutException
                || t instanceof ConnectException
                || t instanceof HttpException);
    }

    /**
     * 若网络异常，不论如何都会调用此方法
     *
     * @param t
     * @param call
     */
    protected void onNetworkError(HttpCall<T> call, Throwable t) {
        // By default forwards to onResponse with a null result; override to handle network
        // failures separately.
        onResponse(call, null);
    }

    /**
     * 若网络被取消，不论如何都会调用此方法
     *
     * @param t
     * @param call
     */
    protected void onCanceled(HttpCall<T> call, Throwable t) {
    }

    /**
     * Receives a null result on failures as well as on a null body, so implementations must handle
     * null.
     */
    public abstract void onResponse(HttpCall<T> call, T result);
}
