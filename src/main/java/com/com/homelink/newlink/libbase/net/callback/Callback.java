/*
 * Folds the six-way HttpCallback into two methods. Every path that carries an HTTP response
 * (success, no content, unauthenticated, client error and server error) goes to onResult. Network
 * and unexpected errors go to onFailure. The overrides are final, so subclasses implement only the
 * two abstract methods.
 */
package com.com.homelink.newlink.libbase.net.callback;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;

import java.io.IOException;

import retrofit2.Response;

@SuppressWarnings("unchecked")
public abstract class Callback<T> implements HttpCallback<T> {

    /**
     * 若接口返回的Response解析成功，则调用此方法
     *
     * @param result
     * @param call
     */
    @Override
    public final void success(T result, HttpCall<T> call) {
        onResult(call, result);
    }

    @Override
    public final void noContent(Response<?> response, HttpCall<T> httpCall) {
        // The body is cast to T without a check; Retrofit returns a null body for unsuccessful
        // responses, so in the error cases onResult receives null.
        onResult(httpCall, (T) response.body());
    }

    @Override
    public final void unauthenticated(Response<?> response, HttpCall<T> httpCall) {
        onResult(httpCall, (T) response.body());
    }

    @Override
    public final void clientError(Response<?> response, HttpCall<T> httpCall) {
        onResult(httpCall, (T) response.body());
    }

    @Override
    public final void serverError(Response<?> response, HttpCall<T> httpCall) {
        onResult(httpCall, (T) response.body());
    }

    @Override
    public final void networkError(IOException e, HttpCall<T> call) {
        onFailure(call,e);
    }

    @Override
    public final void unexpectedError(Throwable t, HttpCall<T> call) {
        onFailure(call,t);
    }


    public abstract void onFailure(HttpCall<T> call, Throwable t);

    public abstract void onResult(HttpCall<T> call, T result);
}
