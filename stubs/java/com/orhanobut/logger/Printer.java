package com.orhanobut.logger;

/**
 * Stand-in for the orhanobut logger library's printer: the called members only.
 */
public interface Printer {

    void e(String message, Object... args);
}
