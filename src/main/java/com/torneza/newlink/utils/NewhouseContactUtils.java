/*
 * Routes chat, call and SMS actions to the right screen or dialog, and shows a toast when a
 * number, the network or a handler is missing. The overloads that take a BaseActivity check their
 * input, then show a confirmation or a number picker, and finally hand off to
 * BaseActivity.goToCall/goToSms or to ContactUtils. The overloads that take a Context build the
 * tel: or smsto: intent themselves and turn any failure to start it into a toast. Chat entry from
 * a report user first passes canGotoChat(), which rejects users who are not app users and the
 * logged-in user.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;

import java.util.List;

public class NewhouseContactUtils {


    /**
     * 进入聊天界面
     * @param baseActivity
     * @param chatNum
     */
    public static void goToChat(final BaseActivity baseActivity, ChatPersonBean chatNum) {
        // Without a network connection, the chat screen is not opened and only a toast is shown.
        if (Tools.isConnectNet(baseActivity)) {
            ChatActivity.startChatActivity(baseActivity, chatNum);
        }else{
            ToastUtil.toast(R.string.newhouse_no_net);
        }
    }



    public static void goToSms(final BaseActivity baseActivity , final String phone , final String smsContent){
        if(!Tools.isEmpty(phone)){
            baseActivity.goToSms(phone, smsContent);
        }else{
            ToastUtil.toast(R.string.no_tele_prompt);
        }
    }
		
    public static void goToCall(final BaseActivity context, final String phone) {
		if (!Tools.isEmpty(phone)) {
			// The number is trimmed for the dialog text, and trimTele is applied only when the
			// user confirms and the call is placed.
			final String phoneNum = Tools.trim(phone);
			// The call_prompt string is filled with the number; the negative button has a null
			// listener, so it only closes the dialog.
			new MyAlertDialog(context).setMessage(Tools.getReleaseString(UIUtils.getString(R.string.call_prompt), new Object[]{phoneNum}).toString()).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.goToCall(Tools.trimTele(phoneNum));
                }
            }).setNegativeButton(R.string.cancel, null).show();
		}else{
			ToastUtil.toast(R.string.no_tele_prompt);
		}
	}
		
	/**
	 * 拨号，数量为0提示无号码，数据量为1直接拨打，超过1个弹框
	 * 
	 * @param activity
	 * @param data
	 */
    public static void goToCall(final BaseActivity activity, List<String> data) {
		// An empty or null list gives the no_phone_num toast, one number is dialled at once
		// through ContactUtils, and two or more open a picker, for example ["a", "b"] shows two
		// rows and the chosen one is dialled.
		if (data != null && !data.isEmpty()) {
			if (data.size() == 1) {
				ContactUtils.goToCall(activity, data.get(0));
			} else {
				showPhoneListDalog(activity, data, new OnPostResultListener<String>() {

					@Override
					public void onPostResult(String result) {
						activity.goToCall(Tools.trimTele(result));
					}
				});
			}
		} else
			ToastUtil.toast(R.string.no_phone_num);
	}

    public static void goToCall(final BaseActivity activity, List<String> phone, List<String> backPhone) {
		// The call dispatch uses only the first list, with the same empty, single and picker cases
		// as the overload above.
		if (phone != null && !phone.isEmpty()) {
			if (phone.size() == 1) {
				ContactUtils.goToCall(activity, phone.get(0));
			} else {
				showPhoneListDalog(activity, phone, new OnPostResultListener<String>() {

					@Override
					public void onPostResult(String result) {
						activity.goToCall(Tools.trimTele(result));
					}
				});
			}
		} else
			ToastUtil.toast(R.string.no_phone_num);
	}

    public static void goToSms(final BaseActivity activity, List<String> data) {
		if (data != null && !data.isEmpty()) {
			if(data.size() == 1){
				// Single numbers and numbers picked from the list both open SMS with an empty
				// body.
				ContactUtils.goToSms(activity, Tools.trimTele(data.get(0)),"");
			}else{
				showPhoneListDalog(activity, data, new OnPostResultListener<String>() {
					@Override
					public void onPostResult(String rspContent) {
						ContactUtils.goToSms(activity, Tools.trimTele(rspContent),"");
					}
				});
			}
		} else
			ToastUtil.toast(R.string.no_phone_num);
	}
		
	public static void showPhoneListDalog(final BaseActivity activity, final List<String> phoneList, final OnPostResultListener<String> callBackListener) {
		// phoneList must not be null, since its size is read here; the rows are in the same order
		// as the list.
		CharSequence[] items = new CharSequence[phoneList.size()];
		for(int i = 0; i < phoneList.size() ; i++){
			items[i] = phoneList.get(i);
		}
		new MyAlertDialog(activity).setSubTitle(R.string.call_phone_list).setItems(items, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The index of the tapped row selects the matching entry in phoneList; a null
				// callback makes the tap only close the dialog.
				String phone = phoneList.get(which);
				if(callBackListener != null){
					callBackListener.onPostResult(phone);
				}
			}
		}).show();
	}

    public static void goToCall(Context context, String telePhoneNum) {
        // An empty number does nothing, with no toast.
        if (!Tools.isEmpty(telePhoneNum)) {
            try {
                Uri uri = Uri.parse("tel:" + telePhoneNum);
                if (uri != null) {
                    // ACTION_CALL places the call directly rather than opening the dialler;
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an
                    // Activity.
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toast(R.string.no_tele_service);
            }
        }
    }

    public static void goToSms(Context context, String phone) {
        try {
            // The smsto: scheme opens a message composer addressed to the trimmed number, with no
            // body preset.
            Uri uri = Uri.parse("smsto:" + Tools.trim(phone));
            Intent in = new Intent(Intent.ACTION_SENDTO, uri);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(R.string.no_sms_service);
        }
    }

    public static void goToSms(Context context, String phone, String smsContent) {
        try {
            Uri uri = Uri.parse("smsto:" + Tools.trim(phone));
            Intent in = new Intent(Intent.ACTION_SENDTO, uri);
            // The sms_body extra fills the composer with the trimmed text.
            in.putExtra("sms_body", Tools.trim(smsContent));
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(R.string.no_sms_service);
        }
    }




    /**
     * 跳转聊天
     * @param baseActivity
     * @param customerName
     * @param bean
     */
    public static void gotoChat(BaseActivity baseActivity , String customerName , NewhouseReportUserBean bean){
        // The chat target is built from the report user's name, ucId and isAgent fields; the other
        // arguments are fixed values.
        if(canGotoChat(baseActivity , customerName , bean)){
            ChatPersonBean chatPersonBean = new ChatPersonBean(bean.name,null,bean.ucId,null,1,bean.isAgent,null);
            ChatActivity.startChatActivity(baseActivity , chatPersonBean);
        }
    }


    /**
     * 是否可以跳转到聊天界面
     * @param baseActivity
     * @param customerName
     * @param bean
     * @return
     */
    public static boolean canGotoChat(BaseActivity baseActivity , String customerName , NewhouseReportUserBean bean){
        boolean canGoto = false;
        // A user who is not an app user gets a toast naming customerName, and false is returned.
        if(bean.isAppUser == 0){//被推荐客户不是app用户
            ToastUtil.toast(Tools.getReleaseString(baseActivity.getString(R.string.newhouse_user_unresgiter), new String[]{customerName}).toString());
        }else if(MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id.equals(bean.ucId)){
            ToastUtil.toast(R.string.chat_not_to_me);
        } else {
            canGoto = true;
        }
        return canGoto;
    }

}
