/*
 * Full-screen album that groups project images by type and pages through them all in one pager
 * with a row of type titles above. initIntentData groups the beans twice: into URL lists per type
 * with titles in first-seen order, and into bean lists per type for the picture selection screen.
 * Because allUrl concatenates the groups in title order, each type occupies a contiguous run of
 * pages, and both page-to-title and title-to-page mapping count group sizes in that order. A title
 * tap jumps the pager and sets isClickTitle so the resulting page change does not recompute the
 * title; a page swipe highlights the title whose run contains the page.
 */
package com.torneza.newlink.ui.app.houses;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.GalleryAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;
import com.torneza.newlink.model.bean.NewHouseAlbumImageBean;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewHouseAlbumActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener {
    private ImageBrowser imageBrowser;
    private CommonTextView mCurrentSelectedView;
    private View mScrollView;
    /**
     * Type names in first-seen order; the index of a title here matches the index of its view in
     * tv_titles.
     */
    private ArrayList<String> mImageTitleList = new ArrayList<>();
    private LinkedHashMap<String, ArrayList<String>> mImageUrlMap;
    private LinearLayout mTitlesLayout;
    private int mDividerWidth, mDividerHeight;
    private List<CommonTextView> tv_titles;
    /**
     * True between a title tap and the next onPageSelected, so that page change keeps the tapped
     * title selected.
     */
    private boolean isClickTitle;
    private View mBackView;
    private View mTitlebarLayout;
    private View mDownloadPic;
    private String projectId;
    /**
     * Every image URL with types laid out in title order, so each type's pages are contiguous.
     */
    private List<String> allUrl;
    private LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> mAlbumMap = new LinkedHashMap<>();
    @Override
    protected void initIntentData(Bundle bundle) {
        projectId = bundle.getString("id");
        // The "data" extra is expected to be a serialized list of album beans.
        List<NewHouseAlbumImageBean> list = (ArrayList<NewHouseAlbumImageBean>) bundle.getSerializable("data");
        initAlbumData(list);
        mAlbumMap = getPicMap(list);
    }

    private void initAlbumData(List<NewHouseAlbumImageBean> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            mImageUrlMap = new LinkedHashMap<>();
            allUrl = new ArrayList<>();
            for (NewHouseAlbumImageBean bean : list) {
                if (!mImageUrlMap.containsKey(bean.typeName)) {
                    ArrayList<String> tempList = new ArrayList<>();
                    // A fixed suffix is appended to every image URL before it is stored.
                    tempList.add(bean.imageUrl + ".800x.jpg");
                    mImageTitleList.add(bean.typeName);
                    mImageUrlMap.put(bean.typeName, tempList);
                } else {
                    mImageUrlMap.get(bean.typeName).add(bean.imageUrl + ".800x.jpg");
                }
            }
            // Concatenating by title order rather than bean order groups a type's images together
            // even when the input interleaves types.
            for (String tile : mImageTitleList) {
                allUrl.addAll(mImageUrlMap.get(tile));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_album);
        DigStatisticsManager.savePvEventWithAction("newh/detail/pic", new
                DigActionParams.Builder().put("projectid", projectId).build());
        // When the bean list was empty, mImageUrlMap stays null and the view setup below is
        // skipped.
        if (mImageUrlMap == null || mImageTitleList == null) {
            return;
        }
        mDividerWidth = UIUtil.getDimens(this, R.dimen.newhouse_dimens_45);
        mDividerHeight = UIUtil.getDimens(this, R.dimen.newhouse_dimens_16);
        tv_titles = new ArrayList<>();
        mBackView = findViewById(R.id.btn_back);
        mDownloadPic = findViewById(R.id.tv_bar_left);
        mDownloadPic.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mTitlesLayout = (LinearLayout) findViewById(R.id.pic_list_layout);
        mTitlebarLayout = findViewById(R.id.title_bar);
        // Each title is followed by a spacer view of mDividerWidth by mDividerHeight, and every
        // title shares one id so onClick can treat them alike.
        for (String title : mImageTitleList) {
            View dividerView = new View(this);
            CommonTextView view = new CommonTextView(this);
            view.setText(title);
            view.setId(R.id.newhouse_detail_album_item);
            view.setTextAppearance(this, R.style.newhouse_detail_album_type_style);
            view.setOnClickListener(this);
            mTitlesLayout.addView(view);
            mTitlesLayout.addView(dividerView, mDividerWidth, mDividerHeight);
            tv_titles.add(view);
        }
        // When run, it only hides the bars, and only while they are visible.
        mHideTitleAction = new Runnable() {
            @Override
            public void run() {
                if (View.GONE != mTitlebarLayout.getVisibility()) {
                    changeBackground();
                }
            }
        };
        // Reaching here means at least one type exists, so index 0 is present; the first title
        // starts highlighted.
        mCurrentSelectedView = tv_titles.get(0);
        mCurrentSelectedView.setTextColor(ThemeHelper.getColor(this, R.attr.theme_color_app_base_color));
        mCurrentSelectedView.setTextSize(20);
        mScrollView = findViewById(R.id.type_scrollview);
        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);
        imageBrowser.setOnClickListener(this);
        if (CollectionUtil.isNotEmpty(allUrl)) {
            imageBrowser.setPointsVisible(false);
            imageBrowser.setOnPageChangeListener(this);
            imageBrowser.setPagerAdapter(new GalleryAdapter(this, allUrl, this), allUrl.size());
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        changeBackground();
    }

    Runnable mHideTitleAction;

    /**
     * Toggles the title bar and the title strip together, which is why a photo tap or browser
     * click shows or hides both.
     */
    private void changeBackground() {
        if (View.GONE != mTitlebarLayout.getVisibility()) {
            mTitlebarLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
        } else {
            mTitlebarLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights v in the theme color at size 20 and returns the previous title to white at size
     * 16.
     */
    private void resetBrowser(CommonTextView v) {
        v.setTextColor(ThemeHelper.getColor(mContext, R.attr.theme_color_app_base_color));
        v.setTextSize(20);
        if (mCurrentSelectedView != null && v != mCurrentSelectedView) {
            mCurrentSelectedView.setTextColor(UIUtil.getColor(this, R.color.white));
            mCurrentSelectedView.setTextSize(16);
            int index = tv_titles.indexOf(v);
            // The scroll offset uses v's own width for every earlier title. For example, with
            // index 3, a width of 100 and a divider of 45, w is 145 and the strip scrolls to 290,
            // leaving one title before v in view.
            int w = mDividerWidth + v.getWidth();
            mScrollView.scrollTo((index - 1) * w, 0);
        }
        mCurrentSelectedView = v;
    }

    /**
     * Finds the type whose page run contains pageIndex. With groups of 3 and 2, page 2 gives
     * 2-3+1=0 and selects title 0, while page 4 gives 2 on the first group and 4-5+1=0 on the
     * second, selecting title 1.
     */
    private void setImageTitle(int pageIndex) {
        int totleLen = 0;
        Set<Map.Entry<String, ArrayList<String>>> tSet = mImageUrlMap.entrySet();
        List<String> titleTyps = new ArrayList<>();
        for (Map.Entry<String, ArrayList<String>> tdata : tSet) {
            titleTyps.add(tdata.getKey());
        }
        int len = tSet.size();
        for (int i = 0; i < len; i++) {
            ArrayList<String> tDatas = mImageUrlMap.get(titleTyps.get(i));
            totleLen += tDatas.size();
            if (pageIndex - totleLen + 1 <= 0) {
                CommonTextView tv = tv_titles.get(i);
                resetBrowser(tv);
                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onClick(View v) {
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                // Highlights the tapped title first, then moves the pager to that type's first
                // image.
                case R.id.newhouse_detail_album_item:
                    resetBrowser((CommonTextView) v);
                    clickTitle((CommonTextView) v);
                    break;
                case R.id.imageBrowser:
                    changeBackground();
                    break;
                case R.id.tv_bar_left:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("titles", mImageTitleList);
                    // The selection screen receives the titles and the bean map grouped the same
                    // way.
                    bundle.putSerializable("albums", mAlbumMap);
                    IntentUtil.goToOthers(this, NewHouseSelectPicActivity.class, bundle);
                    break;
            }
        }
    }

    private void clickTitle(CommonTextView v) {
        mCurrentSelectedView = v;
        isClickTitle = true;
        String title = v.getText().toString();
        int index = mImageTitleList.indexOf(title);
        int count = 0;
        // Sums the sizes of the groups before the tapped title to get the first page of its group;
        // for groups of 3 and 2, tapping the second title jumps to page 3.
        for (int i = 0; i < index; i++) {
            ArrayList<String> list = mImageUrlMap.get(mImageTitleList.get(i));
            count += list.size();
        }
        imageBrowser.setPagerIndex(count);
    }

    @Override
    public void onPageSelected(int position) {
        // A page change caused by a title tap keeps that title; the flag is cleared so later
        // swipes update the title again.
        if (!isClickTitle) {
            setImageTitle(position);
        }
        isClickTitle = false;
    }

    /**
     * Groups beans by typeName in first-seen order; it returns an empty map for an empty or null
     * list.
     */
    private LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> getPicMap(List<NewHouseAlbumImageBean> list) {
        LinkedHashMap<String, ArrayList<NewHouseAlbumImageBean>> map = new LinkedHashMap<>();
        if (CollectionUtil.isNotEmpty(list)) {
            for (NewHouseAlbumImageBean bean : list) {
                if (!map.containsKey(bean.typeName)) {
                    ArrayList<NewHouseAlbumImageBean> tempList = new ArrayList<>();
                    tempList.add(bean);
                    map.put(bean.typeName, tempList);
                } else {
                    map.get(bean.typeName).add(bean);
                }
            }
        }
        return map;
    }
}
