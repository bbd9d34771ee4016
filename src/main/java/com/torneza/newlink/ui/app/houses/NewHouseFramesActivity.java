/*
 * Read-only pager over a project's floor plans that shows, for the current page, the plan's rooms,
 * orientation, area, price, name with sale state, and tags. initIntentData fills listBeans,
 * currIndex and imgUrls, one URL per bean, which onCreate uses to build the gallery.
 * onPageSelected then updates currIndex and mFrameBean and reruns setData, so every panel view
 * reads from the bean on screen. The right title button opens the download screen with the whole
 * list, and a long press opens a bottom dialog that downloads the current page's image. Taps on
 * the photo or view toggle the title and bottom bars together.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.GalleryAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.TagUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.libcore.view.NewHouseTags;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;
import com.torneza.newlink.model.bean.NewHouseFrameBean;
import com.torneza.newlink.utils.bitmap.BitmapDownloadHelper;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘户型图界面
 */
public class NewHouseFramesActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener, View.OnLongClickListener {

    private ImageBrowser imageBrowser;

    private CommonTextView tvFrameCount;
    private CommonTextView tvFrameOri;
    private CommonTextView tvTypeArea;
    private CommonTextView tvPrice;
    private CommonTextView tvCountOfAll;
    private View titleBar;
    private View bottomBar;

    private LinearLayout container;

    private CommonTextView tv_huxing_name;
    private CommonTextView tv_xiaoshou_state;

    private NewHouseFrameBean mFrameBean;
    private String projectId;

    private Runnable mScaleAction;

    private List<NewHouseFrameBean> listBeans;
    private List<String> imgUrls;

    /**
     * Zero-based page on screen; the index extra sets the first page and the counter shows it plus
     * one.
     */
    private int currIndex;

