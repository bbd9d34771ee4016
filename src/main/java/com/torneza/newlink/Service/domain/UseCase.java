/*
 * Runs one server request described by a request object. The url comes from the class's HttpGet or
 * HttpPost annotation, and the parameters come from its Argument-annotated fields read by
 * reflection. A subclass supplies interactor to turn the url and parameters into an Observable.
 * subscribe applies SchedulersCompat.applyIoSchedulers and keeps the resulting Subscription so
 * unsubscribe can stop it.
 */
package com.torneza.newlink.Service.domain;

import android.support.annotation.NonNull;

import com.smartdengg.ultra.annotation.Argument;
import com.smartdengg.ultra.annotation.HttpGet;
import com.smartdengg.ultra.annotation.HttpPost;
import com.torneza.newlink.Service.rxcompat.SchedulersCompat;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * One server request described by a request object: its {@link HttpGet}/{@link HttpPost} names
 * the url, its {@link Argument} fields the parameters. The answer is delivered on the main thread.
 *
 * @param <R> the request object
 * @param <T> what the interactor emits
 */
public abstract class UseCase<R, T> {

    /**
     * Starts as an empty subscription so unsubscribe before any subscribe is harmless.
     */
    private Subscription subscription = Subscriptions.empty();

    protected abstract Observable<T> interactor(@NonNull String url, @NonNull Map<String, String> params);

    public void subscribe(R request, Subscriber<T> subscriber) {
        // Each call replaces the stored subscription, so unsubscribe reaches only the most recent
        // one. The url and parameters are read on the calling thread before the schedulers apply.
        subscription = interactor(urlOf(request), paramsOf(request))
                .compose(SchedulersCompat.<T>applyIoSchedulers())
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private static String urlOf(Object request) {
        Class<?> type = request.getClass();
        if (type.isAnnotationPresent(HttpGet.class)) {
            // HttpGet is checked first, so a class carrying both annotations is treated as a GET.
            return type.getAnnotation(HttpGet.class).stringUrl();
        }
        if (type.isAnnotationPresent(HttpPost.class)) {
            return type.getAnnotation(HttpPost.class).stringUrl();
        }
        throw new IllegalArgumentException(type.getName() + " names no url");
    }

    private static Map<String, String> paramsOf(Object request) {
        Map<String, String> params = new HashMap<>();
        // getDeclaredFields covers only the request class itself, so Argument fields inherited
        // from a superclass are not sent.
        for (Field field : request.getClass().getDeclaredFields()) {
            Argument argument = field.getAnnotation(Argument.class);
            if (argument == null) {
                continue;
            }
            // Needed so that private fields can be read.
            field.setAccessible(true);
            try {
                Object value = field.get(request);
                // Null fields are left out instead of being sent as "null".
                if (value != null) {
                    // An empty parameter name falls back to the field name. For example, @Argument
                    // int page = 3 with no name gives "page" -> "3".
                    String name = argument.parameter().isEmpty() ? field.getName() : argument.parameter();
                    params.put(name, String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }
}
