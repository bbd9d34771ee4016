/*
 * Shows the about screen: the app version, the name of the installed patch file, a link to a
 * feature-introduction web page and an update check. onCreate sets the layout and initView fills
 * the labels once. onClick handles the three buttons. The update check is handed to AppUpdateUtil,
 * which reports back through the AppUpdateListener methods goToUpdate and noNewVersion. onDestroy
 * cancels a check that may still be running.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.io.net.NewHouseUriUtils;
import com.torneza.newlink.model.bean.VersionInfoVo;
import com.torneza.newlink.ui.app.webview.ui.NewHouseBaseWebviewActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.AppUpdateListener;
import com.torneza.newlink.utils.AppUpdateUtil;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;

public class AboutLinkActivity extends BaseActivity implements AppUpdateListener {

	/**
	 * Used only as the tag for the URL log line in onClick.
	 */
	private final String TAG = AboutLinkActivity.class.getSimpleName();

	private LinearLayout btn_back;
	private RelativeLayout btn_function_induction;
	private RelativeLayout btn_check_version;

	private MyTextView tv_version;
	private MyTextView tv_bottom_version;
	private MyTextView tv_patchVersion;

	/**
	 * Stays null until the check-version button is pressed, and a new instance is created on every
	 * press.
	 */
	private AppUpdateUtil mAppUpdateUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_link);
		initView();
	}

	/**
	 * 加载控件，不包括弹出框的控件
	 * 
	 */
	private void initView() {
		btn_back = (LinearLayout) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_function_induction = (RelativeLayout) findViewById(R.id.btn_function_induction);
		btn_function_induction.setOnClickListener(this);
		btn_check_version = (RelativeLayout) findViewById(R.id.btn_check_version);
		btn_check_version.setOnClickListener(this);
		tv_version = (MyTextView) findViewById(R.id.tv_version);
		tv_bottom_version = (MyTextView) findViewById(R.id.tv_bottom_version);
		
		// 显示app版本
		String version = Tools.trim(DeviceUtil.getCurVersion(this));
		// Both version labels get the same formatted string.
		tv_version.setText(getResources().getString(R.string.version,version));
		tv_bottom_version.setText(getResources().getString(R.string.version,version));

		//显示当前patch版本
		tv_patchVersion = (MyTextView) findViewById(R.id.tv_bottom_patchversion);
		// The stored patch path is trimmed before it is tested for emptiness and shown.
		String patchVersion = Tools.trim(MyApplication.getInstance().mSharedPreferencesFactory.getPatchFile());
		if (!TextUtils.isEmpty(patchVersion)) {
			int slashPos = patchVersion.lastIndexOf('/');
			int potPos = patchVersion.lastIndexOf('.');
			// Only the file name without its extension is shown. For example,
			// "/data/patch/p12.apk" gives slashPos 11 and potPos 15, so the label shows "p12". A
			// path with no dot, with its only slash at index 0, or with the last dot before the
			// last slash is shown unchanged.
			if (slashPos > 0 && potPos > 0 && (slashPos + 1) <= potPos) {
				patchVersion = patchVersion.substring(slashPos + 1, potPos);
			}
		}
		tv_patchVersion.setText(patchVersion);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_function_induction:
			Bundle mBundle = new Bundle();
			mBundle.putString("name", getString(R.string.newhouse_function_introduce));
			// The page URL is built from this version and from whether the app was started from a
			// channel.
			String version = Tools.trim(DeviceUtil.getAppVersion());
			String url;
			if (MyApplication.getInstance().isFromChannel()) {
			    url = NewHouseUriUtils.getNewhouseChannelUriAboutLinkApp(version);
            } else {
                url = NewHouseUriUtils.getNewhouseUriAboutLinkApp(version);
            }
			LogUtil.d(TAG, "About url = " + url);
			mBundle.putString("url", url);
			goToOthers(NewHouseBaseWebviewActivity.class, mBundle);
			break;
		case R.id.btn_check_version:
			// This activity is passed both as the context and as the listener, so the result comes
			// back to goToUpdate or noNewVersion.
			mAppUpdateUtil = new AppUpdateUtil(this, mProgressBar, this);
			mAppUpdateUtil.checkAppVersion();
			break;
		default:
			break;
		}
	}

	@Override
	public void goToUpdate(VersionInfoVo updateInfo) {
		// The trimmed update URL is handed to goToWeb, and this screen is then closed.
		goToWeb(Tools.trim(updateInfo.url));
		finish();
	}

	@Override
	public void noNewVersion() {
		ToastUtil.toast(getResources().getString(R.string.newest_version));
	}

	@Override
	protected void onDestroy() {
		// The instance exists only if the user pressed check version at least once.
		if (mAppUpdateUtil != null) {
			mAppUpdateUtil.cancel();
		}
		super.onDestroy();
	}
}
