/*
 * Shows a grid of local images, each with a selection marker. getView loads the picture from the
 * item's file path through the inherited imageLoader and options and sets the checkbox icon from
 * the item's selected flag. onSelectedChange lets a caller refresh only the marker of a row
 * already on screen after changing that item's selection, without rebinding the whole grid.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.utils.PhotoUtils;

public class ImageGridAdapter extends BaseListAdapter<ImageItem> {

    public ImageGridAdapter(Context context) {
        super(context);
        // The same grid placeholder drawable is passed for all three image-option slots.
        options = PhotoUtils.initDisplayImageOptions(R.drawable.icon_gridview_picture_normal,
                R.drawable.icon_gridview_picture_normal, R.drawable.icon_gridview_picture_normal);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_select_picture_griditem, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageItem item = getItem(position);
        imageLoader.displayImage("file:///" + item.getImagePath(),
                viewHolder.iv_pic, options);
        if (item.isSelected()) {
            viewHolder.iv_selectbox.setImageResource(R.drawable.icon_chat_album_selected);
        } else {
            viewHolder.iv_selectbox.setImageResource(R.drawable.icon_chat_album_unselected);
        }
        return convertView;
    }

    /**
     * The caller must flip the item's selected flag before calling this, because the method only
     * reads it. The view must be a row created by getView, since its tag is cast to ViewHolder. A
     * null view, such as a row that is not currently shown, is ignored.
     */
    public void onSelectedChange(int position, View view) {
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            ImageItem item = getItem(position);
            if (item.isSelected()) {
                viewHolder.iv_selectbox.setImageResource(R.drawable.icon_chat_album_selected);
            } else {
                viewHolder.iv_selectbox.setImageResource(R.drawable.icon_chat_album_unselected);
            }
        }
    }

    private class ViewHolder {

        ImageView iv_pic;
        ImageView iv_selectbox;

        private ViewHolder(View convertView) {
            iv_pic = (ImageView) convertView
                    .findViewById(R.id.iv_pic);
            iv_selectbox = (ImageView) convertView
                    .findViewById(R.id.iv_selectbox);
        }
    }
}
