/*
 * Loader that fetches the message feed for one fixed request by calling
 * NewHouseLinkApi.getMsgFeedResult. On any exception it logs and returns null, so consumers must
 * treat null as failure.
 */
package com.torneza.newlink.io.net;

import android.content.Context;

import com.torneza.newlink.model.request.NewHouseMessageFeedRequest;
import com.torneza.newlink.model.response.NewHouseMsgFeedResponse;
import com.torneza.newlink.utils.LogUtil;

public class NewHouseMsgFeedLoader extends BaseAsyncTaskLoader<NewHouseMsgFeedResponse> {
    private static final String TAG = NewHouseMsgFeedLoader.class.getSimpleName();
    private NewHouseMessageFeedRequest mRequest;

    public NewHouseMsgFeedLoader(Context mContext, NewHouseMessageFeedRequest request) {
        super(mContext);
        mRequest = request;
    }

    @Override
    public NewHouseMsgFeedResponse loadInBackground() {
        NewHouseMsgFeedResponse result = null;
        try {
            // A fresh API instance is created for each load.
            result = new NewHouseLinkApi().getMsgFeedResult(mRequest);
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }
        return result;
    }
}
