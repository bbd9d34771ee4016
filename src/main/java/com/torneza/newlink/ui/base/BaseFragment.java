/*
 * Base of the app's fragments: it takes the host BaseActivity in onAttach, reads shared objects
 * from MyApplication in onCreate and passes screen changes to the host. A screen started with
 * goToOthersForResult answers through onActivityResult(int, int, Intent), which turns the Intent
 * into a Bundle and calls the Bundle overload that subclasses override. mCompositeSubscription
 * gathers subscriptions and is ended in onDestroy.
 */
package com.torneza.newlink.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import rx.subscriptions.CompositeSubscription;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.ui.widget.MyProgressBar;

/**
 * fragment基类: the host BaseActivity, the image loader, a handler, view look-up and the
 * screen changes, which go through the host activity.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    protected BaseActivity baseActivity;
    protected ImageLoader imageLoader;
    protected Handler handler = new Handler();
    protected BaseSharedPreferences sharedPreferencesFactory;
    protected MyProgressBar mProgressBar;
    /** Subscriptions of this fragment, ended in onDestroy. */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves baseActivity null, and then goToOthers and upToHome do nothing.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set only in onCreate, so they are null before it; the progress bar is built on
        // the activity, which is present once the fragment is attached.
        imageLoader = MyApplication.getInstance().imageLoader;
        sharedPreferencesFactory = MyApplication.getInstance().mSharedPreferencesFactory;
        mProgressBar = new MyProgressBar(getActivity());
    }

    @Override
    public void onDestroy() {
        // The set is never made anew, so once ended it unsubscribes anything added to it later
        // straight away.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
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

    /**
     * Starts the screen from this fragment, so its result comes back to onActivityResult(int,
     * int, Bundle) here.
     */
    public void goToOthersForResult(Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from the fragment rather than the activity sends the result back to this
        // fragment.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        if (data != null) {
            // Extras nested under BaseActivity.PARAM_INTENT come first; flat extras are used only
            // when that bundle is absent.
            bundle = data.getBundleExtra(BaseActivity.PARAM_INTENT);
            if (bundle == null) {
                bundle = data.getExtras();
            }
        }
        // A null Intent gives a null bundle here, so overrides must accept null.
        onActivityResult(requestCode, resultCode, bundle);
    }

    /** The result of a screen started with goToOthersForResult, its extras as a bundle. */
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    public void upToHome(Class<?> target) {
        if (baseActivity != null) {
            baseActivity.upToHome(target);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
