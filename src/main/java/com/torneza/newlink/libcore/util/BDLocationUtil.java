/*
 * Obtains a single device location through the Baidu LocationClient and reports it to a
 * caller-supplied LocationListener. newInstance creates the object and runs init, which binds a
 * client to the application context from Entry and registers this object for callbacks.
 * setLocOption and start both use that client, so instances are meant to come from newInstance.
 * start stops any running request, starts the client and fires onLocationStart; onReceiveLocation
 * stops the client on the first result and forwards it with a success flag.
 */
package com.torneza.newlink.libcore.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torneza.newlink.libcore.config.Entry;

public class BDLocationUtil implements BDLocationListener {

    private LocationClient mLocClient;
    private LocationListener mLocationListener;

    public static BDLocationUtil newInstance(LocationListener locationListener) {
        BDLocationUtil bdLocationUtil = new BDLocationUtil();
        bdLocationUtil.init(locationListener);
        return bdLocationUtil;
    }

    private void init(LocationListener locationListener) {
        mLocationListener = locationListener;
        mLocClient = new LocationClient(Entry.getContext().getApplicationContext());
        mLocClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);

        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // A 1000 ms scan span would repeat fixes, but onReceiveLocation stops the client on the
        // first delivery, so each start yields one callback; the timeout is 5 * 1000 = 5000 ms.
        option.setScanSpan(1000);
        option.setTimeOut(5 * 1000);
        option.setIsNeedAddress(true);

        mLocClient.setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) {
        mLocClient.setLocOption(option);
    }

    public void start() {
        // Stopping first makes a repeated start restart the request instead of stacking on a
        // running one.
        stop();

        mLocClient.start();

        if (mLocationListener != null) {
            mLocationListener.onLocationStart();
        }
    }

    public void stop() {
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        mLocClient.stop();

        // A null location counts as failure but is still passed on, so the listener's handler must
        // accept null.
        boolean isSuccess = true;

        if (bdLocation == null) {
            isSuccess = false;
        } else {
            // 只有 61（GPS）、161（网络）、66（离线）是定位成功，其他定位类型都是失败
            if (bdLocation.getLocType() != 61 && bdLocation.getLocType() != 161 && bdLocation.getLocType() != 66) {
                isSuccess = false;
            }
        }

        if (mLocationListener != null) {
            mLocationListener.onReceiveLocation(bdLocation, isSuccess);
        }
    }


    public interface LocationListener {

        void onLocationStart();

        void onReceiveLocation(BDLocation bdLocation, boolean isSuccess);
    }
}
