/*
 * An RxJava Subscriber that reduces onNext and onError to one onResponse(result, throwable)
 * callback. onNext passes the value with a null error. onError logs the error and toasts it in
 * debug builds. It then sends IOExceptions through the overridable onNetError; otherwise it either
 * rethrows (non-parse errors in debug builds) or reports a null result together with the error.
 */
package com.com.homelink.newlink.libbase.net.callback;

import android.net.ParseException;
import android.support.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.config.UriConfig;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.LogUtil;
import com.cydetec.common.ui.utils.ToastUtil;

import java.io.IOException;

import org.json.JSONException;

import rx.Subscriber;

public abstract class RequestSubscriber<T> extends Subscriber<T> {

    public static final String TAG = "TAG_HTTP";

    public boolean isSuccess(T result) {
        // Success means a Result with errno 0; a value of any other type is never a success.
        return result != null && result instanceof Result && ((Result) result).errno == 0;
    }

    public boolean hasData(T result) {
        // Also requires the Result's data field to be non-null.
        return isSuccess(result) && (((Result) result).data != null);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            LogUtil.e(TAG,e.getMessage());
            if (UriConfig.isDebug()) {
                ToastUtil.toast(LibConfig.getContext(), e.getMessage());
            }
        }
        // A null e is not an IOException, so it takes the else branch.
        if (isNetException(e)) {
            onNetError(e);
        } else {
            if (!isParseException(e) && UriConfig.isDebug()) {
                // In debug builds only parse failures reach onResponse; any other exception is
                // rethrown wrapped, and onResponse is not called.
                throw new RuntimeException(e);
            }
            onResponse(null, e);
        }
    }

    /*
     * 是否为网络异常
     */
    private boolean isNetException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    /*
     * 是否为Gson解析异常
     *
     */
    private boolean isParseException(Throwable throwable) {
        return throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException;
    }

    @Override
    public void onNext(T t) {
        onResponse(t, null);
    }

    /**
     * By default network errors are reported like any other error; override this to tell them
     * apart.
     */
    protected void onNetError(Throwable throwable){
        onResponse(null, throwable);
    }

    public abstract void onResponse(@Nullable T result, @Nullable Throwable throwable);
}
