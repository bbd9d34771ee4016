/*
 * One image in a new-house album, with its URL, id, section number, album type and a selected
 * flag.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseAlbumImageBean implements Serializable {
    // 图片url
    public String imageUrl;
    // 段号
    public int section;
    // 图集id
    public String typeId;
    // 图集名称
    public String typeName;

    public boolean selected;
    // 图片id
    public String id;
}
