/*
 * Loads the whole workmate list by calling FolioApi.getWorkmateSearchList with a null request. The
 * uri, parameter and entity passed to the constructor are only forwarded to BaseAsyncTaskLoader
 * and are not read here. Any exception is logged and gives a null result.
 */
package com.torneza.newlink.io.net;

import android.content.Context;

import com.torneza.newlink.model.response.WorkmateListResult;
import com.torneza.newlink.utils.LogUtil;

import java.util.Map;

/**
 * @description 获取同事列表
 */
public class WorkmateListLoader extends BaseAsyncTaskLoader<WorkmateListResult> {

    private static final String TAG = WorkmateListLoader.class.getSimpleName();

    public WorkmateListLoader(Context context, String uri, Map<String, String> parameter,
            Object entity) {
        super(context, uri, parameter, entity);
    }

    @Override
    public WorkmateListResult loadInBackground() {
        WorkmateListResult data = null;
        try {
            data = new FolioApi().getWorkmateSearchList(null);
        } catch (Exception e) {
            LogUtil.e(TAG, "", e);
        }
        return data;
    }

}
