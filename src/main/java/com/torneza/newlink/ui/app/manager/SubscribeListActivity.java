/*
 * Shows a paged list of SubscribeBean records fetched from getSubscribeListResponse, under a
 * header built from two counts and a time-range label passed in the starting bundle.
 * initIntentData fills mRequestInfo from that bundle, and getDatas sends it with a page offset. At
 * agent level 4, a filter handler lets a chosen group or agent narrow mRequestInfo and trigger a
 * reload. onDestroy cancels the pending request and the handler.
 */
package com.torneza.newlink.ui.app.manager;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.SubscribeBean;
import com.torneza.newlink.model.request.AgentFilterRequestInfo;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.SubscribeAdapter;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.block.VisitFilterBlockView;

import java.util.List;

import retrofit2.Response;

public class SubscribeListActivity extends BaseListActivityL<SubscribeBean> implements VisitFilterBlockView.OnFilterItemClick {
	public static final String KEY_ALL_SUBSCRIBE = "key_all_subscribe";
	public static final String KEY_OTHER_SUBSCRIBE = "key_other_subscribe";
	public static final String KEY_TIME_RANGE_STR = "key_time_range";

	private String mAllCount;
	private String mOtherCount;
	private String timeRangeStr;

	private AgentFilterRequestInfo mRequestInfo = new AgentFilterRequestInfo();

	@Bind(R.id.btn_filter)
	MyTextView mBtnFilter;
	@Bind(R.id.filter_view)
	VisitFilterBlockView mFilterView;

	private LinkCall<BaseListResultInfo<SubscribeBean>> listCall;
	private AgentFilterHandler mFilterHandler;

	/**
	 * Packs the values that initIntentData reads back. The request info goes under the literal key
	 * "info", so both sides must keep that key.
	 */
	public static Bundle newTransBundle(String allDaikanCount, String multiDaikanCount, String timeRangeStr, TimeRequestInfo requestInfo) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_ALL_SUBSCRIBE, allDaikanCount);
		bundle.putString(KEY_OTHER_SUBSCRIBE, multiDaikanCount);
		bundle.putString(KEY_TIME_RANGE_STR, timeRangeStr);
		bundle.putSerializable("info", requestInfo);
		return bundle;
	}

	@Override
	protected void initIntentData(Bundle bundle) {
		super.initIntentData(bundle);
		if (bundle != null) {
			mAllCount = bundle.getString(KEY_ALL_SUBSCRIBE);
			mOtherCount = bundle.getString(KEY_OTHER_SUBSCRIBE);
			timeRangeStr = bundle.getString(KEY_TIME_RANGE_STR);
			// getDatas and the filter handler both build their requests from mRequestInfo, so
			// whatever trans takes from the time info reaches both.
			mRequestInfo.trans((TimeRequestInfo) bundle.getSerializable("info"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleFilter();
	}

	@Override
	protected View initHeaderChildView() {
		// Label prefix for the second count. Agent level 4 swaps in a different prefix, using the
		// same level check that turns on the filter.
		String otherStr = "\u8de8\u7ec4\u5408\u4f5c";
		if (MyApplication.getInstance().getAgentLevel() == 4) {
			otherStr = "\u8de8\u5e97\u5408\u4f5c";
		}
		ManagerHeadView headView = new ManagerHeadView(this);
		// If the bundle lacked KEY_OTHER_SUBSCRIBE, mOtherCount is null and the concatenation
		// shows the text null after the prefix.
		headView.setText(timeRangeStr, otherStr + mOtherCount, String.format(getString(R.string.str_subscribe_num), mAllCount));
		// Sets 32 dp of left padding and 15 dp of right padding, converted to pixels for the
		// current screen density.
		headView.setPadding(DensityUtil.dip2px(this, 32), 0, DensityUtil.dip2px(this, 15), 0);
		return headView;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_list_subscribe);
		ButterKnife.bind(this);
	}

	private void handleFilter() {
		// the agent filter is only offered at agent level 4
		if (MyApplication.getInstance().getAgentLevel() == 4) {
			mFilterHandler = new AgentFilterHandler();
			// This uses mFilterView and mBtnFilter, so it must run after setContentView has bound
			// them. The handler gets the request's body params, so its own query carries the same
			// request values.
			mFilterHandler.setRequestParams(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
			mFilterHandler.bindFilterView(mFilterView, mBtnFilter);
			mFilterHandler.getFilterData(false);
			mBtnFilter.setVisibility(View.VISIBLE);
			mFilterView.setOnFilterItemClick(this);
		}
	}

	@OnClick(R.id.btn_back)
	public void clickBtnBack() {
		finish();
	}

	@Override
	protected BaseListAdapter<SubscribeBean> getAdapter() {
		return new SubscribeAdapter(this);
	}

	@Override
	protected void getDatas() {
		// Page offset example: with a page index of 2 and a limit of 20, the request starts at row
		// 40.
		mRequestInfo.offset = getPageIndex() * mRequestInfo.limit;
		listCall = ServiceGenerator.createService(NetApiService.class).getSubscribeListResponse(RequestMapGenerateUtil.getBodyParams(mRequestInfo));
		listCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<SubscribeBean>>() {
			@Override
			public void onResponse(BaseListResultInfo<SubscribeBean> entity, Response<?> response, Throwable throwable) {
				List<SubscribeBean> datas = null;
				// On a null entity, a nonzero errno or missing data, the total page count is left
				// unchanged and setDatas still runs with null.
				if (entity != null && entity.errno == 0 && entity.data != null) {
					setTotalPages(getTotalPages(entity.data.total));
					datas = entity.data.list;
				}
				setDatas(datas);
			}

		});
	}

	@Override
	public void onFilterItemClick(String groupCode, String agentId) {
		// The new filter values replace the previous ones, and the list reloads through
		// onLoadingRefresh with them.
		mRequestInfo.searchGroupCode = groupCode;
		mRequestInfo.searchAgentId = agentId;
		onLoadingRefresh();
	}

	@Override
	protected void onDestroy() {
		// Both may be null: listCall before the first load, and mFilterHandler when the agent
		// level is not 4. Unbinding after the cancels clears the bound view fields.
		if (listCall != null) {
			listCall.cancel();
		}
		if (mFilterHandler != null) {
			mFilterHandler.cancel();
		}
		ButterKnife.unbind(this);
		super.onDestroy();
	}
}
