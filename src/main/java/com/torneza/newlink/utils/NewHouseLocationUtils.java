/*
 * Requests a single location fix from the Baidu location SDK and stores it on the application
 * object. initLocation() must run first: it creates the client, registers this object as listener
 * and starts a high-accuracy request in bd09ll coordinates with address data, a 1000 ms scan
 * interval and a 5000 ms timeout. The first non-null result stops the client, whether or not it
 * holds a usable fix. destory() stops the client if it is still running.
 */
package com.torneza.newlink.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torneza.newlink.MyApplication;

public class NewHouseLocationUtils implements BDLocationListener {
	private LocationClient mLocClient;
	private Context context;

	@Override
	public void onReceiveLocation(BDLocation location) {
		if(location != null){	
				// Stopping on the first result means only one fix is taken despite the repeating
				// scan interval; a result with a failure code also ends the request and leaves the
				// stored location unchanged.
				mLocClient.stop();
			// 只有 61（GPS）、161（网络）、66（离线）是定位成功的结果码
			if(location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66){
				MyApplication.getInstance().location = location;
			}
		}
			}

	public void initLocation(Context context){
		mLocClient = new LocationClient(context);
		mLocClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		// The GPS flag is set here and again below; the two calls set the same value.
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		option.setOpenGps(true);

		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度,默认值gcj02
		option.setOpenGps(true);
		option.setScanSpan(1000);
		option.setTimeOut(5000);
		option.setIsNeedAddress(true);//需要地址信息
		mLocClient.setLocOption(option);
		mLocClient.start();//开始定位
	}


	public void destory(){
		// The null check lets destory() run safely even when initLocation() was never called.
		if (mLocClient != null && mLocClient.isStarted()){
            mLocClient.stop();
		}
	}


}
