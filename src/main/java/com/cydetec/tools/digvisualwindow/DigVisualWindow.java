/*
 * Keeps one overlay that shows either a small draggable button or an enlarged panel, and swaps
 * between them on request. create checks overlay permission, builds one shared
 * WindowManager.LayoutParams and both views, then adds the small button. changeFloatWindowView
 * detaches the current view and adds the other, and remove detaches it, resets the flags and drops
 * the singleton. The listener hears true once the window opens, and false when permission is
 * missing or the window closes.
 */
package com.cydetec.tools.digvisualwindow;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 埋点可视化悬浮窗
 */

public class DigVisualWindow {

    /**
     * Created lazily by getInstance and set back to null by a full close, so the next getInstance
     * call returns a fresh instance with default flags.
     */
    private static DigVisualWindow mInstance;

    private Context mContext;
    private WindowManager mWindowManager;
    /**
     * Both views are given this one object, so dragging the button edits its x and y, and every
     * switch overwrites position and size.
     */
    private WindowManager.LayoutParams mWMParams;
    /**
     * 标识当前是否处于打开埋点可视化窗口的状态
     */
    private boolean mHasOpenDigVisualWindow;
    /**
     * 标记当前显示的是不是缩小后的 FloatWindowView 默认为缩小后的窗口
     */
    private boolean mSmallWindowShow = true;

    /**
     * 创建一个缩小型的悬浮窗按钮
     */
    private FloatWindowView mFloatWindowView;

    /**
     * 创建一个扩大后的悬浮窗 ,默认是第一个缩小型悬浮窗按钮按下后才显示
     */
    private DigFloatWindowView mDigFloatWindowView;

    /**
     * 标记此窗口是否已显示
     */
    private boolean mHasShown;
    private OnFlipStateChangedListener mOnFlipStateChangedListener;
    /**
     * Captured when the small button is created; creatDigWindowView reads the height, so
     * createFloatWindow must have run first.
     */
    private int mScreenHeight;
    private int mScreenWidth;

    private DigVisualWindow() {
    }

    /**
     * The outer check skips locking once an instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static DigVisualWindow getInstance() {

        if (mInstance == null) {
            synchronized (DigVisualWindow.class) {
                if (mInstance == null) {
                    mInstance = new DigVisualWindow();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置状态切换的回调
     *
     * @param onFlipStateChangedListener
     */
    public void setOnFlipedChangedListener(OnFlipStateChangedListener onFlipStateChangedListener) {
        this.mOnFlipStateChangedListener = onFlipStateChangedListener;
    }

