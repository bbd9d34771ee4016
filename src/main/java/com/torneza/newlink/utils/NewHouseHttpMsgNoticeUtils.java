/*
 * Builds the placeholder view a screen shows in place of its content after a network response. A
 * null response means the request never completed, so the no-network view is returned. An errno of
 * 0 with empty data gives the "no data" text or a message from the caller. An errno of 0 with data
 * gives null, which tells the caller to show the real content. Any other errno gives the "network
 * busy" text. All views come from the same lib_no_data layout and its tv_no_data text view.
 */
package com.torneza.newlink.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.BaseListResponse;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.view.MyTextView;

/**
 * 网络返回提示问题的工具类
 */
public class NewHouseHttpMsgNoticeUtils {
    /**
     * 列表无数据时初始化错误view
     *
     * @param activity
     * @param listResponse
     * @param <D>
     * @param <T>
     * @return
     */
    public static <D, T extends BaseResultDataInfo<BaseListResponse<D>>> View initListNoDataView(Activity activity, T listResponse) {
        // Passes a null message, so an empty list shows the default no_data text.
        return initListNoDataView(activity, listResponse, null);
    }


    /**
     * 列表无数据时初始化错误view
     *
     * @param activity
     * @param listResponse
     * @param <D>
     * @param <T>
     * @return
     */
    public static <D, T extends BaseResultDataInfo<BaseListResponse<D>>> View initListNoDataView(Activity activity, T listResponse, String msg) {
        View v = null;
        if (listResponse == null) {
            return initNoNetView(activity);
        } else {
            v = LayoutInflater.from(activity).inflate(R.layout.lib_no_data, null);
            MyTextView tv = (MyTextView) v.findViewById(R.id.tv_no_data);
            switch (listResponse.errno) {
                case 0:
                    // Data counts as empty when the body, its voList or the list's contents are
                    // missing; for example, a voList of size 0 gives the empty view.
                    if (listResponse.data == null || listResponse.data.voList == null || listResponse.data.voList.size() == 0) {
                        if (TextUtils.isEmpty(msg)) {
                            tv.setText(R.string.no_data);
                        } else {
                            tv.setText(msg);
                        }
                    } else {
                        // Null here means the list has rows, so the caller should not show a
                        // placeholder.
                        v = null;
                    }
                    break;
                // Every nonzero errno is treated alike, whatever its value.
                default:
                    tv.setText(R.string.newhouse_net_busy);
                    break;
            }
        }
        return v;
    }

    /**
     * Detail类型的bean初始化无数据错误view
     *
     * @param activity
     * @param beanResponse
     * @param <D>
     * @param <T>
     * @return
     */
    public static <D, T extends BaseResultDataInfo<D>> View initDetailNoDataView(Activity activity, T beanResponse) {
        View v = null;
        if (beanResponse == null) {
            return initNoNetView(activity);
        } else {
            v = LayoutInflater.from(activity).inflate(R.layout.lib_no_data, null);
            MyTextView tv = (MyTextView) v.findViewById(R.id.tv_no_data);
            switch (beanResponse.errno) {
                case 0:
                    // A detail response counts as empty only when its data is null; any non-null
                    // data, even with blank fields, returns null.
                    if (beanResponse.data == null) {
                        tv.setText(R.string.no_data);
                    } else {
                        v = null;
                    }
                    break;
                default:
                    tv.setText(R.string.newhouse_net_busy);
                    break;
            }
        }
        return v;
    }

    /**
     * 网络未连接提示
     *
     * @param activity
     * @return
     */
    public static View initNoNetView(Activity activity) {
        View v = null;
        v = LayoutInflater.from(activity).inflate(R.layout.lib_no_data, null);
        MyTextView tv = (MyTextView) v.findViewById(R.id.tv_no_data);
        // When the device is connected, the layout keeps its own default text and no icon is set.
        if (!Tools.isConnectNet(activity)) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.img_no_net);
            tv.setText(R.string.newhouse_no_net);
            // setCompoundDrawables draws a drawable only at the bounds already set on it, so the
            // bounds are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, drawable, null, null);
        }
        return v;
    }
}
