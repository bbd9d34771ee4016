/*
 * Pager adapter that shows a list of image paths as zoomable PhotoView pages. Each page is created
 * on demand, wired to whichever tap, long-click and scale callbacks were supplied, and loaded with
 * its image centered inside. When looping is on and there are at least two images, it reports a
 * near-infinite page count and maps each page position back to an image with a modulo, so paging
 * appears to wrap around.
 */
package com.torneza.newlink.libcore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.photoview.PhotoView;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;

import java.util.List;

public class GalleryAdapter extends PagerAdapter {
	private Context mContext;
	private List<String> imagePaths;
	private PhotoViewAttacher.OnPhotoTapListener onClickListener;
	private PhotoViewAttacher.OnViewTapListener onViewTapListener;
	private View.OnLongClickListener mLongClickListener;
	private Runnable mScaleAction;

	/**
	 * The action is read only when a page is created, so pages already instantiated keep whatever
	 * they had.
	 */
	public void setScaleAction(Runnable action) {
		mScaleAction = action;
	}

	public GalleryAdapter(Context context, List<String> list) {
		this(context, list, null, null);
	}

	public GalleryAdapter(Context context, List<String> list, PhotoViewAttacher.OnPhotoTapListener onClickListener) {
		this(context, list, onClickListener, null);
	}

	/**
	 * Leaves the long-click listener unset; only the five-argument constructor supplies one.
	 */
	public GalleryAdapter(Context context, List<String> list, PhotoViewAttacher.OnPhotoTapListener onClickListener, PhotoViewAttacher.OnViewTapListener listener) {
		this.mContext = context;
		this.imagePaths = list;
		this.onClickListener = onClickListener;
		this.onViewTapListener = listener;
	}


	public GalleryAdapter(Context context, List<String> list, PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener, PhotoViewAttacher.OnViewTapListener onViewTapListener, View.OnLongClickListener longClickListener) {
		this.mContext = context;
		this.imagePaths = list;
		this.onClickListener = onPhotoTapListener;
		this.onViewTapListener = onViewTapListener;
		this.mLongClickListener = longClickListener;
	}


	/**
	 * Defaults to looping, which only takes effect when the list holds more than one image.
	 */
	private boolean mLoopAble = true;

	/**
	 * 设置图片是否循环播放
	 *
	 * @param b 是否可以循环播放
	 */
	public void setLoopAble(boolean b) {
		mLoopAble = b;
	}

	@Override
	public int getCount() {
		// With 3 paths and looping on the count is Integer.MAX_VALUE; with 1 path, or looping off,
		// it is the list size; with a null list it is 0.
		return imagePaths != null ? (mLoopAble && imagePaths.size() > 1 ? Integer.MAX_VALUE : imagePaths.size()) : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the PhotoView objects returned by instantiateItem, so an identity comparison
		// matches a page to its view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(container.getContext());

		if (onViewTapListener != null) {
			photoView.setOnViewTapListener(onViewTapListener);
		}
		if (mLongClickListener != null) {
			photoView.setOnLongClickListener(mLongClickListener);
		}
		if (mScaleAction != null) {
			photoView.setAction(mScaleAction);
		}
		if (onClickListener != null) {
			photoView.setOnPhotoTapListener(onClickListener);
		}
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The modulo maps the virtual position back into the list: position 7 with 3 paths loads
		// index 1. The same drawable serves as both placeholder and error image.
		CydetecImageLoader.loaderCenterInside(mContext, imagePaths.get(position % imagePaths.size()), R.drawable.icon_gridview_picture_normal, R.drawable.icon_gridview_picture_normal, photoView);
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view added in instantiateItem so the container does not keep pages the pager
		// has released.
		container.removeView((View) object);
	}
}
