/*
 * Loading callback: start marks the beginning, end delivers the items plus a cache flag.
 */
package com.torneza.newlink.ui.itf;

public interface IGetData<T> {

    void start();

    void end(T items, boolean isCache);
}
