/*
 * Static helper that maps max/min flags to one of three bar color resources.
 */
package com.torneza.newlink.ui.app.manager.hbar;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.UIUtils;

public class HBarHandler {

    private HBarHandler() {
    }

    /**
     * The max flag wins when both are true; with neither set, the normal color is returned.
     */
    public static int getBarColor(boolean is_max, boolean is_min) {
        if (is_max) {
            return UIUtils.getColor(R.color.color_bar_max);
        } else if (is_min) {
            return UIUtils.getColor(R.color.color_bar_min);
        } else {
            return  UIUtils.getColor(R.color.color_bar_normal);
        }

    }

}
