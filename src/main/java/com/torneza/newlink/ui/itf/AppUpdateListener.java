/*
 * Callback pair for an update check: goToUpdate receives version info, noNewVersion reports
 * nothing newer.
 */
package com.torneza.newlink.ui.itf;

import com.torneza.newlink.model.bean.VersionInfoVo;

public interface AppUpdateListener {
    void goToUpdate(VersionInfoVo versionInfo);

    void noNewVersion();
}
