/*
 * Builds the placeholder view a screen shows in place of network-loaded content, or returns null
 * when there is content to show. Every branch inflates R.layout.lib_no_data from Entry's context
 * and changes only the text, and in the offline case the icon, of its tv_no_data view. The list
 * and detail variants decide from the response object and fall back to initNoNetView when there is
 * no response at all.
 */
package com.torneza.newlink.libcore.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.NetworkUtil;

/**
 * <ul>
 * 1.根据不同的错误码，显示不同的提示信息
 * <li>errno等于0时 若有数据返回回调，若无数据则返回空视图</li>
 * <li>errno不为0时 提示网络繁忙，请稍后重试</li>
 * </ul>
 */
public class NewHouseHttpMsgNoticeUtils {
    /**
     * 初始化内容
     *
     * @param listResponse 网络请求返回
     */
    public static <T extends Result<? extends ListVo>> View initListNoDataView(T listResponse) {
        // Delegates with a null message, which falls back to R.string.no_data.
        return initListNoDataView(listResponse, null);
    }
    /**
     * 初始化内容
     *
     * @param listResponse 网络请求返回， beanNoDataString 错误数据提示字符串
     */
    public static <T extends Result<? extends ListVo>> View initListNoDataView(T listResponse, String beanNoDataString) {
        View view;
        // A null response is treated as a connectivity case and gets the no-network view.
        if (listResponse == null) {
            view = initNoNetView();
        } else {
            view = LayoutInflater.from(Entry.getContext()).inflate(R.layout.lib_no_data, null);
            CommonTextView commonTextView = (CommonTextView) view.findViewById(R.id.tv_no_data);
            // Only errno 0 can produce a null result; any other errno shows the busy message, even
            // if data is present.
            switch (listResponse.errno) {
                case 0:// 获取数据成功但并无数据
                    // A missing data object, a missing voList and an empty voList all count as no
                    // data; a non-empty list returns null, so the caller shows its own content.
                    if (listResponse.data == null || listResponse.data.voList == null || listResponse.data.voList.size() == 0) {
                        // Both null and "" fall back to the default string.
                        if (TextUtils.isEmpty(beanNoDataString)) {
                            commonTextView.setText(R.string.no_data);
                        } else {
                            commonTextView.setText(beanNoDataString);
                        }
                    } else {
                        view = null;
                    }
                    break;
                default:
                    commonTextView.setText(R.string.newhouse_net_busy);
                    break;
            }
        }
        return view;
    }

    /**
     * 初始化详情内容
     *
     * @param beanResponse 网络请求返回
     */
    public static <D, T extends Result<D>> View initDetailNoDataView(T beanResponse) {
        View view;
        if (beanResponse == null) {
            view = initNoNetView();
        } else {
            view = LayoutInflater.from(Entry.getContext()).inflate(R.layout.lib_no_data, null);
            CommonTextView commonTextView = (CommonTextView) view.findViewById(R.id.tv_no_data);
            switch (beanResponse.errno) {
                case 0:// 获取数据成功但并无数据
                    // Unlike the list variant there is no custom message, and any non-null data,
                    // even an empty object, counts as content.
                    if (beanResponse.data == null) {
                        commonTextView.setText(R.string.no_data);
                    } else {
                        view = null;
                    }
                    break;
                default:
                    commonTextView.setText(R.string.newhouse_net_busy);
                    break;
            }
        }
        return view;
    }

    /**
     * 指定初始化没有网络视图的内容
     *
     * @return 没有网络视图
     */
    public static View initNoNetView() {
        int noNetDataFormat = R.string.newhouse_no_net;

        View view;
        view = LayoutInflater.from(Entry.getContext()).inflate(R.layout.lib_no_data, null);
        CommonTextView commonTextView = (CommonTextView) view.findViewById(R.id.tv_no_data);
        // When the device is connected the inflated view is returned unchanged, showing whatever
        // default text the layout gives tv_no_data.
        if (!NetworkUtil.isConnected(Entry.getContext().getApplicationContext())) {
            Drawable drawable = Entry.getContext().getResources().getDrawable(R.drawable.img_no_net);
            commonTextView.setText(noNetDataFormat);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commonTextView.setCompoundDrawables(null, drawable, null, null);
        }
        return view;
    }
}
