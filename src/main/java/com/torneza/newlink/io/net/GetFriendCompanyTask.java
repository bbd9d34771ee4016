/*
 * Loads the friend company list in the background through FolioApi, and relies on the base loader
 * to keep and redeliver the result.
 */
package com.torneza.newlink.io.net;

import android.content.Context;

import com.torneza.newlink.model.response.FriendCompanyResponse;
import com.torneza.newlink.utils.LogUtil;

/**
 * @description 获取友好公司列表
 */
public class GetFriendCompanyTask extends BaseAsyncTaskLoader<FriendCompanyResponse> {

    private static final String TAG = GetFriendCompanyTask.class.getSimpleName();

    public GetFriendCompanyTask(Context context) {
        super(context, null, null, null);
    }

    @Override
    public FriendCompanyResponse loadInBackground() {
        FriendCompanyResponse data = null;
        try {
            // Any failure is logged and yields null. The base loader then holds no data, so the
            // next start loads again.
            data = new FolioApi().getFriendCompanyResponse(1);
        } catch (Exception e) {
            // Failures are logged and null is returned instead of propagating.
            LogUtil.e(TAG, "", e);
        }
        return data;
    }
}
