/*
 * Every return type is first offered to Retrofit's RxJava adapter. A type it declines is declined
 * here too. Observable results get an error-mapping wrapper, and the other Rx types, such as
 * Single, come back from the delegate unchanged. The wrapper swaps a retrofit2.HttpException in
 * the stream for this layer's HttpException built from the same Response, so subscribers catch one
 * type.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import com.cydetec.httpservice.errors.HttpException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Hands the Rx return types to Retrofit's RxJava adapter; an HTTP error of an Observable reaches
 * the subscriber as {@link HttpException}.
 */
public class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    private final retrofit2.adapter.rxjava.RxJavaCallAdapterFactory delegate =
            retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create();

    private RxJavaCallAdapterFactory() {
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        // With Observable<Response<X>> or Observable<Result<X>> the delegate does not raise
        // HttpException for a non-2xx answer, so the mapping matters for Observable<X>.
        if (adapter == null || getRawType(returnType) != Observable.class) {
            return adapter;
        }
        // Response type and the call itself come from the delegate; only the error path of the
        // returned Observable changes.
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return ((Observable<Object>) adapter.adapt(call)).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Throwable throwable) {
                        // The second test keeps an error that is already this layer's type from
                        // being wrapped again; other errors, e.g. an IOException, pass on as they
                        // are, and the stream still ends in an error either way.
                        if (throwable instanceof retrofit2.HttpException && !(throwable instanceof HttpException)) {
                            return Observable.error(new HttpException(((retrofit2.HttpException) throwable).response()));
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        };
    }
}
