/*
 * Abstract support-library fragment whose subclass supplies a context and a plugin name; the
 * getters prefer that context's resources, assets and inflater over the host's, and both
 * startActivityForResult overloads tag the intent with the name and pass it through
 * Factory2.mapIntent before launching.
 */
package com.cydetec.i.f;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.cydetec.i.Factory2;

public abstract class LoaderFragmentSupport extends Fragment {
    /**
     * Extra key carrying the plugin name in intents sent through startActivityForResult.
     */
    private static final String KEY_PLUGIN = "plugin";

    public abstract Context getPluginContext();

    public abstract String getPluginName();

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
        return getActivity().getAssets();
    }

    public LayoutInflater getPluginLayoutInflater() {
        Context context = getPluginContext();
        if (context != null) {
            return (LayoutInflater) getPluginContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return getActivity().getLayoutInflater();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        String pluginName = getPluginName();
        // TextUtils.isEmpty is true for null as well as "", and the check runs before the intent
        // is touched, so a failing call leaves it unchanged.
        if (TextUtils.isEmpty(pluginName)) {
            throw new IllegalStateException("getPluginName() must not be empty");
        }
        intent.putExtra(KEY_PLUGIN, pluginName);
        // The extra is added first, so the intent handed to mapIntent already carries the plugin
        // name; super then receives that same Intent object.
        Factory2.mapIntent(intent);

        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        String pluginName = getPluginName();
        if (TextUtils.isEmpty(pluginName)) {
            throw new IllegalStateException("getPluginName() must not be empty");
        }
        intent.putExtra(KEY_PLUGIN, pluginName);
        Factory2.mapIntent(intent);

        super.startActivityForResult(intent, requestCode, options);
    }
}
