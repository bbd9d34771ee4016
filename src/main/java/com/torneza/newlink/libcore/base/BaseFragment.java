package com.torneza.newlink.libcore.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cydetec.i.f.LoaderFragmentSupport;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.view.MyProgressBar;

/**
 * Base of the plug-in's fragments: views are inflated with the plug-in's context, the progress
 * dialog is ready once the fragment is attached, and screens are started for a result.
 */
public class BaseFragment extends LoaderFragmentSupport implements View.OnClickListener {

    private static final String PLUGIN_NAME = "newlink";

    public MyProgressBar mProgressBar;

    protected Handler handler = new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mProgressBar = new MyProgressBar(activity);
    }

    /**
     * The plug-in's context when the host set one up, else the host activity.
     */
    @Override
    public Context getPluginContext() {
        Context context = Entry.getContext();
        return context != null ? context : getActivity();
    }

    @Override
    public String getPluginName() {
        return PLUGIN_NAME;
    }

    public void goToOthersForResult(Class<?> cls, Bundle data, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Hands data back to the screen that started the host activity and closes it; cls is not
     * used.
     */
    public void backForResult(Class<?> cls, Bundle data, int resultCode) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Hands the result's extras (null when there are none) to the Bundle hook below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    /**
     * Hook that receives the result extras; data may be null.
     */
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }
}
