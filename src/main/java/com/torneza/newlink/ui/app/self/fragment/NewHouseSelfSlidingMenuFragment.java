/*
 * Builds the agent's side menu: it shows the stored login profile in a header, fetches visit and
 * deal counts from the network, and reveals only the menu rows whose action URLs appear in the UI
 * config. mLoginInfo is read in onCreate, so it is ready before onCreateView fills the header and
 * before avatar taps use its id. onCreateView calls initView before initData, because the request
 * callback writes into the count views found there. initView runs configUIFromIni, which stores
 * the trip page URL that a later tap on the trip row reads back. The single pending request is
 * kept in mNewHouseSelfMenuCall so a reissue or onDestroy can cancel it.
 */
package com.torneza.newlink.ui.app.self.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.io.net.NewHouseUriUtils;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.telreza.fxb.login.activity.UserLoginActivity;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.app.self.AboutLinkActivity;
import com.torneza.newlink.ui.app.self.AppRecommendActivity;
import com.torneza.newlink.ui.app.self.CustomerRatingActivity;
import com.torneza.newlink.ui.app.self.NewHouseEnvChangeActivity;
import com.torneza.newlink.ui.app.self.SettingsActivity;
import com.torneza.newlink.ui.app.webview.ui.NewHouseBaseWebviewActivity;
import com.torneza.newlink.ui.base.BaseFragment;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;
import com.torneza.newlink.utils.UrlSchemeUtils;
import com.torneza.newlink.view.MyTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * 左侧滑动菜单--我的设置界面
 * 
 */
public class NewHouseSelfSlidingMenuFragment extends BaseFragment {
	private final static String TAG = NewHouseSelfSlidingMenuFragment.class.getSimpleName();

	/**
	 * These rows become visible and clickable only in configUIFromIni, when a matching config
	 * entry is found.
	 */
	private LinearLayout ll_mytrip, ll_rating, ll_recommend,
			ll_setting, ll_about, ll_about_channel;
	private View ll_env_change;
	/**
	 * 新房头部
	 */
	private View ll_nh_datainfo;
	private ImageView iv_agentIcon;
	private MyTextView tv_agentName, tv_agentTel, tv_agentArea, tv_agentTitle,
			tv_agentLevel;
	private MyTextView tv_showcnt, tv_dealcnt, tv_rating;
	/**
	 * Latest counts from the server response, kept as the strings the response gave.
	 */
	private String showCnt, dealCnt;

	/**
	 * A new bundle is built on each tap of the trip row, so no extras carry over from an earlier
	 * tap.
	 */
	private Bundle mBundle;

