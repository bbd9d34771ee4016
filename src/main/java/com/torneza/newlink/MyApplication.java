package com.torneza.newlink;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torneza.im.sdk.chat.MsgEvent;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MyApplication extends Application {

    private static MyApplication sInstance;

    public Context mContext;
    public BaseSharedPreferences mSharedPreferencesFactory;
    public ImageLoader imageLoader;
    public DisplayImageOptions imageOptions;
    public Typeface typeface = Typeface.DEFAULT;
    /** The last location fix, set by the location helpers. */
    public BDLocation location;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The plug-in runs inside the host's process, so this application object is not created by
     * the system: it wraps whatever context Entry holds and is made again when that changes. The
     * one in use is registered with the event bus for the IM messages.
     */
    public static MyApplication getInstance() {
        Context context = Entry.getContext();
        if (sInstance == null || sInstance.mContext != context) {
            MyApplication app = new MyApplication();
            app.attachBaseContext(context);
            app.mContext = context;
            app.mSharedPreferencesFactory = new BaseSharedPreferences(context);
            app.imageLoader = ImageLoader.getInstance();
            if (!app.imageLoader.isInited()) {
                app.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            }
            app.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
            if (sInstance != null) {
                EventBus.getDefault().unregister(sInstance);
            }
            sInstance = app;
            EventBusController.getInstance().regist(app);
        }
        return sInstance;
    }

    /**
     * Each IM message goes to the controller, which tells of an incoming one and fetches the
     * other party's details.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void receiveIMMsg(MsgEvent event) {
        EventBusController.getInstance().handle(event);
    }

    public boolean isLogin() {
        return mSharedPreferencesFactory.isLogin();
    }

    public int getAgentLevel() {
        return AgentConfig.getAgentLevel();
    }

    /**
     * An agent whose position is not one of the known levels sees a limited main page.
     */
    public boolean isLimitAgentLevel() {
        return getAgentLevel() == IAgentLevel.UNKONW;
    }

    public boolean isFromChannel() {
        return AgentConfig.isFromChannel();
    }
}
