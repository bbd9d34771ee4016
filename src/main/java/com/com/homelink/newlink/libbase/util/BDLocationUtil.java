/*
 * Wraps a LocationClient so that a caller gets one location fix per start. newInstance builds the
 * client on the application context and registers this object as its listener. start restarts the
 * client and announces onLocationStart. The first result received stops the client and is passed
 * on with a success flag. The client and the caller's listener are the only state, and
 * setLocOption and stop act on that same client.
 */
package com.com.homelink.newlink.libbase.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torneza.newlink.libcore.config.LibConfig;

/**
 * 百度定位
 *
 */
public class BDLocationUtil implements BDLocationListener {

    private LocationClient mLocClient;
    private LocationListener mLocationListener;

    public static BDLocationUtil newInstance(LocationListener listener) {
        BDLocationUtil instance = new BDLocationUtil();
        instance.init(listener);
        return instance;
    }

    /**
     * Uses the application context so that the client holds no reference to an activity. The 1000
     * ms scan span asks for repeated fixes, but onReceiveLocation stops the client after the first
     * one.
     */
    private void init(LocationListener listener) {
        mLocationListener = listener;
        mLocClient = new LocationClient(LibConfig.getContext().getApplicationContext());
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        option.setOpenGps(true);// 可选，默认false，设置是否使用gps
        option.setScanSpan(1000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setTimeOut(5000);// 超时时间5000ms
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        mLocClient.setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) {
        mLocClient.setLocOption(option);
    }

    public void start() {
        // Stopping first makes a repeated start restart the client instead of leaving it running.
        stop();
        mLocClient.start();
        if (mLocationListener != null) {
            mLocationListener.onLocationStart();
        }
    }

    public void stop() {
        if (mLocClient != null && mLocClient.isStarted())
            mLocClient.stop();
    }

    /**
     * 收到一次定位结果后停止定位，定位类型 61、161、66 以外都视为失败
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        mLocClient.stop();
        boolean isSuccess = true;
        if (location == null) {
            isSuccess = false;
        } else {
            if (location.getLocType() != 61 && location.getLocType() != 161 && location.getLocType() != 66) {
                isSuccess = false;
            }
        }
        if (mLocationListener != null) {
            mLocationListener.onReceiveLocation(location, isSuccess);
        }
    }

    public interface LocationListener {
        void onLocationStart();

        void onReceiveLocation(BDLocation location, boolean isSuccess);
    }
}
