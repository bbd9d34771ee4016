/*
 * Adapts the HTTP library's split callbacks onto one onResponse for subclasses. success also
 * records whether a Result reply had errno 0 and non-null data. Every path goes through
 * handleCallCancel, which logs any throwable and drops canceled calls. For calls that were not
 * canceled it runs the logout check and then onResponse.
 */
package com.torneza.newlink.libcore.service.callback;

import android.support.annotation.CallSuper;

import com.torneza.newlink.libcore.config.manager.LogoutUtil;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.LogUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import java.io.IOException;

import retrofit2.Response;

/**
 * Android {@link retrofit2.Response}封装的回调，统一处理返回码和用户退出检查，已取消的请求不再回调。
 */
public abstract class SimpleCallBackAdapter<T> implements HttpCallback<T> {

    private final static String TAG = "HttpCallback";
    //调用是否正常,即返回码是否为0
    private boolean dataCorrect = false;
    //是否有data数据
    private boolean hasData = false;

    protected boolean isSuccess(){
        return dataCorrect;
    }

    protected boolean hasData(){
        return hasData;
    }


    @Override
    public void success(T entity, HttpCall<T> call) {
        // Entities that are not a Result leave both flags false, even when the HTTP call
        // succeeded.
        if(entity != null && entity instanceof Result){
            if(((Result) entity).errno == 0){
                dataCorrect = true;

                if (((Result) entity).data != null){
                    hasData = true;
                }
            }
        }
        handleCallCancel(entity, null, null, call);
    }

    @CallSuper
    @Override
    public void noContent(Response<?> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @CallSuper
    @Override
    public void unauthenticated(Response<?> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @CallSuper
    @Override
    public void clientError(Response<?> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @CallSuper
    @Override
    public void serverError(Response<?> response, HttpCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    /**
     * Network failures pass only the IOException; entity and response are null.
     */
    @Override
    public void networkError(IOException throwable, HttpCall<T> call) {
        handleCallCancel(null, null, throwable, call);
    }

    @CallSuper
    @Override
    public void unexpectedError(Throwable t, HttpCall<T> call) {
        handleCallCancel(null, null, t, call);
    }

    /**
     * Gets the entity on success, the Response on HTTP error paths, or the Throwable on failures.
     * The other arguments are null.
     */
    public abstract void onResponse(T entity, Response<?> response, Throwable throwable);

    /**
     * A canceled call is only logged. It gets neither the logout check nor onResponse.
     */
    private void handleCallCancel(T entity, Response<?> response, Throwable throwable, HttpCall<T> call) {
        if (throwable != null) {
            LogUtil.e(TAG, "api exception is " + throwable.getMessage());
        }
        if (call != null && call.isCanceled()) {
            LogUtil.e("cancel", "-------------");
        } else {
            // Runs before onResponse, with a null entity on every path except success.
            LogoutUtil.check(entity);
            onResponse(entity, response, throwable);
        }
    }
}
