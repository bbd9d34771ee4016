/*
 * Shows short messages through one shared toast whose view is the inflated view_toast layout.
 * toast() keeps the current Toast, the text it was last replaced with and the time of the last
 * call in static fields, so a repeated text shows the existing toast again and a new text cancels
 * it first. getToast builds and shows a separate toast and leaves this state untouched.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.response.BaseResultInfo;

/**
 * 防止气泡多次弹出
 */
public class ToastUtil {

	/**
	 * Set only in the replace branch below, never when the first toast is created.
	 */
	private static String mLastestMsg;
	private static Toast mToast = null;

	private static long mOneTime = 0;
	private static long mTwoTime = 0;

	public static void toast(String msg) {
		if (mToast == null) {
			mToast = initToast(msg);
			mToast.show();
			mOneTime = System.currentTimeMillis();
		} else {
			mTwoTime = System.currentTimeMillis();
			if (Tools.trim(msg).equals(mLastestMsg)) {
				// Shows again only when the clock has moved since the last call: calls at 1000 and
				// 1000 ms give 0 and are skipped, while 1000 and 1500 give 500 and show.
				if (mTwoTime - mOneTime > 0) {
					mToast.show();
				}
			} else {
				mLastestMsg = msg;
				mToast.cancel();
				mToast = initToast(msg);
				mToast.show();
			}
			mOneTime = mTwoTime;
		}
	}

	private static Toast initToast(String msg) {
		Toast toast = Toast.makeText(MyApplication.getInstance(),
				Tools.trim(msg), Toast.LENGTH_SHORT);

		View view = LayoutInflater.from(MyApplication.getInstance()).inflate(
				R.layout.view_toast, null);

		TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
		tv_toast.setText(msg);
		toast.setView(view);

		return toast;
	}

	public static Toast getToast(String msg) {
		Toast toast = Toast.makeText(MyApplication.getInstance(),
				Tools.trim(msg), Toast.LENGTH_SHORT);

		View view = LayoutInflater.from(MyApplication.getInstance()).inflate(
				R.layout.view_toast, null);

		TextView tv_toast = (TextView) view.findViewById(R.id.tv_toast);
		tv_toast.setText(msg);
		toast.setView(view);
		toast.show();

		return toast;
	}

	public static void toast(int resId) {
		toast(UIUtils.getString(resId));
	}


	/**
	 * 检查网络链接异常并且提示用户
	 */
	public static <D extends BaseResultInfo> void toastError(Context context, D response) {

		// A null response is reported by connectivity. A response that fails Tools.isResponseSuc
		// shows its own error text, or the busy message when that text is empty. A successful one
		// shows nothing.
		if (response == null) {//无返回
			if (!Tools.isConnectNet(context)) {//无网络
				toast(context.getString(R.string.newhouse_no_net));
			} else {
				toast(context.getString(R.string.newhouse_net_busy));//有网络
			}
		} else if (!Tools.isResponseSuc(response)) {
			if (!TextUtils.isEmpty(response.error)) {
				toast(response.error);
			}else {
				toast(context.getString(R.string.newhouse_net_busy));
			}
		}
	}
}
