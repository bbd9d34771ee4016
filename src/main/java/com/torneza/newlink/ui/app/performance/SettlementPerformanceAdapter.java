/*
 * Shows one list row for each SettlementAgentBean, with its name, performance and count, and an
 * arrow only when the count is above zero. That rule matches the activity, which opens the detail
 * screen only for such rows. Recycled rows reuse the ViewHolder stored in the view's tag instead
 * of looking views up again.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.performance.SettlementPerformanceResult.SettlementAgentBean;
import com.cydetec.common.ui.adapter.BaseListAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class SettlementPerformanceAdapter extends BaseListAdapter<SettlementAgentBean> {
	/**
	 * The placeholder shown for empty values; the activity's getFormatValue uses it too.
	 */
	public static final String DEFAULT_NULL = "--";

	public SettlementPerformanceAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
		SettlementAgentBean data = getItem(position);
		ViewHolder viewHolder;
		// A new row is inflated and tagged only when no recycled view is given; otherwise the
		// holder is taken from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_manager_settlement, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.mName.setText(getFormatValue(data.name));
		viewHolder.mMiddlePerfrmanceText.setText(getFormatValue(data.performance));
		// count is an int, so it is never shown as "--"; a count of 3 is put into the format
		// string as "3".
		viewHolder.mCount.setText(mContext.getResources().getString(R.string.work_settlement_manager_text, getFormatValue("" + data.count)));
		if (data.count <= 0) {
			// INVISIBLE rather than GONE keeps the arrow's space, so rows with and without an
			// arrow stay aligned.
			viewHolder.mImCountArrow.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.mImCountArrow.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * 值为空时显示默认的"--"
	 */
	public static String getFormatValue(String value) {
		return StringUtil.isEmpty(value) ? SettlementPerformanceAdapter.DEFAULT_NULL : value;
	}

	static class ViewHolder {
		@BindView(R.id.name)
		CommonTextView mName;
		@BindView(R.id.middle_perfrmance_text)
		CommonTextView mMiddlePerfrmanceText;
		@BindView(R.id.count)
		CommonTextView mCount;
		@BindView(R.id.im_count_arrow)
		ImageView mImCountArrow;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
