/*
 * Integer keys that identify each time tab's range; CUSTOM is the only negative key.
 */
package com.torneza.newlink.ui.app.manager.timetab;

public interface ITimeTabData {
    int TODAY = 0;
    int WEEK = 7;
    int MONTH = 30;
    int CUSTOM = -1;

}
