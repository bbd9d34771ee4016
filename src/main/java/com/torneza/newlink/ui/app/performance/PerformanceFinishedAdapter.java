/*
 * Lists years of finished performance, and each year row has a toggle that shows or hides a nested
 * list of that year's months. getView binds a new or recycled row and chooses its expanded state
 * from the bean's isOpen flag and the device's calendar year. The toggle's click listener flips
 * isOpen on the bean itself, so the state outlives view recycling. Expanding builds a fresh
 * MonthAdapter, which passes actionType, year and each month bean to a MonthItemView.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Calendar;

public class PerformanceFinishedAdapter extends BaseListAdapter<PerformanceFinishedBean.YearPerformanceBean> {

    private Context mContext;

    public PerformanceFinishedAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);

        final ViewHolder holder;

        if (convertView == null) {
            // The row is inflated with no parent, so the layout attributes on the layout's root
            // are not applied.
            convertView = mInflater.inflate(R.layout.performance_finished_item, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag so that recycled rows reach their views through the
            // else branch without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PerformanceFinishedBean.YearPerformanceBean bean = getItem(position);
        holder.mTvFinishedYear.setText(mContext.getString(R.string.work_unit_year, bean.year));
        holder.mTvFinishedPerformance.setText(mContext.getString(R.string.work_whose_performance, bean.performance));

        // A row is collapsed only when isOpen is false and its year is not the current one. Other
        // years start collapsed because the transient isOpen defaults to false.
        if (!bean.isOpen && !isCurrentYear(bean.year)) {
            holder.mTvFinishedOpen.setText(mContext.getString(R.string.work_open));
            hideMonthList(holder);
        } else {
            if (isCurrentYear(bean.year)) {
                // Forcing isOpen keeps the toggle consistent, so the first tap on the current-year
                // row collapses it. A later rebind of that row takes this branch again and reopens
                // it.
                bean.isOpen = true;
            }
            holder.mTvFinishedOpen.setText(mContext.getString(R.string.work_close));
            showMonthList(holder, bean);
        }
        // A new listener is set on each bind and replaces the old one on a recycled view, so the
        // listener always acts on this position's bean and holder. It updates only this row's
        // views, with no notifyDataSetChanged.
        holder.mTvFinishedOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle runs only when the analytics bridge does not return 1.
                if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                    if (bean.isOpen) {
                        bean.isOpen = false;
                        holder.mTvFinishedOpen.setText(mContext.getString(R.string.work_open));
                        hideMonthList(holder);
                    } else {
                        bean.isOpen = true;
                        holder.mTvFinishedOpen.setText(mContext.getString(R.string.work_close));
                        showMonthList(holder, bean);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Compares the device's year, as a decimal string, with the bean's year string. A null year,
     * or one with padding or any other format, never matches.
     */
    private boolean isCurrentYear(String year) {
        int cyear = Calendar.getInstance().get(Calendar.YEAR);
        return String.valueOf(cyear).equalsIgnoreCase(year);
    }

    /**
     * Only the container is hidden. The month adapter stays in place until the next expand sets a
     * new one.
     */
    private void hideMonthList(ViewHolder holder) {
        holder.mMonthLayout.setVisibility(View.GONE);
    }

    /**
     * Each call gives the row its own MonthAdapter. actionType and year are set before the data, so
     * every month view created afterwards picks up this row's values.
     */
    private void showMonthList(ViewHolder holder, PerformanceFinishedBean.YearPerformanceBean bean) {
        holder.mMonthLayout.setVisibility(View.VISIBLE);
        MonthAdapter monthAdapter = new MonthAdapter(mContext);
        holder.mMonthListView.setAdapter(monthAdapter);
        monthAdapter.setActionType(bean.actionType);
        monthAdapter.setYear(bean.year);
        monthAdapter.setData(bean.list);
    }


    /**
     * ButterKnife.bind fills these fields through the generated binding class, which assigns them
     * by name, so renaming a field means changing the binding as well.
     */
    public static class ViewHolder {

        @BindView(R.id.tv_finished_year)
        TextView mTvFinishedYear;

        @BindView(R.id.tv_finished_performance)
        TextView mTvFinishedPerformance;

        @BindView(R.id.tv_finished_open)
        TextView mTvFinishedOpen;

        @BindView(R.id.month_layout)
        LinearLayout mMonthLayout;

        @BindView(R.id.month_listview)
        FullListView mMonthListView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * An inner, non-static class, so it can use the outer adapter's mContext to build month views.
     */
    private class MonthAdapter extends FullListAdapter<PerformanceFinishedBean.MonthPerformanceBean> {

        /**
         * These stay at 0 and null until the setters run, and showMonthList calls the setters
         * before it sets the data.
         */
        private int actionType;
        private String year;

        public MonthAdapter(Context context) {
            super(context);
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setYear(String year) {
            this.year = year;
        }

        @Override
        public View getView(ViewGroup parent, int position, PerformanceFinishedBean.MonthPerformanceBean info) {

            // Each call builds a new MonthItemView and reuses none, so every month row gets this
            // adapter's current actionType and year.
            MonthItemView view = new MonthItemView(mContext);
            view.bindData(actionType, year, info);
            return view;
        }
    }
}
