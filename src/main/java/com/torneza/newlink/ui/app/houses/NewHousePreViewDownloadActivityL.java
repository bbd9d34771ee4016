/*
 * Shows a house album in a swipeable pager with one tab per image type. In "downloadEdit" mode the
 * user ticks images and saves the ticked set, and going back returns the list with its selection.
 * In "downloadDisplay" mode the checkbox and save button are hidden, and a long press saves the
 * current image. initIntentData groups the "data" list by typeName into mAlbumMap and
 * mImageTitleList and builds allUrl in list order. Pager positions therefore index list directly.
 * The tab sizes add up to pager positions only when each typeName's images sit next to each other
 * in list.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.GalleryAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;
import com.torneza.newlink.model.bean.NewHouseAlbumImageBean;
import com.torneza.newlink.utils.bitmap.BitmapDownloadHelper;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册图片预览及下载页
 */
public class NewHousePreViewDownloadActivityL extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener, OnTabSelectListener, View.OnLongClickListener {

    /**
     * Starting pager position, read from "viewIndex"; it indexes both list and allUrl.
     */
    private int index = 0;
    private String projectId;
    private ImageBrowser imageBrowser;
    private View mBackView;
    private TextView mDownloadPic;
    private SlidingTabLayout mTabLayout;
    private View mTitlebarLayout;
    private CheckBox mCheckBox;
    /**
     * Compared against "downloadDisplay" and "downloadEdit" to choose the page mode.
     */
    private String status;

    /**
     * Insertion order is kept, so iterating the groups follows the tab order in mImageTitleList.
     */
    private LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> mAlbumMap = new LinkedHashMap<>();

    private List<SlidingTabLayout.DataSet> mTabTitles = new ArrayList<>();

    /**
     * The selected flags on these beans are changed in place and are what the back result and the
     * save both read.
     */
    private List<NewHouseAlbumImageBean> list;

    /**
     * Parallel to list: the URL at position i belongs to the bean at position i.
     */
    private List<String> allUrl = new ArrayList<>();

    /**
     * Distinct type names in order of first appearance, one tab each.
     */
    private ArrayList<String> mImageTitleList = new ArrayList<>();

    @Override
    protected void initIntentData(Bundle bundle) {
        projectId = bundle.getString("id");
        index = bundle.getInt("viewIndex");
        status = bundle.getString("statusKey");
        // Read before onCreate builds views, because the tab data and pager URLs are derived from
        // it.
        list = (List<NewHouseAlbumImageBean>) bundle.getSerializable("data");
        generateAlbumData();
        for (final String s : mImageTitleList) {
            // Each DataSet captures its own title through the final loop variable.
            SlidingTabLayout.DataSet dataset = new SlidingTabLayout.DataSet() {
                @Override
                public String getTitle() {
                    return s;
                }
            };
            mTabTitles.add(dataset);
        }
    }

