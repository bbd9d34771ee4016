package com.torneza.newlink.Service.adapter;

import java.io.IOException;

import retrofit2.Response;

/**
 * Outcome of a {@link LinkCall}, called on the main thread.
 */
public interface LinkCallback<T> {

    /** A 2xx answer with a body (204/205 go to {@link #noContent}). */
    void success(T entity, LinkCall<T> call);

    /** 204 or 205. */
    void noContent(Response<?> response, LinkCall<T> call);

    /** 401. */
    void unauthenticated(Response<?> response, LinkCall<T> call);

    /** Any other 4xx. */
    void clientError(Response<?> response, LinkCall<T> call);

    /** 5xx. */
    void serverError(Response<?> response, LinkCall<T> call);

    /** The request did not get an answer (no connection, timeout, cancelled). */
    void networkError(IOException e, LinkCall<T> call);

    /** Any other failure, e.g. a body that could not be parsed. */
    void unexpectedError(Throwable t, LinkCall<T> call);
}
