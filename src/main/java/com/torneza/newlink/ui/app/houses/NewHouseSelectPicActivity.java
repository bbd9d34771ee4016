/*
 * Shows a project's photo albums in a sectioned grid under a strip of section tabs, and lets the
 * user pick photos to download. The intent supplies ordered titles and a title-to-images map.
 * These are flattened into one list in which each image carries its section index and title, and
 * that list is shared with the grid adapter and a preview screen. A string status switches between
 * display and edit modes: the right bar button enters edit mode and later downloads the selected
 * URLs, while the left button cancels edit mode or closes the screen.
 */
package com.torneza.newlink.ui.app.houses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.model.bean.NewHouseAlbumImageBean;
import com.torneza.newlink.utils.bitmap.BitmapDownloadHelper;
import com.torneza.newlink.view.stickygridheaders.StickyGridHeadersBaseAdapter;
import com.torneza.newlink.view.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.torneza.newlink.view.stickygridheaders.StickyGridHeadersGridView;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself for tab taps from the tab strip and for header and picture taps reported by the
 * grid adapter.
 */
public class NewHouseSelectPicActivity extends BaseActivity implements View.OnClickListener,
        OnTabSelectListener, OnSelectHeaderListener, OnSelectPicListener{

    /**
     * One-shot flag for the grid's data-changed callback: true scrolls the grid to the top, and
     * edit actions clear it so the current position is kept. The callback sets it back to true
     * after each run.
     */
    private boolean isBackTop = true;
    /**
     * Either DOWNLOAD_DISPLAY or DOWNLOAD_EDIT. The save and back handlers branch on it, and it is
     * passed to the preview screen.
     */
    private String mStatus = DOWNLOAD_DISPLAY;
    private StickySelectGridAdapter mGridAdapter;
    private StickyGridHeadersGridView mGridView;

    private List<NewHouseAlbumImageBean> albums;
    private ArrayList<String> titleList;

    /**
     * One tab entry per title, in the same order as titleList, so a tab position equals the
     * section index given to images in getAlbums.
     */
    private List<SlidingTabLayout.DataSet> setList = new ArrayList<>();

    //滑动到指定的顶部tab后，阻止回调onScroll
    private boolean mInterupt = false;

    @BindView(R.id.btn_back)
    View mBtnBack;
    @BindView(R.id.tv_bar_left)
    CommonTextView mBtnLeft;
    @BindView(R.id.img_bar_back)
    View mBarBack;
    @BindView(R.id.tv_bar_right)
    CommonTextView mBtnSave;
    @BindView(R.id.tl_2)
    SlidingTabLayout mTabLayout;

    public static final String STATUS_KEY = "statusKey";
    public static final String VIEW_INDEX = "viewIndex";
    public static final String DOWNLOAD_DISPLAY = "downloadDisplay";
    public static final String DOWNLOAD_EDIT = "downloadEdit";
    /**
     * Result code from the preview screen that makes onActivityResult call resetState instead of
     * taking back the returned list.
     */
    public static final int RESULT_PREVIEW_DOWNLOAD = 100;
    public static final int REQUEST_PREVIEW_DOWNLOAD = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_house_select_pic);
        ButterKnife.bind(this);
        // init reads albums and setList, so initIntentData must already have filled them.
        init();
        DigStatisticsManager.savePvEvent("newhouse/detail/project_pic");
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        titleList = bundle.getStringArrayList("titles");
        if (titleList != null) {
            for (final String s : titleList) {
                // Each tab entry captures its own title string from the loop.
                SlidingTabLayout.DataSet set = new SlidingTabLayout.DataSet() {
                    @Override
                    public String getTitle() {
                        return s;
                    }
                };
                setList.add(set);
            }
        }

        // The map is keyed by the same strings as titleList; getAlbums looks each title up in it.
        HashMap<String, ArrayList<NewHouseAlbumImageBean>> albumMap =
                (HashMap<String, ArrayList<NewHouseAlbumImageBean>>)bundle.getSerializable("albums");
        albums = getAlbums(titleList, albumMap);
    }

    private void init() {
        mBarBack.setVisibility(View.GONE);

        setTitle(com.torneza.newlink.R.string.album_select_title);

        initTvLeft();

        mBtnSave.setVisibility(View.VISIBLE);
        mBtnSave.setText(com.torneza.newlink.R.string.save);


        mGridAdapter = new StickySelectGridAdapter(this);
        mGridAdapter.setOnSelectHeaderListener(this);
        mGridAdapter.setSelectPicListener(this);
        mGridAdapter.setStatus(DOWNLOAD_DISPLAY);
        mGridAdapter.setDatas(albums);
        mGridView = (StickyGridHeadersGridView)findViewById(com.torneza.newlink.R.id.grid_album);
        mGridView.setAdapter(mGridAdapter);
        mGridView.setAreHeadersSticky(false);//悬浮头部取消
        mGridView.setDataChangedListener(new StickyGridHeadersGridView.DataChangedListener() {
            @Override
            public void onSuccess() {
                // Only jumps to the top when no edit action has cleared isBackTop, so toggling
                // selections does not lose the user's scroll position.
                if (isBackTop&&mStatus !=DOWNLOAD_EDIT){
                    mGridView.setSelection(0);
                }
                isBackTop = true;
            }
        });

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mInterupt = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (mInterupt) return;

                // Takes the section of the first visible grid item and uses it as the tab index,
                // relying on tab order matching section order.
                int index = (int) ((StickyGridHeadersBaseAdapterWrapper) mGridView.getAdapter()).getHeaderId
                        (firstVisibleItem);
                mTabLayout.setCurrentTab(index);
            }
        });


        if (mStatus.equals(DOWNLOAD_DISPLAY))
            mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.save));
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handling runs only when the analytics bridge returns something other than
                // 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v,this)) {
                    // In display mode the button switches to edit mode and shows a selected count
                    // of 0. In edit mode it downloads the selected URLs and returns to display
                    // mode, or shows a toast when nothing is selected.
                    if (mStatus.equals(DOWNLOAD_DISPLAY)) {
                        isBackTop = false;
                        mStatus = DOWNLOAD_EDIT;

                        mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save, 0));
                        mBtnLeft.setText("取消");
                        mBtnLeft.setCompoundDrawables(null, null, null, null);
                        mGridAdapter.setStatus(DOWNLOAD_EDIT);
                        mGridAdapter.notifyDataSetChanged();
                    } else if (mStatus.equals(DOWNLOAD_EDIT)) {
                        if (countselectPic(albums) > 0) {
                            BitmapDownloadHelper.downloadPic(getPicUrlList(albums));
                            resetState();
                        } else
                            ToastUtil.toast(NewHouseSelectPicActivity.this, com.torneza.newlink.R.string.album_zero_toast);
                    }
                }
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v,this)) {
                    // In display mode back closes the screen. In edit mode it cancels editing,
                    // clearing every selection and restoring the save label and back icon.
                    if (mStatus.equals(DOWNLOAD_DISPLAY)) {
                        finish();
                    } else if (mStatus.equals(DOWNLOAD_EDIT)) {
                        isBackTop = false;
                        mStatus = DOWNLOAD_DISPLAY;

                        resetBtnBack();
                        resetSelectPic(albums);
                        resetBtnSave();
                        mGridAdapter.setStatus(DOWNLOAD_DISPLAY);
                        mGridAdapter.notifyDataSetChanged();

                    }
                }
            }
        });

        mTabLayout.setData(setList);
        mTabLayout.setOnTabSelectListener(this);

    }

    private void initTvLeft() {
        resetBtnBack();
    }

    private void resetBtnBack() {
        mBtnLeft.setText("");
        // Sets explicit bounds because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        Drawable drawableBack = ThemeHelper.getDrawable(this,com.torneza.newlink.R.attr.theme_icon_title_bar_back);
        drawableBack.setBounds(0,0,drawableBack.getMinimumWidth(),drawableBack.getMinimumHeight());
        mBtnLeft.setCompoundDrawables(drawableBack, null, null, null);
    }

    /**
     * Builds the flat grid list in title order, skipping images with an empty URL. It returns an
     * empty list when titles or the map are missing or the map is empty.
     */
    private List<NewHouseAlbumImageBean> getAlbums(ArrayList<String> titleList, HashMap<String, ArrayList<NewHouseAlbumImageBean>> albumMap){
        List<NewHouseAlbumImageBean> albumList = new ArrayList<>();
        if(titleList!=null && albumMap!=null && albumMap.size()>0) {
            int count = titleList.size();
            for (int i = 0; i < count; i++) {
                String title = titleList.get(i);
                ArrayList<NewHouseAlbumImageBean> itemList = albumMap.get(title);
                for (NewHouseAlbumImageBean item : itemList){
                    if(!TextUtils.isEmpty(item.imageUrl)){
                        // Works on the same bean object, not a copy, so the beans inside albumMap
                        // also get section and typeName set.
                        NewHouseAlbumImageBean resblock = item;
                        resblock.section = i;
                        resblock.typeName = title;
                        albumList.add(resblock);
                    }
                }
            }
        }
        return albumList;
    }

    /**
     * Returns to display mode after a download or a preview result. It clears all selections and
     * hands the list back to the adapter.
     */
    private void resetState() {
        mStatus = DOWNLOAD_DISPLAY;
        mGridAdapter.setStatus(mStatus);
        resetBtnSave();
        resetBtnBack();
        resetSelectPic(albums);
        mGridAdapter.setDatas(albums);
    }

    @Override
    public void onTabSelect(int position) {
        // Raised before the jump so the scroll listener does not overwrite the tab the user just
        // picked.
        mInterupt = true;
        mTabLayout.setCurrentTab(position);
        mGridView.setSelection(getRealPositionByIndex(position));
    }

    /**
     * Turns a section index into the adapter position of that section's first cell. Each earlier
     * section counts one header row plus its image rows rounded up, and the total is multiplied by
     * the column count. With 3 columns and 7 images in section 0, index 1 gives row = 1 + 3 = 4
     * and position 12.
     */
    private int getRealPositionByIndex(int index) {
        StickyGridHeadersBaseAdapter adapter = ((StickyGridHeadersBaseAdapterWrapper) mGridView.getAdapter()).getWrappedAdapter();
        int headCount = adapter.getNumHeaders();
        // Caps the index at the number of headers.
        if (index > headCount) index = headCount;

        int row = 0;
        int iCol = mGridView.getNumColumns();
        for (int i = 0; i <= index; i++) {
            if (i > 0) {
                ++row;
                int cCount = adapter.getCountForHeader(i-1);
                row += (cCount%iCol==0)?(cCount/iCol):(cCount/iCol+1);
            }
        }
        return row*iCol;
    }

    @Override
    public void onTabReselect(int position) {}

    @Override
    public void onHeaderSelect(int position) {
        isBackTop = false;
        if (isSectionSelected(position)) {
            updateSection(position, false);
        } else {
            updateSection(position, true);
        }
        mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save, countselectPic(albums)));

        mGridAdapter.setDatas(albums);
    }

    @Override
    public void onPicSelect(int from, int index) {
        int count = countselectPic(albums);
        // A value of 1 only refreshes the selected count on the save button. A value of 2 opens
        // the preview screen with the mode, the tapped index, the titles and the whole album list,
        // and expects a result.
        if(from==1) {
            mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save, count));
        }else if(from==2){
            Bundle b = new Bundle();
            b.putString(STATUS_KEY, mStatus);
            b.putInt(VIEW_INDEX, index);
            b.putSerializable("titles" ,titleList);
            b.putSerializable("data", (Serializable)albums);
            IntentUtil.goToOthersForResult(this, NewHousePreViewDownloadActivityL.class, b, REQUEST_PREVIEW_DOWNLOAD);
        }
    }

    private void resetBtnSave() {
        mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.save));
    }

    private void resetSelectPic(List<NewHouseAlbumImageBean> picList) {
        for (NewHouseAlbumImageBean pic : picList) {
            pic.selected = false;
        }
    }

    /**
     * Recounts by scanning the whole list each time instead of keeping a running total.
     */
    private int countselectPic(List<NewHouseAlbumImageBean> picList) {
        int count = 0;
        for (NewHouseAlbumImageBean pic : picList) {
            if (pic.selected)
                count++;
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW_DOWNLOAD) {
            // The returned list replaces albums only in edit mode. The new list then backs the
            // adapter and every later count, reset and download.
            if (resultCode == Activity.RESULT_OK && DOWNLOAD_EDIT.equals(mStatus)) {
                isBackTop = false;
                albums = (List<NewHouseAlbumImageBean>) data.getSerializableExtra("data");

                mBtnSave.setText(getResources().getString(com.torneza.newlink.R.string.album_select_save, countselectPic(albums)));
                mGridAdapter.setDatas(albums);
            } else if (resultCode == RESULT_PREVIEW_DOWNLOAD) {
                resetState();
            }
        }
    }

    /**
     * Returns true when no image in the tapped header's section is unselected, including when that
     * section has no images. onHeaderSelect uses this to toggle the whole section.
     */
    private boolean isSectionSelected(int pos) {
        int section = (int) mGridAdapter.getHeaderId(pos);
        for (NewHouseAlbumImageBean pic : albums) {
            if (pic.section == section && pic.selected == false)
                return false;
        }
        return true;
    }

    /**
     * Sets the selection for every image whose section matches the tapped header's id.
     */
    private void updateSection(int pos, boolean isSelect) {
        int section = (int) mGridAdapter.getHeaderId(pos);
        for (NewHouseAlbumImageBean pic : albums) {
            if (pic.section == section) {
                pic.selected = isSelect;
            }
        }
    }

    private List<String> getPicUrlList(List<NewHouseAlbumImageBean> albums) {
        List<String> picUrls = new ArrayList<>();
        for (NewHouseAlbumImageBean pic : albums) {
            if (pic.selected) picUrls.add(pic.imageUrl);
        }
        return picUrls;
    }

}
