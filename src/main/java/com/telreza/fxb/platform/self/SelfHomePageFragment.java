/*
 * Renders the my tab: a header with the logged-in agent's avatar, name and verification text, and
 * a menu list built from the UI config's mymenu items. onCreateView loads stored login info and
 * builds the header and menu only when that info exists. Subscribed events refresh the
 * verification text and the avatar on the main thread, and both handlers check the same field, so
 * nothing updates while logged out. Menu items flagged checkVerify first query the auth state.
 * They open their action URL only when that state is 2 and show an auth dialog otherwise.
 */
package com.telreza.fxb.platform.self;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telreza.fxb.event.RefreshAvatarEvent;
import com.telreza.fxb.platform.self.adapter.SelfMenuAdapter;
import com.torneza.newlink.libcore.base.BaseOldFragment;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.bus.IAuthSateCheck;
import com.torneza.newlink.libcore.bus.SchemeAction;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.event.AuthStateUpdateEvent;
import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.router2.annotation.Route;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
@Route("lianjiaatom://tab/my")
public class SelfHomePageFragment extends BaseOldFragment implements FullListView.OnItemClickListener {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;

    @BindView(R.id.tv_agent_desc)
    TextView mTvAgentDesc;

    @BindView(com.torneza.newlink.R.id.list)
    FullListView mList;

    /**
     * Null when no user is logged in; both event handlers skip their work in that case.
     */
    private AgentInfoVo mLoginInfo;
    /**
     * Set only when the menu has items. clickItem reads it, and clicks can only arrive once it is
     * set, because the click listener is attached in the same branch.
     */
    private SelfMenuAdapter mMenuAdapter;
    private IAuthSateCheck mSateCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the platform R through the plugin inflater. Binding must run
        // before initView touches the fields.
        LayoutInflater pluginInflater = getPluginLayoutInflater();
        View view = pluginInflater.inflate(com.telreza.fxb.platform.R.layout.fragment_self_homepage, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        PluginEventBus.register(this);
        mLoginInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        // A new checker is made for each view creation, and only clickItem uses it.
        mSateCheck = new IAuthSateCheck();
        if (mLoginInfo != null) {
            initView(view);
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PluginEventBus.unregister(this);
    }

    private void initView(View v) {

        // header
        initAgentInfoView();

        // list
        configUIFromIni();
    }

    private void initAgentInfoView() {
        CydetecImageLoader.loaderCircleCenterCrop(LibConfig.getContext(), mLoginInfo.avatar,
                com.telreza.fxb.platform.R.drawable.img_avatar_new,
                com.telreza.fxb.platform.R.drawable.img_avatar_new, mIvAvatar);
        updateAgentState(BaseSharedPreferences.getInstance().getAuthState());
    }

    /**
     * authState 2 re-reads login info before showing the name and the company/shop text. State 1
     * and any other value, such as 0 or 3, show the mobile number with the no_auth or check_auth
     * text.
     */
    private void updateAgentState(int authState) {
        if (authState == 2) {// 通过
            mLoginInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
            mTvAgentName.setText(StringUtil.trim(mLoginInfo.name));
            // The shop name goes through DataUtil.getFormatValue, while the company name is passed
            // as is.
            mTvAgentDesc.setText(LibConfig.getResources().getString(com.telreza.fxb.platform.R.string.agent_desc, mLoginInfo.fxsCompName,DataUtil.getFormatValue(mLoginInfo.fxsShopName)));
        } else if (authState == 1) {// 认证中
            mTvAgentDesc.setText(LibConfig.getResources().getString(com.telreza.fxb.platform.R.string.no_auth));
            mTvAgentName.setText(StringUtil.trim(mLoginInfo.mobile));
        } else {
            mTvAgentDesc.setText(LibConfig.getResources().getString(com.telreza.fxb.platform.R.string.check_auth));
            mTvAgentName.setText(StringUtil.trim(mLoginInfo.mobile));
        }
    }

    private void configUIFromIni() {
        ConfigInfoVo infoVo = UIConfig.getInstance().getConfigInfoVo();

        ArrayList<ConfigItemInfoVo> items = null;
        // Any level may be missing, and a null anywhere along config.mymenu leaves items null.
        if (infoVo != null && infoVo.config != null && infoVo.config.mymenu != null) {
            items = infoVo.config.mymenu;
        }

        // A missing or empty menu hides the list and leaves mMenuAdapter unset.
        if (items == null || items.size() <= 0) {
            mList.setVisibility(View.GONE);
        } else {
            mList.setVisibility(View.VISIBLE);
            mList.setOnItemClickListener(this);
            mMenuAdapter = new SelfMenuAdapter(getPluginContext());
            mList.setAdapter(mMenuAdapter);
            mMenuAdapter.setData(items);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuthState(AuthStateUpdateEvent event) {
        // Ignored when logged out, because updateAgentState dereferences mLoginInfo.
        if (mLoginInfo != null) {
            updateAgentState(event.getState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAvatar(RefreshAvatarEvent event) {
        // Reloads only when the URL changes. TextUtils.equals treats two nulls as equal, so
        // receiving a null URL a second time does nothing.
        if (mLoginInfo != null && !TextUtils.equals(mLoginInfo.avatar, event.avatarUrl)) {
            mLoginInfo.avatar = event.avatarUrl;
            CydetecImageLoader.loaderCircleCenterCrop(LibConfig.getContext(), mLoginInfo.avatar,
                    com.telreza.fxb.platform.R.drawable.img_avatar_new,
                    com.telreza.fxb.platform.R.drawable.img_avatar_new, mIvAvatar);
        }
    }

    @OnClick(com.telreza.fxb.platform.R.id.iv_avatar)
    public void onViewClicked() {
        BusUtil.goToUserDetail(getActivity(),null);
    }

    @Override
    public void clickItem(View view, int position) {
        final ConfigItemInfoVo item = mMenuAdapter.getItem(position);
        if (item.checkVerify) {
            // The progress bar stays up until the async auth check calls back, and it is dismissed
            // on every result.
            mProgressBar.show();

            mSateCheck.enqueue(new IAuthSateCheck.Callback() {
                @Override
                public void onResult(boolean isSuccess, int verifyStatus) {
                    mProgressBar.dismiss();
                    // A failed check only dismisses the progress bar. Status 2 runs the action,
                    // and any other status shows the auth dialog instead; for example, status 1
                    // shows the dialog.
                    if (isSuccess) {
                        if (verifyStatus == 2) {
                            action(item);
                        } else {
                            IAuthSateCheck.getAuthDialog(getActivity()).show();
                        }
                    }
                }
            });
        } else {
            action(item);
        }
    }

    private void action(ConfigItemInfoVo item) {
        String url = item.actionUrl;
        // Items with a null or empty actionUrl do nothing when tapped.
        if (!TextUtils.isEmpty(url)) {
            SchemeAction.doUriAction(getActivity(), url);
        }
    }
}
