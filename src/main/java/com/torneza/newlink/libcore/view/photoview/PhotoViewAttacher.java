package com.torneza.newlink.libcore.view.photoview;

import android.widget.ImageView;

/**
 * libcore's name for the zoom and tap handling (with OnPhotoTapListener and OnViewTapListener)
 * of com.torneza.newlink.view.photoview.PhotoViewAttacher.
 */
public class PhotoViewAttacher extends com.torneza.newlink.view.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
