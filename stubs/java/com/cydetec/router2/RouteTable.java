/*
 * Stand-in for the routing library's table interface (not served by any registry): each module's
 * generated table fills the route-to-class map.
 */
package com.cydetec.router2;

import java.lang.reflect.Method;
import java.util.Map;

public interface RouteTable {
    void getClassMapping(Map<String, Class<?>> map);

    void getMethodMapping(Map<String, Method> map);
}
