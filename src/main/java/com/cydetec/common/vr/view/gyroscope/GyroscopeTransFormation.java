package com.cydetec.common.vr.view.gyroscope;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a VR cover so that it covers the given size (keeping its proportions), leaving room to
 * move it with the device; a size of 1 or less keeps the image as it is.
 */
public class GyroscopeTransFormation implements Transformation {

    private final int mWidth;
    private final int mHeight;
    private final String mKey;

    public GyroscopeTransFormation(int width, int height, String key) {
        mWidth = width;
        mHeight = height;
        mKey = key;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (mWidth <= 1 || mHeight <= 1 || source.getWidth() == 0 || source.getHeight() == 0) {
            return source;
        }
        float scale = Math.max(mWidth / (float) source.getWidth(), mHeight / (float) source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        if (width == source.getWidth() && height == source.getHeight()) {
            return source;
        }
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "gyroscope:" + mKey + ":" + mWidth + "x" + mHeight;
    }
}
