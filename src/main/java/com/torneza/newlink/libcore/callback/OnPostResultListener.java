package com.torneza.newlink.libcore.callback;

/**
 * libcore's name for the result callback: onPostResult(result).
 */
public interface OnPostResultListener<T> extends com.torneza.newlink.ui.itf.OnPostResultListener<T> {
}
