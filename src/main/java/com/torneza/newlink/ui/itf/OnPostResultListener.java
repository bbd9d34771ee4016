/*
 * Single-method callback that receives one result value of type T.
 */
package com.torneza.newlink.ui.itf;

public interface OnPostResultListener<T> {
    void onPostResult(T t);
}
