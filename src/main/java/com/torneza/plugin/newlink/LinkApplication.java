/*
 * Application entry point that configures the Newlink module when the process starts. onCreate
 * calls init, which first runs initModule and then registers a PluginResetEvent with the plugin
 * event bus and starts statistics. initModule initialises Entry and LibConfig with the build
 * flavor, registers FunctionWorkImpl with FunctionBus and passes the VR explain and RTC dependency
 * implementations to InitSdk. Every step uses the context from the plugin Entry class, not the
 * Application itself.
 */
package com.torneza.plugin.newlink;

import android.app.Application;
import android.content.Context;

import com.torneza.model.event.PluginResetEvent;
import com.torneza.newlink.bus.FunctionWorkImpl;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.LibConfig;
import com.cydetec.common.vr.init.InitSdk;
import com.cydetec.i.eventbus.PluginEventBus;
import com.torneza.newlink.libcore.bus.function.FunctionBus;

public class LinkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /************ 初始化Newlink 模块  ********************/

    private void initModule() {
        Entry.init(getContext(), com.torneza.plugin.newlink.BuildConfig.FLAVOR);
        LibConfig.init(getContext(), com.torneza.plugin.newlink.BuildConfig.FLAVOR, new LibConfig.PluginCallback());
        FunctionBus.addFunction(new FunctionWorkImpl());
        // the VR explain and RTC dependencies that the VR web view calls
        InitSdk.initExplainDependency(new VrExplainDependencyImpl(com.torneza.plugin.newlink.BuildConfig.DEBUG));
        InitSdk.initRtcDependency(new VrRtcDependencyImp());
    }


    public void init() {
        initModule();
        // Runs after initModule, so the module configuration is in place before the reset event is
        // registered and statistics start.
        PluginEventBus.register(new PluginResetEvent());
        DigStatisticsManager.init(getContext());
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback){
        super.registerActivityLifecycleCallbacks(callback);
    }

    private Context getContext() {
        // This is the other Entry class, in com.cydetec.plugin.newlink, not the libcore config
        // Entry initialised above.
        return com.cydetec.plugin.newlink.Entry.getPluginContext();
    }

}
