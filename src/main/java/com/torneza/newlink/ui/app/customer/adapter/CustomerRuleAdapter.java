package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.cydetec.common.ui.view.fulllist.FullListAdapter;
import com.cydetec.common.utils.base.StringUtil;

/**
 * Builds a numbered text row for each rule string.
 */
public class CustomerRuleAdapter extends FullListAdapter<String> {
    public CustomerRuleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(ViewGroup parent, int position, String info) {
        // A new row is inflated on every call, with no reuse, and passing the parent with false
        // applies its layout params without attaching the row.
        View view = mInflate.inflate(R.layout.item_customer_rule, parent, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // The position is zero-based, so the first rule is formatted as number 1, and the trimmed
        // text goes into the same format string.
        tvContent.setText(mContext.getString(R.string.str_rule_item_content, position + 1, StringUtil.trim(info)));
        return view;
    }
}
