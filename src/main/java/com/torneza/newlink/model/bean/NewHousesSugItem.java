/*
 * One search suggestion for a building: display text, project, building and district ids, build
 * type, and a time window given both as long times and as float day times.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHousesSugItem implements Serializable {
    private static final long serialVersionUID = -8217806894750971174L;

    public String text;
    public String projectId;
    public String resblockId;

    public String resblockName;
    public String districtId;
    public String districtName;
    public String buildType;
    public String buildTypeName;
    public long beginTime;
    public long endTime;
    public float beginDayTime;
    public float endDayTime;
}
