/*
 * Describes a delegation entry with parent id, id, name, city code and a deleted flag.
 */
package com.torneza.newlink.model.bean;

public class NewHouseDelegateInfoVo {
    private static final String TAG = "DelegateVo";
    public String parentId;
    public String id;
    public String name;
    public String cityCode;
    //是否已删除,1是已删除,0是未删除
    public int idDel;

    public NewHouseDelegateInfoVo() {
    }

    public NewHouseDelegateInfoVo(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewHouseDelegateInfoVo) {
            // Equality rests on id alone: two entries with id "3" are equal even if names differ,
            // while a null id on this side falls back to identity, so only the same instance
            // matches.
            return id != null ? id.equals(((NewHouseDelegateInfoVo) obj).id) : super.equals(obj);
        } else {
            return super.equals(obj);
        }
    }
}
