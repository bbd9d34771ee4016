/*
 * Shows the gallery's picture folders in a RecyclerView and takes new folder lists as an Rx
 * Observer. onNext swaps in the whole list and redraws every row, while updateItem redraws just
 * the rows of two folders, so a caller changes the folders' checked flags first and then calls it.
 * Each row shows its folder's name, picture count, checked flag and first picture, or a default
 * icon when the folder is empty. A click hands the row's folder to the Callback, if one is set.
 * Errors and completion from the stream change nothing, so the last list stays on screen.
 */
package com.com.homelink.newlink.libbase.common.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.bean.FolderEntity;
import com.torneza.newlink.libcore.util.CydetecImageLoader;

import java.io.File;
import java.util.List;

import rx.Observer;

/**
 * The gallery's folder list: each folder's first picture, name and picture count, the folder
 * shown flagged. Also an Rx Observer: each list it gets replaces the folders shown.
 */
public class GalleryFolderAdapter extends RecyclerView.Adapter<GalleryFolderAdapter.ViewHolder>
        implements Observer<List<FolderEntity>> {

    /**
     * Receives the folder of a clicked row; clicks before setCallback is called are dropped.
     */
    public interface Callback {
        void onItemClick(FolderEntity folderEntity);
    }

    private final Context mContext;
    /**
     * Null until the first onNext, so getItemCount reports 0 then; the list is kept as passed in,
     * not copied.
     */
    private List<FolderEntity> mFolders;
    private Callback mCallback;

    public GalleryFolderAdapter(Context context) {
        mContext = context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Redraws the folder that was shown and the one shown now.
     */
    public void updateItem(FolderEntity oldFolder, FolderEntity newFolder) {
        // Nothing is shown before the first list, so there is no row to redraw.
        if (mFolders == null) {
            return;
        }
        // indexOf matches with equals and gives -1 for a folder not in the current list; such a
        // folder is skipped below.
        int oldIndex = mFolders.indexOf(oldFolder);
        int newIndex = mFolders.indexOf(newFolder);
        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex);
        }
        if (newIndex >= 0) {
            notifyItemChanged(newIndex);
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Completion and errors are ignored, so the rows keep the last list received.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<FolderEntity> folders) {
        // The whole list is replaced, so every row is rebound, not only the rows that changed.
        mFolders = folders;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gallery_folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FolderEntity folder = mFolders.get(position);
        holder.name.setText(folder.getFolderName());
        holder.count.setText(String.valueOf(folder.getImageEntities().size()));
        // INVISIBLE rather than GONE keeps the flag's space, so rows line up whether or not they
        // are checked.
        holder.flag.setVisibility(folder.isChecked() ? View.VISIBLE : View.INVISIBLE);
        // An empty folder gets the default icon; without this check, get(0) below would throw.
        if (folder.getImageEntities().isEmpty()) {
            holder.thumb.setImageResource(R.drawable.icon_gridview_picture_normal);
        } else {
            // With lists from GalleryUseCase, the first picture is the newest; the default icon is
            // passed for both drawable arguments.
            CydetecImageLoader.loaderCenterInside(mContext, new File(folder.getImageEntities().get(0).getImagePath()),
                    R.drawable.icon_gridview_picture_normal, R.drawable.icon_gridview_picture_normal, holder.thumb);
        }
        // A new listener is set on each bind and captures this position's folder, so a recycled
        // row reports the folder it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemClick(folder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFolders == null ? 0 : mFolders.size();
    }

    /**
     * Looks up the row's four views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView count;
        final ImageView flag;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.gallery_folder_item_thumb_iv);
            name = (TextView) itemView.findViewById(R.id.gallery_folder_item_name_tv);
            count = (TextView) itemView.findViewById(R.id.gallery_folder_item_count_tv);
            flag = (ImageView) itemView.findViewById(R.id.gallery_folder_item_flag_iv);
        }
    }
}
