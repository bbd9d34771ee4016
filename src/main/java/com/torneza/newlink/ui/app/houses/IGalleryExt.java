/*
 * Callbacks that receive a gallery's URLs and current position on show or hide.
 */
package com.torneza.newlink.ui.app.houses;

import java.util.List;

public interface IGalleryExt {
    public void onShow(List<String> urls, int currentPosition);

    public void onHide(List<String> urls, int currentPosition);
}
