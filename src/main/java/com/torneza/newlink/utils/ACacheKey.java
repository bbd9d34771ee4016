package com.torneza.newlink.utils;

public interface ACacheKey {

    String CACHE_BASE = "newlink/";

    /**
     * Followed by the logged-in user's id at each use, so a later login gets its own key.
     */
    String NEWHOUSE_HOMEPAGE = "homepage/";
}
