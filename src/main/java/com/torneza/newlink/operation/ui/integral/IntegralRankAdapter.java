/*
 * Builds the rows of the integral statistics lists: a title, a value text in the entry's color
 * and, when bars are on, a progress bar on a 0 to 100 scale. In compare mode the rows come in
 * pairs, and a divider after each odd position separates one pair from the next.
 */
package com.torneza.newlink.operation.ui.integral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.torneza.newlink.operation.R;
import com.torneza.newlink.operation.model.bean.IntegralRankBean;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.common.utils.device.DensityUtil;

public class IntegralRankAdapter extends FullListAdapter<IntegralRankBean.BarBean> {

    /**
     * Progress bar maximum; the value from getPercent is drawn against it.
     */
    public static final int MAX_PROGRESS_BAR = 100;

    /**
     * In compare mode, titles take the bar color when bars are shown, and the pair dividers are
     * turned on.
     */
    private boolean mIsContrast;
    /**
     * Decides whether the progress bar is shown; the constructor always replaces the initial true.
     */
    private boolean mWithBar = true;

    public IntegralRankAdapter(Context context, boolean isContrast, boolean withBar) {
        super(context);
        mIsContrast = isContrast;
        mWithBar = withBar;
    }

    @Override
    public View getView(ViewGroup parent, int position, IntegralRankBean.BarBean info) {
        View view = mInflate.inflate(R.layout.item_integral_rank, parent, false);
        View divider = findViewById(view, R.id.divider);
        TextView tvTitle = (TextView) findViewById(view, R.id.tv_title);
        TextView tvValue = (TextView) findViewById(view, R.id.tv_value);
        int color = info.getColor();
        if (mWithBar) {
            CommonHorizontalProgressBar progressBar = (CommonHorizontalProgressBar) findViewById(view, R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMaxValue(MAX_PROGRESS_BAR);
            progressBar.setProgressColor(color);
            progressBar.setProgress(info.getPercent());
        }
        tvTitle.setText(info.getTitle());
        // Titles take the entry color only in compare mode with bars; every other case uses the
        // color_666666 resource.
        tvTitle.setTextColor(mIsContrast && mWithBar?color:UIUtil.getColor(Entry.getContext(), R.color.color_666666));
        tvValue.setText(info.getValueText());
        tvValue.setTextColor(color);
        LinearLayout.LayoutParams dividerParam = (LinearLayout.LayoutParams) divider.getLayoutParams();
        // In compare mode, positions 1, 3, 5 and so on close a pair and get a divider with a 5 dp
        // bottom margin. In the no-bar list, the last row's divider is made invisible with no
        // margin, keeping its height but not its gap. With four rows, position 1 shows a divider
        // and position 3 does not.
        if (mIsContrast && position % 2 == 1) {
            dividerParam.bottomMargin = DensityUtil.dip2px(mContext, 5);
            divider.setVisibility(View.VISIBLE);
            if (!mWithBar && position == getCount() - 1) {
                dividerParam.bottomMargin = 0;
                divider.setVisibility(View.INVISIBLE);
            }
        } else {
            // Even positions and own mode collapse the divider completely.
            divider.setVisibility(View.GONE);
        }
        return view;
    }
}
