/*
 * Adapts items of type D to rows inflated from one fixed layout, reusing recycled rows and leaving
 * all per-row filling to the subclass's onBindView.
 */
package com.torneza.newlink.libcore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public abstract class BaseAdapterL<D> extends BaseListAdapter<D> {

    private int mLayoutId;

    public BaseAdapterL(Context context, int layoutId) {
        super(context);
        this.mLayoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        D item = getItem(position);

        // A row is inflated only when no recycled view is offered. Passing the parent with
        // attachToRoot false gives the row its layout params without adding it.
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, parent, false);
        }

        onBindView(convertView, position, item);

        return convertView;
    }

    public abstract void onBindView(View v, int position, D item);
}
