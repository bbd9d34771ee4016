package com.torneza.newlink.libcore.view.flowlayout;

import java.io.Serializable;

/**
 * An item that can stand as a tag in a flow layout: its shown name and whether it is selected
 * (1) or not (0).
 */
public class FlowTagItem implements Serializable {

    public String name;
    private int selected;

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
