/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which the registry refused: the called
 * members only. Subscribers are methods annotated @Subscriber with a tag; post(event, tag) calls
 * every registered method of that tag whose parameter takes the event, on the thread its mode
 * names. Sticky events are kept per tag and handed to later registerSticky calls.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, Subscriber annotation) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = annotation.tag();
            this.mode = annotation.mode();
        }
    }

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Map<String, Object> sticky = new ConcurrentHashMap<>();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private Handler main;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        unregister(subscriber);
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, annotation));
                }
            }
        }
    }

    /** Registers, then hands over the kept sticky events of the subscriber's tags. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (Subscription s : subscriptions) {
            Object event = s.subscriber == subscriber ? sticky.get(s.tag) : null;
            if (event != null && accepts(s, event)) {
                deliver(s, event);
            }
        }
    }

    public void unregister(Object subscriber) {
        List<Subscription> gone = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                gone.add(s);
            }
        }
        subscriptions.removeAll(gone);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && accepts(s, event)) {
                deliver(s, event);
            }
        }
    }

    public void postSticky(Object event, String tag) {
        if (event != null) {
            sticky.put(tag, event);
        }
        post(event, tag);
    }

    private static boolean accepts(Subscription s, Object event) {
        Class<?> type = s.method.getParameterTypes()[0];
        return type.isInstance(event);
    }

    private void deliver(final Subscription s, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (!subscriptions.contains(s)) {
                    return;
                }
                try {
                    s.method.invoke(s.subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        };
        if (s.mode == ThreadMode.ASYNC) {
            async.execute(call);
        } else if (s.mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (this) {
                if (main == null) {
                    main = new Handler(Looper.getMainLooper());
                }
            }
            main.post(call);
        } else {
            call.run();
        }
    }
}
