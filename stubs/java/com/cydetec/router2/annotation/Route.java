/*
 * Stand-in for the routing library's annotation (not served by any registry): marks a screen with
 * its route URIs. The route tables in com.cydetec.router2 list the same mapping.
 */
package com.cydetec.router2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();
}
