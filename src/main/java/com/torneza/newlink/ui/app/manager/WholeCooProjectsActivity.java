/*
 * Shows a paged, searchable and sortable list of HotProjectItem rows from
 * getWholeCooProjectListResponse, for the time range given in the starting bundle. The search
 * text, sort column and direction are held in fields that getDatas copies into
 * cooProjectRequestInfo before each request, so every change ends in onLoadingRefresh. The search
 * field stays unfocusable until it is touched. Pressing Enter, or touching outside the field,
 * drops focus and hides the keyboard. The header's count is rewritten from each response.
 */
package com.torneza.newlink.ui.app.manager;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.model.response.ProjectDataResponse;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.HotProjectListAdapter;
import com.torneza.newlink.ui.app.manager.timetab.DateUtil;
import com.torneza.newlink.ui.app.manager.timetab.TimeRequestInfo;
import com.torneza.newlink.ui.base.BaseListActivityL;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.view.ItemSortView;
import com.torneza.newlink.view.MyEditText;

import java.util.Date;
import java.util.List;

import retrofit2.Response;

/*
 * 合作楼盘列表，支持搜索与排序
 */
public class WholeCooProjectsActivity extends BaseListActivityL<ProjectDataResponse.HotProjectItem> {
	/**
	 * These are the direction values sent as the sort parameter. The list opens with SORT_DESC.
	 */
	private String SORT_ASC = "asc";
	private String SORT_DESC = "desc";

	private LinkCall<BaseListResultInfo<ProjectDataResponse.HotProjectItem>> listCall;

	private TimeRequestInfo timeRequestInfo;
	private String countStr;
	private String orderStr;
	private String sortStr;
	private String queryStr;

	private ManagerHeadView headView;

	private ImageView btnClear;

	private ItemSortView sortView;

	private MyEditText etSearch;

	/**
	 * True while the keyboard is up after a touch on the search field. dispatchTouchEvent checks
	 * it, and Enter resets it.
	 */
	private boolean isInputShow = false;

