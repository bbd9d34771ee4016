/*
 * Vertical compound view with a title, a bottom divider and a full-height list of bars. It
 * inflates its layout into itself and creates one adapter with a fixed maximum of 1000. setData
 * passes lists straight to that adapter, and getInfos reads them back through an unchecked
 * conversion.
 */
package com.torneza.newlink.ui.app.manager.hbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.fulllist.FullListView;

import java.util.List;

public class HBarView extends LinearLayout {

    /**
     * Handed to the adapter, which sets it as the maximum of each row's progress bar.
     */
    private static final int MAX_VALUE = 1000;

    private TextView mTitle;

    private View divider;

    private FullListView listView;

    private HBarViewAdapter adapter;

    public HBarView(Context context) {
        this(context, null);
    }


    public HBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as the root attaches the children directly, so the plain
        // findViewById below also finds the divider.
        final View v = View.inflate(getContext(), R.layout.lib_hbr_view, this);

        mTitle = (TextView) v.findViewById(R.id.tv_bar_title);
        listView = (FullListView) v.findViewById(R.id.bar_list);
        divider = findViewById(R.id.divider);

        if (adapter == null) {
            adapter = new HBarViewAdapter(getContext());
            adapter.setMaxValue(MAX_VALUE);
            listView.setAdapter(adapter);
        }
    }

    public HBarView setTitle(final String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
        return this;
    }

    public HBarView hideBottomDivider() {
        divider.setVisibility(GONE);
        return this;
    }

    public void setData(List<? extends HBarDataSet> list) {
        setUnCheckedData(list);
    }

    /**
     * The raw List drops the wildcard so a list of any HBarDataSet subtype can be passed on.
     */
    private void setUnCheckedData(List list) {
        adapter.setDatas(list);
    }

    /**
     * tClass only fixes the type parameter. The list comes back through a raw, unchecked
     * conversion, and null is returned if getDatas throws ClassCastException.
     */
    public <T extends HBarDataSet> List<T> getInfos(Class<T> tClass) {
        List list = null;
        try {
            list = adapter.getDatas();
        } catch (ClassCastException e) {
        }
        return list;
    }


}
