/*
 * Pager over a list of floor-plan images in which the user ticks the plans to keep and then
 * downloads them. onCreate relies on initIntentData having filled listBeans and imgUrls, one URL
 * per bean, which it hands to the gallery adapter. listBeans is the shared model: the checkbox
 * writes its selected flags, and the save-button count, the download list and the back result all
 * read them. Paging through onPageSelected moves index and currIndex and resyncs the checkbox to
 * the bean on screen. Back returns the edited list with RESULT_OK, while save downloads the
 * selected images and finishes with the download screen's frame-select result code.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.GalleryAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.torneza.newlink.utils.bitmap.BitmapDownloadHelper;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘户型图编辑界面
 */
public class NewHouseFrameSelectActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {

    // 滑动器
    private ImageBrowser imageBrowser;

    private CommonTextView tvCountOfAll;
    private View titleBar;
    private View bottomBar;

    private NewHouseFrameBean mFrameBean;
    private String projectId;

    private Runnable mScaleAction;

    /**
     * Page whose bean the checkbox edits; it starts from the viewIndex extra and then follows
     * onPageSelected.
     */
    private int index;

    private List<NewHouseFrameBean> listBeans;
    private List<String> imgUrls;

    /**
     * Starts at 0 and is updated together with index on every page change.
     */
    private int currIndex;

    private TextView btnSave;

