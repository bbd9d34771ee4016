/*
 * Builds each row of the customer transfer list. It inflates a fresh transbar_item view, puts the
 * trimmed source text in the title and sets up its TransBar from the bean. Every bar gets white,
 * bold 15dp text and the adapter's shared max value, so setMaxValue needs to be called before rows
 * are built. A row whose value is empty or parses to zero or less shows a grey, non-bold "0" with
 * progress 0. Otherwise progress comes from percent and the label shows value as given.
 */
package com.torneza.newlink.manager.ui.transbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.manager.model.response.CustomerTransformedResponse;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;

/**
 * 客户流转 进度条数据适配器
 */
public class TransBarAdapter extends FullListAdapter<CustomerTransformedResponse.CustomerTransformedBean> {

    /**
     * One scale shared by all bars, so their lengths can be compared.
     */
    private int mMaxValue;

    public TransBarAdapter(Context context) {
        super(context);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    @Override
    public View getView(ViewGroup parent, int position, CustomerTransformedResponse.CustomerTransformedBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.transbar_item, parent, false);
        final CommonTextView tvTitle = (CommonTextView) view.findViewById(R.id.bar_title);
        TransBar transBar = (TransBar) view.findViewById(R.id.bar_progress);
        transBar.setTextColor(mContext.getResources().getColor(R.color.white));
        transBar.setTextSize(DensityUtil.dip2px(mContext, 15));
        transBar.setIsBoldText(true);
        transBar.setMaxValue(mMaxValue);
        tvTitle.setText(StringUtil.trim(bean.source_text));
        // color must be in a format Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException; an empty color sets no progress color here.
        if (!StringUtil.isEmpty(bean.color)) {
            transBar.setProgressColor(Color.parseColor(bean.color));
        }
        String valueText = bean.value;
        if (TextUtils.isEmpty(valueText) || SafeParseUtil.parseInt(valueText) <= 0) {
            transBar.setProgress(0);
            transBar.setText("0");
            // Overrides the bold white styling set above; for example, a value of "-3" gives a
            // grey "0" with no bar.
            transBar.setIsBoldText(false);
            transBar.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            // The bar length comes from percent and the label from value, so the two rest on
            // separate fields.
            transBar.setProgress(bean.percent);
            transBar.setText(valueText);
        }
        return view;
    }
}
