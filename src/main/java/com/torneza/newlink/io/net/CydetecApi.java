/*
 * Api subclass whose two setHeader overrides add the same three headers to GET and POST requests:
 * the device user agent, an app id and an app secret. A header change must be made in both
 * overrides to keep the request types in step.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.utils.DeviceUtil;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

public class CydetecApi extends Api {
	private final static String TAG = "CydetecApi";
	
    @Override
    protected void setHeader(HttpGet httpget) {
        httpget.addHeader("User-Agent", DeviceUtil.getUserAgent());
        httpget.addHeader("Cydetec-App-Id", "YOUR_APP_ID");
        httpget.addHeader("Cydetec-App-Secret", "YOUR_APP_SECRET");
    }

    @Override
    protected void setHeader(HttpPost post) {
        post.addHeader("User-Agent", DeviceUtil.getUserAgent());
        post.addHeader("Cydetec-App-Id", "YOUR_APP_ID");
        post.addHeader("Cydetec-App-Secret", "YOUR_APP_SECRET");
    }

}