	private CooProjectRequestInfo cooProjectRequestInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		findViewById(R.id.btn_back).setOnClickListener(this);
		btnClear = (ImageView) findViewById(R.id.btn_clear);
		btnClear.setOnClickListener(this);
		etSearch = (MyEditText) findViewById(R.id.et_search);
		// The search field starts unfocusable, so it takes no focus when the screen opens. The
		// touch listener below enables it.
		requestFocus(false);
		etSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				requestFocus(true);
				isInputShow = true;
				// Returning false lets the field still handle the touch itself, placing the caret
				// and opening input.
				return false;
			}
		});
		etSearch.setOnClickListener(this);
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button shows only when the text has non-blank content, so typing only
				// spaces keeps it hidden.
				if (!TextUtils.isEmpty(s.toString().trim())) {
					btnClear.setVisibility(View.VISIBLE);
				} else {
					btnClear.setVisibility(View.GONE);
				}
			}
		});
		etSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				// Only the key-up of Enter runs the search, so one press triggers one reload.
				// Returning false leaves the key to default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
					requestFocus(false);
					hideInputWindow();
					isInputShow = false;
					// The query is trimmed, so an all-blank entry becomes an empty string, not
					// null as after the clear button.
					queryStr = etSearch.getText().toString().trim();
					onLoadingRefresh();
				}
				return false;
			}
		});

		sortView = (ItemSortView) findViewById(R.id.item_sort_view);
		sortView.setSortCick(new ItemSortView.SortClickListener() {
			@Override
			public void onSortClicked(int sortSpec) {
				// The packed sortSpec is split into a column number and a direction. Column 2 maps
				// to "subscribe" through SortProject, and a number with no matching constant gives
				// a null order.
				int column = ItemSortView.SortSpec.getSortCondition(sortSpec);
				int order = ItemSortView.SortSpec.getSortOrder(sortSpec);
				orderStr = SortProject.getConditionStr(column);
				sortStr = order == ItemSortView.SortSpec.ORDER_ASC ? SORT_ASC : SORT_DESC;
				onLoadingRefresh();
			}
		});
	}

	public void requestFocus(boolean isRequest) {
		if (isRequest) {
			etSearch.setFocusableInTouchMode(true);
			etSearch.setFocusable(true);
			etSearch.requestFocus();
		} else {
			etSearch.setFocusableInTouchMode(false);
			etSearch.setFocusable(false);
			etSearch.clearFocus();
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_whole_coo_project);
	}

	@Override
	protected void initIntentData(Bundle bundle) {
		super.initIntentData(bundle);
		if (bundle != null) {
			// The time info comes under "data", and the header's initial count text comes under
			// "from".
			timeRequestInfo = (TimeRequestInfo) bundle.getSerializable("data");
			countStr = bundle.getString("from");
		}
		// This is built even without a bundle, and the constructor then leaves dates and type at
		// their defaults. initHeaderChildView reads its dates, so it relies on this object
		// existing. The default sort is column 1, "visit", descending.
		cooProjectRequestInfo = new CooProjectRequestInfo(timeRequestInfo);
		orderStr = SortProject.getConditionStr(1);
		sortStr = SORT_DESC;
	}

	@Override
	protected View initHeaderChildView() {
		setShowEndHint(false);
		// The dates are in seconds and are multiplied by 1000 for Date, giving "start-end" in
		// DateUtil's format.
		String timeStr = DateUtil.mDateFormat.format(new Date(cooProjectRequestInfo.startDate * 1000L)) + "-" + DateUtil.mDateFormat.format(new Date(cooProjectRequestInfo.endDate * 1000L));
		String title = getString(R.string.manager_wholecoo_project, countStr);
		headView = new ManagerHeadView(this);
		headView.setText(timeStr, title, null);
		return headView;
	}

	@Override
	protected BaseListAdapter<ProjectDataResponse.HotProjectItem> getAdapter() {
		return new HotProjectListAdapter(this);
	}

	@Override
	protected void getDatas() {
		// A request still in flight is cancelled, so a late reply for an older query or page
		// cannot overwrite the new one.
		if (listCall != null) {
			listCall.cancel();
		}
		// The page size is fixed at 20, so page index 3 gives an offset of 60.
		int offset = getPageIndex() * 20;
		cooProjectRequestInfo.limit = 20;
		cooProjectRequestInfo.offset = offset;
		cooProjectRequestInfo.order = orderStr;
		cooProjectRequestInfo.sort = sortStr;
		cooProjectRequestInfo.resblockName = queryStr;
		listCall = ServiceGenerator.createService(NetApiService.class).getWholeCooProjectListResponse(RequestMapGenerateUtil.getBodyParams(cooProjectRequestInfo));
		listCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<ProjectDataResponse.HotProjectItem>>() {
			@Override
			public void onResponse(BaseListResultInfo<ProjectDataResponse.HotProjectItem> entity, Response<?> response, Throwable throwable) {
				List<ProjectDataResponse.HotProjectItem> datas = null;
				if (entity != null && entity.errno == 0 && entity.data != null) {
					// An empty list sets the header count to 0 even if total is nonzero. Any error
					// response does the same and passes null to setDatas.
					if (entity.data.list != null && entity.data.list.size() > 0) {
						updateHeaderCountStr(entity.data.total);
					} else {
						updateHeaderCountStr(0);
					}
					setTotalPages(getTotalPages(entity.data.total));
					datas = entity.data.list;
				} else {
					updateHeaderCountStr(0);
				}
				setDatas(datas);
			}
		});
	}

	/**
	 * headView is assigned only in initHeaderChildView, so this needs the header to have been
	 * built.
	 */
	private void updateHeaderCountStr(int totalCount) {
		String title = getString(R.string.manager_wholecoo_project, totalCount);
		headView.updateRightStr(title);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A press outside the search field while the keyboard is up only closes the keyboard.
		// Returning true keeps that touch from reaching any other view.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && isInputShow && !isMotionEventInView(ev, etSearch)) {
			requestFocus(false);
			hideInputWindow();
			isInputShow = false;
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isMotionEventInView(MotionEvent ev, View view) {
		if (ev != null && view != null && view.getVisibility() == View.VISIBLE) {
			Rect rect = new Rect();
			// The rectangle and the raw coordinates are both in screen space, so they compare
			// directly. A null or non-visible view counts as outside.
			view.getGlobalVisibleRect(rect);
			int x = (int) ev.getRawX();
			int y = (int) ev.getRawY();
			if (rect.contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_clear:
				// Clearing while the field has no focus reloads at once. While the field is being
				// edited, the reload waits for Enter.
				queryStr = null;
				etSearch.setText("");
				if (!etSearch.hasFocus()) {
					onLoadingRefresh();
				}
				break;
			default:
				break;
		}
	}

	enum SortProject {
		visit(1), subscribe(2), commission(3);

		private int sortCondition;

		SortProject(int sortCondition) {
			this.sortCondition = sortCondition;
		}

		/**
		 * Returns the constant's name, which is sent as the order value: 3 gives "commission", and
		 * an unknown number gives null.
		 */
		public static String getConditionStr(int sortCondition) {
			for (SortProject tmp : SortProject.values()) {
				if (tmp.sortCondition == sortCondition) {
					return tmp.name();
				}
			}
			return null;
		}
	}

	/**
	 * Request body for the list: the time fields come from TimeRequestInfo, and getDatas sets the
	 * paging, sort and query fields.
	 */
	public static class CooProjectRequestInfo extends TimeRequestInfo {

		private static final long serialVersionUID = -1577078242559492296L;
		public String resblockName;
		public Integer limit;
		public Integer offset;
		public String order;
		public String sort;
		public String searchAgentId;
		public String searchGroupCode;

		public CooProjectRequestInfo(TimeRequestInfo timeRequestInfo) {
			if (timeRequestInfo != null) {
				this.startDate = timeRequestInfo.startDate;
				this.endDate = timeRequestInfo.endDate;
				this.type = timeRequestInfo.type;
			}
		}

	}

	@Override
	protected void onDestroy() {
		if (listCall != null) {
			listCall.cancel();
		}
		super.onDestroy();
	}
}
