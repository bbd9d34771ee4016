package com.torneza.newlink;

import android.app.Application;
import android.content.Context;

import com.torneza.newlink.libcore.config.Entry;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns whatever context Entry holds. This class stores none itself.
     */
    public static Context getInstance() {
        return Entry.getContext();
    }

}
