/*
 * Pairs an int key with a display string. equals compares only key, so items with the same key but
 * different val are equal, and any other argument, including null, is unequal.
 */
package com.torneza.newlink.libcore.model.bean;

public class SwitchModeItemVo {
    public int key;
    public String val;

    public SwitchModeItemVo() {
    }

    public SwitchModeItemVo(int key) {
        super();
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SwitchModeItemVo) {
            return this.key == ((SwitchModeItemVo) o).key;
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "SwitchModeItemVo{" +
                "key=" + key +
                ", val='" + val + '\'' +
                '}';
    }
}
