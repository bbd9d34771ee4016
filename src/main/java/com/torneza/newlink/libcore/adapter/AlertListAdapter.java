/*
 * List adapter that shows each CharSequence item as one row of an alert-style dialog list. It
 * reuses row views through a holder stored in the view tag and gives the last row a distinct
 * bottom background.
 */
package com.torneza.newlink.libcore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class AlertListAdapter extends BaseListAdapter<CharSequence> {
	public AlertListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reports every getView call to the analytics bridge before the row is built.
		AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
		ItemHolder holder = null;
		// A new row is inflated and tagged with a holder only when no recycled view is offered;
		// otherwise the holder saved on the recycled view is reused.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dialog_alert_list_item, parent, false);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.tv_item.setText(getItem(position));
		hideLastPositionView(position, holder.iv_divider);
		// The background is set on every bind because a recycled row may still carry the bottom
		// selector from an earlier last position; with 3 items, only position 2 gets the bottom
		// selector.
		if (position == getCount() - 1) {
			holder.tv_item.setBackgroundResource(R.drawable.dialog_item_bottom_selector);
		} else {
			holder.tv_item.setBackgroundResource(R.drawable.item_selector);
		}
		return convertView;
	}

	private static class ItemHolder {
		public TextView tv_item;
		public ImageView iv_divider;

		public ItemHolder(View itemView) {
			tv_item = (TextView) itemView.findViewById(R.id.tv_item);
			iv_divider = (ImageView) itemView.findViewById(R.id.iv_divider);
		}
	}
}
