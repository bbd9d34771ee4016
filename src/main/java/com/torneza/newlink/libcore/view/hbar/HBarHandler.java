/*
 * Picks a bar color resource from two flags. The max flag wins when both are true, the min color
 * applies only when max is false, and the normal color applies otherwise.
 */
package com.torneza.newlink.libcore.view.hbar;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.Entry;
import com.cydetec.common.ui.utils.UIUtil;

public class HBarHandler {
    private HBarHandler() {
    }

    public static int getBarColor(boolean is_max, boolean is_min) {
        if (is_max) {//如果是最大值
            return UIUtil.getColor(Entry.getContext(), R.color.color_bar_max);
        } else {
            if (is_min) {//如果是最小值
                return UIUtil.getColor(Entry.getContext(), R.color.color_bar_min);
            } else {
                return UIUtil.getColor(Entry.getContext(), R.color.color_bar_normal);
            }
        }
    }
}
