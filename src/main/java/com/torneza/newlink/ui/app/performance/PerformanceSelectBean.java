/*
 * One option in a select dialog. PerfromanceRejectDialogAdapter rewrites isSelect on tap, so that
 * only the tapped option stays selected.
 */
package com.torneza.newlink.ui.app.performance;

import android.support.annotation.Keep;

@Keep
public class PerformanceSelectBean {
   public boolean isSelect;
   public String text;
   public int index;

    public PerformanceSelectBean(int index,String text, boolean isSelect) {
        this.index = index;
        this.text = text;
        this.isSelect = isSelect;
    }
}
