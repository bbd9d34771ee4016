/*
 * Acts as an accelerometer listener that opens the environment-switch screen when the device is
 * shaken. It only does so while the debug flag is on and this app's package is at the top of the
 * task stack.
 */
package com.torneza.newlink.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.newlink.ui.app.self.NewHouseEnvChangeActivity;

/**
 * 类名称：ShakeListenerUtils
 * 功能描述：调试环境下摇一摇打开环境切换页面
 */
public class ShakeListenerUtils implements SensorEventListener
{
    private static final String TAG = "ShakeListenerUtils";
    private static final boolean DEBUG = true;
    /**
     * Compared per axis in m/s². Gravity alone is about 9.8, so a device at rest stays below it.
     */
    public static final int SHAKE_THOLD = 15;//感应阈值
    private Context context;

    public ShakeListenerUtils(Context context) {
        this.context = context;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {

        // Both gates are checked before the event is read, so in non-debug builds no sensor data
        // is processed.
        if(!UriUtil.isDebugEnv || !isForeground(context)){
            return;
        }

        int sensorType = event.sensor.getType();
        float[] values = event.values;

        if(sensorType == Sensor.TYPE_ACCELEROMETER){
            // A spike on any single axis is enough to count as a shake.
            if(Math.abs(values[0]) > SHAKE_THOLD || Math.abs(values[1]) > SHAKE_THOLD || Math.abs(values[2]) > SHAKE_THOLD){
                Intent intent = new Intent(context, NewHouseEnvChangeActivity.class);
                // Required when starting an activity from a context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A null top component counts as background.
     */
    private boolean isForeground(Context context) {
        ComponentName cName = TopActivityHelper.getTopAppComponent(context);
        boolean isForeground = false;
        if (cName != null) {
            String topPackageName = cName.getPackageName();
            LogBuffer.getInstance().log(TAG, "topPackageName = " + topPackageName);
            isForeground = context.getPackageName().equals(topPackageName);// 这里的package代表是工程中的包名
        }
        return isForeground;
    }
}
