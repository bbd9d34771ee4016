/*
 * Tracks one image for upload, with a local path, upload progress and the view showing it.
 * fromServer marks an image that is already uploaded by setting id and url and forcing progress to
 * 100.
 */
package com.torneza.newlink.libcore.model.bean;

import com.torneza.newlink.libcore.view.block.UploadImageView;

public class UploadImageBean {

    public String id;
    public String url;

    public String path;

    public int progress;

    public UploadImageView imageView;

    public UploadImageBean() {
    }

    public UploadImageBean(String path) {
        this.path = path;
    }

    public UploadImageBean fromServer(String id, String path) {
        this.id = id;
        // The path argument is stored as url, and this.path is left unchanged.
        this.url = path;
        this.progress = 100;
        return this;
    }

}
