/*
 * Collects the phone, SMS and IM chat entry points. Call methods check the number or list, then
 * either ask for confirmation in a MyAlertDialog or let the user pick from a list, and finally
 * dial through IntentUtil or a direct intent. SMS methods build an smsto: intent or delegate to
 * IntentUtil. Chat methods compare the target with the logged-in user and the report bean before
 * calling IMHandler.goToChat. Every dialog button handler first passes the click to
 * AnalyticsEventsBridge and skips its own action when that returns 1.
 */
package com.torneza.newlink.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.callback.OnPostResultListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class ContactUtils {

	/**
	 * The value of the from argument of the four-argument goToCall for which its buttons record
	 * click statistics.
	 */
	public static final String NEWHOUSE_DETAIL = "newHouseDetail";

	// 外部应用拨打电话功能
	public static void goToCall2(final Activity activity, final String phone) {
		// A null or empty number only shows a toast. Otherwise the trimmed number is formatted
		// into the call_prompt text, and dialing happens only after the user confirms.
		if (!TextUtils.isEmpty(phone)) {
			final String phoneNum = StringUtil.trim(phone);
			new MyAlertDialog(activity)
					.setMessage(StringUtil.getFromHtmlString(
							UIUtil.getString(activity, R.string.call_prompt),
							new Object[]{phoneNum}).toString())
					.setPositiveButton(R.string.sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which))
										return;
									IntentUtil.goToCall(activity,
											Tools.trimTele(phoneNum));
								}
							}).setNegativeButton(R.string.cancel, null).show();
		} else {
			ToastUtil.toast(activity, R.string.no_tele_prompt);
		}
	}

	/**
	 * A null or empty list shows a toast. One number goes through goToCall2's confirmation dialog.
	 * Two or more open a picker, and the picked number is dialed with no further confirmation.
	 */
	public static void goToCall(final Activity activity, List<String> data) {
		if (data == null || data.isEmpty()) {
			ToastUtil.toast(activity, R.string.no_phone_num);
		} else {
			if (data.size() == 1) {
				goToCall2(activity, data.get(0));
			} else {
				showPhoneListDalog(activity, data,
						new OnPostResultListener<String>() {
							@Override
							public void onPostResult(String result) {
								IntentUtil.goToCall(activity,
										Tools.trimTele(result));
							}
						});
			}
		}
	}

	/**
	 * Handles the phone list exactly as goToCall(Activity, List) does.
	 */
	public static void goToCall(final Activity activity, List<String> phone,
			List<String> backPhone) {
		if (phone == null || phone.isEmpty()) {
			ToastUtil.toast(activity, R.string.no_phone_num);
		} else {
			if (phone.size() == 1) {
				goToCall2(activity, phone.get(0));
			} else {
				showPhoneListDalog(activity, phone,
						new OnPostResultListener<String>() {
							@Override
							public void onPostResult(String result) {
								IntentUtil.goToCall(activity,
										Tools.trimTele(result));
							}
						});
			}
		}
	}

	public static void goToSms(Activity activity, String phone,
			String smsContent) {
		// Only checks that phone is not empty before handing both values to IntentUtil.goToSms. An
		// empty number shows a toast instead.
		if (!TextUtils.isEmpty(phone)) {
			IntentUtil.goToSms(activity, phone, smsContent);
		} else {
			ToastUtil.toast(activity, R.string.no_tele_prompt);
		}

	}

	public static void showPhoneListDalog(final Activity activity,
			final List<String> phoneList,
			final OnPostResultListener<String> callBackListener) {
		// Items are copied in list order, so index i in the click handler maps back to
		// phoneList.get(i). A null callback makes a pick do nothing.
		CharSequence[] items = new CharSequence[phoneList.size()];
		for (int i = 0; i < phoneList.size(); i++) {
			items[i] = phoneList.get(i);
		}

		new MyAlertDialog(activity).setSubTitle(R.string.call_phone_list).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialogInterface, i))
					return;
				String phone = phoneList.get(i);
				if (callBackListener != null) {
					callBackListener.onPostResult(phone);
				}
			}
		}).show();
	}

	// 跳转系统拨打电话界面 静默拨号
	public static void goToCall(Context context, String telePhoneNum) {
		// Dials at once with ACTION_CALL instead of opening a dialer screen. An empty number does
		// nothing. Any exception from starting the activity, such as a SecurityException when the
		// call permission is missing, is caught and reported with the no_tele_service toast.
		if (!TextUtils.isEmpty(telePhoneNum)) {
			try {
				Uri phoneUri = Uri.parse("tel:" + telePhoneNum);
				if (phoneUri != null) {
					Intent intent = new Intent(
							Intent.ACTION_CALL, phoneUri);
					// NEW_TASK is needed because context may be a non-Activity context such as the
					// application.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.toast(context, R.string.no_tele_service);
			}
		}
	}

	/**
	 * Works like goToCall2, with an alert icon added. When from equals NEWHOUSE_DETAIL, each
	 * button also records a newh/detail click event carrying projectName: 10035_1 for confirm and
	 * 10035_2 for cancel. Cancel does nothing else.
	 */
	public static void goToCall(final Activity activity, String phone,
			final String from, final String projectName) {
		if (!TextUtils.isEmpty(phone)) {
			final String phoneNum = StringUtil.trim(phone);
			new MyAlertDialog(activity)
					.setIcon(R.drawable.icon_alert_prompt)
					.setMessage(StringUtil.getFromHtmlString(
							UIUtil.getString(activity, R.string.call_prompt),
							new Object[]{phoneNum}).toString())
					.setPositiveButton(R.string.sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which))
										return;
									if (!TextUtils.isEmpty(from)
											&& from.equals(NEWHOUSE_DETAIL)
											&& !StringUtil.isEmpty(from)) {
										DigStatisticsManager
												.saveClickEventWithAction(
														"newh/detail",
														new DigActionParams.Builder()
																.put("project_name",
																		projectName)
																.put("linkxinfangapp_click",
																		"10035_1")
																.build());
									}

									IntentUtil.goToCall(activity,
											Tools.trimTele(phoneNum));
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which))
										return;
									if (!TextUtils.isEmpty(from)
											&& from.equals(NEWHOUSE_DETAIL)) {
										if (!TextUtils.isEmpty(from)) {
											DigStatisticsManager
													.saveClickEventWithAction(
															"newh/detail",
															new DigActionParams.Builder()
																	.put("project_name",
																			projectName)
																	.put("linkxinfangapp_click",
																			"10035_2")
																	.build());
										}
									}
								}
							}).show();
		} else {
			ToastUtil.toast(activity, R.string.no_tele_prompt);
		}
	}

	// 外部应用发短信功能
	public static void goToSms(Context context, String phone) {
		try {
			// There is no emptiness check here. Whatever phone holds, after StringUtil.trim, goes
			// into the smsto: URI, and a failure to start the SMS app is reported with the
			// no_sms_service toast.
			Uri smsToUri = Uri.parse("smsto:" + StringUtil.trim(phone));
			Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.toast(context, R.string.no_sms_service);
		}
	}

	public static void goToSms(Context context, String phone, String smsContent) {
		try {
			Uri smsToUri = Uri.parse("smsto:" + StringUtil.trim(phone));
			Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			// sms_body is the extra that messaging apps read to prefill the message text.
			intent.putExtra("sms_body", StringUtil.trim(smsContent));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.toast(context, R.string.no_sms_service);
		}
	}

	public static void gotoChat(String customerName, NewhouseReportUserBean bean) {
		// Passes false, so canGotoChat runs its checks before the chat opens.
		gotoChat(false, customerName, bean);
	}


	/**
	 * 跳转到与该用户的IM聊天
	 * 
	 * @param checkAgent
	 *            为 true 时不做检查直接跳转
	 */
	public static void gotoChat(boolean checkAgent, String customerName,
			NewhouseReportUserBean bean) {
		// When the check runs and fails, canGotoChat has already shown the reason as a toast, so
		// nothing more is done here.
		if (checkAgent || canGotoChat(customerName, bean)) {
			IMHandler.goToChat(bean.ucId);
		}
	}


	/**
	 * 跳转到IM聊天界面
	 */
	public static void gotoChat(Context ctx, String userId) {
		// If nobody is logged in, the self check is skipped and the chat opens directly.
		if (null != BaseSharedPreferences
				.getInstance().getLoginResultInfo()
				&& BaseSharedPreferences.getInstance()
						.getLoginResultInfo().id.equals(userId)) {
			ToastUtil.toast(ctx, R.string.chat_not_to_me);
		} else {
			IMHandler.goToChat(userId);
		}
	}

	/**
	 * A chat with the logged-in agent is the agent's own conversation: its IM id is the agent's id
	 * followed by "self" (the chat screen opens the agent's own profile for such an id). Any other
	 * person is returned as given.
	 */
	public static ChatPersonBean isChatYourSelf(Context context, ChatPersonBean person) {
		// person is modified in place and the same object is returned, so every holder of it sees
		// the new ucid. For example, ucid u1 of the logged-in agent becomes u1self.
		if (person != null && null != BaseSharedPreferences.getInstance().getLoginResultInfo()
				&& BaseSharedPreferences.getInstance().getLoginResultInfo().id.equals(person.ucid)) {
			person.ucid = person.ucid + "self";
		}
		return person;
	}

	/**
	 * 判断是否可以与该用户聊天
	 */
	public static boolean canGotoChat(String customerName,
			NewhouseReportUserBean bean) {
		// The unregistered check comes first. An unregistered bean therefore gets only the
		// newhouse_user_unresgiter toast, with customerName formatted into it. Toasts use the
		// application context, so they need no Activity.
		if (bean.isAppUser == 0) {
			ToastUtil.toast(MyApplication.getInstance(),
					StringUtil.getFromHtmlString(
							MyApplication.getInstance().getString(
									R.string.newhouse_user_unresgiter),
							new String[]{customerName}).toString());
			return false;
		} else if (AgentConfig.isSelf(bean.ucId)) {
			ToastUtil.toast(MyApplication.getInstance(),
					R.string.chat_not_to_me);
			return false;
		} else {
			return true;
		}
	}

	public static String hideNumber(String phone) {
		// Masks the middle four digits of each 11-digit run, so 13812345678 becomes 138****5678. A
		// string with no 11 consecutive digits comes back unchanged.
		return phone == null ? null : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
	}
}
