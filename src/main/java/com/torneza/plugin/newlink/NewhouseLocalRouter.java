package com.torneza.plugin.newlink;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.torneza.newlink.bus.WorkLocalRouter;
import com.torneza.newlink.manager.global.bus.ManagerLocalRouter;
import com.torneza.newlink.operation.global.bus.OperationLocalRouter;
import com.cydetec.router.router.RouterBus;

/**
 * The plug-in's router service, handed to the host under "key_router_service": it gives the start
 * intent of a module URL from the work, manager and operation modules, in that order.
 */
public class NewhouseLocalRouter extends Binder implements RouterBus.LocalRouter {

    @Override
    public Intent getStartIntent(String packageName, String url, Bundle bundle) throws RemoteException {
        Bundle extras = bundle == null ? new Bundle() : bundle;
        Intent intent = WorkLocalRouter.getStartIntent(packageName, url, extras);
        if (intent == null) {
            intent = ManagerLocalRouter.getStartIntent(packageName, url, extras);
        }
        if (intent == null) {
            intent = OperationLocalRouter.getStartIntent(packageName, url, extras);
        }
        return intent;
    }
}
