package com.cydetec.httpservice;

/**
 * Settings of the HTTP layer shared by its call adapters and its logging interceptor.
 */
public class HttpService {

    private static volatile boolean sLoggable = false;

    /**
     * Turns the request/response logging of {@link com.cydetec.httpservice.interceptor.HttpLoggingInterceptor} on or off.
     */
    public static void loggable(boolean loggable) {
        sLoggable = loggable;
    }

    public static boolean isLoggable() {
        return sLoggable;
    }
}
