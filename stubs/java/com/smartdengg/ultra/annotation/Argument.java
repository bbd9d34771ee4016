package com.smartdengg.ultra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the "ultra" request annotation library (no registry serves it): marks a field of a
 * request class as a parameter, under the field's name unless parameter is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Argument {

    String parameter() default "";
}
