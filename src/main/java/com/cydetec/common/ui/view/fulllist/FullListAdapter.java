package com.cydetec.common.ui.view.fulllist;

import android.content.Context;

/**
 * The app's full-list adapter (com.torneza.newlink.view.fulllist) under the common library's
 * name.
 */
public abstract class FullListAdapter<D> extends com.torneza.newlink.view.fulllist.FullListAdapter<D> {

    public FullListAdapter(Context context) {
        super(context);
    }
}