    private void generateAlbumData() {
        if (CollectionUtil.isNotEmpty(list)) {
            for (NewHouseAlbumImageBean newHouseAlbumImageBean : list) {
                // The pager shows this suffixed URL, while saving uses the bare imageUrl.
                allUrl.add(newHouseAlbumImageBean.imageUrl + ".800x.jpg");
                // The first image of a type opens a new group and tab; later images of that type
                // join the existing group.
                if (!mAlbumMap.containsKey(newHouseAlbumImageBean.typeName)) {
                    ArrayList<NewHouseAlbumImageBean> tempList = new ArrayList<>();
                    tempList.add(newHouseAlbumImageBean);
                    mImageTitleList.add(newHouseAlbumImageBean.typeName);
                    mAlbumMap.put(newHouseAlbumImageBean.typeName, tempList);
                } else {
                    mAlbumMap.get(newHouseAlbumImageBean.typeName).add(newHouseAlbumImageBean);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_download_previewl);
        // 上报PV
        DigStatisticsManager.savePvEventWithAction("newh/detail/pic",
                new DigActionParams
                        .Builder()
                        .put("projectid", projectId)
                        .build());
        // Without an album, no listeners, tabs or pager are set up, though the page view has
        // already been reported.
        if (list == null || mImageTitleList == null) {
            return;
        }
        setTitle(R.string.album_preview_title);
        mBackView = findViewById(R.id.btn_back);
        mDownloadPic = (TextView) findViewById(R.id.tv_bar_right);
        mDownloadPic.setVisibility(View.VISIBLE);
        mDownloadPic.setText(R.string.save);
        mDownloadPic.setOnClickListener(this);
        // Any other status leaves the save button visible as set just above.
        if (status.equals("downloadDisplay")) {
            mDownloadPic.setVisibility(View.GONE);
        } else if (status.equals("downloadEdit")) {
            mDownloadPic.setVisibility(View.VISIBLE);
        }
        // The label carries the count of selected images and is recomputed after every checkbox
        // toggle.
        mDownloadPic.setText(getResources().getString(R.string.album_select_save, countselectPic()));
        mBackView.setOnClickListener(this);
        mTitlebarLayout = findViewById(R.id.title_bar);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tl_2);
        mTabLayout.setData(mTabTitles);
        mTabLayout.setOnTabSelectListener(this);

        mCheckBox = (CheckBox) findViewById(R.id.cb_ensure);
        // Needs index to be inside list; the box starts matching the first image shown.
        mCheckBox.setChecked(list.get(index).selected);
        mCheckBox.setSelected(list.get(index).selected);
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                // isSelected is treated as the truth and mirrored into checked, then written to
                // the bean on the current page. imageBrowser is assigned further down in onCreate,
                // before any click can arrive.
                if (mCheckBox.isSelected()) {
                    mCheckBox.setSelected(false);
                    mCheckBox.setChecked(false);
                    list.get(imageBrowser.getPagerIndex()).selected = false;
                    mDownloadPic.setText(getResources().getString(R.string.album_select_save, countselectPic()));
                } else {
                    mCheckBox.setSelected(true);
                    mCheckBox.setChecked(true);
                    list.get(imageBrowser.getPagerIndex()).selected = true;
                    mDownloadPic.setText(getResources().getString(R.string.album_select_save, countselectPic()));
                }
            }
        });

        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);
        // The pager is only built when there are URLs; the checkbox and tabs are set up either
        // way.
        if (CollectionUtil.isNotEmpty(allUrl)) {
            imageBrowser.setPointsVisible(false);
            imageBrowser.setOnPageChangeListener(this);
            imageBrowser.setLoopAble(false);
            GalleryAdapter mGalleryAdapter = new GalleryAdapter(
                    this,
                    allUrl,
                    this,
                    null,
                    this
            );
            mGalleryAdapter.setLoopAble(false);
            imageBrowser.setPagerAdapter(
                    mGalleryAdapter,
                    allUrl.size()
            );
            // Jumps to the requested image; onPageSelected keeps the checkbox and tab in step
            // afterwards.
            imageBrowser.setPagerIndex(index);
            imageBrowser.setOnClickListener(this);
        }

        // The checkbox is shown only in edit mode, matching the save button's rule above.
        if (status.equals("downloadDisplay")) {
            mCheckBox.setVisibility(View.GONE);
        } else if (status.equals("downloadEdit")) {
            mCheckBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        changeBackground();
    }

    /**
     * Tapping the photo hides the title bar, tabs and checkbox together. Showing them again
     * restores the checkbox only in edit mode, so display mode never reveals it.
     */
    private void changeBackground() {
        if (View.GONE != mTitlebarLayout.getVisibility()) {
            mTitlebarLayout.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            mCheckBox.setVisibility(View.GONE);
        } else {
            mTitlebarLayout.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            if (status.equals("downloadEdit")) {
                mCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTabSelect(int index) {
        // A tab's first page is the sum of the sizes of the groups before it. With group sizes 3,
        // 5 and 2, selecting tab 2 moves the pager to 3 + 5 = 8.
        int count = 0;
        for (int i = 0; i < index; i++) {
            ArrayList<NewHouseAlbumImageBean> list = mAlbumMap.get(mImageTitleList.get(i));
            count += list.size();
        }
        imageBrowser.setPagerIndex(count);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onPageSelected(int position) {
        // The bean's flag drives both checked and selected, so the next toggle starts from the
        // right state.
        if (list.get(position).selected) {
            mCheckBox.setChecked(true);
            mCheckBox.setSelected(true);
        } else {
            mCheckBox.setChecked(false);
            mCheckBox.setSelected(false);
        }
        mTabLayout.setCurrentTab(getTabIndex(position));
    }

    /**
     * Subtracts group sizes until the position fits a group. With sizes 3, 5, 2 and position 6: 6
     * ≥ 3 leaves 3, and 3 < 5 gives tab 1. A position past the total falls back to tab 0.
     */
    private int getTabIndex(int position) {
        int count = mImageTitleList.size();
        int tabIndex = 0;
        for (int i = 0; i < count; i++) {
            int imagePosCount = mAlbumMap.get(mImageTitleList.get(i)).size();
            if (position < imagePosCount) {
                tabIndex = i;
                break;
            } else {
                // 位置递减到当前Tab标题的子集中
                position -= imagePosCount;
            }
        }
        return tabIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        int i = v.getId();
        if (i == R.id.btn_back) {
            // Only edit mode hands the list back with RESULT_OK; display mode closes without
            // setting a result.
            if ("downloadEdit".equals(status)) {//返回的时候需要返回所有选择的数据
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) list);
                setResult(RESULT_OK, intent);
            }
            finish();

        } else if (i == R.id.imageBrowser) {
            changeBackground();

        } else if (i == R.id.tv_bar_right) {// 保存选中的图片
            // Saves the bare URLs of all selected images, not only those in the current tab, then
            // closes with the preview-download result code.
            if (countselectPic() > 0) {
                BitmapDownloadHelper.downloadPic(getPicUrlList(list));
                setResult(NewHouseSelectPicActivity.RESULT_PREVIEW_DOWNLOAD);
                finish();
            } else {
                ToastUtil.toast(this, R.string.album_zero_toast);
            }

        }
    }

    /**
     * Builds the same typeName grouping as generateAlbumData, but into a new local map, leaving
     * the activity's fields untouched.
     */
    private LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> getPicMap(List<NewHouseAlbumImageBean> mImageList) {
        LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> mAlbumMap = new LinkedHashMap<>();
        if (CollectionUtil.isNotEmpty(mImageList)) {
            for (NewHouseAlbumImageBean newHouseAlbumImageBean : mImageList) {
                if (!mAlbumMap.containsKey(newHouseAlbumImageBean.typeName)) {
                    ArrayList<NewHouseAlbumImageBean> tempList = new ArrayList<>();
                    tempList.add(newHouseAlbumImageBean);
                    mAlbumMap.put(newHouseAlbumImageBean.typeName, tempList);
                } else {
                    mAlbumMap.get(newHouseAlbumImageBean.typeName).add(newHouseAlbumImageBean);
                }
            }
        }
        return mAlbumMap;
    }

    /**
     * Counts over the whole list, across every tab.
     */
    private int countselectPic() {
        int count = 0;
        for (NewHouseAlbumImageBean newHouseAlbumImageBean : list) {
            if (newHouseAlbumImageBean.selected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keeps list order and uses imageUrl without the display suffix.
     */
    private List<String> getPicUrlList(List<NewHouseAlbumImageBean> albums) {
        List<String> list = new ArrayList<>(); // 选中要保存的图片地址
        for (NewHouseAlbumImageBean newHouseAlbumImageBean : albums) {
            if (newHouseAlbumImageBean.selected) {
                list.add(newHouseAlbumImageBean.imageUrl);
            }
        }
        return list;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only display mode offers the save dialog, but the event is consumed in every mode
        // because true is always returned.
        if (status.equals("downloadDisplay")) {
            final BaseDialog dialog = new BaseDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_long_click, null);
            TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                    // Saves the image on the current pager position, using its bare URL; the
                    // result is reported by toast through the listener.
                    BitmapDownloadHelper.downloadSinglePic(list.get(imageBrowser.getPagerIndex()).imageUrl,
                            new BitmapDownloadHelper.OnDownloadResultListener() {
                                @Override
                                public void onDownloadBegin() {

                                }

                                @Override
                                public void onDownloadResult(boolean success, String picSavePath) {
                                    if (success) {
                                        ToastUtil.toast(NewHousePreViewDownloadActivityL.this, R.string.pic_download_success);
                                    } else {
                                        ToastUtil.toast(NewHousePreViewDownloadActivityL.this, R.string.pic_download_failed);
                                    }
                                }
                            });
                    // The dialog closes straight after the download starts; the success or failure
                    // toast arrives later from the listener.
                    dialog.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.setIsWidthWrap(false);
            dialog.show();
        }
        return true;
    }
}
