/*
 * Loads workmates for the search request given at construction. When the request's isSearchTip
 * flag is set it fetches keyword suggestions, and otherwise it fetches full search results, both
 * as a WorkmateListResult. Any exception is logged and gives null. Because the flag is read inside
 * the try block, a null request also ends as a logged exception and a null result.
 */
package com.torneza.newlink.io.net;

import android.content.Context;

import com.torneza.newlink.model.response.WorkmateListResult;
import com.torneza.newlink.model.response.WorkmateSearchRequestInfo;
import com.torneza.newlink.utils.LogUtil;

/**
 * @description 搜索同事列表，或搜索列表关键字提示列表
 */
public class WorkmateSearchListLoader extends BaseAsyncTaskLoader<WorkmateListResult> {

    private static final String TAG = WorkmateSearchListLoader.class.getSimpleName();

    private WorkmateSearchRequestInfo mRequest;

    public WorkmateSearchListLoader(Context context, WorkmateSearchRequestInfo request) {
        super(context);
        this.mRequest = request;
    }

    @Override
    public WorkmateListResult loadInBackground() {
        WorkmateListResult data = null;
        try {
            if (mRequest.isSearchTip) {
                data = new FolioApi().getWorkmateSearchTipList(mRequest);
            } else {
                data = new FolioApi().getWorkmateSearchList(mRequest);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }
        return data;
    }

}
