/*
 * Pages a list of image paths or URLs in a ViewPager, one zoomable PhotoView per page, loaded
 * through the application's shared image loader. Optional view-tap, photo-tap and scale-action
 * hooks are stored on the adapter and applied only when instantiateItem creates a page, so they
 * must be set before pages are built to reach them. Pages map back onto the list by modulo, and
 * each page view doubles as its own key for destroyItem and isViewFromObject.
 */
package com.torneza.newlink.ui.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.view.photoview.PhotoView;
import com.torneza.newlink.view.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 缩放适配器
 */
public class GalleryAdapter extends PagerAdapter
{

    private PhotoViewAttacher.OnPhotoTapListener onClickListener;

    private List<String> imagePaths;
    private DisplayImageOptions mImageOptions;
    private Runnable mScaleAction;

    /**
     * Read only in instantiateItem, so pages already on screen keep whatever action they were
     * created with.
     */
    public void setScaleAction(Runnable scaleAction)
    {
        this.mScaleAction = scaleAction;
    }

    /**
     * This constructor sets no display options or listeners.
     */
    public GalleryAdapter(List<String> imagePaths)
    {
        this.imagePaths = imagePaths;
    }

    public GalleryAdapter(List<String> imagePaths, PhotoViewAttacher.OnPhotoTapListener onClickListener)
    {
        // Passes no view-tap listener.
        this(imagePaths, onClickListener, null);
    }

    public GalleryAdapter(List<String> imagePaths, PhotoViewAttacher.OnPhotoTapListener onClickListener, PhotoViewAttacher.OnViewTapListener onViewTapListener)
    {
        this.imagePaths = imagePaths;
        this.onClickListener = onClickListener;

        // The placeholder shows while loading, for empty URIs and on failure; images are cached in
        // memory and on disk, scaled exactly to the target size and decoded as RGB_565.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_gridview_picture_normal)
                .showImageForEmptyUri(R.drawable.icon_gridview_picture_normal)
                .showImageOnFail(R.drawable.icon_gridview_picture_normal).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        this.onViewTapListener = onViewTapListener;
    }

    private PhotoViewAttacher.OnViewTapListener onViewTapListener;

    @Override
    public int getCount()
    {
        // With several images the pager gets 1000000 pages, so swiping seems endless. One image
        // gives a single page, and a null or empty list gives none.
        return imagePaths != null && !imagePaths.isEmpty() ? (imagePaths.size() == 1 ? 1 : 1000000) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final PhotoView photoView = new PhotoView(container.getContext());

        if (onViewTapListener != null)
        {
            photoView.setOnViewTapListener(onViewTapListener);
        }
        if (mScaleAction != null)
        {
            photoView.setAction(mScaleAction);
        }

        if (onClickListener != null)
        {
            photoView.setOnPhotoTapListener(onClickListener);
        }
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The modulo turns the virtual page into a list index; with four images, page 999999 maps
        // to index 3.
        MyApplication.getInstance().imageLoader.displayImage(imagePaths.get(position % imagePaths.size()), photoView, mImageOptions);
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
