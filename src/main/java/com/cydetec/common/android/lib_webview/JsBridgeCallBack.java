package com.cydetec.common.android.lib_webview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;

/**
 * What the page's JS bridge asks of the native side; calls arrive on the main thread.
 */
public interface JsBridgeCallBack {

    /**
     * The JSON of device, app and user facts that the page reads.
     */
    String getStaticData();

    void setShareConfigInNative(String json);

    /**
     * The button for a title bar action the page asks for; null for none.
     */
    RightButtonBean createRightButtonBean(@NonNull String action);

    void actionWithUrlInNative(String url);

    void actionShareInNative(@Nullable SharePublicEntity shareEntity);

    void closeWebInNative(String url);

    /**
     * An action whose result the native side hands back by calling the page's function.
     */
    void callAndBackInNative(String url, String functionName);
}
