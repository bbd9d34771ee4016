package com.torneza.newlink.ui.base;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

/**
 * A fragment that loads its data through the LoaderManager: each finished load goes to
 * loadFinished with the loader's id.
 */
public abstract class BaseLoadFragment<L> extends BaseFragment implements LoaderManager.LoaderCallbacks<L> {

    protected abstract void loadFinished(int action, L data);

    @Override
    public void onLoadFinished(Loader<L> loader, L data) {
        loadFinished(loader.getId(), data);
    }

    @Override
    public void onLoaderReset(Loader<L> loader) {
    }
}
