package com.torneza.newlink.Service.adapter;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Response;

/**
 * A Retrofit call whose asynchronous outcome is sorted into the cases of {@link LinkCallback}.
 */
public interface LinkCall<T> extends Cloneable {

    void enqueue(LinkCallback<T> callback);

    /** Sends the request on the calling thread and answers the response. */
    Response<T> execute() throws IOException;

    void cancel();

    boolean isCanceled();

    Request request();

    LinkCall<T> clone();
}
