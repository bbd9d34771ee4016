/*
 * Lets Retrofit service methods return LinkCall. get recognises that return type and wraps each
 * Retrofit Call in a LinkCallImpl. On enqueue, LinkCallImpl sorts the raw outcome by HTTP status
 * or exception type into one LinkCallback method. That method runs on Retrofit's callback executor
 * if one is configured, otherwise on the Android main thread. execute, cancel, isCanceled and
 * request pass straight through to the wrapped call.
 */
package com.torneza.newlink.Service.adapter;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return {@link LinkCall}: the answer is sorted by status code and handed to
 * the {@link LinkCallback} on the main thread.
 */
public class LinkCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Instances are only made through created().
     */
    private LinkCallAdapterFactory() {
    }

    public static LinkCallAdapterFactory created() {
        return new LinkCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LinkCall.class) {
            // Returning null tells Retrofit this factory does not handle the type, so other
            // factories are asked.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            // A raw LinkCall gives no body type to convert to.
            throw new IllegalStateException("LinkCall must have generic type (e.g., LinkCall<ResponseBody>)");
        }
        // Takes the upper bound of the type argument, so LinkCall<? extends Foo> converts bodies
        // as Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Chosen once per service method and shared by every call it creates.
        final Executor callbackExecutor = retrofit.callbackExecutor() != null
                ? retrofit.callbackExecutor() : new MainThreadExecutor();
        return new CallAdapter<Object, LinkCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public LinkCall<Object> adapt(Call<Object> call) {
                return new LinkCallImpl<>(call, callbackExecutor);
            }
        };
    }

    static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // Posting to a main-looper Handler runs each callback on the main thread, in the order
            // posted.
            handler.post(r);
        }
    }

    static final class LinkCallImpl<T> implements LinkCall<T> {
        private final Call<T> call;
        private final Executor callbackExecutor;

        LinkCallImpl(Call<T> call, Executor callbackExecutor) {
            this.call = call;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void enqueue(final LinkCallback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, final Response<T> response) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            int code = response.code();
                            // 204 and 205 lie inside the 2xx range, so they must be tested before
                            // the general success branch. For example, 201 goes to success but 204
                            // goes to noContent.
                            if (code == 204 || code == 205) {
                                callback.noContent(response, LinkCallImpl.this);
                            } else if (code >= 200 && code < 300) {
                                // response.body() may be null; success passes it on as it is.
                                callback.success(response.body(), LinkCallImpl.this);
                            } else if (code == 401) {
                                callback.unauthenticated(response, LinkCallImpl.this);
                            } else if (code >= 400 && code < 500) {
                                callback.clientError(response, LinkCallImpl.this);
                            } else if (code >= 500 && code < 600) {
                                callback.serverError(response, LinkCallImpl.this);
                            } else {
                                callback.unexpectedError(new RuntimeException("Unexpected response " + response), LinkCallImpl.this);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> c, final Throwable t) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // OkHttp reports failed connections, timeouts and cancellation as
                            // IOException, which goes to networkError. Other throwables, such as a
                            // converter exception, go to unexpectedError.
                            if (t instanceof IOException) {
                                callback.networkError((IOException) t, LinkCallImpl.this);
                            } else {
                                callback.unexpectedError(t, LinkCallImpl.this);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // Runs synchronously and returns the raw Response, without the status sorting or the
            // executor used by enqueue.
            return call.execute();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public LinkCall<T> clone() {
            // A Retrofit call can run only once, so the clone wraps a fresh copy of the call with
            // the same executor.
            return new LinkCallImpl<>(call.clone(), callbackExecutor);
        }
    }
}
