package com.cydetec.common.vr.view.gyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A VR cover image that drifts as the device turns: the gyroscope's rotation moves the image by
 * up to a tenth of the view's size each way. The offsets are handed on when the VR page opens
 * from this cover.
 */
public class GyroscopeImageView extends ImageView implements SensorEventListener {

    private static final float NS_TO_S = 1.0f / 1000000000.0f;

    private float mOffsetX;
    private float mOffsetY;
    private long mLastTimestamp;
    private SensorManager mSensorManager;

    public GyroscopeImageView(Context context) {
        this(context, null);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Sensor gyroscope = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            mSensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mLastTimestamp = 0;
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mLastTimestamp != 0) {
            float dt = (event.timestamp - mLastTimestamp) * NS_TO_S;
            float maxX = getWidth() / 10f;
            float maxY = getHeight() / 10f;
            // turning about the y axis moves the picture sideways, about the x axis up and down
            mOffsetX = clamp(mOffsetX + event.values[1] * dt * maxX, maxX);
            mOffsetY = clamp(mOffsetY + event.values[0] * dt * maxY, maxY);
            setTranslationX(mOffsetX);
            setTranslationY(mOffsetY);
        }
        mLastTimestamp = event.timestamp;
    }

    private static float clamp(float value, float max) {
        return Math.max(-max, Math.min(max, value));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
