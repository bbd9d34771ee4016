/*
 * Funnels every LinkCallback outcome into the single abstract onResponse. Each status method fills
 * the one argument it has and leaves the others null. A call already cancelled is dropped before
 * onResponse, so a cancelled screen request produces no callback.
 */
package com.torneza.newlink.Service.callback;

import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.adapter.LinkCallback;

import java.io.IOException;

import retrofit2.Response;

/**
 * Brings every outcome of a {@link LinkCall} to one {@link #onResponse}; a cancelled call is not
 * called back.
 */
public abstract class SimpleCallBackAdapter<T> implements LinkCallback<T> {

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

    /**
     * At most one argument is non-null: the body for success, the response for noContent, 401, 4xx
     * or 5xx, or the throwable for network and unexpected errors. A success with a null body
     * arrives with all three null.
     */
    public abstract void onResponse(T entity, Response<?> response, Throwable throwable);

    private void handleCallCancel(T entity, Response<?> response, Throwable throwable, LinkCall<T> call) {
        // A null call skips the cancellation check and is always delivered.
        if (call == null || !call.isCanceled()) {
            onResponse(entity, response, throwable);
        }
    }
}
