/*
 * Static helpers that load images into an ImageView through the shared Picasso instance. Each
 * url-based loader first passes the url through checkAndHandleUrl, then chains placeholder and
 * error images and a centre-crop or centre-inside fit. The circle and rounded-corner loaders add
 * RoundTransformation, which draws the decoded bitmap into a rounded rectangle or a circle. The
 * getImageUrl helpers only build sized url strings and load nothing.
 */
package com.torneza.newlink.libcore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Image loading through Picasso: centre-crop, centre-inside, circle and rounded-corner forms,
 * with placeholder and error images.
 */
public class CydetecImageLoader {

    public static Picasso getInstance(Context context) {
        // Picasso.with returns a single shared instance, so the loaders share one memory cache.
        return Picasso.with(context);
    }

    /**
     * Picasso refuses an empty path, so a blank url becomes null, which shows the placeholder.
     */
    public static String checkAndHandleUrl(String url) {
        // For example, "  " becomes null and " a.jpg " becomes "a.jpg".
        if (url == null || TextUtils.isEmpty(url.trim())) {
            return null;
        }
        return url.trim();
    }

    public static String getImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // For example, url "img" with width 200 and height 100 gives "img.200x100.jpg"; a null or
        // empty url gives null.
        return url + "." + width + "x" + height + ".jpg";
    }

    public static String getImageUrlPNG(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url + "." + width + "x" + height + ".png";
    }

    private static RequestCreator request(Context context, String url) {
        return getInstance(context).load(checkAndHandleUrl(url));
    }

    public static void load(Context context, String url, int placeholder, ImageView view) {
        // The same resource is shown while loading and on failure; no scaling is requested.
        request(context, url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadNoHolder(Context context, String url, int error, ImageView view) {
        request(context, url).noPlaceholder().error(error).into(view);
    }

    public static void loadCenterCrop(Context context, String url, ImageView view) {
        // fit waits until the view is laid out and resizes to its size. centerCrop needs that
        // target size, so the two go together throughout.
        request(context, url).centerCrop().fit().into(view);
    }

    public static void loadCenterCrop(Context context, String url, int placeholder, ImageView view) {
        loadCenterCrop(context, url, placeholder, placeholder, view);
    }

    public static void loadCenterCrop(Context context, String url, int placeholder, int error, ImageView view) {
        request(context, url).placeholder(placeholder).error(error).centerCrop().fit().into(view);
    }

    public static void loadCenterCrop(Context context, File file, int placeholder, int error, ImageView view) {
        // The File overloads pass the file straight to Picasso without the url check.
        getInstance(context).load(file).placeholder(placeholder).error(error).centerCrop().fit().into(view);
    }

    public static void loaderCenterInside(Context context, String url, int placeholder, int error, ImageView view) {
        request(context, url).placeholder(placeholder).error(error).centerInside().fit().into(view);
    }

    public static void loaderCenterInside(Context context, File file, int placeholder, int error, ImageView view) {
        getInstance(context).load(file).placeholder(placeholder).error(error).centerInside().fit().into(view);
    }

    public static void loaderCircleCenterCrop(Context context, String url, int placeholder, int error, ImageView view) {
        // A radius of -1 selects the circle form. Corner colour 0 is fully transparent, so the
        // area outside the circle stays clear.
        request(context, url).placeholder(placeholder).error(error).centerCrop().fit()
                .transform(new RoundTransformation(-1, 0)).into(view);
    }

    public static void loaderCircleCenterInside(Context context, String url, int placeholder, int error, ImageView view) {
        request(context, url).placeholder(placeholder).error(error).centerInside().fit()
                .transform(new RoundTransformation(-1, 0)).into(view);
    }

    /**
     * radius is in dp; the corners outside it are filled with cornerColor.
     */
    public static void loaderRoundConnerCenterCrop(Context context, String url, int placeholder, int error,
                                                   ImageView view, int radius, int cornerColor) {
        // Converts dp to pixels; for example, a radius of 8 at density 2 gives 16 px.
        float px = radius * context.getResources().getDisplayMetrics().density;
        request(context, url).placeholder(placeholder).error(error).centerCrop().fit()
                .transform(new RoundTransformation(px, cornerColor)).into(view);
    }

    /**
     * Draws the bitmap inside a rounded rectangle; a negative radius makes a circle.
     */
    private static class RoundTransformation implements Transformation {
        /**
         * Radius in pixels; any negative value switches to the circle form.
         */
        private final float mRadius;
        private final int mCornerColor;

        RoundTransformation(float radius, int cornerColor) {
            mRadius = radius;
            mCornerColor = cornerColor;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            float radius = mRadius;
            if (radius < 0) {
                int size = Math.min(width, height);
                // Cuts the centred square; for example, a 300x200 bitmap gives size 200 with an x
                // offset of 50 and a y offset of 0.
                Bitmap squared = Bitmap.createBitmap(source, (width - size) / 2, (height - size) / 2, size, size);
                // createBitmap can return source itself when the square covers all of it;
                // recycling only a different bitmap keeps the one still in use alive.
                if (squared != source) {
                    source.recycle();
                }
                source = squared;
                width = height = size;
                // The circle's radius is half the square's side, so drawRoundRect draws a full
                // circle.
                radius = size / 2f;
            }
            // ARGB_8888 keeps the alpha channel, so transparent corners survive.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Fills the whole bitmap first; the area outside the rounded rectangle keeps this
            // colour.
            canvas.drawColor(mCornerColor);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source bitmap only inside the shape drawn next; CLAMP repeats
            // edge pixels if the shape goes past the bitmap.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // Picasso requires a transformation to recycle the source when it returns a new
            // bitmap.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso uses this key in its cache, so radius and colour are both included; without
            // them, different shapes of one url would share a cached image.
            return "round(" + mRadius + "," + mCornerColor + ")";
        }
    }
}
