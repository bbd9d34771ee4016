/*
 * FrameLayout overlay that switches between hidden, loading and hint panels. setState records the
 * state and picks the image, hint and retry text ids for it. showStateView then shows or hides the
 * loading panel, the hint panel and the whole view according to the recorded state. Resource ids
 * get defaults in initRes and can be replaced per state through the init*Res methods, where -1
 * hides that element. noDate chooses between the no-network and server-error states from the
 * device's connectivity.
 */
package com.torneza.newlink.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;

public class StateView extends FrameLayout {
    /***********
     * 状态值
     *************/
    public static final byte STATE_NORMAL = 0x00;
    public static final byte STATE_NO_NET = 0x01;
    public static final byte STATE_SERVER_ERROR = 0x02;
    public static final byte STATE_NO_DATA = 0x03;
    public static final byte STATE_LOADING = 0x04;
    /**
     * Recorded by setState but ignored by showStateView, so the panels stay as they were.
     */
    public static final byte STATE_LOAD_MORE_ERROR = 0x05;
    /**
     * 只隐藏加载视图。
     **/
    public static final byte STATE_OTHER = 0x06;
    /**
     * Last value given to setState; it is STATE_NORMAL after construction.
     */
    private byte state;
    /***
     * 根布局
     *****/
    private View ll_state_view;
    private ImageView iv_hint;
    private TextView tv_hint;
    private TextView tv_hint_retry;
    /**
     * Loading panel, shown only in STATE_LOADING.
     */
    private View ll_loading;

    private TextView loading_text;

    /**
     * Image, hint text and retry text ids for each state; -1 hides that element.
     */
    private int imgNoNetId;
    private int imgNoDataId;
    private int imgSEId;
    private int hintNoNetId;
    private int hintNoDataId;
    private int hintSEId;
    private int hintRetryNoNetId;
    private int hintRetryNoDataId;
    private int hintRetrySEId;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initRes() {
        this.imgNoNetId = R.drawable.img_no_net;
        this.imgNoDataId = R.drawable.img_no_data;
        // The server-error image defaults to the same drawable as the no-data image.
        this.imgSEId = R.drawable.img_no_data;
        this.hintNoNetId = R.string.newhouse_no_net;
        this.hintNoDataId = R.string.newhouse_no_data;
        this.hintSEId = R.string.newhouse_net_busy;
        // Retry texts start hidden in every state until an init*Res call supplies an id.
        this.hintRetrySEId = -1;
        this.hintRetryNoNetId = -1;
        this.hintRetryNoDataId = -1;
    }

    private void initView() {
        View.inflate(getContext(), R.layout.lib_state_view, this);
        ll_loading = findViewById(R.id.ll_loading);
        loading_text = (TextView) ll_loading.findViewById(R.id.tv_content);
        ll_state_view = findViewById(R.id.ll_state_view);
        iv_hint = (ImageView) ll_state_view.findViewById(R.id.iv_stateview_icon);
        tv_hint = (TextView) ll_state_view.findViewById(R.id.tv_stateview_hint);
        tv_hint_retry = (TextView) ll_state_view.findViewById(R.id.tv_stateview_retry);
        // The defaults must exist before the first setState, which hides the view.
        initRes();
        setState(StateView.STATE_NORMAL);
    }

    /**
     * New ids take effect at the next setState for that state; a panel already on screen is not
     * refreshed.
     */
    public void initNoNetRes(int imgNoNetId, int hintNoNetId, int hintRetryNoNetId) {
        this.imgNoNetId = imgNoNetId;
        this.hintNoNetId = hintNoNetId;
        this.hintRetryNoNetId = hintRetryNoNetId;
    }

    public void initNoDataRes(int imgNoDataId, int hintNoDataId, int hintRetryNoDataId) {
        this.imgNoDataId = imgNoDataId;
        this.hintNoDataId = hintNoDataId;
        this.hintRetryNoDataId = hintRetryNoDataId;
    }

    public void initSERes(int imgSEId, int hintSEId, int hintRetrySEId) {
        this.imgSEId = imgSEId;
        this.hintSEId = hintSEId;
        this.hintRetrySEId = hintRetrySEId;
    }

    public int getState() {
        return state;
    }

    /**
     * 正常模式
     */
    public void normal() {
        setState(StateView.STATE_NORMAL);
    }

    /**
     * 加载模式
     */
    public void loading() {
        setState(StateView.STATE_LOADING);
    }

    /**
     * 根据网络判断 无网络/服务器错误
     */
    public void noDate(Context context) {
        // A connected device is taken to mean a server error. This method never yields
        // STATE_NO_DATA, which callers must set directly.
        if (!isConnectNet(context)) {
            setState(StateView.STATE_NO_NET);
        } else {
            setState(StateView.STATE_SERVER_ERROR);
        }
    }

    public void setState(byte state) {
        this.state = state;
        // The ids are chosen here, but showStateView decides the layout from the stored field, so
        // the field must be set before this switch.
        switch (state) {
            case STATE_NO_NET:
                showStateView(imgNoNetId, hintNoNetId, hintRetryNoNetId);
                break;
            case STATE_NO_DATA:
                showStateView(imgNoDataId, hintNoDataId, hintRetryNoDataId);
                break;
            case STATE_SERVER_ERROR:
                showStateView(imgSEId, hintSEId, hintRetrySEId);
                break;
            default:
                // Normal, loading, other and load-more-error states carry no hint resources.
                showStateView(-1, -1, -1);
                break;
        }
    }

    private void showStateView(int imgResId, int hintResId, int hintRetryId) {
        if (state == STATE_LOAD_MORE_ERROR) { // 加载更多数据的错误不在此显示
            return;
        }
        switch (state) {
            // Only the outer view is hidden; the inner panels keep their visibility for the next
            // state.
            case STATE_NORMAL:
                setVisibility(View.GONE);
                break;
            case STATE_OTHER:
                // Leaves the hint panel and the outer visibility untouched.
                ll_loading.setVisibility(GONE);
                break;
            case STATE_LOADING:
                // The hint panel is hidden so the loading panel takes its place.
                ll_state_view.setVisibility(GONE);
                ll_loading.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            default:
                ll_loading.setVisibility(GONE);
                ll_state_view.setVisibility(VISIBLE);
                if (imgResId != -1) {
                    iv_hint.setImageResource(imgResId);
                    iv_hint.setVisibility(VISIBLE);
                } else {
                    iv_hint.setVisibility(GONE);
                }
                if (hintResId == -1) {
                    tv_hint.setVisibility(GONE);
                } else {
                    tv_hint.setText(hintResId);
                    tv_hint.setVisibility(VISIBLE);
                }
                if (hintRetryId == -1) {
                    tv_hint_retry.setVisibility(GONE);
                } else {
                    tv_hint_retry.setText(hintRetryId);
                    tv_hint_retry.setVisibility(VISIBLE);
                }
                setVisibility(VISIBLE);
                break;
        }
    }

    public void setOnRetryListener(OnClickListener onRetryListener) {
        // The listener covers the whole hint panel, not only the retry text.
        ll_state_view.setOnClickListener(onRetryListener);
    }

    /**
     * 是否有网络状态
     */
    private boolean isConnectNet(Context context) {
        boolean result = false;
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service or a network list, the device counts as offline.
        if (conManager == null) {
            return false;
        }
        NetworkInfo[] info = conManager.getAllNetworkInfo();
        if (info == null) {
            return false;
        }
        // Any single connected network counts as online.
        for (int i = 0; i < info.length; i++) {
            if (info[i].isConnected())
                return true;
        }
        return result;
    }
}
