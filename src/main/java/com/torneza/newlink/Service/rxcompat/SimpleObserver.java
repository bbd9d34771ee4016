/*
 * Subscriber with empty onNext and onCompleted that logs every error, so subclasses override only
 * what they need.
 */
package com.torneza.newlink.Service.rxcompat;

import android.support.annotation.CallSuper;

import com.torneza.newlink.Service.errors.RetrofitHttpException;
import com.orhanobut.logger.Logger;

import retrofit2.Response;

import rx.Subscriber;

public class SimpleObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    /**
     * Subclasses should call super to keep logging; for a RetrofitHttpException that carries a
     * response, the raw HTTP response is logged before the exception text.
     */
    @CallSuper
    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitHttpException) {
            Response<?> response = ((RetrofitHttpException) e).response();
            if (response != null) {
                Logger.e(((RetrofitHttpException) e).response().raw().toString());
            }
        }
        Logger.e(e.toString());
    }

    @Override
    public void onNext(T t) {
    }
}
