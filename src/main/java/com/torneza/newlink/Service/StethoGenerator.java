/*
 * Uses Stetho only through reflection, so this code needs no compile-time dependency on it. One
 * method looks up and invokes the static initializeWithDefaults(Context); the other builds the
 * OkHttp3 interceptor with its no-argument constructor. Both print and swallow any exception, and
 * the interceptor factory then returns null.
 */
package com.torneza.newlink.Service;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import okhttp3.Interceptor;

public class StethoGenerator {
    protected static final String stethoClassName = "com.facebook.stetho.Stetho";
    protected static final String stethoInterceptorClassName = "com.facebook.stetho.okhttp3.StethoInterceptor";
    private static final String initializeWithDefaults = "initializeWithDefaults";

    public static void initializeWithDefaults(Context context) {
        try {
            Class<?> sysClass = Class.forName(stethoClassName);
            Method declaredMethod = sysClass.getDeclaredMethod(initializeWithDefaults, Context.class);
            if (!Modifier.isPublic(declaredMethod.getModifiers())) {
                declaredMethod.setAccessible(true);
            }
            // The null receiver is used because the looked-up method is static.
            declaredMethod.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Interceptor generatorStethoInterceptor() {
        Interceptor interceptor = null;
        try {
            Class<?> sysClass = Class.forName(stethoInterceptorClassName);
            interceptor = (Interceptor) sysClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interceptor;
    }
}
