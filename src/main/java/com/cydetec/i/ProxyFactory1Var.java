/*
 * Package-private static holders for java.lang.reflect.Method handles; each field starts null and
 * can be read or written by any class in com.cydetec.i until assigned.
 */
package com.cydetec.i;

import java.lang.reflect.Method;

class ProxyFactory1Var {
    static Method loadPluginActivity;
    static Method loadPluginService;
    static Method loadPluginProvider;
    static Method queryObject;
    static Method query;
    static Method startActivity;
    static Method register;
    static Method unregister;
    static Method post;
    static Method removeOnRegisterEvent;
    static Method postOnRegister;
    static Method queryPluginContext;
}
