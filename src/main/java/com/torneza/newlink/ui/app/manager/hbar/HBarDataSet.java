/*
 * Contract for one horizontal bar row: its title, value text, color and fill percent.
 */
package com.torneza.newlink.ui.app.manager.hbar;

public interface  HBarDataSet {

    public String getTitle();

    public String getValueText();

    public int getColor();

    public float getPercent();
}
