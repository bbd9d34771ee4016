/*
 * Maps a module URL to one of four operation screens and builds an explicit Intent for it.
 * Prefixes are tested in a fixed order and the first match wins. The Intent names the activity
 * inside the caller's package and carries the given Bundle as extras.
 */
package com.torneza.newlink.operation.global.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Keep;

import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.operation.ui.exhibition.ExhibitionListActivity;
import com.torneza.newlink.operation.ui.integral.IntegralRankActivity;
import com.torneza.newlink.operation.ui.performancerank.PerformanceRankActivity;
import com.torneza.newlink.operation.ui.subscribenews.SubscribeNewsListActivity;

@Keep
public class OperationLocalRouter {

    public static Intent getStartIntent(String callerPackage, String url, Bundle bundle)
        throws RemoteException {
        Intent intent = null;
        Class<? extends Activity> activityClazz = null;
        // Prefix match rather than equality, so a URL with query parameters or extra path after a
        // known prefix still routes; a null url throws here.
        if (url.startsWith(ModuleUri.Operation.URL_EXHIBITION_LIST)) {
            activityClazz = ExhibitionListActivity.class;
        } else if (url.startsWith(ModuleUri.Operation.URL_INTEGRAL_RANK)) {
            activityClazz = IntegralRankActivity.class;
        } else if (url.startsWith(ModuleUri.Operation.URL_PERFORMANCERANK)) {
            activityClazz = PerformanceRankActivity.class;
        } else if (url.startsWith(ModuleUri.Operation.URI_DEAL_NEWS)){
            activityClazz = SubscribeNewsListActivity.class;
        }

        if (activityClazz != null) {
            intent = new Intent();
            intent.setClassName(callerPackage, activityClazz.getName());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        // Null when no prefix matched, so callers must treat null as an unrouted URL.
        return intent;
    }
}
