/*
 * Acts as the customer tab. In onCreate it asks EnterCustomerController to load all data and
 * registers on the EventBus. In onCreateView it inflates the layout, shows the search and add
 * buttons only when the stored auth flag is set, and embeds NewHouseCustomerPrivateListFragment
 * once. AuthStateUpdateEvent posts later toggle those buttons on the main thread. Search opens
 * CustomerSugActivity and add routes to the add-customer page. onDestroy undoes onCreate by
 * unregistering and clearing the controller data.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.customer.CustomerSugActivity;
import com.torneza.newlink.libcore.base.BaseOldFragment;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.event.AuthStateUpdateEvent;
import com.torneza.newlink.libcore.util.PluginIntentUtil;
import com.torneza.newlink.ui.app.customer.iview.EnterCustomerController;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
@Route("lianjiaatom://tab/customer")
public class CustomerSourceFragment extends BaseOldFragment {
    /**
     * Latest auth state, read from preferences when the view is built and replaced by each
     * AuthStateUpdateEvent afterwards.
     */
    private boolean mIsAuth;

    private View mBtnSearch;
    private View mBtnAdd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载所有数据
        EnterCustomerController.getInstance().loadAllData();

        // Registration here is paired with the unregister in onDestroy, so the subscription spans
        // the whole fragment lifetime rather than only its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with the plugin's inflater instead of the inflater passed in, so
        // resources resolve through it.
        View layout = getPluginLayoutInflater().inflate(R.layout.customer_source_layout, container, false);
        // 搜索按钮
        mBtnSearch = layout.findViewById(R.id.btn_search);
        mBtnSearch.setOnClickListener(this);

        // 添加按钮
        mBtnAdd = layout.findViewById(R.id.btn_add);
        mBtnAdd.setOnClickListener(this);

        mIsAuth = BaseSharedPreferences.getInstance().isAuth();
        updateAuthState(mIsAuth);

        // Child fragments are restored after recreation, so the list fragment is only added when
        // the placeholder is still empty; this avoids stacking duplicates.
        if (getChildFragmentManager().findFragmentById(R.id.layout_content_placeholder) == null) {
            FragmentHelp.newInstance(getChildFragmentManager()).addFragment(R.id.layout_content_placeholder, new NewHouseCustomerPrivateListFragment());
        }

        return layout;
    }

    /**
     * 更新搜索添加入口的状态
     */
    private void updateAuthState(boolean isAuth) {
        // 根据认证状态显示或隐藏搜索，添加按钮
        if (isAuth) {
            mBtnSearch.setVisibility(View.VISIBLE);
            mBtnAdd.setVisibility(View.VISIBLE);
        } else {
            mBtnSearch.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because updateAuthState changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuthState(AuthStateUpdateEvent event) {
        mIsAuth = event.isAuth();
        updateAuthState(mIsAuth);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        int i = v.getId();
        if (i == R.id.btn_search) {
            // Search and add both need the hosting activity from getActivity() to start the next
            // screen.
            PluginIntentUtil.goToOthers(getActivity(), CustomerSugActivity.class);

        } else if (i == R.id.btn_add) {
            Router.create("lianjiaatom://newhouse/addcustomer")
                    .navigate(getActivity());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering right after super keeps auth events from reaching a destroyed fragment,
        // and the shared controller data loaded in onCreate is then cleared.
        EventBus.getDefault().unregister(this);
        EnterCustomerController.clearData();
    }
}
