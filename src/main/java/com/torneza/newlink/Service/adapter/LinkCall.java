package com.torneza.newlink.Service.adapter;

import okhttp3.Request;

/**
 * A Retrofit call whose asynchronous outcome is sorted into the cases of {@link LinkCallback}.
 */
public interface LinkCall<T> extends Cloneable {

    void enqueue(LinkCallback<T> callback);

    void cancel();

    boolean isCanceled();

    Request request();

    LinkCall<T> clone();
}
