/*
 * A full-screen start screen that unpacks a bundled zip from assets into the files directory and
 * records a statistics event. After one second it routes to the main screen if the user is logged
 * in, or to the login route otherwise. Both branches finish the splash, so pressing back never
 * returns to it.
 */
package com.telreza.fxb.login.activity;

import android.os.Bundle;

import com.telreza.fxb.login.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.utils.FileUtils;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

@Route("lianjiaatom://splash")
public class SplashActivity extends BaseOldActivity {

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The chat's sticker pack ships as an asset; unpacked here into <filesDir>/CydetecSticker.
        File sticker = new File(getFilesDir(), "CydetecSticker.zip");
        // The asset name and the target file share one name. The unzip runs only when the copy
        // reports success. Any IOException, a missing asset included, is printed and skipped so
        // that startup still goes on.
        try (InputStream in = getAssets().open(sticker.getName())) {
            if (FileUtils.copyToFile(in, sticker)) {
                FileUtils.unZipFile(sticker, getFilesDir().getPath(), this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The redirect runs on mHandler after 1000 ms and reads the login flag at that moment, not
        // at creation.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseSharedPreferences.getInstance().isLogin()) {
                    BusUtil.startMainActivity(mContext);
                    finish();
                } else {
                    Router.create("lianjiaatom://login")
                            .navigate(mContext);
                    finish();
                }
            }
        }, 1000);

        // The payload holds the device id and a fixed action code and is saved under the common
        // category.
        Map<String, Object> params = new DigActionParams.Builder()
                .put("deviceId", DeviceUtil.getDeviceID(mContext))
                .put("linkxinfangapp_click", "11001")
                .build();
        DigStatisticsManager.saveClickEventWithAction("common", params);
    }
}
