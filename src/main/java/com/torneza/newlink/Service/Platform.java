/*
 * Checks once, at class load, whether the Stetho core and its OkHttp3 interceptor classes can be
 * loaded, exposing each result as a constant.
 */
package com.torneza.newlink.Service;

public class Platform {
    public static final boolean HAS_STETHO = hasStethoOnClasspath();
    public static final boolean HAS_STETHO_INTERCEPTOR = hasStethoInterceptorOnClasspath();
    private static boolean hasStethoOnClasspath() {
        boolean hasStetho = false;
        try {
            // Loading succeeds only when the class is present; ClassNotFoundException leaves the
            // flag false.
            Class.forName("com.facebook.stetho.Stetho");
            hasStetho = true;
        } catch (ClassNotFoundException e) {
            // Stetho not on classpath
        }
        return hasStetho;
    }

    private static boolean hasStethoInterceptorOnClasspath() {
        boolean hasStetho = false;
        try {
            Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            hasStetho = true;
        } catch (ClassNotFoundException e) {
            // Stetho interceptor not on classpath
        }
        return hasStetho;
    }
}