	/**
	 * A null value means no stored login, which leaves the header unfilled and makes avatar taps
	 * do nothing.
	 */
	private AgentInfoVo mLoginInfo;
	private LinkCall<BaseResultDataInfo<AgentInfoVo>> mNewHouseSelfMenuCall;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoginInfo = sharedPreferencesFactory.getLoginResultInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_newhouse_self_sliding_menu,
				container, false);
		initView(view);
		// The counts request must start after initView, since its callback sets text on tv_showcnt
		// and tv_dealcnt.
		initData();
		if (mLoginInfo != null) { // 信息不为NULL 说明已经为登陆状态
			initAgentInfo(mLoginInfo);
		}
		return view;
	}

	private void initView(View v) {
		ll_nh_datainfo = findViewById(v, R.id.ll_nh_datainfo);

		// The data header is only ever made visible here; for limited agent levels it keeps
		// whatever visibility the layout gives it.
		if (!MyApplication.getInstance().isLimitAgentLevel()) {
			ll_nh_datainfo.setVisibility(View.VISIBLE);
		}

		iv_agentIcon = (ImageView) findViewById(v, R.id.iv_nh_agent_icon);
		tv_agentName = (MyTextView) findViewById(v, R.id.tv_nh_agent_name);
		tv_agentTel = (MyTextView) findViewById(v, R.id.tv_nh_agent_tel);
		tv_agentArea = (MyTextView) findViewById(v, R.id.tv_nh_agent_area);
		tv_agentTitle = (MyTextView) findViewById(v, R.id.tv_nh_agent_title);
		tv_agentLevel = (MyTextView) findViewById(v, R.id.tv_nh_agent_level);

		tv_rating = (MyTextView) findViewById(v, R.id.tv_nh_rating_score);
		tv_showcnt = (MyTextView) findViewById(v, R.id.tv_nh_times_data);
		tv_dealcnt = (MyTextView) findViewById(v, R.id.tv_nh_deal_data);

		ll_rating = (LinearLayout) findViewById(v, R.id.ll_nh_rating);
		ll_mytrip = (LinearLayout) findViewById(v, R.id.ll_nh_mytrip);
		ll_recommend = (LinearLayout) findViewById(v, R.id.ll_nh_recommend);
		ll_setting = (LinearLayout) findViewById(v, R.id.ll_nh_setting);
		ll_about = (LinearLayout) findViewById(v, R.id.ll_nh_about);
		ll_about_channel = (LinearLayout) findViewById(v,
				R.id.ll_nh_about_channel);
		ll_env_change = findViewById(v, R.id.ll_env_change);

		// The environment switch row is shown and clickable only in the debug environment, and its
		// listener is cleared otherwise.
		if (UriUtil.isDebugEnv) {
			// 测试环境下显示“环境切换”
			ll_env_change.setVisibility(View.VISIBLE);
			ll_env_change.setOnClickListener(this);
		} else {
			ll_env_change.setVisibility(View.GONE);
			ll_env_change.setOnClickListener(null);
		}
		// Logout and the avatar are clickable whatever the config says.
		findViewById(v, R.id.tv_nh_logout).setOnClickListener(this);

		iv_agentIcon.setOnClickListener(this);
		
		configUIFromIni();
		
		// From KITKAT on, the header grows by the status bar height. If 220dp comes to 440 px and
		// the status bar is 50 px, the header is 490 px tall.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			RelativeLayout rl_header = (RelativeLayout) findViewById(v, R.id.rl_nh_header);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(baseActivity, 220) + baseActivity.mTintManager.getConfig().getStatusBarHeight());
			rl_header.setLayoutParams(params);
		}
	}

	private void configUIFromIni() {
		ArrayList<ConfigItemInfoVo> menuList = UIConfig.getInstance().getMymenu();
		// With a missing or empty config, no configurable row is shown. Only the avatar, logout
		// and the debug switch respond.
		if (menuList == null || menuList.isEmpty()) {
			return;
		}

		// 由url识别菜单，只有配置中给出的菜单才显示并响应点击
		for (int i = 0; i < menuList.size(); i++) {
			ConfigItemInfoVo item = menuList.get(i);
			if (item.actionUrl.startsWith("to be continue")) { // 评分
				ll_rating.setVisibility(View.VISIBLE);
				ll_rating.setOnClickListener(this);
			} else if (item.actionUrl
					.contains("lianjialinknh://web/compaign?navtitle=我的行程量")) { // 我的行程量
				ll_mytrip.setVisibility(View.VISIBLE);
				ll_mytrip.setOnClickListener(this);
				// The query parameter named by MENU_DYNAMIC_URL is percent-decoded and stored, and
				// onClick reads it back as the trip page URL.
				String urlString = UrlSchemeUtils
						.URLRequest(item.actionUrl).get(MENU_DYNAMIC_URL);
				NewHouseUriUtils.setNewHouseMyTripUrl(getRealString(urlString));
			} else if (item.actionUrl.startsWith("lianjialinknh://setting/detail")) { // 账号和安全
				ll_setting.setVisibility(View.VISIBLE);
				ll_setting.setOnClickListener(this);
			} else if (item.actionUrl.startsWith("lianjialinknh://app/recommend")) { // APP推荐
				ll_recommend.setVisibility(View.VISIBLE);
				ll_recommend.setOnClickListener(this);
			} else if (item.actionUrl.startsWith("lianjialinknh://about/linknh")) { // 关于链家新房
				ll_about.setVisibility(View.VISIBLE);
				ll_about.setOnClickListener(this);
			} else if (item.actionUrl.startsWith("lianjialinknh://about/channel")) { // 关于链家渠道
				ll_about_channel.setVisibility(View.VISIBLE);
				ll_about_channel.setOnClickListener(this);
			}
		}
	}

	private void initAgentInfo(AgentInfoVo agentInfo) {

		int defaultAvator;
		// "F" selects the female default avatar; any other value, null included, selects the male
		// one.
		if ("F".equals(agentInfo.sex)) {
			defaultAvator = R.drawable.icon_jingjiren_nv;
		} else {
			defaultAvator = R.drawable.icon_jingjiren_nan;
		}
		// The default avatar is shown while the image loads and also if loading fails.
		CydetecImageLoader.getInstance(MyApplication.getInstance())
				.load(CydetecImageLoader.checkAndHandleUrl(agentInfo.avatar))
				.placeholder(defaultAvator).error(defaultAvator)
				.transform(new CropCircleTransformation()).centerInside()
				.fit().into(iv_agentIcon);

		tv_agentName.setText(Tools.trim(agentInfo.name));
		tv_agentTel.setText(Tools.trim(agentInfo.mobile));
		tv_agentArea.setText(Tools.trim(agentInfo.orgName));

		// A blank position hides the title. Nothing here makes it visible again.
		if (Tools.isEmpty(agentInfo.positionName)) {
			tv_agentTitle.setVisibility(View.GONE);
		} else {
			tv_agentTitle.setText(Tools.trim(agentInfo.positionName));
		}
		// The level is set as given, without the trimming used for the other fields.
		tv_agentLevel.setText(agentInfo.level);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_nh_agent_icon:
			// Taps on the avatar do nothing when no login info was stored.
			if (mLoginInfo != null) {
				UserProfileDetailActivity.goToUserProfileDetailActivity(getBaseActivity(), mLoginInfo.id);
			}
			break;
		case R.id.ll_nh_rating:
			// 客户评价
			goToOthers(CustomerRatingActivity.class);
			break;
		case R.id.ll_nh_mytrip: // 我的行程量
			AnalyticsAgent.onEvent("workload_click");
			mBundle = new Bundle();
			mBundle.putString("name",getString(R.string.newhouse_mytrip_title));
			mBundle.putString("url", NewHouseUriUtils.getNewHouseMyTripUrl());
			
			goToOthers(NewHouseBaseWebviewActivity.class, mBundle);
			break;
		case R.id.ll_nh_recommend:
			// APP推荐
			goToOthers(AppRecommendActivity.class);
			break;
		case R.id.ll_nh_setting:
			// 账号与安全
			goToOthers(SettingsActivity.class);
			break;
		// Both about rows open the same activity.
		case R.id.ll_nh_about:
		case R.id.ll_nh_about_channel:
			// 关于我们
			goToOthers(AboutLinkActivity.class);
			break;
		case R.id.ll_env_change:
			goToOthers(NewHouseEnvChangeActivity.class);
			break;
		case R.id.tv_nh_logout:
			logout();
			break;
		default:
			break;
		}
	}

	private void logout() {
		// This only navigates to the login screen through upToHome; nothing in this method clears
		// the stored login info.
		upToHome(UserLoginActivity.class);
	}

	/**
	 * 查询接口
	 */
	private void initData() {
		// Cancelling first keeps at most one request in flight, so an older callback cannot
		// overwrite newer counts.
		if (mNewHouseSelfMenuCall != null) {
			// 取消尚未完成的请求
			mNewHouseSelfMenuCall.cancel();
		}
		mNewHouseSelfMenuCall = ServiceGenerator.createService(NetApiService.class)
				.getNewHouseSelfMenuData();
		mNewHouseSelfMenuCall
				.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<AgentInfoVo>>() {

					@Override
					public void onResponse(BaseResultDataInfo<AgentInfoVo> entity,
							Response<?> response, Throwable t) {
						// A null entity is dropped silently, with no toast.
						if (entity != null) {
							// Even with errno 0, a non-empty error message is toasted instead of
							// updating the counts.
							if (entity.errno == 0) {
								if (!TextUtils.isEmpty(entity.error)) {
									ToastUtil.toast(entity.error);
								} else {
									AgentInfoVo tdata = entity.data;
									showCnt = tdata.showCnt; // 来访次数
									dealCnt = tdata.dealCnt; // 成交数

									// The count is passed as the only argument to the visit-times
									// template string. The deal count below is handled the same
									// way.
									tv_showcnt
											.setText(Tools
													.getReleaseString(
															getString(R.string.newhouse_visit_time),
															new String[] { showCnt
																	+ "" }));
									tv_dealcnt
											.setText(Tools
													.getReleaseString(
															getString(R.string.newhouse_deal_time),
															new String[] { dealCnt
																	+ "" }));
								}
							} else { // 失败
								// A nonzero errno shows the server's message, or the generic busy
								// string when that message is empty.
								if (!TextUtils.isEmpty(entity.error)) {
									ToastUtil.toast(entity.error);
								} else {
									ToastUtil.toast(getResources().getString(
											R.string.newhouse_net_busy));
								}
							}
						}
					}

				});
	}

	/**
	 * Decodes the URL as UTF-8, so "a%20b" and "a+b" both become "a b". It returns null only if
	 * the UTF-8 charset is reported unsupported.
	 */
	protected String getRealString(String url) {
		String realString = null;
		try {
			realString = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return realString;
	}

	@Override
	public void onDestroy() {
		// Cancelling here keeps the callback from touching views after the fragment is destroyed.
		if (mNewHouseSelfMenuCall != null) {
			mNewHouseSelfMenuCall.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 用于 Scheme Url 参数配置
	 */
	private static final String MENU_DYNAMIC_URL = "htmlurlstring";
}
