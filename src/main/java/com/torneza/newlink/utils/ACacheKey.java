package com.torneza.newlink.utils;

import com.torneza.newlink.MyApplication;

public interface ACacheKey {

    String CACHE_BASE = "newlink/";

    /**
     * Evaluated once when the interface is first loaded, so a later login keeps the earlier user's
     * id.
     */
    String NEWHOUSE_HOMEPAGE = "homepage/" + MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id;
}
