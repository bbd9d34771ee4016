/*
 * Plays a frame-animation loading drawable inside an ImageView, with an optional thin circle
 * around it. XML attributes choose autoplay on attach, timed replay and the circle. A Handler
 * message with what 0 drives each replay: it restarts the animation and, when repeating, posts the
 * next one. Detaching cancels pending messages. A one-shot layout listener sets the image matrix
 * and the circle bounds.
 */
package com.cydetec.common.vr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cydetec.common.vr.R;

public class VrLoadingView extends ImageView {

    private boolean mIsAttach = false;

    private AnimationDrawable mAnimationDrawable;

    private Handler mHandler;
    /**
     * When set, each replay message schedules another one 3160 ms later.
     */
    private boolean mRepeatable;
    private boolean mAutoPlay;
    private boolean mShowCircle;
    private Paint mPaint;
    private RectF mRectF;

    public VrLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VrLoadingView);
        mRepeatable = typedArray.getBoolean(R.styleable.VrLoadingView_repeat, false);
        mAutoPlay = typedArray.getBoolean(R.styleable.VrLoadingView_autoplay, true);
        mShowCircle = typedArray.getBoolean(R.styleable.VrLoadingView_showcircle, true);
        typedArray.recycle();

        setScaleType(ScaleType.MATRIX);

        // The cast requires vr_loading to be an animation-list drawable, otherwise a
        // ClassCastException is thrown.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.vr_loading);
        setImageDrawable(mAnimationDrawable);

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Stopping first makes start replay from the first frame, because start is ignored
                // while the animation is running.
                mAnimationDrawable.stop();
                mAnimationDrawable.start();
                if (mRepeatable) {
                    mHandler.sendEmptyMessageDelayed(0, 2 * 1580);
                }
            }
        };

        mPaint = new Paint();
        mPaint.setColor(0xccffffff);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        // Scale the drawable to 80% of the view height, centred, once the first layout is known
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int intrinsicHeight = mAnimationDrawable.getIntrinsicHeight();
                int height = bottom - top;
                // For example, with an intrinsic height of 100 and a view 200 high, the scale is
                // 1.6. The drawable shifts by -50, grows to 160 and is centred at (100, 100). The
                // height is used for both axes.
                float scale = height * 0.8f / intrinsicHeight;
                Matrix matrix = new Matrix();
                matrix.postTranslate(-intrinsicHeight / 2, -intrinsicHeight / 2);
                matrix.postScale(scale, scale);
                matrix.postTranslate(height / 2, height / 2);
                setImageMatrix(matrix);

                // Removing the listener means this runs on the first layout only, so later size
                // changes keep the old matrix and circle.
                removeOnLayoutChangeListener(this);
                // The one-pixel inset keeps the 2-pixel stroke inside the view.
                mRectF = new RectF(1, 1, height - 1, height - 1);

            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttach = true;
        if (mAutoPlay) {
            mAnimationDrawable.start();
            if (mRepeatable) {
                mHandler.sendEmptyMessageDelayed(0, 2 * 1580);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mRectF stays null until the first layout, so no circle is drawn before then.
        if (mShowCircle && mRectF != null) {
            canvas.drawArc(mRectF, 0, 360, false, mPaint);
        }

    }

    public void startLoading() {

        // Does nothing while detached, since detaching clears queued messages.
        if (mIsAttach) {
            mHandler.sendEmptyMessageDelayed(0, 0);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttach = false;
        // Removing these messages ends the repeat chain, so it cannot restart the animation after
        // detach.
        mHandler.removeMessages(0);
        mAnimationDrawable.stop();
    }


}
