/*
 * Holds the parameters of a time query: start and end values plus a type string that initTypeByKey
 * derives from an ITimeTabData key. toString prints all three fields.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import java.io.Serializable;

public class TimeRequestInfo implements Serializable{
    private static final long serialVersionUID = -2692994327934441026L;
    public long startDate;
    public long endDate;
    public String type;
    
    
    /**
     * A key outside the four constants leaves type unchanged, which is null on a new instance.
     */
    public void initTypeByKey(int timeKey) {
        switch (timeKey) {
        case ITimeTabData.TODAY:
            type = "day";
            break;
        case ITimeTabData.WEEK:
            type = "week";
            break;
        case ITimeTabData.MONTH:
            type = "month";
            break;
        case ITimeTabData.CUSTOM:
            type = "custom";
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
