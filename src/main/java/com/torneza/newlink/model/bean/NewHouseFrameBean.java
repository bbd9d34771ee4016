package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the runtime List behind tags must be serializable as well.
 */
public class NewHouseFrameBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String face;
    public double size;
    public String areaDesc;
    public String images;
    public String soldState;
    public boolean selected;
    public String rooms;
    public double totalPrice;
    public List<String> tags;
    /** Homes of this layout still on sale, as text ("0" when none). */
    public String onSaleNum;
    /** The layout's VR tour; empty when it has none. */
    public String vrUrl;
}
