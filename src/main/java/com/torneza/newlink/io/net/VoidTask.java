/*
 * A task whose background step does nothing and returns null, leaving only the BaseAsyncTask
 * completion path.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.ui.itf.OnPostResultListener;

/**
 * 空任务,用于单纯回调
 */
public class VoidTask extends BaseAsyncTask<Void> {

    public VoidTask(OnPostResultListener<Void> listener) {
        super(listener);
    }

    @Override
    public Void doInBackground(String... params) {
    	return null;
    }

}
