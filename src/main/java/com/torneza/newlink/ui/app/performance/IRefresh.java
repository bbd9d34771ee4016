/*
 * Lets a holder ask its host to reload; MyPerformanceActivity reloads its list.
 */
package com.torneza.newlink.ui.app.performance;

public interface IRefresh {
    void onCallRefresh();
}
