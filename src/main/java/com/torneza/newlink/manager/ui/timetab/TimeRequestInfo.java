/*
 * Serializable holder of a request's start, end and range type. @Keep keeps its members through
 * code shrinking, and the fixed serialVersionUID keeps the serialized form compatible while the
 * fields stay the same.
 */
package com.torneza.newlink.manager.ui.timetab;

import android.support.annotation.Keep;

import com.torneza.newlink.ui.app.manager.timetab.ITimeTabData;

import java.io.Serializable;

@Keep
public class TimeRequestInfo implements Serializable {
    private static final long serialVersionUID = -2692994327934441026L;

    public long startDate;
    public long endDate;
    public String type;

    /**
     * Maps a range key to its request string, e.g. WEEK to "week". Any other key leaves type
     * unchanged, which is null if it was never set.
     */
    public void initTypeByKey(int key) {
        switch (key) {
            case ITimeTabData.TODAY:
                this.type = "day";
                break;
            case ITimeTabData.WEEK:
                this.type = "week";
                break;
            case ITimeTabData.MONTH:
                this.type = "month";
                break;
            case ITimeTabData.CUSTOM:
                this.type = "custom";
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return "TimeRequestInfo{" +
                "startDate=" + startDate +
                ", endDate=" + endDate +
                ", type='" + type + '\'' +
                '}';
    }
}
