package com.torneza.newlink.Service.rxcompat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers that run an observable's work off the main thread and deliver on it: the HTTP
 * service's io one, and one on a new thread.
 */
public class SchedulersCompat extends com.cydetec.httpservice.adapter.rxadapter.SchedulersCompat {

    private static final Observable.Transformer NEW_TRANSFORMER = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> applyNewSchedulers() {
        return (Observable.Transformer<T, T>) NEW_TRANSFORMER;
    }
}
