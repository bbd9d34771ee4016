package com.cydetec.httpservice.adapter.callAdapter;

import okhttp3.Request;

/**
 * A Retrofit call whose asynchronous outcome is sorted into the cases of {@link HttpCallback}.
 */
public interface HttpCall<T> extends Cloneable {

    void enqueue(HttpCallback<T> callback);

    void cancel();

    boolean isCanceled();

    Request request();

    HttpCall<T> clone();
}
