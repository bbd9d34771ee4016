/*
 * Builds one bar row per customer-conversion entry. Each call inflates a title and a TransBar,
 * colors the bar by category from four colors in turn, and scales it against the maximum given to
 * setMaxValue. Entries whose value is empty, or parses to zero or less, show a gray, non-bold "0"
 * with no filled bar.
 */
package com.torneza.newlink.ui.app.manager.transbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.CustomerTransformedResponse;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.fulllist.FullListAdapter;

/**
 * 客户转化条形图Adapter
 */
public class TransBarAdapter extends FullListAdapter<CustomerTransformedResponse.CustomerTransformedBean> {

    /**
     * getView reads this for each row, so rows built before setMaxValue use 0.
     */
    private int mMaxValue;
    private int[] colors = {
            Color.parseColor("#ff426e"),
            Color.parseColor("#ffb041"),
            Color.parseColor("#39b8ff"),
            Color.parseColor("#07d8b6")
    };

    public TransBarAdapter(Context context) {
        super(context);
    }

    public void setMaxValue(int value) {
        mMaxValue = value;
    }

    @Override
    public View getView(ViewGroup parent, int category, CustomerTransformedResponse.CustomerTransformedBean data) {

        // A new view is inflated on every call; no view is reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.transbar_item, parent, false);

        MyTextView tvTitle = (MyTextView) view.findViewById(R.id.bar_title);
        TransBar transBar = (TransBar) view.findViewById(R.id.bar_progress);
        transBar.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        transBar.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.textsize_15));
        transBar.setIsBoldText(true);
        transBar.setMaxValue(mMaxValue);

        //命名
        tvTitle.setText(Tools.trim(data.source_text));
        // The category wraps around the four colors, so category 5 uses colors[1].
        transBar.setProgressColor(colors[category % colors.length]);
        //赋值
        String text = data.value;
        // Only a positive parsed value counts: "12" sets progress 12 and the label "12". Empty
        // text or a value parsing to zero or less goes to the else branch.
        if (!TextUtils.isEmpty(text) && SafeParseUtils.parseInt(text) > 0) {
            transBar.setProgress(SafeParseUtils.parseInt(text));
            transBar.setText(text);
        } else {
            transBar.setProgress(0);
            transBar.setText("0");
            // The zero case replaces the bold white text settings made above.
            transBar.setIsBoldText(false);
            transBar.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

        return view;
    }
}
