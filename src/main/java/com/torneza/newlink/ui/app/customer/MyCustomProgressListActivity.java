/*
 * Shows a customer's progress entries passed in the start bundle under "data" and lets the user
 * open one for details or contact an agent. The list is taken straight from the bundle, without
 * loading. Tapping a row outside share-pool mode opens the detail screen for a result, and a
 * successful result updates that row's follow-up text and time in place. Tapping an agent opens a
 * contact dialog unless the agent is the logged-in user. The activity listens on EventBus so that
 * any EditRecordEvent closes it, and it unregisters in onDestroy.
 */
package com.torneza.newlink.ui.app.customer;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.model.event.EditRecordEvent;
import com.torneza.newlink.R;
import com.torneza.newlink.dialog.fragment.ContactCustomDialogFragment;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHouseCustomerSelfFollowInfo;
import com.torneza.newlink.model.request.NewHouseCustomProgressDetailRequest;
import com.torneza.newlink.ui.adapter.NewHouseMyCustomProgressAdapter;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCustomProgressListActivity extends
		BaseListActivityL<NewHouseCustomerSelfFollowInfo> implements
		OnItemClickListener<NewHouseAgentItem> {

	/**
	 * Bundle key for the share-pool flag; when true, row taps do nothing and the adapter also
	 * receives the flag.
	 */
	public static final String PARAMS_IS_SHAREPOOL = "is_sharepool";

	private List<NewHouseCustomerSelfFollowInfo> mList;

	private boolean mIsSharePool;

	private String mMyUserId;
	
	/**
	 * Index of the row last opened for details, read back in onActivityResult.
	 */
	private int mPos = 0;

	@Override
	protected void initIntentData(Bundle mBundle) {
		if (mBundle != null) {
			mList = (List<NewHouseCustomerSelfFollowInfo>) mBundle.getSerializable("data");
			mIsSharePool = mBundle.getBoolean(PARAMS_IS_SHAREPOOL);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cleared before super.onCreate so the value is already in place during the base class's
		// setup.
		isNeedRefresh = false;
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// The page view is recorded only for a non-empty list, because it reads the customer and
		// register ids from the first entry.
		if (CollectionUtil.isNotEmpty(mList)) {
			DigStatisticsManager.savePvEventWithAction("cust/detail/proglist",
					new DigActionParams.Builder()
							.put("customerid", mList.get(0).customerId)
							.put("registerid", mList.get(0).registerId).build());
		}
		// The logged-in user's id is cached for onItemClick, which compares each agent against it.
		mMyUserId = BaseSharedPreferences.getInstance().getLoginResultInfo().id;
		initView();
	}

	@Subscribe
	public void close(EditRecordEvent event) {
		finish();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_newhouse_mycusom_progress_list);
	}

	private void initView() {
		setTitle(R.string.custom_progress_list_title);

		findViewByIdExt(R.id.btn_back).setOnClickListener(this);
	}

	@Override
	protected BaseListAdapter<NewHouseCustomerSelfFollowInfo> getAdapter() {
		return new NewHouseMyCustomProgressAdapter(this, 1, mIsSharePool, this);
	}

	@Override
	protected void getDatas() {
		setDatas(mList);
	}

	@Override
	public void onClick(View v) {
		// A return value of 1 from the analytics bridge consumes the click, and nothing else runs.
		if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
			return;
		}
		int vId = v.getId();
		if (vId == R.id.btn_back) {
			finish();

		}
	}


	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onItemClick(int position, NewHouseAgentItem tmpData, View view) {
		// Tapping the logged-in user's own entry does nothing.
		if (TextUtils.equals(mMyUserId, tmpData.id)) {
			return;
		}
		List<ContactCustomItemBean> contactItems = new ArrayList<ContactCustomItemBean>();
		ContactCustomItemBean item = new ContactCustomItemBean();
		item.telNum = tmpData.mobile;
		contactItems.add(item);
		// The dialog gets a single phone number; these two position codes select mode 3 and every
		// other code selects mode 2.
		if ("10010".equals(tmpData.positionCode) || "10011".equals(tmpData.positionCode)) {
			ContactCustomDialogFragment.newInstance(tmpData.name,
					contactItems, 3).show(getFragmentManager(),
							"contact_custom");
		} else {
			ContactCustomDialogFragment.newInstance(tmpData.name,
					contactItems, 2).show(getFragmentManager(),
							"contact_custom");
		}
	}

	@Override
	public void onRealItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!mIsSharePool) {
			AnalyticsAgent.onEvent("customerprogress_detail_click");
			// Remembers the opened row so onActivityResult can update it. REQUEST_WRITE_FOLLOWUP
			// links the two methods.
			mPos = position;
			final NewHouseCustomerSelfFollowInfo tmpData = getItems().get(position);
			NewHouseCustomProgressDetailRequest progressDetailRequest = new NewHouseCustomProgressDetailRequest(
					tmpData.registerId, tmpData.customerId);
			Bundle ibundle = new Bundle();
			ibundle.putString("name", tmpData.maintainGroup);
			ibundle.putSerializable("data", progressDetailRequest);
			goToOthersForResult(CustomProgressDetailActivity.class, ibundle,
					CustomDetailActivity.REQUEST_WRITE_FOLLOWUP);

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful follow-up result updates the list; other request codes and
		// cancellations leave it unchanged.
		if (requestCode == CustomDetailActivity.REQUEST_WRITE_FOLLOWUP && resultCode == RESULT_OK) {
			String mLatestFollowInfo = data.getStringExtra("custom_followup");
			final NewHouseCustomerSelfFollowInfo tmpData = mList.get(mPos);
			// Without the time extra, the current time in seconds is used, e.g. 1700000000123 ms /
			// 1000 gives 1700000000.
			long mLastestFollowInfoTime = data.getLongExtra("custom_followup_time_key",
					System.currentTimeMillis() / 1000);
			tmpData.followMsg = mLatestFollowInfo;
			tmpData.processPushTime = mLastestFollowInfoTime;
			// The row object is changed in place, so a notify is enough to redraw it.
			mAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
