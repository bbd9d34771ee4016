/*
 * Uploads the files FileUtils.getPushFiles returns, one at a time, as multipart HTTP posts to a
 * per-device URL, starting when LogBuffer.post starts the service. Each file is deleted after the
 * server answers with errorCode 0 and the next one is sent from the same list; any other reply or
 * a failure ends the chain. Every state change goes through LogBuffer.mHandler and sets
 * LogBuffer's uploading flag, which makes non-crash writes and posts return early.
 */
package com.torneza.crashhandle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.crashhandle.ui.UploadState;
import com.cydetec.common.utils.device.DeviceUtil;
import com.torneza.crashhandle.util.FileUtils;
import com.torneza.crashhandle.util.LogUtils;
import com.torneza.newlink.libcore.config.Entry;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileService extends Service implements UploadState{

	private static final String TAG = UploadFileService.class.getSimpleName();
	private List<File> mFileList = null;
	private String mFileName;
	private int fileTotalNum = 0;
	private int mPos = -1;
	private boolean is_crash;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.e(TAG, "UploadFileService onStartCommand");
		if (intent != null) {
			// A running chain is left alone instead of starting a second one over the same files.
			if(LogBuffer.getInstance().isUploading()) {
				LogUtils.e(TAG, "is uploading, auto stop service");
				return super.onStartCommand(intent, flags, startId);
			}
			is_crash = intent.getBooleanExtra("is_crash",false);
			mFileList = FileUtils.getPushFiles();
			if (mFileList != null && mFileList.size() > 0) {
				fileTotalNum = mFileList.size();
				// mPos stays 0: each successful upload removes the head of the list, so the next
				// file moves into slot 0.
				mPos = 0;
				File file = mFileList.get(mPos);
				uploadFile(file);
				LogUtils.e(TAG, "is_crash = "+is_crash+",file count = " + mFileList.size());
			} else {
				LogUtils.e(TAG, "file num is empty!");
				// With nothing to send, FINISH is reported, which also clears the uploading flag.
				initUpLoadState(UPLOAD_FINISH);
				stopSelf();
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}
	
	// state: 0 uploading, 1 finished, 2 success, -1 failed
	private void initUpLoadState(int state) {
		// Only UPLOADING sets the flag; SUCCESS, FAILED and FINISH all clear it.
		LogBuffer.getInstance().setUploadState(state==UPLOADING);
		upload(state);
		
	}
	private String getPostUrl() {
		String deviceId = DeviceUtil.getUUID(this);
		LogUtils.e(TAG, "uuid = "+deviceId);
		// An empty device id yields null, and uploadFile then reports failure.
		// With a server domain set (the host's setting), the log goes to that server.
		String domain = Entry.getDomain();
		String base = TextUtils.isEmpty(domain) ? "https://collection.example/app/" : domain;
		// The base is joined with no separator, so a configured domain needs a trailing slash to
		// keep the path apart.
		return TextUtils.isEmpty(deviceId) ? null : base + "audio/upload/filelog/" +deviceId;
	}
	private void upload(int state) {
		if (LogBuffer.getInstance().mHandler != null) {
			// what is the state and arg1 the crash flag, matching the switch in
			// LogBuffer.setUIHandler; without a handler only the flag changes.
			Message msg = LogBuffer.getInstance().mHandler.obtainMessage(state);
			msg.arg1 = is_crash ? IS_CRASH : NO_CRASH;
			LogBuffer.getInstance().mHandler.sendMessage(msg);
		}
	}
	public void uploadFile(File file) {
		// A missing or empty file ends the chain with FINISH instead of being posted.
		if(file != null && file.exists() && file.length() > 0) {
			String url = getPostUrl();
			if(url == null) {
				initUpLoadState(UPLOAD_FAILED);
				LogUtils.e(TAG,"get uuid failed");
			} else {
				initUpLoadState(UPLOADING);
				mFileName = file.getName();
				LogUtils.e(TAG, "uploadFile Name : " + mFileName);
				AsyncHttpClient client = new AsyncHttpClient();
				RequestParams params = new RequestParams();
				try {
					// The form part is named after the file, so each split piece arrives under its
					// own name.
					params.put(file.getName(), file);
					client.post(getPostUrl(), params, new AsyncHttpResponseHandler() {
						
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							boolean isSuc = false;
							if(responseBody != null) {
								LogUtils.e(TAG, "上传文件返回结果:"+new String(responseBody));
								try {
									JSONObject obj = new JSONObject(new String(responseBody));
									// A JSON body whose errorCode is 0 counts as accepted; any
									// other code, a missing field or a body that is not JSON falls
									// through to FAILED.
									int code = obj.getInt("errorCode");
									if(code == 0) {
										LogUtils.e(TAG, "upload onSuccess:"+mFileName);
										// With three files, the first success deletes one and
										// leaves fileTotalNum at 2, so the new head is sent; the
										// return skips the state report, so only UPLOADING is
										// posted between files.
										FileUtils.deleteFile(mFileList.remove(mPos));
										fileTotalNum--;
										if(fileTotalNum > 0) {
											uploadFile(mFileList.get(mPos));
											return;
										} else {
											isSuc = true;
											LogUtils.e(TAG, "上传完成");
											// After the last file the service stops itself, then
											// SUCCESS is reported below.
											stopSelf();
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							initUpLoadState(isSuc ? UPLOAD_SUCCESS : UPLOAD_FAILED);
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							// Files not yet accepted stay on disk, and the service is not stopped
							// here.
							initUpLoadState(UPLOAD_FAILED);
							StringBuilder sb = new StringBuilder();
							sb.append("upload onFailure:");
							if(responseBody != null) {
								sb.append(new String(responseBody)).append(", ");
							}
							if(error != null) {
								sb.append(error.getMessage());
							}
							
							LogUtils.e(TAG, sb.toString());
						}
					});
				} catch (FileNotFoundException e) {
					LogUtils.e(TAG, "file not find:"+file.getName()+","+e.getMessage());
					// A file that vanished before params.put ends the chain with FINISH.
					initUpLoadState(UPLOAD_FINISH);
				}

			}
		} else {
			//文件不存在或无内容
			initUpLoadState(UPLOAD_FINISH);
		}

		
	}

}
