/*
 * Shows a grid of picture items in a RecyclerView and receives its list as an RxJava Observer:
 * onNext stores the list, onCompleted redraws the grid, and errors are only logged. Binding loads
 * a local file straight into the thumbnail, or a URL through a Picasso Target kept for each
 * holder. Any earlier request for a reused holder is cancelled first. Each row's bind position is
 * kept in its view tag, so both click handlers can find the item and pass it to the registered
 * Callback.
 */
package com.com.homelink.newlink.libbase.common.gallery;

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
     * Holds one reusable Target per holder. Picasso keeps only a weak reference to Target objects,
     * so this map keeps them alive while they load and lets bindValue cancel a holder's pending
     * URL load.
     */
    private Map<ViewHolder, Target> holderToTargetMap = new HashMap<>();
    Callback mCallback;

    public GalleryImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_select_picture_griditem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bind position is stored on the item and in the view tag
        // for click lookup.
        bindValue(holder, position, mImageList.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero until onNext has delivered a list, so the grid stays empty before the first
        // emission.
        return mImageList != null ? mImageList.size() : 0;
    }

    @Override
    public void onCompleted() {
        // onNext only swaps the list reference; the grid is redrawn here, once the source
        // completes.
        notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG, Log.getStackTraceString(e));
    }

    @Override
    public void onNext(List<ImageItem> imageEntities) {
        mImageList = imageEntities;
    }


    private void bindValue(ViewHolder holder, int viewPosition, ImageItem entity) {
        entity.setNativePosition(viewPosition);

        // The position is read back from the tag when the item is clicked
        holder.itemView.setTag(viewPosition);

        String imagePath = entity.getImagePath();
        String imageUrl = entity.getImageUrl();
        Picasso picasso = CydetecImageLoader.getInstance(mContext);
        // Cancelling both the direct ImageView request and the holder's Target request stops an
        // older load from landing on a recycled row that now shows a different item.
        picasso.cancelRequest(holder.iv_pic);
        Target pendingTarget = holderToTargetMap.get(holder);
        if (pendingTarget != null) {
            picasso.cancelRequest(pendingTarget);
        }
        // A local path takes precedence, so an item with both a path and a URL loads the file.
        if (!TextUtils.isEmpty(imagePath)) {
            holder.iv_pic.setClickable(true);
            holder.iv_selectbox.setVisibility(View.VISIBLE);
            holder.iv_selectbox.setClickable(true);
            // File loads go straight into the ImageView, so no Target callbacks run; that is why
            // the selection controls are enabled just above.
            picasso.load(new File(imagePath))
                    .placeholder(mContext.getResources().getDrawable(R.drawable.icon_gridview_picture_normal))
                    .error(mContext.getResources().getDrawable(R.drawable.icon_gridview_picture_normal))
                    .centerCrop().fit().noFade().tag(mContext)
                    .into(holder.iv_pic);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            Target target = holderToTargetMap.get(holder);
            if (target == null) {
                target = new MyTarget(holder);
                holderToTargetMap.put(holder, target);
            }

            // The Target's callbacks hide the select box while loading or on failure, and show it
            // once the bitmap arrives.
            picasso.load(imageUrl)
                    .placeholder(mContext.getResources().getDrawable(R.drawable.img_defult)).error(mContext.getResources().getDrawable(R.drawable.img_defult))
                    .noFade().tag(mContext)
                    .into(target);

        } else {
            // With neither a path nor a URL, only the default picture is set; clickability and
            // select box visibility keep whatever the previous bind on this holder left.
            holder.iv_pic.setImageResource(R.drawable.icon_gridview_picture_normal);
        }
        // Selection state is applied in every branch, right after the image request is started.
        holder.iv_selectbox.setImageResource(entity.isSelected() ? R.drawable.icon_chat_album_selected : R.drawable.icon_chat_album_unselected);
    }

    public void updateAndNotifyItems() {
        notifyDataSetChanged();
    }

    public void updateAndNotifyItem(ImageItem entity) {
        // indexOf relies on ImageItem.equals; when no element matches, nothing changes. On a match
        // the whole grid is redrawn, not just the one row.
        int position = mImageList.indexOf(entity);
        if (position >= 0) {
            mImageList.set(position, entity);
            notifyDataSetChanged();
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Both the picture and the select box of a row lead to this same call with that row's item.
     */
    public interface Callback {
        void onItemClick(ImageItem entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        @BindView(com.torneza.plugin.newlink.R.id.iv_pic)
        ImageView iv_pic;
        @NonNull
        @BindView(com.torneza.plugin.newlink.R.id.iv_selectbox)
        ImageView iv_selectbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(2131296395)
        @NonNull
        void onPhotoClicked() {
            selectPhoto();
        }

        @OnClick(2131296396)
        @NonNull
        void onSelected() {
            selectPhoto();
        }


        /**
         * Reads the position set in bindValue; the tag is null only for a row never bound. The
         * click is then ignored, as it is when no callback is set.
         */
        private void selectPhoto() {
            Integer position = (Integer) this.itemView.getTag();
            if (mCallback != null && position != null) {
                mCallback.onItemClick(mImageList.get(position));
            }
        }
    }


    /**
     * Static, so it holds no adapter reference and only ever updates the holder it was created
     * for.
     */
    private static class MyTarget implements Target {
        private ViewHolder viewHolder;

        private MyTarget(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The URL request has no centerCrop step, so the scale type is set on the view here.
            viewHolder.iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.iv_pic.setImageBitmap(bitmap);
            viewHolder.iv_pic.setClickable(true);
            viewHolder.iv_selectbox.setVisibility(View.VISIBLE);
            viewHolder.iv_selectbox.setClickable(true);

        }

        /**
         * On failure the error drawable stays in place and the row cannot be clicked or selected.
         */
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            viewHolder.iv_pic.setImageDrawable(errorDrawable);
            viewHolder.iv_pic.setClickable(false);
            viewHolder.iv_selectbox.setVisibility(View.GONE);
            viewHolder.iv_selectbox.setClickable(false);

        }

        /**
         * While the URL is loading, the thumbnail shows the placeholder and neither view accepts
         * clicks.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            viewHolder.iv_pic.setImageDrawable(placeHolderDrawable);
            viewHolder.iv_pic.setClickable(false);
            viewHolder.iv_selectbox.setVisibility(View.GONE);
            viewHolder.iv_selectbox.setClickable(false);
        }
    }
}
