package com.smartdengg.ultra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the "ultra" request annotation library (no registry serves it): names the url of a
 * request class. Read at run time by com.torneza.newlink.Service.domain.UseCase.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPost {

    String stringUrl();

    boolean LOG() default false;
}
