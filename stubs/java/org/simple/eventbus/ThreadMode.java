/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which the registry refused: the called
 * members only. Subscribers are methods annotated @Subscriber with a tag; post(event, tag) calls
 * every registered method of that tag whose parameter takes the event, on the thread its mode
 * names. Sticky events are kept per tag and handed to later registerSticky calls.
 */
package org.simple.eventbus;

/** Where a subscriber runs: the main thread, the posting thread, or a background thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
