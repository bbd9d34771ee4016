/*
 * Holds one delegation node with its city, parent id, own id, name, a deletion-style int flag and
 * a list of child delegation entries; equality depends on the id alone.
 */
package com.torneza.newlink.model.bean;

import java.util.ArrayList;

/**
 * 楼盘委托信息对象
 *
 */

public class NewHouseDelegateVo {
    private static final String TAG = "DelegateVo";
    public String cityCode;
    public String parentId;
    public String id;
    public String name;
    public int idDel;
    public ArrayList<NewHouseDelegateInfoVo> childDelegateList;

    /**
     * 创建DelegateVo
     *
     */
    public NewHouseDelegateVo() {
    }

    public NewHouseDelegateVo(String name) {
        this.name = name;
    }

    /**
     * Two instances are equal when both ids are null or the ids are equal, whatever their names or
     * children; any other type falls back to Object.equals, which compares identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof NewHouseDelegateVo) {
            String otherId = ((NewHouseDelegateVo) o).id;
            return this.id == null ? otherId == null : this.id.equals(otherId);
        } else {
            return super.equals(o);
        }
    }
}
