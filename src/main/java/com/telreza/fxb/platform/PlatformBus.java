/*
 * Activity that receives web and campaign URIs through the router, forwards them to the local
 * webview route, and then closes itself. onCreate reads the intent's data string. With no data it
 * finishes at once; otherwise dispatch chooses a branch by the URI's prefix.
 */
package com.telreza.fxb.platform;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.torneza.newlink.libcore.util.UrlSchemeUtil;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.router2.IRouter;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;

import java.util.Map;

@Keep
@Route(value = {"http://", "https://", "lianjiaatom://web/compaign"})
public class PlatformBus extends LoaderFragmentActivity {

    private String mActionUrl;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = PlatformBus.this;
        if (getIntent() != null) {
            mActionUrl = getIntent().getDataString();
        }

        if (null != mActionUrl) {
            dispatch();
        } else {
            finish();
        }

    }

    private void dispatch() {
        // Plain http and https links go straight to the webview, passed as its url parameter.
        if (mActionUrl.startsWith("http://") || mActionUrl.startsWith("https://")) {
            Router.create("local://webview").with("url", mActionUrl).navigate(mContext);
            finish();
        } else if (mActionUrl.startsWith("lianjiaatom://web/compaign")) {
            Map<String, String> params = UrlSchemeUtil.urlResolve(mActionUrl);
            if (null != params) {
                String htmlurlstring = params.get("htmlurlstring");
                String htmltitle = params.get("navtitle");
                IRouter router = null;
                if (!TextUtils.isEmpty(htmlurlstring)) {
                    router = Router.create("local://webview");
                    router.with("url", htmlurlstring);
                    if (!TextUtils.isEmpty(htmltitle)) {
                        router.with("title", htmltitle);
                    }
                }
                if (null != router) {
                    router.navigate(mContext);
                }
            }
            // This finish runs whether or not navigation happened, so for this scheme the activity
            // never stays open.
            finish();
        }
    }
}
