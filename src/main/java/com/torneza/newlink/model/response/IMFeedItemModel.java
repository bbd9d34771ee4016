/*
 * Plain feed item that exposes its public title, content, scheme link and time through the
 * feed-view getters.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.ui.app.imoffcial.IFeedItemView;

public class IMFeedItemModel implements IFeedItemView {

    public String title;
    public String content;
    public String schema;
    public long time;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getScheme() {
        // The getter named getScheme returns the field spelled schema.
        return schema;
    }

    @Override
    public long getTime() {
        return time;
    }
}
