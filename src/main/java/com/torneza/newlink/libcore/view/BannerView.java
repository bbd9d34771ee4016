/*
 * Shows a horizontally paged image banner with a row of indicator dots beneath it. setBannerUrl
 * hands the URL list to the inner pager adapter and rebuilds one dot per URL, with the first dot
 * selected. The page-change listener then moves the selected state from the old dot to the new one
 * and keeps its index in mSelectedItem. Each page is an ImageView, created on demand, that loads a
 * resized image URL and passes taps to the listener set through setOnItemClickListener, identified
 * by page index.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telreza.fxb.platform.R;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    /**
     * Pixel size passed to CydetecImageLoader.getImageUrl for every banner; the loaded image is
     * then center-cropped into the page.
     */
    private final static int IMAGE_WIDTH = 1080;
    private final static int IMAGE_HEIGHT = 518;

    /**
     * Filled by ButterKnife.bind in the constructor; this field and mPointContainer stay null
     * until then.
     */
    @BindView(R.id.viewpager)
    CycleViewPager mCycleViewPager;
    @BindView(com.torneza.newlink.R.id.point_container)
    LinearLayout mPointContainer;

    /**
     * One dot view per banner URL, in page order. Dot i belongs to page i, which onPageSelected
     * relies on when it toggles dots.
     */
    private List<View> mPointList = new ArrayList<>();
    private BannerAdapter mBannerAdapter;
    private OnBannerClickListener mListener;
    /**
     * Index of the dot currently marked selected; reset to 0 whenever the URL list is replaced.
     */
    private int mSelectedItem = 0;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, com.torneza.newlink.libcore.R.layout.banner_view_layout, this);
        // The layout has to be inflated into this view first, because binding looks up the pager
        // and the dot container among the inflated children.
        ButterKnife.bind(this);
        // The adapter starts with no list, so getCount is 0 and no page is built until
        // setBannerUrl supplies URLs.
        mBannerAdapter = new BannerAdapter(context, null);
        mCycleViewPager.setAdapter(mBannerAdapter);
        mCycleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dots change only when the page really changed. For example, moving from page 0
                // to page 2 unselects dot 0, selects dot 2 and stores 2.
                if (position != mSelectedItem){
                    mPointList.get(mSelectedItem).setSelected(false);
                    mPointList.get(position).setSelected(true);
                    mSelectedItem = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter is refreshed first. The dot row is then rebuilt from scratch so that dots from
     * an earlier list do not linger. The list's size is read, so it must not be null.
     */
    public void setBannerUrl(List<String> urlList) {
        mBannerAdapter.setData(urlList);
        mPointContainer.removeAllViews();
        mPointList.clear();
        mSelectedItem = 0;
        for (int i = 0; i < urlList.size(); i++) {
            View point = new View(getContext());
            int width = DensityUtil.dip2px(getContext(), 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            if (i > 0) {
                // Every dot but the first gets a 7.5dp left margin, so the dots are evenly spaced
                // with no leading gap.
                params.leftMargin = DensityUtil.dip2px(getContext(), 7.5f);
            }
            point.setBackgroundResource(com.torneza.newlink.libcore.R.drawable.banner_point);
            point.setLayoutParams(params);
            // Dot 0 starts selected, because mSelectedItem was reset to 0 just above.
            point.setSelected(i == mSelectedItem);
            mPointContainer.addView(point);
            mPointList.add(point);
        }
    }

    /**
     * Turns each URL into a full-size ImageView page. The page object is the ImageView itself,
     * which is why isViewFromObject compares by identity.
     */
    private class BannerAdapter extends PagerAdapter {

        private List<String> mUrlList;
        private Context mContext;

        public BannerAdapter(Context context, List<String> data) {
            mContext = context;
            mUrlList = data;
        }

        public void setData(List<String> data) {
            mUrlList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, as passed by the constructor, counts as zero pages.
            return mUrlList == null ? 0 : mUrlList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page after
            // notifyDataSetChanged, so a new URL list replaces the old images instead of leaving
            // stale pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(imageView);
            // The raw URL becomes a sized request for the banner dimensions. It is then loaded
            // center-cropped, with the default banner drawable as both placeholder and error
            // image.
            String url = CydetecImageLoader.getImageUrl(mUrlList.get(position), IMAGE_WIDTH, IMAGE_HEIGHT);
            CydetecImageLoader.loadCenterCrop(mContext, url, com.torneza.newlink.libcore.R.drawable.img_default_banner,
                    com.torneza.newlink.libcore.R.drawable.img_default_banner, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the analytics bridge returns 1, the click stops there. Otherwise the
                    // page index captured when the page was created goes to the listener, if one
                    // is set.
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this) && mListener != null) {
                        mListener.onBannerItemClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    public interface OnBannerClickListener {

        void onBannerItemClick(int position);
    }

}
