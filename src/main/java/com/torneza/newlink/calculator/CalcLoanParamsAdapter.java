/*
 * List adapter for loan-parameter choices: each row shows the bean's name, the row at
 * currentPosition is coloured with bg_title and the rest grey, and the last row hides its divider.
 * setCurrentPosition redraws the whole list, so it is the way to move the highlight.
 */
package com.torneza.newlink.calculator;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.calculator.base.BaseListAdapter;
import com.torneza.newlink.calculator.model.BaseCalcLoanParamsBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CalcLoanParamsAdapter extends BaseListAdapter<BaseCalcLoanParamsBean> {
	public static SparseBooleanArray isSelected = new SparseBooleanArray();

	/**
	 * -1 matches no row, so nothing is highlighted until setCurrentPosition is called.
	 */
	private int currentPosition = -1;

	public CalcLoanParamsAdapter(Context context) {
		super(context);
	}

	public void setCurrentPosition(int position) {
		this.currentPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnalyticsEventsBridge.onListAdapterGetView(this,parent,position);
		ItemHolder cell;
		// Rows are recycled through the ItemHolder stored as the view's tag, so both branches
		// below must set colour and divider visibility, not only the non-default case.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.calc_loan_params_item, null);
			cell = new ItemHolder(convertView);
			convertView.setTag(cell);
		} else {
			cell = (ItemHolder) convertView.getTag();
		}

		// 设置列表项中的内容
		cell.tv_filter.setText(getDatas().get(position).name);

		if (currentPosition == position) {
			cell.tv_filter.setTextColor(getContext().getResources().getColor(R.color.bg_title));
		} else {
			cell.tv_filter.setTextColor(getContext().getResources().getColor(R.color.color_999999));
		}
		//添加分割线
		if (position + 1 == getCount()) {
			// With 3 rows, only position 2 satisfies position + 1 == getCount() and hides its
			// divider.
			cell.mDivider.setVisibility(View.GONE);
		} else {
			cell.mDivider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public static class ItemHolder {
		public LinearLayout ll_item;
		public TextView tv_filter;
		public View mDivider;

		public ItemHolder(View view) {
			ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
			tv_filter = (TextView) view.findViewById(R.id.tv_filter);
			mDivider = view.findViewById(R.id.divider);
		}
	}

}
