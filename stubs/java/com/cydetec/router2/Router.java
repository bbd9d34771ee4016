/*
 * Stand-in for the routing library (not served by any registry). It loads the route table of each
 * module named in RouterBuildInfo.ALL_MODULES (class com.cydetec.router2.<Module>RouteTable, where
 * one exists), matches a URI by its longest registered prefix and starts the activity it maps to,
 * with the with() values and the URI's query parameters as extras and the URI as data.
 */
package com.cydetec.router2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Router implements IRouter {

    private static final String TAG = "Router";
    private static Map<String, Class<?>> sRoutes;

    private final String mUrl;
    private final Bundle mExtras = new Bundle();
    private int mRequestCode = -1;

    private Router(String url) {
        mUrl = url;
    }

    public static IRouter create(String url) {
        return new Router(url);
    }

    /** The class a route URI maps to, or null. */
    public static synchronized Class<?> getRouteClass(String url) {
        if (sRoutes == null) {
            Map<String, Class<?>> routes = new HashMap<>();
            Map<String, Method> methods = new HashMap<>();
            for (String module : RouterBuildInfo.ALL_MODULES.split(",")) {
                String name = RouterBuildInfo.class.getPackage().getName() + "."
                        + Character.toUpperCase(module.charAt(0)) + module.substring(1) + "RouteTable";
                try {
                    RouteTable table = (RouteTable) Class.forName(name).getDeclaredConstructor().newInstance();
                    table.getClassMapping(routes);
                    table.getMethodMapping(methods);
                } catch (ClassNotFoundException e) {
                    // this module registers no routes
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "route table " + name, e);
                }
            }
            sRoutes = routes;
        }
        if (url == null) {
            return null;
        }
        String key = url;
        int query = key.indexOf('?');
        if (query >= 0) {
            key = key.substring(0, query);
        }
        Class<?> exact = sRoutes.get(key);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String route : sRoutes.keySet()) {
            if (key.startsWith(route) && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        return best == null ? null : sRoutes.get(best);
    }

    @Override
    public IRouter with(String key, Object value) {
        if (value instanceof Boolean) {
            mExtras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            mExtras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            mExtras.putLong(key, (Long) value);
        } else if (value instanceof java.io.Serializable) {
            mExtras.putSerializable(key, (java.io.Serializable) value);
        } else if (value instanceof android.os.Parcelable) {
            mExtras.putParcelable(key, (android.os.Parcelable) value);
        } else if (value != null) {
            mExtras.putString(key, value.toString());
        }
        return this;
    }

    @Override
    public IRouter with(Bundle bundle) {
        if (bundle != null) {
            mExtras.putAll(bundle);
        }
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** Starts the routed activity; false when no table maps the URI to an activity. */
    @Override
    public boolean navigate(Context context) {
        Class<?> target = getRouteClass(mUrl);
        if (target == null || !Activity.class.isAssignableFrom(target)) {
            Log.w(TAG, "no activity for route " + mUrl);
            return false;
        }
        Uri uri = Uri.parse(mUrl);
        Intent intent = new Intent(context, target);
        intent.setData(uri);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        intent.putExtras(mExtras);
        if (context instanceof Activity) {
            if (mRequestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, mRequestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }
}
