package com.torneza.newlink.lib;

/**
 * JNI, 调用 Zbar 解析二维码
 */

public class ZbarManager {
    static {
        // Loads the native zbar library on first use of this class; decode cannot be called before
        // this succeeds.
        System.loadLibrary("zbar");
    }

    /**
     * 解析二维码
     * @param data
     * @param width
     * @param height
     * @param isCrop 是否裁剪
     * @param x 裁剪开始坐标
     * @param y 裁剪开始坐标
     * @param cwidth 裁剪的宽度
     * @param cheight 裁剪的高度
     *@return 扫描结果，或者为null
     */
    public native String decode(byte[] data, int width, int height, boolean isCrop, int x, int y, int cwidth,
                                int cheight);
}
