/*
 * Contract for a pull-to-zoom view over a root view of type T. It reads styled attributes, exposes
 * its zoom, header and root views, and reports its parallax, header and zoom modes.
 */
package com.torneza.newlink.view.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View>{
    // 处理自定义属性
    public void handleStyledAttributes(TypedArray a);

    // 获取ZoomView
    View getZoomView();

    // 获取HeaderView
    View getHeaderView();

    // 获取根视图
    T getPullRootView();

    // 是否为视差效果
    boolean isParallax();

    // 是否隐藏HeaderView
    boolean isHideHeader();

    // 是否开启下拉放大功能
    boolean isPullToZoomEnabled();

    // 是否处于下拉放大的状态
    boolean isZooming();

}
