/*
 * Support-library dialog fragment whose subclass supplies a context through getPluginContext; the
 * resource, asset and inflater getters use that context when it is non-null and otherwise fall
 * back to the fragment's own resources or its host activity.
 */
package com.cydetec.i.f;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

public abstract class LoaderDialogFragmentSupport extends DialogFragment {
    public abstract Context getPluginContext();

    public Resources getPluginResources() {
        Context context = getPluginContext();
        if (context != null) {
            return context.getResources();
        }
        return getResources();
    }

    public AssetManager getPluginAssets() {
        Context context = getPluginContext();
        if (context != null) {
            return context.getAssets();
        }
        // This fallback and the inflater one need the fragment to be attached, because
        // getActivity() returns null otherwise.
        return getActivity().getAssets();
    }

    public LayoutInflater getPluginLayoutInflater() {
        Context context = getPluginContext();
        if (context != null) {
            return (LayoutInflater) getPluginContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return getActivity().getLayoutInflater();
    }
}
