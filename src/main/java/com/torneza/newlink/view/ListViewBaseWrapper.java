package com.torneza.newlink.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base wrapper for a list item; each subclass inflates and fills one item type.
 */
public abstract class ListViewBaseWrapper {

    protected Context context;
    /**
     * Subclasses set this in inflateConvertView; the base never assigns it, so getConvertView
     * returns null until then.
     */
    protected View convertView;

    public ListViewBaseWrapper(Context context) {
        this.context = context;
    }


    /**
     * Fill data for every item.
     */
    public abstract void fillDataToView(Object data, int previousBase, int position);

    /**
     * Inflate the item's convertview.
     */
    public abstract View inflateConvertView(LayoutInflater inflater, int resource, ViewGroup root);

    /**
     * Return convertview of wrapper to adapter.
     */
    public View getConvertView() {
        return convertView;
    }
}
