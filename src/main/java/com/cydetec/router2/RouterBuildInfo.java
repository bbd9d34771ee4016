/*
 * Comma-separated list of the module names this router build covers.
 */
package com.cydetec.router2;

public class RouterBuildInfo {

    public static final String ALL_MODULES="calculator,im,lib_core,login,module_operation,platform,app";
}
