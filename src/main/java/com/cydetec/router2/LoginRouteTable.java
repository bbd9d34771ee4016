/*
 * Adds the login module's routes to the caller's class map: two dialog classes under common/
 * paths, and the splash, login and password-recovery activities. getMethodMapping registers no
 * method routes.
 */
package com.cydetec.router2;

import com.telreza.fxb.login.activity.FindPasswordActivity;
import com.telreza.fxb.login.activity.SplashActivity;
import com.telreza.fxb.login.activity.UserLoginActivity;
import com.telreza.fxb.login.dialog.ApiOverdueDialog;
import com.telreza.fxb.login.dialog.AppUpdateDialog;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 说明：login二级域名路由表
 */

public class LoginRouteTable implements RouteTable {
    @Override
    public void getClassMapping(Map<String, Class<?>> map) {
        // These two keys resolve to dialog classes, not activities.
        map.put("lianjiaatom://common/updateDialog", AppUpdateDialog.class);
        map.put("lianjiaatom://common/apioverduedialog", ApiOverdueDialog.class);
        map.put("lianjiaatom://splash", SplashActivity.class);
        map.put("lianjiaatom://login", UserLoginActivity.class);
        map.put("lianjiaatom://password", FindPasswordActivity.class);
    }

    @Override
    public void getMethodMapping(Map<String, Method> map) {

    }
}
