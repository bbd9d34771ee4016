/*
 * Maps interface names to an implementing object, so callers can fetch an implementation by its
 * interface.
 */
package com.torneza.newlink.libcore.bus.function;

import java.util.HashMap;
import java.util.Map;

public class FunctionBus {

    private static final String TAG = "FunctionBus";
    public static Map<String,Object> sFunctionClassMap = new HashMap<>();

    private FunctionBus() {
        throw new AssertionError("no instance");
    }

    public static void addFunction(Object classObject) {
        // Only interfaces declared directly on the object's class are registered, and a later
        // object for the same interface replaces the earlier one.
        Class[] interfaces = classObject.getClass().getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            Class iffFace = interfaces[i];
            sFunctionClassMap.put(iffFace.getName(),classObject);
        }
    }

    /**
     * Returns null when nothing is registered under that name.
     */
    public static <T> T getFunction(Class<T> clazz) {
        //noinspection unchecked
        return (T) sFunctionClassMap.get(clazz.getName());
    }

}
