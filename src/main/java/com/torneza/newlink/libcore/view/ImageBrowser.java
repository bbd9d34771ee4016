/*
 * A picture pager with one dot per picture. setPagerAdapter stores the picture count, builds the
 * dots with the current index selected, installs the adapter and this class as the page listener,
 * then jumps to the start position. With looping on and more than one picture, pager positions are
 * offset by size * 10000 so the user can also swipe backwards. onPageSelected folds any pager
 * position back to a picture index, which getCurrentItem and getPagerIndex return, moves the dot
 * and passes that index on to the outside listener. Scroll callbacks are passed on unchanged.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyViewPager;
import com.torneza.newlink.view.PointView;

/**
 * 用来独立浏览图片. Looping (the default) pages without end over a looping adapter; without it
 * the pager's positions are the pictures' own indexes.
 */
public class ImageBrowser extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private MyViewPager pager;
    private ViewGroup viewGroup;
    private PointView[] points;

    private int index, size;
    private boolean loopAble = true;

    private ViewPager.OnPageChangeListener onPageChangeListener;

    public ImageBrowser(Context context) {
        super(context);
        init();
    }

    public ImageBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_image_browser, this);
        pager = (MyViewPager) findViewById(R.id.pager);
        viewGroup = (ViewGroup) findViewById(R.id.viewGroup);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Must match the adapter's own looping, and be set before setPagerAdapter.
     */
    public void setLoopAble(boolean loopAble) {
        this.loopAble = loopAble;
    }

    private int pagerPosition() {
        // Example: with 5 pictures and index 2, looping gives 50002, and 50002 % 5 is 2 again.
        // With one picture, or with looping off, the index is used as is.
        return loopAble && size > 1 ? size * 10000 + index : index;
    }

    public void setPagerIndex(int pagerIndex) {
        index = pagerIndex;
        // With one picture or none the index is only stored, and dots built later mark it.
        if (size > 1) {
            pager.setCurrentItem(pagerPosition());
        }
    }

    /**
     * The picture shown, as an index of the pictures.
     */
    public int getCurrentItem() {
        return index;
    }

    public int getPagerIndex() {
        return index;
    }

    /**
     * 初始化
     *
     * @param adapter (if adapter is null, do nothing)
     * @param size    the count of adapter items
     */
    public void setPagerAdapter(PagerAdapter adapter, int size) {
        // Stored even when the adapter is null or size is 0, so pagerPosition and onPageSelected
        // use this count from then on.
        this.size = size;

        if (adapter != null && size > 0) {
            viewGroup.removeAllViews();

            points = new PointView[size];
            for (int i = 0; i < size; i++) {
                PointView pointView = new PointView(getContext());
                points[i] = pointView;
                // Call setPagerIndex before this method so the right dot starts selected. An index
                // of size or more leaves no dot selected.
                if (i == index) {
                    points[i].setSelected(true);
                } else {
                    points[i].setSelected(false);
                }
                viewGroup.addView(points[i]);
            }

            pager.setAdapter(adapter);
            pager.setOnPageChangeListener(this);
            if (size > 1) {
                pager.setCurrentItem(pagerPosition());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo needs size above 0, which holds because only setPagerAdapter with size above
        // 0 installs this listener.
        index = position % size;

        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(index);
        }

        for (int i = 0; i < size; i++) {
            if (i == index) {
                points[i].setSelected(true);
            } else {
                points[i].setSelected(false);
            }
        }
    }

    public void setPointsVisible(boolean visible) {
        if (visible) {
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

}