    private CheckBox mCheckBox;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Unchecked cast: every element of the data extra must be a NewHouseFrameBean.
        listBeans = (List<NewHouseFrameBean>) bundle.getSerializable("data");
        index = bundle.getInt("viewIndex");
        if (null != listBeans) {
            mFrameBean = listBeans.get(currIndex);
            imgUrls = new ArrayList<String>();
            // Each bean gets exactly one URL, with an empty placeholder when it has no image. This
            // keeps pager positions equal to listBeans indices. The download screen hands on
            // paths that already end with the ".800x.jpg" suffix; it is not added twice.
            for (NewHouseFrameBean bean : listBeans) {
                if (null != bean.images) {
                    imgUrls.add(bean.images.endsWith(".800x.jpg") ? bean.images : bean.images + ".800x.jpg");
                } else {
                    imgUrls.add("");
                }
            }
        }

    }

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_frame_select);
        // 图片浏览次数
        DigStatisticsManager.savePvEventWithAction("newh/detail/framepic", new DigActionParams.Builder()
                .put("projectid", projectId).build());
        titleBar = findViewById(R.id.title_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        findViewById(R.id.btn_back).setOnClickListener(this);

        btnSave = (TextView) findViewById(R.id.tv_bar_right);
        btnSave.setVisibility(View.VISIBLE);
        // The count is rebuilt from every bean's selected flag, so it includes selections that
        // arrived with the list, not only ticks made here.
        btnSave.setText(getResources().getString(R.string.album_select_save, countselectFramePic(listBeans)));
        btnSave.setOnClickListener(this);
        mCheckBox = (CheckBox) findViewById(R.id.cb_ensure);

        // The first state comes from the first bean; onPageSelected resyncs the checkbox whenever
        // the page changes.
        mCheckBox.setChecked(listBeans.get(0).selected);
        mCheckBox.setSelected(listBeans.get(0).selected);
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // isSelected decides the toggle, and checked and selected are always set together
                // so they stay equal. The flag goes onto the bean at index and the save label is
                // recounted; with two beans already selected, ticking a third shows 3.
                if (mCheckBox.isSelected()) {
                    mCheckBox.setSelected(false);
                    mCheckBox.setChecked(false);
                    listBeans.get(index).selected = false;
                    btnSave.setText(getResources().getString(R.string.album_select_save, countselectFramePic(listBeans)));
                } else {
                    mCheckBox.setSelected(true);
                    mCheckBox.setChecked(true);
                    listBeans.get(index).selected = true;
                    btnSave.setText(getResources().getString(R.string.album_select_save, countselectFramePic(listBeans)));
                }
            }
        });

        findViewById(R.id.layout_root_frames).setOnClickListener(this);

        // Handed to the gallery adapter. It only ever hides the bars, because changeBackground
        // runs only while the title bar is visible.
        mScaleAction = new Runnable() {

            @Override
            public void run() {
                if (View.GONE != titleBar.getVisibility()) {
                    changeBackground();
                }
            }
        };

        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);
        imageBrowser.setOnClickListener(this);
        imageBrowser.setLoopAble(false);

        setTitle(R.string.album_preview_title);

        // The adapter goes in first; setPagerIndex(index) then moves to the requested page,
        // overriding the currIndex position set inside setImageBrowserData.
        setImageBrowserData(imgUrls);
        setData();
        imageBrowser.setPagerIndex(index);
    }

    private void setData() {
        setFrameData();

    }

    /**
     * Description 点击屏幕，头和尾的显示和隐藏
     */
    private void changeBackground() {

        // Both bars always switch together, and the title bar's visibility decides which way.
        if (View.GONE != titleBar.getVisibility()) {
            titleBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description 户型总价文本格式化
     */
    private void setFrameData() {

        // The price is the total in units of ten thousand, truncated: 1,234,567 / 10000 =
        // 123.4567, cast to 123, giving "123" plus the unit character, with the 22dp span over the
        // three digits only. Beans with zero size or price are skipped.
        if (null != mFrameBean && mFrameBean.size > 0 && mFrameBean.totalPrice > 0) {
            String totalPrice = String.valueOf((int) (mFrameBean.totalPrice / 10000d));
            String tmpStr = totalPrice + "\u4e07";
            SpannableStringBuilder ssb = new SpannableStringBuilder(tmpStr);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(this, 22));
            ssb.setSpan(absoluteSizeSpan, 0, totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Description 滑动加载 图片
     */
    private void setImageBrowserData(List<String> imgUrls) {
        // With an empty URL list no adapter or page listener is installed.
        if (!CollectionUtil.isEmpty(imgUrls)) {
            // 屏幕点不需要显示
            imageBrowser.setPointsVisible(false);
            // 传入其对应适配器，图片总数
            GalleryAdapter adapter = new GalleryAdapter(this, imgUrls, this, this);
            adapter.setLoopAble(false);
            adapter.setScaleAction(mScaleAction);
            imageBrowser.setPagerAdapter(adapter, imgUrls.size());
            imageBrowser.setPagerIndex(currIndex);
            imageBrowser.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge ends the handler before super.onClick or any
        // action.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent();
                // The list, carrying the edited selected flags, goes back to the caller as the
                // data extra.
                intent.putExtra("data", (Serializable) listBeans);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_bar_right:
                // Downloads the images paths of selected beans as stored, without the .800x.jpg
                // suffix used for display.
                BitmapDownloadHelper.downloadPic(getPicUrlList(listBeans));
                // No intent goes with this result, only the download screen's own result code.
                setResult(NewHouseTypePicDownloadActivity.RESULT_FRAME_SELECT);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        changeBackground();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The checkbox mirrors the new page's bean, and index moves with currIndex so later ticks
        // edit this bean.
        if (listBeans.get(position).selected) {
            mCheckBox.setChecked(true);
            mCheckBox.setSelected(true);
        } else {
            mCheckBox.setChecked(false);
            mCheckBox.setSelected(false);
        }
        index = position;
        currIndex = position;
        mFrameBean = listBeans.get(position);
        setData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        changeBackground();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mProgressBar comes from BaseActivity; it is dismissed here if it is still showing at
        // teardown.
        if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Counts beans whose selected flag is true; for flags true, false, true the result is 2.
     */
    private int countselectFramePic(List<NewHouseFrameBean> list) {
        int result = 0;
        for (NewHouseFrameBean bean : list) {
            if (bean.selected) result++;
        }
        return result;
    }

    /**
     * Keeps list order and adds each selected bean's images value unchanged.
     */
    private List<String> getPicUrlList(List<NewHouseFrameBean> albums) {
        List<String> result = new ArrayList<String>();
        for (NewHouseFrameBean bean : albums) {
            if (bean.selected)
                result.add(bean.images);
        }

        return result;
    }
}
