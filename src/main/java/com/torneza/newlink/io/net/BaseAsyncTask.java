/*
 * Base class for background requests that produce a result of type D: subclasses implement
 * doInBackground, and onPostExecute hands the result to the listener. Both constructors load the
 * shared BaseParams map into params. Only the two-argument constructor sets requestInfo.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.config.BaseParams;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.DataUtil;

import java.util.Map;

public abstract class BaseAsyncTask<D> extends ParallelAsyncTask<String, Integer, D> {
    protected Object requestInfo;
    protected Map<String, String> params;
    protected OnPostResultListener<D> resultListener;
    protected DataUtil mDataUtil = new DataUtil();

    public BaseAsyncTask(OnPostResultListener<D> resultListener) {
        this.resultListener = resultListener;
        params = BaseParams.getInstance().getBaseParams();
    }

    public BaseAsyncTask(Object requestInfo, OnPostResultListener<D> resultListener) {
        this.requestInfo = requestInfo;
        this.resultListener = resultListener;
        params = BaseParams.getInstance().getBaseParams();
    }

    @Override
    protected abstract D doInBackground(String... url);

    @Override
    protected void onPostExecute(D result) {
        // A null result is still delivered. The callback is skipped only when the task was
        // cancelled or no listener was given.
        if (!isCancelled() && resultListener != null) {
            resultListener.onPostResult(result);
        }
    }

}
