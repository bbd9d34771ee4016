package com.torneza.newlink.libcore.callback;

/**
 * libcore's name for the screen refresh callback com.torneza.newlink.IRefreshData.
 */
public interface IRefreshData<T> extends com.torneza.newlink.IRefreshData<T> {
}
