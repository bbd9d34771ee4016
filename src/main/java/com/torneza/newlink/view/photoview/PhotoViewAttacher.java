/*
 * Three matrices do the work. The base matrix fits the drawable, centred, into the padded view
 * area. The supp matrix holds the user's zoom and pan. The draw matrix is base followed by supp
 * and is pushed to the view in apply(). Every touch goes to a ScaleGestureDetector and a
 * GestureDetector; pinches and double-taps end in zoomBy, and drags move supp only while zoomed.
 * update() rebuilds the base matrix and drops any zoom; it also runs whenever the view's size
 * changes.
 */
package com.torneza.newlink.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView: the picture is fitted to the view, pinched or double-tapped to
 * zoom (1x to 3x) and dragged while zoomed. A tap on the picture goes to the OnPhotoTapListener
 * with its relative position (0 to 1), a tap elsewhere in the view to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the fit. Its x scale is what getScale reports, so 1 means
     * the fitted size.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused product of base and supp. getDisplayRect also reads it to find where the picture lies
     * on screen.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private Runnable mScaleAction;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // With any other scale type, ImageView ignores the matrix passed to setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double-tap toggles between zoom levels. Below 1.75 it goes to 1.75, otherwise
                // back to 1. For example, at 2.5 the target is 1, so the factor passed is 0.4.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > MIN_SCALE) {
                    // onScroll reports the distance scrolled as previous minus current position,
                    // so translating by the negated values makes the picture follow the finger.
                    mSuppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * Runs each time the user changes the zoom.
     */
    public void setAction(Runnable scaleAction) {
        mScaleAction = scaleAction;
    }

    public float getScale() {
        // Reading only the x scale is enough because every postScale here uses equal x and y
        // factors, and translations leave the scale entries unchanged.
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the picture to the view again, e.g. after a new drawable is set.
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // Resetting supp discards any zoom and pan, so a new drawable or a resized view always
        // starts at 1x.
        mSuppMatrix.reset();
        // Without a drawable with a positive size, or before layout gives the view a size, the
        // base matrix stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The factor is clamped so the result lands in 1..3. For example, at scale 2.5 a factor of
        // 1.6 would give 4.0, so the factor becomes 3/2.5 = 1.2.
        float scale = getScale() * factor;
        if (scale < MIN_SCALE) {
            factor = MIN_SCALE / getScale();
        } else if (scale > MAX_SCALE) {
            factor = MAX_SCALE / getScale();
        }
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        // Back at 1x the whole matrix is reset, which also removes any leftover translation so the
        // picture returns to its fitted position.
        if (getScale() <= MIN_SCALE) {
            mSuppMatrix.reset();
        }
        apply();
        if (mScaleAction != null) {
            mScaleAction.run();
        }
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Mapping the drawable's intrinsic bounds through the draw matrix gives the rectangle the
        // picture occupies in view coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    private void onTap(float x, float y) {
        RectF rect = getDisplayRect();
        if (mPhotoTapListener != null && rect != null && rect.contains(x, y)) {
            // Example: if the picture spans x 100..500, a tap at x=300 reports (300-100)/400 =
            // 0.5.
            mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        } else if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, x, y);
        }
    }

    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event. Returning true consumes the event, so the ImageView's
        // own touch handling is not run.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in size refits; a move that keeps width and height leaves the zoom as it
        // is.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
