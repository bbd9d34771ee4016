package com.torneza.newlink.io.net;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.Map;

/**
 * Base of the screens' loaders: loads once in the background when started, keeps the result and
 * hands it again to a later start instead of loading anew. Subclasses do the request in
 * loadInBackground, with the uri, parameters and request object given here.
 */
public abstract class BaseAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

    protected String uri;
    protected Map<String, String> parameter;
    protected Object entity;

    private D mData;

    public BaseAsyncTaskLoader(Context context) {
        super(context);
    }

    public BaseAsyncTaskLoader(Context context, String uri, Map<String, String> parameter, Object entity) {
        super(context);
        this.uri = uri;
        this.parameter = parameter;
        this.entity = entity;
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(D data) {
        if (isReset()) {
            return;
        }
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }
}