    /**
     * 创建悬浮窗
     */
    public void create(Context context) {
        /** 如果已经创建则不再创建*/
        if (mDigFloatWindowView != null) {
            return;
        }
        if (!Util.checkOverlayPermission(context)) {
            Toast.makeText(context, "请先授予悬浮窗权限", Toast.LENGTH_SHORT).show();
            // Nothing is created on this path, so the listener is told the window is not open and
            // a later create call starts over.
            if (mOnFlipStateChangedListener != null) {
                mOnFlipStateChangedListener.onFlipStateChanged(false);
            }
            Util.goToRequestOverlayPermission(context);
        } else {
            mContext = context;
            mWMParams = new WindowManager.LayoutParams();
            // 创建缩小型浮窗按钮对象
            mFloatWindowView = new FloatWindowView(mContext);
            // 创建放大型浮窗按钮对象
            mDigFloatWindowView = new DigFloatWindowView(mContext);

            // 设置LayoutParams(全局变量）相关参数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 设置窗口显示类型
                mWMParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                // 根据是否拥有悬浮窗权限选择窗口类型
                boolean isPermissionOn = false;
                String packageName = context.getPackageName();
                if (context.getPackageManager()
                        .checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName) == PackageManager.PERMISSION_GRANTED) {
                    isPermissionOn = true;
                }
                if (isPermissionOn) mWMParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                else mWMParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            mWMParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//FLAG_NOT_FOCUSABLE 当当前 View 出现的时候不接受焦点，不能输入，但是可以接受除按键外的手机事件
            // 设置图片格式，效果为背景透明
            mWMParams.format = PixelFormat.RGBA_8888;

            // 设置悬浮窗口对齐方式
            mWMParams.gravity = Gravity.START | Gravity.TOP;
            createFloatWindow();
            if (mOnFlipStateChangedListener != null) {
                mOnFlipStateChangedListener.onFlipStateChanged(true);
            }
        }
    }

    /**
     * 初始化显示缩小后的 FloatWindowView
     */
    private void createFloatWindow() {
        // 获取WindowManager
        WindowManager windowManager = getWindowManager(mContext);
        // 获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        // getWindowManager has just filled mWindowManager, so this call depends on that line
        // coming first.
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // 创建在屏幕右侧、距底部 40dp 处
        mWMParams.x = mScreenWidth;
        // Example: on a 1080x1920 screen where 40dp is 120px, the button starts at x = 1080, y =
        // 1800.
        mWMParams.y = mScreenHeight - Util.dp2px(mContext, 40);
        mWMParams.width = WindowManager.LayoutParams.WRAP_CONTENT;// 设置悬浮窗口宽度
        mWMParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置悬浮窗口高度
        mFloatWindowView.setParams(mWMParams);
        windowManager.addView(mFloatWindowView, mWMParams);
        mHasShown = true;
        mHasOpenDigVisualWindow = true;
    }

    /**
     * 移除埋点可视化窗口并且完全退出埋点可视化
     */
    public void remove() {
        if (mFloatWindowView != null) {
            removeFloatWindow(true);
        }
    }

    /**
     * 移除 View
     *
     * @param isClose 是否移除整个埋点可视化窗口
     */
    private void removeFloatWindow(boolean isClose) {
        boolean bool;
        // isAttachedToWindow is only called above KITKAT; on older versions the view is taken as
        // attached.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (mSmallWindowShow) {
                bool = this.mFloatWindowView.isAttachedToWindow();
            } else {
                bool = this.mDigFloatWindowView.isAttachedToWindow();
            }
        } else {
            bool = true;
        }
        if (mHasShown && (bool) && mWindowManager != null) {
            // mSmallWindowShow picks which view to detach, so it must still name the view on
            // screen when this runs.
            mWindowManager.removeViewImmediate(mSmallWindowShow ? mFloatWindowView : mDigFloatWindowView);
        }
        // Only a full close resets the flags, tells the listener false and drops the singleton; a
        // switch leaves these alone.
        if (isClose) {
            mHasOpenDigVisualWindow = false;
            mSmallWindowShow = true;
            if (mOnFlipStateChangedListener != null) {
                mOnFlipStateChangedListener.onFlipStateChanged(false);
            }
            mInstance = null;
        }
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则，返回当前已创建的WindowManager。
     *
     * @param context 必须为应用程序的Context.
     * @return WindowManager类高级的系统服务.
     */
    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * @return void
     * @Title changeFloatWindowView
     * @Description 切换窗口样式的入口函数
     */
    public void changeFloatWindowView() {
        // 移除之前 mFloatWindowView 但不移除整个窗口 FLoatWindowView ，只是移除当前的View
        removeFloatWindow(false);
        // The flag still names the view just removed: true means the panel goes up next, false
        // means the button returns.
        if (mSmallWindowShow) {
            //如果是缩小状态的悬浮窗，则直接 addView 放大型悬浮窗按钮对象
            creatDigWindowView();
        } else {
            //如果是放大后的
            createFloatWindow();
        }
        mSmallWindowShow = !mSmallWindowShow;
    }

    /**
     * 创建一个放大型浮窗按钮对象
     * 悬浮窗宽度：match_parent；
     * 悬浮窗高度：屏幕高度的一半;
     */
    private void creatDigWindowView() {
        // The panel sits at the top-left at full width; the button's dragged position is lost and
        // reset to bottom-right when it comes back.
        mWMParams.x = 0;
        mWMParams.y = 0;
        mWMParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置悬浮窗口宽度
        mWMParams.height = mScreenHeight / 2;// 设置悬浮窗口高度
        mDigFloatWindowView.setParams(mWMParams, mScreenHeight);
        mWindowManager.addView(mDigFloatWindowView, mWMParams);
        mHasShown = true;
        mHasOpenDigVisualWindow = true;
    }

    /**
     * 是否处于当前开启埋点可视化窗口的状态
     */
    public boolean isOpen() {
        // Stays true while switching between views and turns false only after remove.
        return mHasOpenDigVisualWindow;
    }

    /**
     * 设置埋点可视化窗口选中色
     * @param colorRes
     */
    public void setMainColor(int colorRes) {
        // Before create has built the panel this does nothing, and the color is not kept for
        // later.
        if (mDigFloatWindowView != null) {
            mDigFloatWindowView.setWindowMainColor(colorRes);
        }
    }


    /**
     * 当缩小型浮窗切换和“复位”状态后，回调
     */
    public interface OnFlipStateChangedListener {
        void onFlipStateChanged(boolean flipState);
    }

}
