/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which the registry refused: the called
 * members only. Subscribers are methods annotated @Subscriber with a tag; post(event, tag) calls
 * every registered method of that tag whose parameter takes the event, on the thread its mode
 * names. Sticky events are kept per tag and handed to later registerSticky calls.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
