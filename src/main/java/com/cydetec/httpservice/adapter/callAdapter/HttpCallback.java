package com.cydetec.httpservice.adapter.callAdapter;

import java.io.IOException;

import retrofit2.Response;

/**
 * Outcome of an {@link HttpCall}, called on the main thread.
 */
public interface HttpCallback<T> {

    /** A 2xx answer with a body (204/205 go to {@link #noContent}). */
    void success(T entity, HttpCall<T> call);

    /** 204 or 205. */
    void noContent(Response<?> response, HttpCall<T> call);

    /** 401. */
    void unauthenticated(Response<?> response, HttpCall<T> call);

    /** Any other 4xx. */
    void clientError(Response<?> response, HttpCall<T> call);

    /** 5xx. */
    void serverError(Response<?> response, HttpCall<T> call);

    /** The request did not get an answer (no connection, timeout, cancelled). */
    void networkError(IOException e, HttpCall<T> call);

    /** Any other failure, e.g. a body that could not be parsed. */
    void unexpectedError(Throwable t, HttpCall<T> call);
}
