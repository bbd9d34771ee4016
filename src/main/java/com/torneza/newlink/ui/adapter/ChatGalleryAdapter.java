/*
 * Pages chat images in a ViewPager, one zoomable PhotoView per page, loading each image from its
 * bean's URL through the application's shared image loader. getCount makes a list of two or more
 * images look endless, and instantiateItem maps each page position back onto the list with a
 * modulo. Each page view is its own key: instantiateItem adds and returns it, destroyItem removes
 * it and isViewFromObject matches by identity. getCacheFilePath separately looks up where an image
 * URL sits in the loader's disk cache.
 */
package com.torneza.newlink.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.ChatImageViewBean;
import com.torneza.newlink.view.photoview.PhotoView;
import com.torneza.newlink.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.List;

/**
 * 缩放适配器
 */
public class ChatGalleryAdapter extends PagerAdapter
{
    private PhotoViewAttacher.OnPhotoTapListener onClickListener;

    private List<ChatImageViewBean> imagePaths;
    private DisplayImageOptions mImageOptions;

    public ChatGalleryAdapter(List<ChatImageViewBean> imagePaths)
    {
        this.imagePaths = imagePaths;
    }

    public ChatGalleryAdapter(List<ChatImageViewBean> imagePaths, PhotoViewAttacher.OnPhotoTapListener onClickListener)
    {
        this.imagePaths = imagePaths;
        this.onClickListener = onClickListener;
        // Empty and failed loads show the same placeholder; images are cached in memory and on
        // disk, scaled exactly to the target size and decoded as RGB_565.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_gridview_picture_normal)
                .showImageOnFail(R.drawable.icon_gridview_picture_normal).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Returns the disk-cache file path for the URL, or null when nothing is cached or the cached
     * file no longer exists.
     */
    public String getCacheFilePath(String url)
    {
        File file = MyApplication.getInstance().imageLoader.getDiscCache().get(url);
        if (file != null && file.exists())
        {
            return file.getPath();
        }
        return null;
    }

    @Override
    public int getCount()
    {
        // With more than one image the pager gets Integer.MAX_VALUE pages, so swiping seems
        // endless. A single image gives exactly one page that cannot be swiped, and a null or
        // empty list gives no pages.
        return imagePaths != null ? (imagePaths.size() <= 1 ? imagePaths.size() : Integer.MAX_VALUE) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final PhotoView photoView = new PhotoView(container.getContext());

        if (onClickListener != null)
        {
            photoView.setOnPhotoTapListener(onClickListener);
        }
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // The modulo turns the virtual page into a list index; with three images, page 7 shows
        // index 1.
        MyApplication.getInstance().imageLoader.displayImage(imagePaths.get(position % imagePaths.size()).mImageUrl, photoView, mImageOptions);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
