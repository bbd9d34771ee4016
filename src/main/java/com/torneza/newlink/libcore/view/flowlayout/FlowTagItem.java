package com.torneza.newlink.libcore.view.flowlayout;

import java.io.Serializable;

/**
 * An item shown as a tag: its name and whether it is picked (1) or not (0).
 */
public class FlowTagItem implements Serializable {
    public String name;
    public int selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
