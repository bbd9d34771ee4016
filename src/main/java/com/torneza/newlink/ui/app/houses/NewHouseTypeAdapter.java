/*
 * Fills album grid cells from a list of NewHouseFrameBean items, each cell showing a cover image
 * and a select toggle. getView reuses cells through a tagged ViewHolder and reports taps through
 * OnSelectPicListener: a cover tap as FROM_SHOW and a toggle tap as FROM_SELECT. The toggle flips
 * the bean's selected flag in place, so whoever owns the list sees the selection without anything
 * being returned.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.SquareFrameLayout;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.cydetec.common.ui.adapter.BaseListAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class NewHouseTypeAdapter extends BaseListAdapter<NewHouseFrameBean> {
    public static final int FROM_SELECT = 1;
    public static final int FROM_SHOW = 2;
    private OnSelectPicListener selectPicListener;

    /**
     * Only "downloadDisplay" hides the select icon in getView; any other value, null included,
     * shows it.
     */
    private String status;

    public String getStatus(){
        return status;
    }

    public void setStatus(String status){
        this.status=status;
    }

    public NewHouseTypeAdapter(Context context, OnSelectPicListener selectPicListener) {
        super(context);
        this.selectPicListener = selectPicListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        ViewHolder viewHolder = null;

        // A recycled cell already carries its holder as the tag, so the view lookups run only once
        // for each inflated cell.
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.album_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NewHouseFrameBean album = getItem(position);

        // The ".800x.jpg" suffix is appended to album.images at bind time unless it already ends with it.
        String coverUrl = album.images != null && album.images.endsWith(".800x.jpg") ? album.images : album.images + ".800x.jpg";
        CydetecImageLoader.loadCenterCrop(mContext, coverUrl, viewHolder.mAlbumCover);

        // Listeners are set on every bind because a recycled cell must report its current position
        // and bean, not the ones it was built for.
        viewHolder.mAlbumCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
					selectPicListener.onPicSelect(FROM_SHOW, position);
				}
			}
		});

        viewHolder.mAlbumTitle.setVisibility(View.GONE); // 将标题隐藏
        
        if("downloadDisplay".equals(this.status)){
            viewHolder.mIvSelect.setVisibility(View.GONE);
        }else{
             viewHolder.mIvSelect.setVisibility(View.VISIBLE);
        }
        
        // Resets the toggle from the bean, since a recycled cell may still show another item's
        // state.
        viewHolder.mIvSelect.setSelected(album.selected);
        final ViewHolder holder = viewHolder;
        viewHolder.mIvSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
					// Flips the shared flag before notifying, so a count taken in the callback
					// includes this tap: with two of five selected, tapping an unselected cell
					// gives three.
					album.selected = !album.selected;
					holder.mIvSelect.setSelected(album.selected);
					selectPicListener.onPicSelect(FROM_SELECT, position);
				}
			}
		});
        return convertView;
    }
    
    /**
     * Counts the beans whose selected flag is set; an empty list gives 0.
     */
    private int countselectPic(List<NewHouseFrameBean> list) {
		int count = 0;
		for (NewHouseFrameBean selectedPic : list) {
			if (selectedPic.selected) {
				count++;
			}
		}
		return count;

	}

    static class ViewHolder {
        @BindView(R.id.album_cover)
        ImageView mAlbumCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.fl_album_cover)
        SquareFrameLayout mFlAlbumCover;
        @BindView(R.id.tv_number_total)
        TextView mTvNumberTotal;
        @BindView(R.id.iv_panorama)
        ImageView mIvPanorama;
        @BindView(R.id.album_title)
        TextView mAlbumTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
