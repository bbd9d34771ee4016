/*
 * RecyclerView adapter for a picture-picking grid that also acts as an rx Observer: onNext swaps
 * in the image list and onCompleted refreshes the grid. Each bound cell loads either a local file
 * straight into its image view or a remote URL through a per-holder Picasso Target, which toggles
 * clickability and the select box as loading progresses. The cell then shows the selected or
 * unselected box icon taken from the item. A click on either the picture or the box reads the
 * position stored in the cell's tag and hands that item to the callback.
 */
package com.torneza.newlink.libcore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.LogUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.ViewHolder> implements Observer<List<ImageItem>> {

	private static final String TAG = GalleryImageAdapter.class.getSimpleName();
	private Context mContext;
	List<ImageItem> mImageList;
	/**
	 * One Target per holder, reused across binds. Picasso keeps targets only weakly, so this map
	 * keeps them reachable while a load runs.
	 */
	private Map<ViewHolder, Target> holderToTargetMap = new HashMap<>();
	Callback mCallback;

	public GalleryImageAdapter(Context context) {
		super();
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_select_picture_griditem, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Binding happens only after onNext has set the list, because getItemCount reports 0 while
		// it is null.
		bindValue(holder, position, mImageList.get(position));
	}

	@Override
	public int getItemCount() {
		return mImageList != null ? mImageList.size() : 0;
	}

	@Override
	public void onCompleted() {
		// The list received in onNext appears only once the source completes; onNext alone does
		// not refresh the grid.
		notifyDataSetChanged();
	}

	@Override
	public void onError(Throwable e) {
		LogUtil.e(TAG, Log.getStackTraceString(e));
	}

	@Override
	public void onNext(List<ImageItem> imageEntities) {
		// Replaces the reference without copying it or notifying observers.
		mImageList = imageEntities;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@NonNull
		@BindView(R.id.iv_pic)
		ImageView iv_pic;

		@NonNull
		@BindView(R.id.iv_selectbox)
		ImageView iv_selectbox;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@NonNull
		@OnClick(R.id.iv_pic)
		void onPhotoClicked() {
			selectPhoto();
		}

		@NonNull
		@OnClick(R.id.iv_selectbox)
		void onSelected() {
			selectPhoto();
		}

		private void selectPhoto() {
			// The tag is the position written by bindValue; in a cell that was never bound it is
			// null, and the click is ignored.
			Integer position = (Integer) itemView.getTag();
			if (mCallback != null && position != null)
				mCallback.onItemClick(mImageList.get(position));
		}
	}

	private void bindValue(ViewHolder holder, int position, ImageItem entity) {
		// Records the position on the item itself as well as in the cell tag.
		entity.setNativePosition(position);
		holder.itemView.setTag(position);
		String imageLocalPath = entity.getImagePath();
		String imageUrlPath = entity.getImageUrl();
		Picasso picasso = CydetecImageLoader.getInstance(mContext);
		// Cancels both a direct request on the view and any pending Target request from an earlier
		// bind, so a late image meant for a recycled cell's old item cannot land on it.
		picasso.cancelRequest(holder.iv_pic);
		Target oldTarget = holderToTargetMap.get(holder);
		if (oldTarget != null) {
			picasso.cancelRequest(oldTarget);
		}
		// A local path takes priority over a URL. With neither, a static placeholder is shown and
		// the select box keeps whatever visibility and clickability it had before.
		if (!TextUtils.isEmpty(imageLocalPath)) {
			picasso.load(new File(imageLocalPath)).placeholder(mContext.getResources().getDrawable(R.drawable.icon_gridview_picture_normal))
					.error(mContext.getResources().getDrawable(R.drawable.icon_gridview_picture_normal))
					.centerCrop().fit().noFade().tag(mContext).into(holder.iv_pic);
			holder.iv_pic.setClickable(true);
			holder.iv_selectbox.setVisibility(View.VISIBLE);
			holder.iv_selectbox.setClickable(true);
		} else if (!TextUtils.isEmpty(imageUrlPath)) {
			Target target = holderToTargetMap.get(holder);
			if (target == null) {
				target = new MyTarget(holder);
				holderToTargetMap.put(holder, target);
			}
			// Remote images use a different placeholder from local ones, and the target, rather
			// than Picasso, puts the bitmap into the view.
			picasso.load(imageUrlPath).placeholder(mContext.getResources().getDrawable(R.drawable.img_defult)).error(mContext.getResources().getDrawable(R.drawable.img_defult)).noFade().tag(mContext).into(target);
		} else {
			holder.iv_pic.setImageResource(R.drawable.icon_gridview_picture_normal);
		}
		// The box icon is set on every bind, whichever load branch ran.
		holder.iv_selectbox.setImageResource(entity.isSelected() ? R.drawable.icon_chat_album_selected : R.drawable.icon_chat_album_unselected);
	}

	public void updateAndNotifyItems() {
		notifyDataSetChanged();
	}

	public void updateAndNotifyItem(ImageItem imageItem) {
		// indexOf relies on ImageItem equality; an item that is not found leaves the list
		// unchanged and triggers no refresh.
		int position = mImageList.indexOf(imageItem);
		if (position >= 0) {
			mImageList.set(position, imageItem);
			notifyDataSetChanged();
		}
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}

	public interface Callback {
		void onItemClick(ImageItem imageItem);
	}

	/**
	 * Static, so it references only its holder and not the adapter.
	 */
	private static class MyTarget implements Target {
		private ViewHolder viewHolder;

		private MyTarget(ViewHolder viewHolder) {
			this.viewHolder = viewHolder;
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			viewHolder.iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.iv_pic.setImageBitmap(bitmap);
			viewHolder.iv_pic.setClickable(true);
			viewHolder.iv_selectbox.setVisibility(View.VISIBLE);
			viewHolder.iv_selectbox.setClickable(true);
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
			viewHolder.iv_pic.setImageDrawable(errorDrawable);
			// On failure the cell stops taking clicks and the select box is hidden, so a broken
			// remote image cannot be selected.
			viewHolder.iv_pic.setClickable(false);
			viewHolder.iv_selectbox.setVisibility(View.GONE);
			viewHolder.iv_selectbox.setClickable(false);
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
			// Until the bitmap arrives, the cell cannot be clicked and its select box stays
			// hidden.
			viewHolder.iv_pic.setImageDrawable(placeHolderDrawable);
			viewHolder.iv_pic.setClickable(false);
			viewHolder.iv_selectbox.setVisibility(View.GONE);
			viewHolder.iv_selectbox.setClickable(false);
		}
	}
}
