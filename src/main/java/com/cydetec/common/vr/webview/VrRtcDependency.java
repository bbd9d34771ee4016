/*
 * Declares what the app provides for the live room and conversation features of VR pages: outcomes
 * come back as a code and message through RtcErrorCallback, and unread counts through
 * UnReadCountCallback.
 */
package com.cydetec.common.vr.webview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import java.util.List;

/**
 * The live (RTC) room and conversation side of VR pages, which the app hands in.
 */
public interface VrRtcDependency {

    void setGlobalCallback(Context context, RtcErrorCallback callback);

    /**
     * Turns an integer code into a message string, the same code and message pair that
     * RtcErrorCallback delivers.
     */
    String rtcMakeErrorMsg(int code);

    void createRtcRoom(String roomId, int role, RtcErrorCallback callback);

    void joinRtcRoom(String roomId, int role, RtcErrorCallback callback);

    void rtcOnPause();

    void rtcOnResume();

    void rtcOnDestory();

    void getMicState(RtcErrorCallback callback);

    void enableMic(boolean enable, RtcErrorCallback callback);

    void quitRoom(RtcErrorCallback callback);

    void vrBusinessTypeChange(int type);

    void sendVRCommonHouseCardCommand(Activity activity, String houseCode, String city, String huXingImg,
                                      String price, boolean back);

    void sendVRLiveHouseCardCommand(Activity activity, String houseCode, String city, String huXingImg,
                                    String price, boolean back);

    void enterConversation(Activity activity, String clientUrl, String need);

    void requestLogin(Activity activity, String msg, int requestCode);

    /**
     * Takes a map from string keys to UnReadCountCallback; registerConversationUnreadCountCallBack
     * takes the same map type, while unRegisterConversationUnreadCountCallBack takes a list of
     * strings.
     */
    void loadConversationUnreadCount(ArrayMap<String, UnReadCountCallback> callbacks);

    void registerConversationUnreadCountCallBack(ArrayMap<String, UnReadCountCallback> callbacks);

    void unRegisterConversationUnreadCountCallBack(List<String> webUrl);
}
