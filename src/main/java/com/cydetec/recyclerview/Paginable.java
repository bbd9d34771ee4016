/*
 * Paging contract: load-more check, current page, completion callback and reset.
 */
package com.cydetec.recyclerview;

public interface Paginable {
    boolean shouldLoadMore();

    int getCurrentPage();

    void onLoadFinished(boolean success, boolean hasMore);

    void reset();
}
