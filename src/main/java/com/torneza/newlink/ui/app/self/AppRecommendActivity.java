/*
 * Shows a two-entry list of recommended apps, each with a version, description and QR code image.
 * Each entry lets the user save the QR code as a PNG or copy an invite URL. onCreate shows a
 * progress bar and requests the invite URL. The adapter and list are built only when that response
 * arrives, success or not. Clicks inside a row come back through onItemClick. onDestroy cancels
 * the request if it is still pending.
 */
package com.torneza.newlink.ui.app.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.AppRecommendBean;
import com.torneza.newlink.model.bean.InviteUrlBean;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.adapter.AppListAdapter;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.DeviceUtil;
import com.torneza.newlink.utils.PathUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AppRecommendActivity extends BaseActivity implements OnItemClickListener<AppRecommendBean> {

	private ListView lv_app;

	private AppListAdapter mAdapter;
	private List<AppRecommendBean> mAppList;

	/**
	 * Held in a field so onDestroy can cancel it.
	 */
	private LinkCall<BaseResultDataInfo<InviteUrlBean>> mInviteUrlCall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_recommend);
		
		mProgressBar.show();
		if (mInviteUrlCall != null) {
			mInviteUrlCall.cancel();
		}
		mInviteUrlCall = ServiceGenerator.createService(NetApiService.class).getInviteUrl();
		mInviteUrlCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<InviteUrlBean>>() {

			@Override
			public void onResponse(BaseResultDataInfo<InviteUrlBean> entity, Response<?> response, Throwable throwable) {
				// The URL defaults to empty, so the list is still built when the request fails. In
				// that case the second entry simply carries an empty invite URL.
				String inviteUrl = "";
				mProgressBar.dismiss();
				// A usable result needs an entity, errno 0 and non-null data. Anything else keeps
				// the empty URL.
				if (entity != null && entity.errno == 0 && entity.data != null) {
					inviteUrl = entity.data.ret;
				}
				// The failure toast is only a notice. The list below is built in either case.
				if (Tools.isEmpty(inviteUrl)){
					ToastUtil.toast(R.string.get_recommend_url_failed);
				}
				// This relies on lv_app having been assigned by initView, which onCreate calls
				// right after enqueue.
				mAdapter = new AppListAdapter(AppRecommendActivity.this, AppRecommendActivity.this);
				initApplist(inviteUrl);
				mAdapter.setDatas(mAppList);
				lv_app.setAdapter(mAdapter);
			}
		});
		initView();
	}
	
	@Override
	protected void onDestroy() {
		if (mInviteUrlCall != null) { 
			mInviteUrlCall.cancel();
		}
		super.onDestroy();
	}
	
	private void initView() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		lv_app = (ListView) findViewById(R.id.lv_app);
	}
	
	/**
	 * Only the linkHome entry receives the invite URL. It is added first, so it sits at position 0
	 * and this app's own entry follows.
	 */
	private void initApplist(String inviteUrl) {
		mAppList = new ArrayList<AppRecommendBean>();
		// This app's version is read from the device at runtime, while the other app's version is
		// a fixed string resource.
		AppRecommendBean link = new AppRecommendBean(R.string.link_name, getString(R.string.version, Tools.trim(DeviceUtil.getCurVersion(this))),
				R.string.link_system, R.string.link_introduce, R.drawable.newhouse_icon_app_link, R.drawable.icon_qr_link_newhouse);
		AppRecommendBean linkHome = new AppRecommendBean(R.string.linkhome_name, getString(R.string.linkhome_version),
				R.string.linkhome_system, R.string.linkhome_introduce, R.drawable.icon_app_link_home, R.drawable.icon_qr_home_link, inviteUrl);
        mAppList.add(linkHome);
		mAppList.add(link);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(int position, final AppRecommendBean item, View v) {
		switch (v.getId()) {
		case R.id.iv_app_qr_code:
			new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setMessage(R.string.is_save_qr_code).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// An entry without a bitmap saves nothing, and the dialog closes with no
					// message.
					if (item.qrCodeBm != null) {
						saveBitmap(item.qrCodeBm);
					}
				}
			}).setNegativeButton(R.string.cancel, null).show();
			break;
		case R.id.tv_copy:
			copyText(item.inviteUrl);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 保存图片
	 * @param bm 图片资源
	 */
	public void saveBitmap(Bitmap bm) {
		// The file goes in the external storage root, named from a string resource formatted with
		// the logged-in user's usercode. Repeated saves by the same user therefore reuse one file
		// name.
		File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.qr_code_filename,
				mSharedPreferencesFactory.getLoginResultInfo().usercode));
		try {
			// Any earlier file with that name is deleted and created again before it is written.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			// The quality value has no effect here, because Bitmap.compress ignores it for the
			// lossless PNG format.
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			//扫描新增文件
			PathUtils.scanPhotos(file.getAbsolutePath(), this);
			ToastUtil.toast(R.string.save_image_success);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.toast(R.string.save_image_fail);
		}
	}
	
	@SuppressLint("NewApi")
	private void copyText(String text){
		// API 11 and later use android.content.ClipboardManager, while older versions use the text
		// variant. Both are taken from the same clipboard system service.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {  
            //copy code from new API
			android.content.ClipboardManager clip = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			clip.setText(text); // 复制
		}else{
			android.text.ClipboardManager clip = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			clip.setText(text); // 复制
		}
		// The success toast follows either branch, with no check of the result.
		ToastUtil.toast(R.string.copy_success);
	}
}
