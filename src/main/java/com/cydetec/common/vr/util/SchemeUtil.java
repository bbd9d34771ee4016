/*
 * Holds the string constants shared by the bridge code: URL paths of audio record and playback
 * actions, query parameter names, and the host names that action URLs are matched against.
 * DefaultVrSimpleExplainBridgeCallback compares startRecord, stopRecord and cancelRecord with the
 * host through TextUtils.equals, which is case sensitive, so those values must match the page's
 * URLs exactly.
 */
package com.cydetec.common.vr.util;

public class SchemeUtil {
    /**
     * Path values begin with a slash, the form Uri.getPath returns for a hierarchical URL.
     */
    public static final String PATH_STARTAUDIORECORD = "/startAudioRecord";
    public static final String PATH_PAUSEAUDIORECORD = "/pauseAudioRecord";
    public static final String PATH_CHECKAUDIORECORD = "/checkAudioRecord";
    public static final String PATH_CUTAUDIORECORD = "/cutAudioRecord";
    public static final String PATH_PREPAREAUDIORECORD = "/prepareAudioRecord";
    public static final String PATH_PREPAREPUBLISHAUDIORECORDD = "/preparePublishAudioRecord";
    public static final String PATH_PUBLISHAUDIORECORD = "/publishAudioRecord";
    public static final String PATH_DOWNLOADAUDIORECORD = "/downloadAudioRecord";
    public static final String PATH_UPLOADAUDIORECORD = "/uploadAudioRecord";
    public static final String PATH_DELAUDIORECORD = "/delAudioRecord";
    public static final String PATH_STARTAUDIOPLAY = "/startAudioPlay";
    public static final String PATH_PAUSEAUDIOPLAY = "/pauseAudioPlay";
    public static final String PATH_SETVRMEDIAGLOBALCALLBACK = "/setVRMediaGlobalCallback";
    public static final String PATH_EXITMEDIA = "/exitMedia";
    public static final String PATH_STOPMEDIA = "/stopMedia";
    public static final String PATH_GETWAVE = "/getWave";
    public static final String PATH_GETAUDIODURATION = "/getAudioDuration";


    /**
     * Query parameter names; Uri.getQueryParameter looks keys up case-sensitively, so each name
     * must match the page's spelling exactly.
     */
    public static final String PARAM_DURATION = "duration";
    public static final String PARAM_CALLBACK = "callback";
    public static final String PARAM_UPLOADURL = "uploadUrl";
    public static final String PARAM_DOWNLOADURL = "downloadUrl";
    public static final String PARAM_STARTTIME = "startTime";
    public static final String PARAM_USERNAME = "username";
    public static final String PARAM_UCID = "ucid";
    public static final String PARAM_HOUSES = "houses";
    public static final String PARAM_HOUSE = "house";
    public static final String PARAM_HOUSEID = "houseID";
    public static final String PARAM_TYPEID = "typeID";
    public static final String PARAM_DIGTEXT = "digText";
    public static final String PARAM_SOURCE = "source";
    /**
     * The key is slientSend exactly as written, and pages must send that spelling for it to be
     * found.
     */
    public static final String PARAM_SLIENTSEND = "slientSend";
    public static final String PARAM_PARAM = "param";
    public static final String PARAM_CLOSEPAGECONFIGTEXT = "closePageConfigText";



    /**
     * Host and scheme names used to recognise and route action URLs.
     */
    public static final String HOST_VREXPLAIN = "vrExplain";
    public static final String SCHEME_CYDETEC_HEAD = "cydetec";
    /**
     * Unlike its neighbours this value is a complete URI with scheme, host and path rather than a
     * bare host name.
     */
    public static final String SCHEME_REQUEST_LOGIN = "lianjiabeike://login/main";
    /**
     * These three hosts select the three branches of doRtcActionUrl in
     * DefaultVrSimpleExplainBridgeCallback; any other host makes it return false.
     */
    public static final String SCHEME_HOST_STARTRECORD = "startRecord";
    public static final String SCHEME_HOST_STOPRECORD = "stopRecord";
    public static final String SCHEME_HOST_CANCELRECORD = "cancelRecord";
    public static final String SCHEME_HOST_RequestLogin= "actionlogin";
    public static final String SCHEME_HOST_EnterConversation= "enterConversation";
    public static final String SCHEME_HOST_LJVRNotifyVRBusinessType = "LJVRNotifyVRBusinessType";
    public static final String SCHEME_HOST_SetLJClosePageCommand = "setLJClosePageCommand";


    /**
     * Host names for microphone, room and conversation unread-count actions.
     */
    public static final String SCHEME_HOST_LJIMEnableMic = "LJIMEnableMic";
    public static final String SCHEME_HOST_GetLJIMMicStatus = "getLJIMMicStatus";
    public static final String SCHEME_HOST_LJIMCreateRoom = "LJIMCreateRoom";
    public static final String SCHEME_HOST_LJIMJoinRoom = "LJIMJoinRoom";
    public static final String SCHEME_HOST_LJIMQuitRoom = "LJIMQuitRoom";
    public static final String SCHEME_HOST_LJIMConversationUnreadCountCallBackSet = "LJIMConversationUnreadCountCallBackSet";
    public static final String SCHEME_HOST_LJIMConversationUnreadCountCallBackUnSet = "LJIMConversationUnreadCountCallBackUnSet";
    public static final String SCHEME_HOST_LJIMLoadConversationUnreadCount = "LJIMLoadConversationUnreadCount";

    /**
     * Host names for the house card commands.
     */
    public static final String SCHEME_HOST_SendVRCommonHouseCardCommand = "sendVRCommonHouseCardCommand";

    public static final String SCHEME_HOST_SendVRLiveHouseCardCommand = "sendVRLiveHouseCardCommand";

    public static final String SCHEME_HOST_SetLJIMGlobalCallback = "setLJIMGlobalCallback";
    /**
     * Host name for the back button click configuration action.
     */
    public static final String SCHEME_HOST_LJVRBACKBUTTONCLICKCONFIG = "LJVRBackButtonClickConfig";
}
