/*
 * Describes one album image: its id, its URL and the type it is grouped under.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 楼盘相册信息对象
 *
 */
public class NewHouseImageVo implements Serializable {

    public String id;
    public String typeId;
    public String typeName;
    public String imageUrl;

}
