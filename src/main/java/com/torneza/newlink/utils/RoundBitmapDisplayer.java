package com.torneza.newlink.utils;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * universal-image-loader's rounded-corner displayer under the name its callers use.
 */
public class RoundBitmapDisplayer extends RoundedBitmapDisplayer {

    public RoundBitmapDisplayer(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
