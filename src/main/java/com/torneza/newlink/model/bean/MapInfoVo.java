/*
 * Generic key-value pair whose key and val types are independent.
 */
package com.torneza.newlink.model.bean;

public class MapInfoVo<T, M> {
    private static final String TAG = "MapInfoVo";
    public T key;
    public M val;
}
