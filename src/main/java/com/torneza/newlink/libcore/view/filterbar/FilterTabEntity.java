/*
 * Holds the titles and highlight flag of one filter tab; FilterBarLayout reads them to draw the
 * tab and fills in the tab's index.
 */
package com.torneza.newlink.libcore.view.filterbar;

public class FilterTabEntity {

    /** 用于外部传入标记，一个界面多个tab的标记*/
    public String tag;

    public boolean isHighLight;    //是否处于高亮状态

    public String defaultTitle;   //tab原始title

    public String showTitle;   //单独的text状态 显示的tab文字

    public int position;

    public FilterTabEntity(String defaultTitle) {
        this(defaultTitle, null);
    }

    /**
     * Passing a highlight title starts the tab highlighted with that text; null leaves it plain,
     * showing defaultTitle.
     */
    public FilterTabEntity(String defaultTitle, String highLightTitle) {
        this.defaultTitle = defaultTitle;
        this.showTitle = (highLightTitle != null) ? highLightTitle : defaultTitle;
        this.isHighLight = (highLightTitle != null);
    }

    /**
     * Returns this so the tag can be chained onto construction.
     */
    public FilterTabEntity tag(String tag) {
        this.tag = tag;
        return this;
    }

    public void update(String showTitle) {
        this.showTitle = showTitle;
        this.isHighLight = true;
    }

    public void reset() {
        this.isHighLight = false;
        this.showTitle = this.defaultTitle;
    }

    @Override
    public String toString() {
        return "FilterTabEntity{" +
                "defaultTitle='" + defaultTitle + '\'' +
                ", showTitle='" + showTitle + '\'' +
                ", position=" + position +
                '}';
    }
}
