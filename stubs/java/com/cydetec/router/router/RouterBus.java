/*
 * Stand-in for the host's cross-plug-in router (host program, not rebuilt here). The host adds the
 * local routers that the plug-ins hand out (their "key_router_service" binders) and its own; a URI
 * goes to the first local router that gives an intent for it, else to the route tables of
 * com.cydetec.router2.Router, where a URI in the host app's scheme names the same path in theirs.
 */
package com.cydetec.router.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.cydetec.router2.Router;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RouterBus {

    /** What a local router answers: the start intent for a URI, or null when it has none. */
    public interface LocalRouter {
        Intent getStartIntent(String packageName, String url, Bundle bundle) throws RemoteException;
    }

    /** The host app's scheme (the plug-in's Config.SCHEME in this host) and the routing library's. */
    private static final String HOST_SCHEME = "lianjialink://";
    private static final String ROUTE_SCHEME = "lianjiaatom://";

    private static final List<LocalRouter> LOCAL_ROUTERS = new CopyOnWriteArrayList<>();

    private final Builder mBuilder;

    private RouterBus(Builder builder) {
        mBuilder = builder;
    }

    /** Starts what the built URI routes to; false when no router knows it. */
    public boolean startActivity() {
        return mBuilder.startActivity();
    }

    public static void addLocalRouter(LocalRouter router) {
        LOCAL_ROUTERS.add(router);
    }

    public static void startActivity(Context context, String url) {
        new Builder(context, url).build().startActivity();
    }

    public static final class Builder {
        private final Context mContext;
        private final String mUrl;
        private final Bundle mBundle = new Bundle();

        public Builder(Context context, String url) {
            mContext = context;
            mUrl = url;
        }

        public Builder withString(String key, String value) {
            mBundle.putString(key, value);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            mBundle.putBoolean(key, value);
            return this;
        }

        public Builder setBundle(Bundle bundle) {
            if (bundle != null) {
                mBundle.putAll(bundle);
            }
            return this;
        }

        public RouterBus build() {
            return new RouterBus(this);
        }

        /** False when no router knows the URI. */
        public boolean startActivity() {
            for (LocalRouter router : LOCAL_ROUTERS) {
                Intent intent;
                try {
                    intent = router.getStartIntent(mContext.getPackageName(), mUrl, new Bundle(mBundle));
                } catch (RemoteException e) {
                    continue;
                }
                if (intent != null) {
                    if (!(mContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                    return true;
                }
            }
            if (Router.create(mUrl).with(mBundle).navigate(mContext)) {
                return true;
            }
            // the host app's own scheme names the routing library's routes as well
            if (mUrl.startsWith(HOST_SCHEME) && Router.create(ROUTE_SCHEME + mUrl.substring(HOST_SCHEME.length()))
                    .with(mBundle).navigate(mContext)) {
                return true;
            }
            Log.w("RouterBus", "no route for " + mUrl);
            return false;
        }
    }
}
