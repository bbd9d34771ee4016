/*
 * Static Method handles, null until assigned, open to any class in com.cydetec.i.
 */
package com.cydetec.i;

import java.lang.reflect.Method;

class ProxySvcManagerVar {
    static Method getService;
    static Method addService;
    static Method removeService;
}
