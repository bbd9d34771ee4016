/*
 * Read-only data for one feed row: title, body, time in seconds as the adapter reads it, and a
 * link scheme.
 */
package com.torneza.newlink.ui.app.imoffcial;

public interface IFeedItemView {
    String getTitle();

    String getContent();

    long getTime();

    String getScheme();
}
