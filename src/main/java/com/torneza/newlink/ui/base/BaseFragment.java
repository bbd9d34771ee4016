package com.torneza.newlink.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torneza.newlink.MyApplication;

/**
 * fragment基类: the host BaseActivity, the image loader, a handler, view look-up and the
 * screen changes, which go through the host activity.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    protected BaseActivity baseActivity;
    protected ImageLoader imageLoader;
    protected Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = MyApplication.getInstance().imageLoader;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    public void goToOthers(Class<?> target) {
        goToOthers(target, null);
    }

    public void goToOthers(Class<?> target, Bundle bundle) {
        if (baseActivity != null) {
            baseActivity.goToOthers(target, bundle);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
