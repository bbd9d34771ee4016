package com.torneza.newlink.Service.rxcompat;

/**
 * The name the message screens subscribe with: the same default subscriber as {@link SimpleObserver}.
 */
public class SimpleSubscriber<T> extends SimpleObserver<T> {
}
