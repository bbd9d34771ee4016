/*
 * checkValid may get null data; refresh must get non-null data; onFailed signals failure.
 */
package com.torneza.newlink;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IRefreshData<T> {
    void refresh(@NonNull T data);

    boolean checkValid(@Nullable T data);

    void onFailed();
}
