package com.torneza.newlink.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.i.eventbus.PluginEventBus;
import com.torneza.im.sdk.chat.MsgEvent;
import com.torneza.im.sdk.chat.MsgUnreadNumEvent;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.net.BaseAsyncTask;
import com.torneza.newlink.io.net.NewHouseLinkApi;
import com.torneza.newlink.io.service.LinkApi;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.model.event.CommunicationEvent;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.model.response.NewHouseCardSwitchResponse;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Response;

/**
 * The main screen that the splash and the log-in open: it fetches the app config and keeps it in
 * UIConfig (as the splash did before opening it), then shows one page per tab of that config (the
 * kept one when the fetch fails), each the fragment class UrlSchemeUtils gives for the tab's action
 * URL; beside it, it asks for the chats' project-card switch and keeps it. The tab
 * that has a red point (the messages) shows the unread count, kept current from the IM events.
 * Started with a tab's action URL under "tab" (the message list URL names the message tab), or
 * with a tab's position under "pageIndex" (a web page's index link), it opens on that tab's
 * page. Started with the action com.torneza.im.logout (the account was signed in
 * elsewhere), it logs the agent out as the settings do and finishes.
 */
public class MainActivity extends BaseActivity {

    private final List<TextView> mTabViews = new ArrayList<>();
    private List<ConfigItemInfoVo> mTabs;
    private int mContentId;
    private LinearLayout mBar;
    private LinkCall<BaseResultDataInfo<ConfigInfoVo>> mConfigInfoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        mContentId = View.generateViewId();
        content.setId(mContentId);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mBar = new LinearLayout(this);
        mBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        root.addView(mBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        loadConfigInfo();
        EventBus.getDefault().register(this);
        logOutIfAsked(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logOutIfAsked(intent);
    }

    /** The action comes under "action", in the extras or in their "intentData" bundle (the notice's). */
    private void logOutIfAsked(Intent intent) {
        Bundle data = intent.getBundleExtra(PARAM_INTENT) != null ? intent.getBundleExtra(PARAM_INTENT) : intent.getExtras();
        if (data != null && "com.torneza.im.logout".equals(data.getString("action"))) {
            PluginEventBus.post(new CommunicationEvent(CommunicationEvent.LOGOUT));
            BusUtil.goToLogin(this);
            finish();
        }
    }

    private void loadConfigInfo() {
        mConfigInfoCall = ServiceGenerator.createService(LinkApi.class).getConfigInfo(null);
        mConfigInfoCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<ConfigInfoVo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<ConfigInfoVo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (result != null && result.data != null) {
                    UIConfig.getInstance().saveUIConfig(result.data);
                }
                showTabs();
            }
        });
        // the chats' project-card switch, asked for beside the config
        new BaseAsyncTask<NewHouseCardSwitchResponse>(new OnPostResultListener<NewHouseCardSwitchResponse>() {
            @Override
            public void onPostResult(NewHouseCardSwitchResponse result) {
                if (result != null && result.data != null) {
                    mSharedPreferencesFactory.setNewHouseCardSwitch(result.data.ret);
                }
            }
        }) {
            @Override
            protected NewHouseCardSwitchResponse doInBackground(String... url) {
                try {
                    return new NewHouseLinkApi().getNewHouseCardSwitchResponse();
                } catch (Exception e) {
                    return null;
                }
            }
        }.execute();
    }

    private void showTabs() {
        mTabs = UIConfig.getInstance().getTab();
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 12, 0, 12);
            int image = UrlSchemeUtils.getTabImageID(mTabs.get(i).img);
            if (image > 0) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
            }
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            mBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabViews.add(tab);
        }
        updateTabTitles();
        String tab = getIntent().getStringExtra("tab");
        if (tab != null) {
            replaceFragment(mContentId, tabFragment(tab), false);
            for (int i = 0; i < mTabViews.size(); i++) {
                mTabViews.get(i).setSelected(tab.equals(mTabs.get(i).actionUrl));
            }
        } else if (!mTabs.isEmpty()) {
            int page = getIntent().getIntExtra("pageIndex", 0);
            showTab(page >= 0 && page < mTabs.size() ? page : 0);
        }
    }

    private Fragment tabFragment(String actionUrl) {
        return Fragment.instantiate(this, UrlSchemeUtils.getTabClass(actionUrl).getName());
    }

    private void showTab(int index) {
        replaceFragment(mContentId, tabFragment(mTabs.get(index).actionUrl), false);
        for (int i = 0; i < mTabViews.size(); i++) {
            mTabViews.get(i).setSelected(i == index);
        }
    }

    private void updateTabTitles() {
        int unread = MyProviderHelp.getTotalUnreadCount();
        for (int i = 0; i < mTabViews.size(); i++) {
            ConfigItemInfoVo tab = mTabs.get(i);
            boolean counted = tab.actionUrl != null && UrlSchemeUtils.hasTabRedPoint(tab.actionUrl) && unread > 0;
            mTabViews.get(i).setText(counted ? tab.title + " (" + unread + ")" : tab.title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageReceived(MsgEvent event) {
        updateTabTitles();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageUnreadNumClear(MsgUnreadNumEvent event) {
        updateTabTitles();
    }

    @Override
    protected void onDestroy() {
        mConfigInfoCall.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
