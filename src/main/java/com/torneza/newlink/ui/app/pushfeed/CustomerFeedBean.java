/*
 * Serializable customer feed entry: text, time in seconds, and either a schema to open or a toast.
 */
package com.torneza.newlink.ui.app.pushfeed;

import java.io.Serializable;

public class CustomerFeedBean implements Serializable {
    private static final long serialVersionUID = 4037657441954225246L;
    public String title;
    public String content;
    public long time;//秒
    public String schema;
    public String toast;
    public boolean isJumpable;
}
