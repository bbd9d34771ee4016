/*
 * A vertical bar-chart widget made of a title, a FullListView of bars and a bottom divider, all
 * inflated from one layout. The constructor creates an HBarViewAdapter with a scale maximum of
 * 1000 and attaches it to the list. Data given to setData goes to that adapter, and the list
 * rebuilds its rows from it. setTitle and hideBottomDivider return the view so calls can be
 * chained.
 */
package com.torneza.newlink.libcore.view.hbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.view.fulllist.FullListView;

import java.util.List;

public class HBarView extends LinearLayout {
    /**
     * Given to the adapter, which applies it to each row's progress bar as its maximum.
     */
    private static final int MAX_VALUE = 1000;//比例尺最大值
    private FullListView listView;
    private View divider;
    private HBarViewAdapter adapter;
    private TextView mTitle;

    public HBarView(Context context) {
        this(context, null);
    }

    public HBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's children under it, which lets the
        // lookups below find them.
        View root = View.inflate(getContext(), R.layout.lib_hbr_view, this);
        mTitle = (TextView) root.findViewById(R.id.tv_bar_title);
        listView = (FullListView) root.findViewById(R.id.bar_list);
        divider = findViewById(R.id.divider);
        if (adapter == null) {
            adapter = new HBarViewAdapter(getContext());
            adapter.setMaxValue(MAX_VALUE);
            listView.setAdapter(adapter);
        }
    }

    public HBarView setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * GONE also removes the divider's space from the layout, not only its drawing.
     */
    public HBarView hideBottomDivider() {
        divider.setVisibility(GONE);
        return this;
    }

    /**
     * Passed on as a raw List so the adapter, typed to HBarDataSet, accepts a list of any subtype.
     */
    public void setData(final List<? extends HBarDataSet> list) {
        setUnCheckedData(list);
    }

    private void setUnCheckedData(final List list) {
        adapter.setDatas(list);
    }

    /**
     * Returns the adapter's current list cast to the requested element type. clz only fixes T for
     * the caller; element types are not checked here.
     */
    public <T extends HBarDataSet> List<T> getInfos(Class<T> clz) {
        List<T> unchecklist = null;
        try {
            unchecklist = (List<T>) adapter.getDatas();
        } catch (ClassCastException ignore) {
        }
        return unchecklist;
    }
}
