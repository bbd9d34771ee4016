/*
 * Supplies the legend rows under the pie chart, one per CustomerOriginBean in the list it is
 * given, including beans the chart leaves out. Rows are reused: a new row gets a LegendHolder
 * stored in its tag, and getView refills the holder's views from the bean at that position.
 */
package com.torneza.newlink.ui.app.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.CustomerOriginBean;
import com.torneza.newlink.utils.DecimalUtil;
import com.torneza.newlink.view.MyTextView;

import java.util.List;

public class CustomerOriginLegendAdapter extends BaseAdapter {
    private Context context;
    private List<CustomerOriginBean> originList;

    public CustomerOriginLegendAdapter(Context context, List<CustomerOriginBean> originList) {
        this.context = context;
        this.originList = originList;
    }

    @Override
    public int getCount() {
        // The list must not be null; the activity builds this adapter only after a non-empty
        // response.
        return originList.size();
    }

    @Override
    public Object getItem(int i) {
        return originList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LegendHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.customer_origin_legend_item, null);
            holder = new LegendHolder(view);
            view.setTag(holder);
        } else {
            holder = (LegendHolder) view.getTag();
        }

        CustomerOriginBean bean = originList.get(i);
        // A zero value gets the same light grey the chart uses for unreadable colors; any other
        // value parses bean.color directly.
        if (bean.value == 0) {
            holder.color_view.setBackgroundColor(context.getResources().getColor(R.color.color_f2f2f2));
        } else {
            holder.color_view.setBackgroundColor(Color.parseColor(bean.color));
        }
        holder.origin_info.setText(bean.source_text);
        holder.origin_percent.setText(DecimalUtil.getValid(bean.percent) + "%");
        // The count is shown as a number followed by "个".
        holder.origin_count.setText(DecimalUtil.getValid(bean.value) + "个");
        return view;
    }

    private class LegendHolder {
        public View color_view;
        public MyTextView origin_info;
        public MyTextView origin_percent;
        public MyTextView origin_count;

        public LegendHolder(View view) {
            color_view = view.findViewById(R.id.color_view);
            origin_info = (MyTextView) view.findViewById(R.id.origin_info);
            origin_percent = (MyTextView) view.findViewById(R.id.origin_percent);
            origin_count = (MyTextView) view.findViewById(R.id.origin_count);
        }
    }
}
