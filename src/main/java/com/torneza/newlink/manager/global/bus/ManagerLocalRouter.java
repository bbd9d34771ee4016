/*
 * Maps an in-app URI to an explicit Intent for one of six manager screens, matching the URI by
 * prefix against ModuleUri.Manager constants. The checks run in the order written and the first
 * matching prefix wins, so a constant that begins with another must be tested before it. A URI
 * that matches none of them yields null, which callers must handle. The intent names its component
 * from the given package and the activity class name, and carries the supplied extras when they
 * are non-null.
 */
package com.torneza.newlink.manager.global.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.manager.ui.CustomerTransformedActivity;
import com.torneza.newlink.manager.ui.DealDataActivity;
import com.torneza.newlink.manager.ui.NewSignInActivity;
import com.torneza.newlink.manager.ui.ProjectDataActivity;
import com.torneza.newlink.manager.ui.RouteManageActivity;
import com.torneza.newlink.manager.ui.SelfAchievementActivity;

/**
 * 根据 url 获取跳转原生页面的 Intent
 */

public class ManagerLocalRouter {

    public static Intent getStartIntent(String pkgName, String uri, Bundle extras) throws RemoteException {
        Class<?> clazz = null;
        if (uri.startsWith(ModuleUri.Manager.URL_SIGNIN)) {
            clazz = NewSignInActivity.class;
        } else if (uri.startsWith(ModuleUri.Manager.URL_AGENT_ACHIEVEMENT)) {
            clazz = SelfAchievementActivity.class;
        } else if (uri.startsWith(ModuleUri.Manager.URL_CUSTOMER_TRANSFORM)) {
            clazz = CustomerTransformedActivity.class;
        } else if (uri.startsWith(ModuleUri.Manager.URL_PROJECT_DATA)) {
            clazz = ProjectDataActivity.class;
        } else if (uri.startsWith(ModuleUri.Manager.URL_DEAL_DATA)) {
            clazz = DealDataActivity.class;
        } else if (uri.startsWith(ModuleUri.Manager.URL_WORK_LOAD)) {
            clazz = RouteManageActivity.class;
        }

        Intent intent = null;
        if (clazz != null) {
            intent = new Intent();
            // setClassName names the activity inside pkgName directly rather than leaving the
            // system to pick a target.
            intent.setClassName(pkgName, clazz.getName());
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        return intent;
    }
}
