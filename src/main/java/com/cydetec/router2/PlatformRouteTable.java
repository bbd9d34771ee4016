/*
 * Adds the main platform module's routes to the caller's class map. They cover the home and
 * personal tab fragments, the settings and profile screens, and web handling; getMethodMapping
 * contributes nothing.
 */
package com.cydetec.router2;

import com.telreza.fxb.platform.PlatformBus;
import com.telreza.fxb.platform.main.MainPageFragment;
import com.telreza.fxb.platform.main.ui.WebRouterActivity;
import com.telreza.fxb.platform.self.AboutActivity;
import com.telreza.fxb.platform.self.MyBussManagerActivity;
import com.telreza.fxb.platform.self.SelfHomePageFragment;
import com.telreza.fxb.platform.self.SelfInfoActivity;
import com.telreza.fxb.platform.self.setting.SettingActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 说明：主页二级域名路由表
 */

public class PlatformRouteTable implements RouteTable {
    @Override
    public void getClassMapping(Map<String, Class<?>> map) {
        map.put("local://webview", WebRouterActivity.class);
        map.put("lianjiaatom://setting", SettingActivity.class);
        map.put("http://", PlatformBus.class);
        map.put("https://", PlatformBus.class);
        map.put("lianjiaatom://web/compaign", PlatformBus.class);
        // Tab keys map to Fragment classes rather than activities.
        map.put("lianjiaatom://tab/index", MainPageFragment.class);
        map.put("lianjiaatom://agent/businessmanager", MyBussManagerActivity.class);
        map.put("lianjiaatom://agent/detail", SelfInfoActivity.class);
        map.put("lianjiaatom://about", AboutActivity.class);
        map.put("lianjiaatom://tab/my", SelfHomePageFragment.class);
    }

    @Override
    public void getMethodMapping(Map<String, Method> map) {

    }
}
