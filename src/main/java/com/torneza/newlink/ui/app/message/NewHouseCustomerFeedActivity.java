/*
 * Tabbed pager screen for the new-house customer feed, built on BaseRadioTabsPagerActivity, which
 * uses setContentView() for the layout and addTabs() for the pages. A single tab is added:
 * NewHouseCustomerFeedFragment, which receives a freshly constructed NewHouseMessageFeedRequest
 * under "info". On creation, the screen also cancels the notification whose id is the
 * newhouse_customer_feed_title string resource, so opening the feed clears that notification.
 */
package com.torneza.newlink.ui.app.message;

import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.model.request.NewHouseMessageFeedRequest;
import com.torneza.newlink.ui.base.BaseRadioTabsPagerActivity;
import com.torneza.newlink.view.MyRadioButton;
import com.torneza.newlink.view.MyTextView;

public class NewHouseCustomerFeedActivity extends BaseRadioTabsPagerActivity {

	private static final int MTYPE = 0;
	private RadioGroup mRadiogroup;
	private ImageView iv_left_point;
	private ImageView iv_mid_point;
	private ImageView iv_right_point;
	private MyTextView tv_title;
	private MyRadioButton btn_tab1;
	private MyRadioButton btn_tab2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The point indicators are looked up after super.onCreate returns.
		iv_left_point = (ImageView) findViewById(R.id.iv_left_point);
		iv_mid_point = (ImageView) findViewById(R.id.iv_mid_point);
		iv_right_point = (ImageView) findViewById(R.id.iv_right_point);
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
				.cancel(R.string.newhouse_customer_feed_title);
	}

	@Override
	protected void setContentView() {
		// Supplies the radio group and pager layout in place of a layout argument.
		setContentView(R.layout.fragment_newhouse_customer_feed_radiogroup_pager);
	}

	@Override
	protected void addTabs() {
		// The title and tab views are looked up here rather than in onCreate.
		tv_title = (MyTextView) findViewById(R.id.tv_title);
		mRadiogroup = (RadioGroup) findViewById(R.id.tabs);
		btn_tab1 = (MyRadioButton) findViewById(R.id.tab1);
		btn_tab2 = (MyRadioButton) findViewById(R.id.tab2);

		Bundle bundle;
		bundle = new Bundle();
		// The request is passed with its default field values; the fragment receives it under the
		// "info" key.
		NewHouseMessageFeedRequest feedRequest = new NewHouseMessageFeedRequest();
		bundle.putSerializable("info", feedRequest);
		addTab(R.string.newhouse_customer_feed_tabtitle_newhouse,
				NewHouseCustomerFeedFragment.class, bundle);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
