package com.torneza.newlink.libcore.callback;

/**
 * libcore's name for the load callback com.torneza.newlink.ui.itf.IGetData: start(), then
 * end(items, isCache).
 */
public interface IGetData<T> extends com.torneza.newlink.ui.itf.IGetData<T> {
}
