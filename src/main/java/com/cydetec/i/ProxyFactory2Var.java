/*
 * Package-private static slots for reflective Method handles, null until assigned and visible to
 * every class in com.cydetec.i.
 */
package com.cydetec.i;

import java.lang.reflect.Method;

class ProxyFactory2Var {
    static Method fetchPlugins;
    static Method createActivityContext;
    static Method handleActivityCreateBefore;
    static Method handleActivityCreate;
    static Method handleRestoreInstanceState;
    static Method handleActivityDestroy;
    static Method handleServiceCreate;
    static Method handleServiceDestroy;
    static Method startActivity;
    /**
     * A separate slot from startActivity, so two Method objects can be held side by side.
     */
    static Method startActivity2;
    static Method mapIntent;
    static Method startActivityForResult;
    static Method startActivityForResult2;
}
