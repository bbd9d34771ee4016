/*
 * A text-only tab for the flyco tab layout. Both icon getters return 0, which is not a resource
 * id, so the tab has no image.
 */
package com.torneza.newlink.libcore.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有文字的页签
 */
public class TextTabEntity implements CustomTabEntity {
    private String title;

    public TextTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
