package com.torneza.newlink.Service.rxcompat;

import android.support.annotation.CallSuper;

import com.orhanobut.logger.Logger;

import rx.SingleSubscriber;

/**
 * Simple implementation of {@link SingleSubscriber} that logs errors.
 * <p/>
 * The {@link #onError(Throwable)} method is {@link CallSuper} annotated
 * which will make IDE warnings in case subclasses
 * don't call super.onError(Throwable) method.
 *
 */

public class SimpleSingleSubscriber<T> extends SingleSubscriber<T> {
    /**
     * The value is ignored by default. Override to use it.
     */
    @Override
    public void onSuccess(T value) {
    }

    @CallSuper
    @Override
    public void onError(Throwable error) {
        // Logs only the throwable's toString, not a stack trace.
        Logger.e(error.toString());
    }
}
