/*
 * Funnels every LinkCallback outcome into one onResponse(entity, response, throwable). Calls that
 * were cancelled are dropped first. The default onResponse shows a toast for the failure kinds it
 * can tell apart, so a subclass overrides it to handle success and can call super to keep the
 * failure toasts.
 */
package com.torneza.newlink.Service.callback;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.adapter.LinkCallback;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.utils.ToastUtil;

import java.io.IOException;

import retrofit2.Response;

/**
 * Brings every outcome of a {@link LinkCall} to {@link #onResponse}, whose default shows the
 * failure to the user: no network, a failed load, or the server's error text. A cancelled call
 * is not called back.
 */
public class LinkCallbackAdapter<T> implements LinkCallback<T> {

    /**
     * Only success passes a null response and throwable. So a non-null response means noContent,
     * 401, another 4xx or a 5xx, and all of these show the load-failed text, as does a success
     * with a null body. A BaseResultInfo body with errno 0 shows nothing.
     */
    public void onResponse(T entity, Response<?> response, Throwable throwable) {
        if (throwable != null) {
            ToastUtil.toast(R.string.error_no_net);
        } else if (response != null || entity == null) {
            ToastUtil.toast(R.string.error_load_data_failed);
        } else if (entity instanceof BaseResultInfo && ((BaseResultInfo) entity).errno != 0) {
            ToastUtil.toast(((BaseResultInfo) entity).error);
        }
    }

    @Override
    public void success(T entity, LinkCall<T> call) {
        handleCallCancel(entity, null, null, call);
    }

    @Override
    public void noContent(Response<?> response, LinkCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void unauthenticated(Response<?> response, LinkCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void clientError(Response<?> response, LinkCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void serverError(Response<?> response, LinkCall<T> call) {
        handleCallCancel(null, response, null, call);
    }

    @Override
    public void networkError(IOException e, LinkCall<T> call) {
        handleCallCancel(null, null, e, call);
    }

    @Override
    public void unexpectedError(Throwable t, LinkCall<T> call) {
        handleCallCancel(null, null, t, call);
    }

    private void handleCallCancel(T entity, Response<?> response, Throwable throwable, LinkCall<T> call) {
        // A call that is null cannot be checked for cancellation, so it is always passed on.
        if (call == null || !call.isCanceled()) {
            onResponse(entity, response, throwable);
        }
    }
}
