/*
 * Draws the small overlay button and turns touches into either drags of its window or a tap that
 * toggles the overlay. A press records the time and the touch point inside the view, and moves
 * reposition the window through the LayoutParams handed in by setParams. A release decides from
 * the press duration whether it was a tap, and a tap calls changeFloatWindowView on the
 * DigVisualWindow singleton.
 */
package com.cydetec.tools.digvisualwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 缩小后的悬浮窗
 */

public class FloatWindowView extends FrameLayout {


    /**
     * 缩小后的 Btn 显示图片
     */
    private ImageView mSmallFloatIv;

    /**
     * 当前浮动窗口的 WindowManager.LayoutParams
     */
    private WindowManager.LayoutParams mWmParams;

    /**
     * 此浮动窗口的 onTouchEvent 手指【按下位置】相对于 View 左上角的 X 方向位置
     */
    private float mTouchStartX;

    /**
     * 此浮动窗口的 onTouchEvent 手指【按下位置】相对于 View 左上角的 Y 方向位置
     */
    private float mTouchStartY;

    /**
     * 触摸的开始时间与结束时间
     */
    private long startTime, endTime;

    /**
     * 判断此 View 是点击还是移动
     */
    private boolean mIsClick;

    private WindowManager mWindowManager;
    private Context mContext;

    public FloatWindowView(@NonNull Context context) {
        this(context, null);
    }

    public FloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // 获取WindowManager
        this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 初始化布局
        View mContentview = LayoutInflater.from(context).inflate(R.layout.ll_float_window_layout, this);
        mSmallFloatIv = mContentview.findViewById(R.id.small_float_img);
    }

    /**
     * 对 TouchEvent 事件进行过滤，触摸事件结束后判断是否移动过。
     * 若 X 和 Y 轴上都有移动，则为拖动，否则按触摸时长判断是否为点击事件；
     * 点击事件调用 DigVisualWindow#changeFloatWindowView
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept in fields because the MOVE and UP events that use them arrive in later
                // calls.
                startTime = System.currentTimeMillis();
                // 获取相对View的坐标，即以此View左上角为原点
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // 在100ms内触摸抬起操作，则判断为点击事件
                if ((endTime - startTime) > 100.0) {
                    mIsClick = false;
                } else {
                    mIsClick = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                // 如果 X 和 Y 方向都有移动才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 0.0
                        && Math.abs(mTouchStartY - mMoveStartY) > 0.0) {
                    // 更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    // Subtracting the in-view offset keeps the finger on the same spot of the
                    // button: raw x 500 with a press at x 30 puts the window at x 470.
                    mWmParams.y = (int) (y - mTouchStartY);
                    // Needs setParams to have been called first, since mWmParams is null until
                    // then.
                    mWindowManager.updateViewLayout(this, mWmParams);
                    // Returning here skips the tap check below for this event.
                    return false;
                }
                break;

            default:
                break;
        }
        // Only an UP event can set mIsClick, and it is cleared before toggling so no later event
        // toggles again.
        if (mIsClick) {
            mIsClick = false;
            DigVisualWindow.getInstance().changeFloatWindowView();
        }
        return true;
    }

    /**
     * 设置此 View 的 WindowManager.LayoutParams
     *
     * @param wmParams
     */
    public void setParams(WindowManager.LayoutParams wmParams) {
        this.mWmParams = wmParams;
    }

    private onFloatWindowClickListener mListener;

    public interface onFloatWindowClickListener {

        /**
         * 放大化/缩小化 window按钮被点击后回调
         */
        void changeWindow();
    }

    /**
     * 设置缩小型浮动窗按钮的点击事件监听，控制缩小/放大窗口
     *
     * @param listener
     */
    public void setOnChangeWindowListener(onFloatWindowClickListener listener) {
        this.mListener = listener;
    }

}
