/*
 * Connects JavaScript in a WebView to an audio recording and playback dependency. Page requests
 * arrive as URLs in doRtcActionUrl, which picks a handler by URI path. The handler reads query
 * parameters, calls the VrExplainDependency, and reports back by running a named JavaScript
 * function with a JSON string holding a state and a value or md5. The house ID and type ID fields
 * form the current session: handlers that act on it answer state 0 until prepareAudioRecord, or a
 * successful preparePublishAudioRecord, has set both. Back-key handling, onStart, onStop and the
 * permission-result path all do nothing until setVrMediaGlobalCallback has registered the global
 * callback.
 */
package com.cydetec.common.vr.itf.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cydetec.common.vr.dependency.VrExplainDependency;
import com.cydetec.common.vr.dependency.impl.DefaultVrUploadDependencyImpl;
import com.cydetec.common.vr.itf.VrExplainBridgeCallback;
import com.cydetec.common.vr.itf.VrRtcBridgeCallBack;
import com.cydetec.common.vr.util.NetworkUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultVrAdvancedExplainBridgeCallback implements VrExplainBridgeCallback {

    private static final String TAG = "DefaultVrExplaina";
    /**
     * Guards the dispatch, lifecycle and global-callback log lines; as a constant true, those
     * lines are always written.
     */
    private static final boolean isDebug = true;

    /**
     * Holds the JavaScript function name saved by startVideoRecord on API 23 and up, so
     * onRequestPermissionsResult can answer the same function after the permission dialog; a later
     * start request overwrites it.
     */
    private String mCallback;
    private VrExplainDependency mDependency;
    /**
     * Set only by setVrMediaGlobalCallback; while it is null, the back key, onStart, onStop and
     * permission results are all ignored.
     */
    private GlobalILJVRAudioSDKCallback mGlobalILJVRAudioSDKCallback;
    /**
     * Session identifiers passed to the dependency for play, record, cut, wave, duration, stop and
     * publish; isNotPrepareStatus treats either one being null or empty as not prepared.
     */
    private String mHouseId;
    private String mTypeId;
    /**
     * Last duration read by getDurationOnInterruptEnd, or -1 when unknown; only logged and pushed
     * through the global callback.
     */
    private int mCurTime = -1;

    private TelephonyManager mTelephonyManager;


    /**
     * Posting runs loadUrl on the WebView's own thread, so dependency callbacks can call this from
     * any thread. The content is wrapped in single quotes, so the function gets one string
     * argument: funName "cb" with content {"state":1,"value":""} loads
     * javascript:cb('{"state":1,"value":""}'). An empty name or a null view sends nothing.
     */
    private void callJs(final WebView webView, final String funName, final String content) {
        if (TextUtils.isEmpty(funName) || webView == null) return;
        webView.post(new Runnable() {
            @Override
            public void run() {
                String callJs = "javascript:" + funName + "('" + content + "')";
                Log.i(TAG, "calljs:" + callJs);
                webView.loadUrl(callJs);
            }
        });
    }

    /**
     * Same shape as the reply below, but keyed md5; used by upload and check, so state 1 with msg
     * "abc" gives {"state":1,"md5":"abc"}.
     */
    private String makeCallbackMsgMd5(int state, String msg) {
        return makeCallbackMsg(state, msg, "md5");
    }

    /*
     * 返回c端状态
     * "{"state": 1,"value": "上线成功"}"
     * */
    private String makeCallbackMsg(int state, String msg) {
        return makeCallbackMsg(state, msg, "value");
    }

    /**
     * Builds the standard reply object; if JSON building throws, it falls back to the text
     * state=<state>&value=<msg>, and that text always uses the value key whatever key was asked
     * for.
     */
    private String makeCallbackMsg(int state, String msg, String key) {
        String res = "";
        JSONObject root = new JSONObject();
        try {
            root.put("state", state);
            root.put(key, msg);
            res = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            res = "state=" + state + "&value=" + msg;
        }
        return res;
    }

    /**
     * List form used by getWave: the value is a JSON array, not a string, so state 1 with [3,7]
     * gives {"state":1,"value":[3,7]}; the fallback leaves the value empty.
     */
    private String makeCallbackMsg(int state, List<Integer> msgList) {
        String res = "";
        JSONObject root = new JSONObject();
        try {
            root.put("state", state);
            JSONArray valueArray = new JSONArray();
            for (int i : msgList) {
                valueArray.put(i);
            }
            root.put("value", valueArray);
            res = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            res = "state=" + state + "&value=";
        }
        return res;
    }

    @Override
    public void setVrExplainDependency(VrExplainDependency dependency) {

        // Every handler checks this for null and then does nothing at all, so without it the
        // page's callback never fires.
        this.mDependency = dependency;
    }

    @Override
    public boolean onKeyDown(WebView wv, int keyCode, KeyEvent event) {

        // The back key is consumed only when the global callback is registered and the WebView has
        // history; returning false leaves the key to the host.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mGlobalILJVRAudioSDKCallback != null && wv.canGoBack()) {
                wv.goBack();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onStart() {
        // Re-reads the recording duration on start and pushes it to the page as an interruptEnd
        // event.
        if (mGlobalILJVRAudioSDKCallback != null) {
            getDurationOnInterruptEnd();
        }
        if (isDebug) Log.i(TAG, "onStart:" + mCurTime);
    }

    @Override
    public void onStop() {
        if (isDebug) Log.i(TAG, "onStop:" + mCurTime);
        // Pausing on stop keeps playback and recording from running while the page is hidden.
        if (mGlobalILJVRAudioSDKCallback != null) {
            doPause();
        }
    }


    @Override
    public void onPause() {
        if (isDebug) Log.i(TAG, "onpause:" + mCurTime);
    }

    /*  在onStop中调用，暂停播放和录制
    */
    private void doPause() {
        // Results of both pauses are dropped; the page is not told about them.
        if (mDependency != null) {
            mDependency.pauseAudioPlay(new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {

                }
            });
            mDependency.pauseAudioRecord(new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {

                }
            });
        }
    }

    @Override
    public void onResume() {

        if (isDebug) Log.i(TAG, "onResume:" + mCurTime);
    }


    /**
     * Passing a null view means the not-prepared check sends nothing, because callJs returns early
     * on a null WebView. A reply of "1500" sets mCurTime to 1500, and the page then gets
     * {"action":"interruptEnd","value":"1500"}; an empty or non-numeric reply sends -1 instead.
     * The state the dependency returns is ignored.
     */
    private void getDurationOnInterruptEnd() {
        // 未准备好时重置时长，否则取时长并通过全局回调通知interruptEnd
        if (isNotPrepareStatus(null, "")) {
            mCurTime = -1;
            return;
        }

        if (mDependency != null) {
            mDependency.getAudioDuration(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        mCurTime = -1;
                    } else {
                        try {
                            mCurTime = Integer.parseInt(msg);
                        } catch (Exception e) {
                            mCurTime = -1;
                        }
                    }

                    if (mGlobalILJVRAudioSDKCallback != null)
                        mGlobalILJVRAudioSDKCallback.doCallback(mCurTime, "interruptEnd");
                }
            });
        } else {
            // Without a dependency the time is reset, but no event reaches the page.
            mCurTime = -1;
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestory(Activity activity) {

        // Releases the dependency only; the session fields and the global callback are kept.
        if (mDependency != null) {
            mDependency.release(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean doRtcActionUrl(Activity activity, WebView wv, String url, String callback, VrRtcBridgeCallBack.RequestPermissionsCallback requestPermissionsCallback) {
        if (isDebug) Log.i(TAG, "doRtcActionUrl:" + url + ";callback:" + callback);
        // Every path returns true, including a wrong scheme and an unknown path, so the boolean
        // results of the handler calls below never change the outcome.
        Uri uri = Uri.parse(url);

        // The scheme is tested with startsWith, so any scheme that begins with this prefix is
        // accepted.
        if (uri == null || !uri.getScheme().startsWith("cydetec")) {
            return true;
        }

        // Each branch compares the whole URI path; for example, a URL whose path is /getWave runs
        // getWave and ignores the query except for handlers that read it.
        if (TextUtils.equals("/setVRMediaGlobalCallback", uri.getPath())) {
            setVrMediaGlobalCallback(wv, callback);
        } else if (TextUtils.equals("/startAudioRecord", uri.getPath())) {
            if (startVideoRecord(wv, callback, requestPermissionsCallback)) {
                return true;
            }
        } else if (TextUtils.equals("/pauseAudioRecord", uri.getPath())) {
            pauseAudioRecord(wv, callback);
        } else if (TextUtils.equals("/startAudioPlay", uri.getPath())) {
            if (startAudioPlay(wv, callback, uri)) {
                return true;
            }
        } else if (TextUtils.equals("/pauseAudioPlay", uri.getPath())) {
            pauseAudioPlay(wv, callback);
        } else if (TextUtils.equals("/cutAudioRecord", uri.getPath())) {
            if (cutAudioRecord(wv, callback, uri)) {
                return true;
            }
        } else if (TextUtils.equals("/getWave", uri.getPath())) {
            if (getWave(wv, callback)) {
                return true;
            }
        } else if (TextUtils.equals("/getAudioDuration", uri.getPath())) {
            if (getAudioDuration(wv, callback)) {
                return true;
            }
        } else if (TextUtils.equals("/delAudioRecord", uri.getPath())) {
            deleteAudio(wv, callback, uri);
        } else if (TextUtils.equals("/prepareAudioRecord", uri.getPath())) {
            prepareAudioRecord(wv, callback, uri);
        } else if (TextUtils.equals("/publishAudioRecord", uri.getPath())) {
            publishAudioRecord(wv, callback, uri);
        } else if (TextUtils.equals("/checkAudioRecord", uri.getPath())) {
            checkAudioRecord(wv, callback, uri);
        } else if (TextUtils.equals("/downloadAudioRecord", uri.getPath())) {
            downloadAudioRecord(wv, callback, uri);
        } else if (TextUtils.equals("/stopMedia", uri.getPath())) {
            stopExplain(wv, callback);
        } else if (TextUtils.equals("/exitMedia", uri.getPath())) {
            exitExplain(wv, callback);
        } else if (TextUtils.equals("/uploadAudioRecord", uri.getPath())) {
            uploadAudioRecord(wv, callback, uri);
        } else if (TextUtils.equals("/preparePublishAudioRecord", uri.getPath())) {
            preparePublishAudioRecord(wv, callback, uri);
        }
        return true;
    }

    /**
     * appmethod=/preparePublishAudioRecord&callback=getListCallback&houses=[
     * {
     * "houseID": "1111111111",
     * "typeID": "100000000"
     * },    只需要获取 0 即可
     * {
     * "houseID": "2222222222",
     * "typeID": "200000000"
     * }
     * ]
     * <p>
     * 在此处只取第一个 houseID
     * callback,state: 0 -> 读取houses失败，其余由依赖返回
     * 初始化成功(state == 1)时将 houseId 保存
     */
    private void preparePublishAudioRecord(final WebView wv, final String callback, final Uri uri) {
        // The raw houses string is forwarded as is; only its first entry's houseID is read here,
        // to become the session once the dependency reports success.
        String HOUSES = uri.getQueryParameter("houses");
        final String check_houseID;

        try {
            JSONArray jsonArray = new JSONArray(HOUSES);
            // An empty array such as [] is answered with state 0 and never reaches the dependency.
            if (jsonArray == null || jsonArray.length() <= 0) {
                callJs(wv, callback, makeCallbackMsg(0, ""));
                return;
            } else {
                // 对JSONArray尝试取第0个，没取到就抛出异常
                check_houseID = ((JSONObject) jsonArray.get(0)).getString("houseID");
            }
        } catch (JSONException e) {
            // 入参houses解析失败，直接返回调用失败 0
            e.printStackTrace();
            callJs(wv, callback, makeCallbackMsg(0, ""));
            return;
        }


        if (mDependency != null) {
            // 传字符串给依赖
            mDependency.preparePublishAudioRecord(HOUSES, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    // 若初始化成功，则保存
                    if (state == 1) {
                        // Only state 1 changes the session: houses [{"houseID":"A","typeID":"T"}]
                        // sets both mHouseId and mTypeId to "A", and the given typeID is not used.
                        // Any other state keeps the previous session, and the result is still
                        // forwarded under the value key.
                        mHouseId = check_houseID;
                        // 拼接后的录音存为 <houseID>/<houseID>，之后的播放、发布等按 houseID 取该文件
                        mTypeId = check_houseID;
                    }

                    // 回调结果到C端
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /**
     * Uses the houseID and typeID from the query, not the session, so it needs no prepare step;
     * offline gives -1, and the dependency's reply is sent under the md5 key.
     */
    final private void uploadAudioRecord(final WebView wv, final String callback, final Uri uri) {
        String houseID = uri.getQueryParameter("houseID");
        String typeID = uri.getQueryParameter("typeID");
        String uploadUrl = uri.getQueryParameter("uploadUrl");

        if (!NetworkUtil.isConnected(wv.getContext())) {
            callJs(wv, callback, makeCallbackMsg(-1, ""));
        } else if (mDependency != null) {
            mDependency.uploadAudioRecord(houseID, typeID, uploadUrl, new DefaultVrUploadDependencyImpl() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsgMd5(state, msg));
                }
            });
        }
    }

    /**
     * 退出媒体
     *
     * @param wv
     * @param callback
     */
    private void exitExplain(final WebView wv, final String callback) {
        // Runs with no prepare check and leaves the session fields as they are.
        if (mDependency != null) {
            mDependency.exitMedia(new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /**
     * Returns true after sending state 0 when not prepared, and false once the stop request is
     * passed on; the dispatcher ignores the value.
     */
    private boolean stopExplain(final WebView wv, final String callback) {
        if (isNotPrepareStatus(wv, callback))
            return true;

        if (mDependency != null) {
            mDependency.stopMedia(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
        return false;
    }

    /**
     * Like upload, it works on explicit query IDs rather than the session, and answers -1 when
     * offline.
     */
    private void downloadAudioRecord(final WebView wv, final String callback, final Uri uri) {
        String houseID = uri.getQueryParameter("houseID");
        String typeID = uri.getQueryParameter("typeID");
        String downloadUrl = uri.getQueryParameter("downloadUrl");

        if (!NetworkUtil.isConnected(wv.getContext())) {
            callJs(wv, callback, makeCallbackMsg(-1, ""));
        } else if (mDependency != null) {
            mDependency.downloadAudioRecord(houseID, typeID, downloadUrl, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /**
     * Uses explicit query IDs with no network check; the reply is keyed md5.
     */
    private void checkAudioRecord(final WebView wv, final String callback, final Uri uri) {
        String houseID = uri.getQueryParameter("houseID");
        String typeID = uri.getQueryParameter("typeID");

        if (mDependency != null) {
            mDependency.checkAudioRecord(houseID, typeID, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    // 以md5为键返回
                    callJs(wv, callback, makeCallbackMsgMd5(state, msg));
                }
            });
        }
    }

    /****
     *
     * 条件：
     *  1、准备好录音
     *  2、网络好
     *   GUI 在线回调
     *      {'state','value'}
     *       {
     *           -1 -> 网络不好
     *       }
     */
    private void publishAudioRecord(final WebView wv, final String callback, final Uri uri) {
        // The prepare check comes before the network check, so an unprepared session answers 0
        // even when offline; only a prepared session can get -1.
        String uploadUrl = uri.getQueryParameter("uploadUrl");

        if (isNotPrepareStatus(wv, callback))
            return;

        if (!NetworkUtil.isConnected(wv.getContext())) {
            callJs(wv, callback, makeCallbackMsg(-1, ""));
        } else if (mDependency != null) {
            mDependency.publishAudioRecord(mHouseId, mTypeId, uploadUrl, new DefaultVrUploadDependencyImpl() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /****
     * 初始化好业务参数，接收 houseId ,typeId
     * <p>
     * GUI 在线回调
     *  只需要告知准备好了
     */
    private void prepareAudioRecord(final WebView wv, final String callback, final Uri uri) {

        // Overwrites the session with whatever the query holds, even null, and always replies
        // state 1; missing IDs still report success, but every later session call then answers 0.
        mHouseId = uri.getQueryParameter("houseID");
        mTypeId = uri.getQueryParameter("typeID");

        callJs(wv, callback, makeCallbackMsg(1, ""));
    }

    /**
     * Deletes by explicit query IDs and does not clear the session, even when the IDs match it.
     */
    private void deleteAudio(final WebView wv, final String callback, final Uri uri) {
        String houseID = uri.getQueryParameter("houseID");
        String typeID = uri.getQueryParameter("typeID");

        if (mDependency != null) {
            mDependency.deleteAudioFile(houseID, typeID, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /**
     * Sends the dependency's duration string back unparsed, unlike getDurationOnInterruptEnd,
     * which turns it into an int.
     */
    private boolean getAudioDuration(final WebView wv, final String callback) {
        if (isNotPrepareStatus(wv, callback))
            return true;

        if (mDependency != null) {
            mDependency.getAudioDuration(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }

        return false;
    }

    private boolean getWave(final WebView wv, final String callback) {
        if (isNotPrepareStatus(wv, callback))
            return true;

        if (mDependency != null) {
            mDependency.getWave(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    // Null, empty or one-character replies are passed through as a plain string
                    // value.
                    if (TextUtils.isEmpty(msg) || msg.length() < 2) {
                        callJs(wv, callback, makeCallbackMsg(state, msg));
                    } else {
                        // 去掉首尾括号后按逗号拆分为整数列表
                        String[] array = msg.substring(1, msg.length() - 1).split(",");
                        // The first and last characters are dropped whatever they are: "[3, 7,x]"
                        // becomes "3, 7,x", splits into "3", " 7" and "x", and after trimming
                        // yields [3,7], with x skipped. "[]" yields one empty item that fails to
                        // parse, so the value is [].
                        List<Integer> waveList = new ArrayList<>();

                        for (int i = 0; i < array.length; i++) {
                            if (array[i] != null) {
                                try {
                                    waveList.add(Integer.parseInt(array[i].trim()));
                                } catch (NumberFormatException e) {
                                    // 跳过空项或非数字项
                                }
                            }
                        }
                        callJs(wv, callback, makeCallbackMsg(state, waveList));
                    }
                }
            });
        }

        return false;
    }

    /**
     * 裁剪录音
     */
    private boolean cutAudioRecord(final WebView wv, final String callback, final Uri uri) {
        // Duration is parsed before the prepare check, so a missing or non-numeric duration
        // answers 0 even when unprepared; an exception thrown by the dependency call inside the
        // try also answers 0.
        String time = uri.getQueryParameter("duration");
        int duration;

        try {
            duration = Integer.parseInt(time);
            if (isNotPrepareStatus(wv, callback))
                return true;

            if (mDependency != null) {
                mDependency.cutAudioRecord(mHouseId, mTypeId, duration, new VrExplainDependency.ILJVRAudioSDKCallback() {
                    @Override
                    public void doCallback(int state, String msg) {
                        callJs(wv, callback, makeCallbackMsg(state, msg));
                    }
                });
            }
        } catch (Exception e) {
            callJs(wv, callback, makeCallbackMsg(0, ""));
        }

        return false;
    }

    /**
     * 暂停回放
     */
    private void pauseAudioPlay(final WebView wv, final String callback) {
        if (mDependency != null) {
            mDependency.pauseAudioPlay(new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /**
     * 开始回放
     */
    private boolean startAudioPlay(final WebView wv, final String callback, final Uri uri) {
        // Same order as cutAudioRecord: a missing startTime makes parseInt throw, which is caught
        // and answered with state 0 before the session is checked.
        String time = uri.getQueryParameter("startTime");
        int startTime;

        try {
            startTime = Integer.parseInt(time);

            if (isNotPrepareStatus(wv, callback))
                return true;

            if (mDependency != null) {
                mDependency.startPlay(mHouseId, mTypeId, startTime, new VrExplainDependency.ILJVRAudioSDKCallback() {
                    @Override
                    public void doCallback(int state, String msg) {
                        callJs(wv, callback, makeCallbackMsg(state, msg));
                    }
                });
            }

        } catch (Exception e) {
            if (isDebug) Log.e(TAG, "startAudioPlay error : " + e.getMessage());
            callJs(wv, callback, makeCallbackMsg(0, ""));
        }

        return false;
    }

    /**
     * 暂停录制
     */
    private void pauseAudioRecord(final WebView wv, final String callback) {
        // Runs without a prepare check, so it can be sent before any session exists.
        if (mDependency != null) {
            mDependency.pauseAudioRecord(new VrExplainDependency.ILJVRAudioSDKCallback() {
                @Override
                public void doCallback(int state, String msg) {
                    callJs(wv, callback, makeCallbackMsg(state, msg));
                }
            });
        }
    }

    /**
     * On API 23 and up this only asks for RECORD_AUDIO with request code 102, saves the callback,
     * and returns true; recording starts in onRequestPermissionsResult. On those versions
     * requestPermissionsCallback must be non-null. Below API 23 recording starts here and the
     * method returns false.
     */
    private boolean startVideoRecord(final WebView wv, final String callback, final VrRtcBridgeCallBack.RequestPermissionsCallback requestPermissionsCallback) {
        if (isNotPrepareStatus(wv, callback))
            return true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 录音在权限回调中开始
            requestPermissionsCallback.doReqPermissions(new String[]{"android.permission.RECORD_AUDIO"},
                    102);

            mCallback = callback;
        } else {
            if (mDependency != null) {
                mDependency.startAudioRecord(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                    @Override
                    public void doCallback(int state, String msg) {
                        callJs(wv, callback, makeCallbackMsg(state, msg));
                    }
                });
            }
            return false;
        }

        return true;
    }


    /**
     * 结果主动回调
     */
    private void setVrMediaGlobalCallback(final WebView wv, final String callback) {
        // Replaces any earlier global callback and initializes the dependency again. The
        // application context outlives the activity, which keeps the activity out of the
        // dependency. Events that the dependency raises on its own then reach the page through
        // this callback.
        mGlobalILJVRAudioSDKCallback = new GlobalILJVRAudioSDKCallback(wv, callback);

        if (mDependency != null) {
            mDependency.init(wv.getContext().getApplicationContext());
            mDependency.setLJVRAudioSDKCallback(mGlobalILJVRAudioSDKCallback);
        }
    }

    /**
     * 当前没有处于准备状态
     */
    private boolean isNotPrepareStatus(final WebView wv, final String callback) {
        // A null or empty ID in either field sends state 0 to the given callback and returns true;
        // callers return at once.
        if (TextUtils.isEmpty(mHouseId) || TextUtils.isEmpty(mTypeId)) {
            callJs(wv, callback, makeCallbackMsg(0, ""));
            return true;
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (isDebug) Log.i(TAG, "onRequestPermissionsResult:" + requestCode);
        // Only request code 102, the code used in startVideoRecord, is handled, and only after the
        // global callback is registered.
        if (mGlobalILJVRAudioSDKCallback != null && requestCode == 102) {
            if (grantResults != null && grantResults.length == 0) {
                // 请求被中断，无结果
                if (mDependency != null) {
                    // An empty result array is handled like a grant: recording is still started.
                    mDependency.startAudioRecord(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                        @Override
                        public void doCallback(int state, String msg) {
                            // The reply uses the WebView held by the global callback, not the one
                            // that sent the start request; if that view has been collected,
                            // nothing is sent.
                            if (mGlobalILJVRAudioSDKCallback != null &&
                                    mGlobalILJVRAudioSDKCallback.getmWebviewReference() != null &&
                                    mGlobalILJVRAudioSDKCallback.getmWebviewReference().get() != null) {
                                callJs(mGlobalILJVRAudioSDKCallback.getmWebviewReference().get(), mCallback, makeCallbackMsg(state, msg));
                            }
                        }
                    });
                }
            } else if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 允许权限
                if (mDependency != null) {
                    mDependency.startAudioRecord(mHouseId, mTypeId, new VrExplainDependency.ILJVRAudioSDKCallback() {
                        @Override
                        public void doCallback(int state, String msg) {
                            if (mGlobalILJVRAudioSDKCallback != null &&
                                    mGlobalILJVRAudioSDKCallback.getmWebviewReference() != null &&
                                    mGlobalILJVRAudioSDKCallback.getmWebviewReference().get() != null) {
                                callJs(mGlobalILJVRAudioSDKCallback.getmWebviewReference().get(), mCallback, makeCallbackMsg(state, msg));
                            }
                        }
                    });
                }
            } else {
                // 权限被拒绝
                if (mGlobalILJVRAudioSDKCallback != null &&
                        mGlobalILJVRAudioSDKCallback.getmWebviewReference() != null &&
                        mGlobalILJVRAudioSDKCallback.getmWebviewReference().get() != null) {
                    // On denial, state 0 goes to the saved callback name, and recording is not
                    // started.
                    callJs(mGlobalILJVRAudioSDKCallback.getmWebviewReference().get(), mCallback, makeCallbackMsg(0, ""));
                }
            }
        }
    }

    /**
     * Keeps the WebView only through a weak reference, so the dependency holding this callback
     * does not keep the view alive.
     */
    static class GlobalILJVRAudioSDKCallback implements VrExplainDependency.ILJVRAudioSDKCallback {

        WeakReference<WebView> mWebviewReference;
        String mGlobalCallback;

        public GlobalILJVRAudioSDKCallback(WebView webview, String globalCallback) {
            mWebviewReference = new WeakReference<WebView>(webview);
            this.mGlobalCallback = globalCallback;
        }


        public WeakReference<WebView> getmWebviewReference() {
            return mWebviewReference;
        }

        @Override
        public void doCallback(final int result, final String action) {
            if (mWebviewReference != null && mWebviewReference.get() != null) {
                mWebviewReference.get().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebviewReference == null || mWebviewReference.get() == null)
                            return;
                        JSONObject object = new JSONObject();
                        try {
                            object.put("action", action);
                            object.put("value", String.valueOf(result));
                        } catch (JSONException e) {
                            // If building the object fails, the partly filled object is still
                            // sent.
                            e.printStackTrace();
                        }
                        String callJs = "javascript:" + mGlobalCallback + "('" + object.toString() + "')";
                        if (isDebug) Log.i(TAG, "global calljs:" + callJs);
                        mWebviewReference.get().loadUrl(callJs);
                    }
                });
            }
        }

    }

}
