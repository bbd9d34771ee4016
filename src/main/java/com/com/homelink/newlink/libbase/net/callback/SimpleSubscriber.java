package com.com.homelink.newlink.libbase.net.callback;

/**
 * The subscriber the screens use for Rx requests: every outcome reaches
 * {@link #onResponse(Object, Throwable)} as {@link RequestSubscriber} sorts it.
 */
public abstract class SimpleSubscriber<T> extends RequestSubscriber<T> {
}
