/*
 * Declares one no-argument callback method, onDeleteByLike, for implementers to provide.
 */
package com.torneza.newlink.ui.app.houses.fragment;

/**
 * 收藏删除逻辑回调
 */
public interface OnDeleteByLikeListener {
    void onDeleteByLike();
}
