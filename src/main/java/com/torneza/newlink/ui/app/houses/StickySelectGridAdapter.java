/*
 * Grid adapter for album images grouped by each bean's section number, with one sticky header per
 * section. Each item carries its own selected flag, and a header is drawn as selected only when
 * its whole section is selected. Tapping an image reports code 2 with the position. Toggling an
 * item reports code 1 with the total selected count. Tapping a header passes its position to the
 * header listener. When status is "downloadDisplay", every select mark is hidden and header taps
 * are turned off. Selection lives on the beans, so headers catch up only when notifyDataSetChanged
 * redraws them.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.model.bean.NewHouseAlbumImageBean;
import com.torneza.newlink.view.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class StickySelectGridAdapter extends BaseListAdapter<NewHouseAlbumImageBean> implements
        StickyGridHeadersSimpleAdapter {
    /**
     * Values 1 and 2 are the same codes that getView passes as the first argument of onPicSelect.
     */
    public static final int FROM_SELECT = 1;
    public static final int FROM_SHOW = 2;

    private OnSelectHeaderListener onSelectHeaderListener;
    private OnSelectPicListener onSelectPicListener;
    private Context context;

    /**
     * Only "downloadDisplay" changes behaviour; any other value, null included, shows the
     * selection controls.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSelectPicListener(OnSelectPicListener selectPicListener) {
        onSelectPicListener = selectPicListener;
    }


    public void setOnSelectHeaderListener(OnSelectHeaderListener listener) {
        this.onSelectHeaderListener = listener;
    }


    public StickySelectGridAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public long getHeaderId(int position) {
        // Items with equal section values share a header id; the section checks below compare
        // beans against this value.
        return getItem(position).section;
    }

    //显示header
    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder mHeaderHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.album_grid_header, parent, false);
            mHeaderHolder = new HeaderViewHolder(convertView);
            convertView.setTag(mHeaderHolder);
        } else {
            mHeaderHolder = (HeaderViewHolder) convertView.getTag();
        }
        // Recycled header views may keep an old listener, so the listener is cleared explicitly in
        // display-only mode.
        if ("downloadDisplay".equals(status)) {
            mHeaderHolder.mImageView.setVisibility(View.GONE);
            mHeaderHolder.mClickLayout.setOnClickListener(null);

        } else {
            mHeaderHolder.mImageView.setVisibility(View.VISIBLE);
            // The captured position is the item position this header was requested for, and it is
            // passed on unchanged.
            mHeaderHolder.mClickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                        return;
                    }

                    if (onSelectHeaderListener != null) {
                        onSelectHeaderListener.onHeaderSelect(position);
                    }
                }
            });
        }

        // Checks every bean in the list, not just the visible ones, for this header's section.
        if (isSectionSelected(getDatas(), position)) {
            mHeaderHolder.mImageView.setSelected(true);
        } else {
            mHeaderHolder.mImageView.setSelected(false);
        }

        mHeaderHolder.mTextView.setText(getItem(position).typeName);

        return convertView;
    }


    //显示gridview item
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        final AlbumHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.album_item, parent, false);
            holder = new AlbumHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumHolder) convertView.getTag();
        }

        final NewHouseAlbumImageBean album = getItem(position);
        // Appends a size suffix to the stored URL, so "u" loads "u.800x.jpg".
        CydetecImageLoader.loadCenterCrop(context, album.imageUrl + ".800x.jpg", holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                onSelectPicListener.onPicSelect(2, position);
            }
        });
        // The title view is always hidden in this grid.
        holder.textView.setVisibility(View.GONE);

        if ("downloadDisplay".equals(status)) {
            holder.ivPicSelect.setVisibility(View.GONE);
        } else {
            holder.ivPicSelect.setVisibility(View.VISIBLE);
        }
        // Set on every bind because recycled views keep the previous item's state.
        holder.ivPicSelect.setSelected(album.selected);
        holder.ivPicSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                // Flips the bean and its mark at once, then redraws only when the section header's
                // state may have changed.
                album.selected = !album.selected;
                holder.ivPicSelect.setSelected(album.selected);

                // If the section is now fully selected, the header must turn on. Otherwise, if
                // exactly one item is unselected and this tap deselected it, the section was full
                // before. Example: three items all selected, one deselected, gives 3 − 2 = 1, so
                // the header is redrawn off.
                if (isSectionSelected(getDatas(), position)) {
                    notifyDataSetChanged();
                } else {
                    boolean sectionOneNotSelected = isSectionOneNotSelected(getDatas(), position);
                    if (sectionOneNotSelected && !album.selected) {
                        notifyDataSetChanged();
                    }
                }

                // Counts across all sections: 2 selected in one and 1 in another reports 3.
                int selectedNum = countselectPic(getDatas());
                onSelectPicListener.onPicSelect(1, selectedNum);

            }
        });

        return convertView;
    }

    private int countselectPic(List<NewHouseAlbumImageBean> datas) {
        int currentnum = 0;
        for (NewHouseAlbumImageBean bean : datas) {
            if (bean.selected) {
                currentnum++;
            }
        }
        return currentnum;
    }

    //判断某一个section中，是否都是选中状态
    private boolean isSectionSelected(List<NewHouseAlbumImageBean> datas, int position) {
        // Narrows the long header id back to the int section.
        int id = (int) getHeaderId(position);
        for (NewHouseAlbumImageBean bean : datas) {
            if (bean.section == id && !bean.selected) {
                return false;
            }
        }
        // Also true for a section with no beans, since the loop then never returns false.
        return true;
    }

    //判断某一个section中，是否只有一个图片没有被选中
    private boolean isSectionOneNotSelected(List<NewHouseAlbumImageBean> datas, int position) {
        int id = (int) getHeaderId(position);
        int count = 0;
        int selectedCount = 0;

        for (NewHouseAlbumImageBean bean : datas) {
            if (bean.section == id) {
                count++;
                if (bean.selected) {
                    selectedCount++;
                }
            }
        }

        // True when exactly one bean of the section is unselected. For example, 4 beans with 3
        // selected gives 1.
        return count - selectedCount == 1;
    }

    /**
     * Caches the item views found in album_item so that recycled cells skip findViewById.
     */
    private class AlbumHolder {
        public ImageView img;
        public TextView textView;
        public ImageView mIvPanorama;
        public ImageView ivPicSelect;

        public AlbumHolder(View view) {
            img = (ImageView) view.findViewById(R.id.album_cover);
            textView = (TextView) view.findViewById(R.id.album_title);
            mIvPanorama = (ImageView) view.findViewById(R.id.iv_panorama);
            ivPicSelect = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    /**
     * Caches the text, select mark and clickable area of an album_grid_header view.
     */
    public static class HeaderViewHolder {
        public TextView mTextView;
        public ImageView mImageView;
        public View mClickLayout;

        public HeaderViewHolder(View view) {
            mTextView = (TextView) view.findViewById(R.id.tv_header);
            mImageView = (ImageView) view.findViewById(R.id.iv_head_select);
            mClickLayout = view.findViewById(R.id.click_layout);
        }
    }

}
