/*
 * Satisfies VrRtcDependency with empty bodies. Every void method ignores its arguments and never
 * calls the RtcErrorCallback or UnReadCountCallback it receives, and rtcMakeErrorMsg returns null.
 * Callers get no room, microphone, conversation or login behaviour from this class, and any flow
 * that waits on one of these callbacks will never resume.
 */
package com.torneza.plugin.newlink;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.cydetec.common.vr.webview.RtcErrorCallback;
import com.cydetec.common.vr.webview.UnReadCountCallback;
import com.cydetec.common.vr.webview.VrRtcDependency;

import java.util.List;

public class VrRtcDependencyImp implements VrRtcDependency {
    @Override
    public void setGlobalCallback(Context context, RtcErrorCallback callback) {

    }

    /**
     * Returns null for every code, so code that concatenates or displays the result must handle
     * null.
     */
    @Override
    public String rtcMakeErrorMsg(int code) {
        return null;
    }


    /**
     * The callback is dropped, so neither success nor error is ever reported for room creation or
     * joining.
     */
    @Override
    public void createRtcRoom(String mROOM_ID, int mRole, RtcErrorCallback callback) {

    }

    @Override
    public void joinRtcRoom(String mROOM_ID, int mRole, RtcErrorCallback callback) {

    }
    @Override
    public void rtcOnPause() {

    }

    @Override
    public void rtcOnResume() {

    }

    @Override
    public void rtcOnDestory() {

    }

    @Override
    public void getMicState(RtcErrorCallback callback) {

    }

    @Override
    public void enableMic(boolean enable, RtcErrorCallback callback) {

    }

    @Override
    public void quitRoom(RtcErrorCallback callback) {

    }

    @Override
    public void vrBusinessTypeChange(int type) {

    }

    /**
     * The activity and card fields are ignored, so no house card command is sent, whatever the
     * value of back.
     */
    @Override
    public void sendVRCommonHouseCardCommand(Activity activity, String houseCode, String city, String huXingImg, String price,
                                       boolean back) {

    }

    @Override
    public void sendVRLiveHouseCardCommand(Activity activity, String houseCode, String city, String huXingImg, String price,
                                       boolean back) {

    }
    @Override
    public void enterConversation(Activity activity, String clientUrl, String need) {

    }

    @Override
    public void requestLogin(Activity activity, String msg, int requestCode) {

    }
    /**
     * The callback map is neither read nor kept, so a later unregister has nothing to remove and
     * no unread count is ever delivered.
     */
    @Override
    public void loadConversationUnreadCount(ArrayMap<String, UnReadCountCallback> callbacks) {

    }

    @Override
    public void registerConversationUnreadCountCallBack(ArrayMap<String, UnReadCountCallback> callbacks) {

    }

    @Override
    public void unRegisterConversationUnreadCountCallBack(List<String> webUrl) {

    }
}