    @Override
    protected void initIntentData(Bundle bundle) {
        // The index extra must be a valid position in the data list, since
        // listBeans.get(currIndex) runs on it straight away.
        projectId = bundle.getString("id");
        currIndex = bundle.getInt("index");
        listBeans = (List<NewHouseFrameBean>) bundle.getSerializable("data");
        if (null != listBeans) {
            mFrameBean = listBeans.get(currIndex);
            imgUrls = new ArrayList<String>();
            // One URL per bean, empty when a bean has no image, keeps pager positions equal to
            // listBeans indices; here the display suffix is always appended.
            for (NewHouseFrameBean bean : listBeans) {
                if (null != bean.images) {
                    imgUrls.add(bean.images + ".800x.jpg");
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

    /**
     * Request code for the download screen; onActivityResult does not check it and only defers to
     * super.
     */
    public static final int REQUEST_TYPE_DOWNLOAD = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_frames);
        // 图片浏览次数
        DigStatisticsManager.savePvEventWithAction("newh/detail/framepic", new DigActionParams.Builder()
                .put("projectid", projectId).build());
        titleBar = findViewById(R.id.title_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        findViewById(R.id.btn_back).setOnClickListener(this);
        // setRightTitle and mTvRight come from BaseActivity; clicks on that view reach onClick
        // below.
        setRightTitle(R.string.save);
        mTvRight.setOnClickListener(this);
        findViewById(R.id.layout_root_frames).setOnClickListener(this);

        // Handed to the adapter. It only ever hides the bars, since changeBackground runs only
        // while the title bar is visible.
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

        tvFrameCount = (CommonTextView) findViewById(R.id.tv_house_type_count);
        tvFrameOri = (CommonTextView) findViewById(R.id.tv_house_type_orientation);
        tv_huxing_name = (CommonTextView) findViewById(R.id.tv_huxing_name);
        tv_xiaoshou_state = (CommonTextView) findViewById(R.id.tv_xiaoshou_state);
        tvTypeArea = (CommonTextView) findViewById(R.id.tv_house_type_area);
        tvPrice = (CommonTextView) findViewById(R.id.tv_house_type_price);

        // The title view is reused as the page counter.
        tvCountOfAll = (CommonTextView) findViewById(R.id.tv_title);
        tvCountOfAll.setVisibility(View.VISIBLE);

        container = (LinearLayout) findViewById(R.id.tag_container);

        // The gallery is built before setData, so the pager starts on currIndex while the panel
        // fills from the same bean.
        setImageBrowserData(imgUrls);

        setData();
    }

    private void setData() {
        setFrameData();
        setTags();
    }

    /**
     * Description 点击屏幕，头和尾的显示和隐藏
     */
    private void changeBackground() {

        if (View.GONE != titleBar.getVisibility()) {
            titleBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description 户型信息数据填充
     */
    private void setFrameData() {

        if (null != mFrameBean) {
            tvFrameCount.setText(StringUtil.trim(mFrameBean.rooms));
            // Counter is one-based over the list size, so currIndex 2 in a list of 5 shows "3/5".
            tvCountOfAll.setText((currIndex + 1) + "/" + listBeans.size());
            tvFrameOri.setText(StringUtil.trim(mFrameBean.face));

            // Area appears only for a positive size, truncated to int, so 89.6 shows as 89 next to
            // areaDesc.
            if (mFrameBean.size > 0) {
                tvTypeArea.setText(getString(R.string.newhouse_square_new, mFrameBean.areaDesc, (int) mFrameBean.size));
            } else {
                tvTypeArea.setText("");
            }

            // Price needs both a positive size and a positive total. The total is truncated to
            // units of ten thousand, so 2,850,000 gives "285" plus the unit character, with the
            // 22dp span over the digits only.
            if (mFrameBean.size > 0 && mFrameBean.totalPrice > 0) {
                String totalPrice = String.valueOf((int) (mFrameBean.totalPrice / 10000d));
                String tmpStr = totalPrice + "\u4e07";

                SpannableStringBuilder ssb = new SpannableStringBuilder(tmpStr);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(this, 22));
                ssb.setSpan(absoluteSizeSpan, 0, totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPrice.setText(ssb);
            } else {
                tvPrice.setText("");
            }

            if (StringUtil.isNotEmpty(mFrameBean.name)) {
                tv_huxing_name.setVisibility(View.VISIBLE);
                tv_xiaoshou_state.setVisibility(View.VISIBLE);
                // Sale state "0" and "2" each append a separator to the name and show a state
                // label, "0" in the theme base color and "2" in white; any other state shows the
                // bare name and hides the label.
                if ("0".equals(mFrameBean.soldState)) {
                    tv_huxing_name.setText(mFrameBean.name + getResources().getString(R.string.newhouse_hengxian));
                    tv_xiaoshou_state.setText(getResources().getString(R.string.newhouse_sell_state_zaishou));
                    tv_xiaoshou_state.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_app_base_color));
                } else if ("2".equals(mFrameBean.soldState)) {
                    tv_huxing_name.setText(mFrameBean.name + getResources().getString(R.string.newhouse_hengxian));
                    tv_xiaoshou_state.setText(getResources().getString(R.string.newhouse_sell_state_shouqing));
                    tv_xiaoshou_state.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_huxing_name.setText(mFrameBean.name);
                    tv_xiaoshou_state.setVisibility(View.GONE);
                }
            } else {
                tv_huxing_name.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Description 滑动加载 图片
     */
    private void setImageBrowserData(List<String> imgUrls) {
        if (!CollectionUtil.isEmpty(imgUrls)) {
            // 屏幕点不需要显示
            imageBrowser.setPointsVisible(false);
            // 传入其对应适配器，图片总数
            GalleryAdapter adapter = new GalleryAdapter(this, imgUrls, this, this, this);
            adapter.setScaleAction(mScaleAction);
            imageBrowser.setPagerAdapter(adapter, imgUrls.size());
            imageBrowser.setPagerIndex(currIndex);
            imageBrowser.setOnPageChangeListener(this);
        }
    }

    /**
     * Description 房间信息的标签
     */
    private void setTags() {
        if (null != mFrameBean) {
            // An empty tag list clears the container, so tags from the previous page do not stay
            // on screen.
            if (CollectionUtil.isEmpty(mFrameBean.tags)) {
                container.removeAllViews();
            } else {
                int size = mFrameBean.tags.size();
                List<TextView> tags = new ArrayList<TextView>();
                for (int i = 0; i < size; i++) {
                    // A new tag view is built for every tag each time the page changes.
                    NewHouseTags tag = new NewHouseTags(this, 26, 7, 15, R.drawable.bg_newhouse_frames_tag,
                            R.color.white);
                    tag.setText(mFrameBean.tags.get(i));
                    tags.add(tag);
                }
                int screenWidth = DeviceUtil.getScreenWidth(this);
                // Available width is the screen minus 17dp on each side; at density 3 on a 1080px
                // screen that is 1080 - 51 * 2 = 978px.
                screenWidth = screenWidth - DensityUtil.dip2px(this, 17) * 2;
                TagUtil.initTagsLlyt(this, container, tags, screenWidth, false, true);
            }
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
                finish();
                break;
            case R.id.tv_bar_right:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) listBeans);
                // The whole list goes to the download screen, which is opened for a result under
                // REQUEST_TYPE_DOWNLOAD.
                IntentUtil.goToOthersForResult(this, NewHouseTypePicDownloadActivity.class, bundle, REQUEST_TYPE_DOWNLOAD);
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
        // currIndex and mFrameBean must change before setData, which reads both for the counter,
        // panel and tags.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onLongClick(View v) {
        // A new bottom dialog with save and cancel actions is built on each long press.
        final BaseDialog dialog = new BaseDialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_long_click, null);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Downloads the stored images path of the bean shown when Save is tapped, not the
                // suffixed display URL, and reports the outcome with a success or failure toast
                // from the listener.
                BitmapDownloadHelper.downloadSinglePic(listBeans.get(currIndex).images, new BitmapDownloadHelper.OnDownloadResultListener() {
                    @Override
                    public void onDownloadBegin() {

                    }

                    @Override
                    public void onDownloadResult(boolean isSuccess, String result) {
                        if (isSuccess) {
                            ToastUtil.toast(NewHouseFramesActivity.this, R.string.pic_download_success);
                        } else {
                            ToastUtil.toast(NewHouseFramesActivity.this, R.string.pic_download_failed);
                        }
                    }
                });
                // The dialog closes right after the download starts, not when the result arrives.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);// 设置弹出view
        dialog.setGravity(Gravity.BOTTOM); // 设置显示位置
        dialog.setIsWidthWrap(false); // 设置弹出框宽度是否WRAP
        dialog.show();
        // Returning true consumes the long press, so the view does not also report a click.
        return true;
    }

}
