/*
 * A key/value option whose equality depends only on the integer key, so ArrayList lookups such as
 * contains or indexOf match items with the same key whatever their val.
 */
package com.torneza.newlink.model.bean;

public class SwitchModeItemVo {

    public int key;
    public String val;

    public SwitchModeItemVo() {
    }

    public SwitchModeItemVo(int key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SwitchModeItemVo) {
            SwitchModeItemVo item = (SwitchModeItemVo) obj;
            return key == item.key;
        }
        // Arguments that are not SwitchModeItemVo fall back to identity comparison.
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "SwitchModeItemVo{" +
                "key=" + key +
                ", val='" + val + '\'' +
                '}';
    }
}
