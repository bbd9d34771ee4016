/*
 * Marks the field whose value SPCacheUtil reads by reflection at runtime as the identity key for
 * matching cached entries.
 */
package com.torneza.newlink.utils.SPCache;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SPAnnotation {
    public String value() default "_id";
}
