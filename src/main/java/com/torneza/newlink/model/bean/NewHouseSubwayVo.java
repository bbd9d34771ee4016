/*
 * One subway entry with its own id, a Baidu id and a name.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseSubwayVo implements Serializable {
    public String id;
    public String baiduId;
    public String name;
}
