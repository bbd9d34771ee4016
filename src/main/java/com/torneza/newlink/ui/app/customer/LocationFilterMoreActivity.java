/*
 * Lets the user pick districts and their business circles from a two-level list built from a
 * serialized district response, and returns the picks as a map from group index to child indices.
 * The left list switches the shown group. A tap in the right list goes through multipleDispatch,
 * which updates mHasChoosedChildren (the result) and mTagShow (the removable chips) together;
 * initTags then rebuilds the chips into one fitted line plus optional overflow rows. Workplace
 * mode is single choice and hides the first district; location mode allows up to LIMIT picks
 * across all groups. A group 0 named sAny excludes every other pick. onCreate must fill the lists
 * in initDatas before setAdapter, and bind the tag views in initWidget before any tag code runs.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.libcore.view.TagBase;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.response.DistrictInfoVoListResponse;
import com.torneza.newlink.ui.adapter.LocationListAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LocationFilterMoreActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
	public static final String KEY_CHILDREN = "children";
	/**
	 * Values of KEY_FROM: FROM_WORKPLACE turns on single choice and drops the first district,
	 * FROM_LOCATION allows several picks; any other value leaves singleChoice false.
	 */
	public static final int FROM_WORKPLACE = 1;
	public static final int FROM_LOCATION = 2;
	/**
	 * Name of the group that stands for no restriction; it only has an effect at group index 0
	 * (see isMutex and anyIsSelected).
	 */
	private static String sAny = "不限";
	public static final String KEY_FROM = "from";
	public static final int REQUEST_ACTIVITY_KEY = 101;
	public static final String KEY_SOURCE_DATA = "com.torneza.ui.app.customer.KEY_SOURCE_DATA";
	private LinearLayout mMoreTags;
	private Button mClearBtn;
	private LinearLayout mMoreBtn; // 点击展开标签
	private RelativeLayout mContainer;
	private LinearLayout mTagBufferLayout;
	private LinearLayout mTagContainer;

	/**
	 * True while the overflow rows are expanded; showItemTag then rebuilds them whenever the tags
	 * change.
	 */
	private boolean MORE_TAGS_SHOW;// 展开标签

	/**
	 * Pixel width available to the first tag line, set in initMetrc.
	 */
	private int llytTagsLen;// mTagContainer的宽度

	private ListView lv_group;
	private ListView lv_child;
	private TextView tv_title;
	private TextView tv_save;

	private boolean singleChoice;
	private int from; // 来着哪里

	private LinearLayout ll_more_columns;

	private LocationListAdapter groupAdapter;
	private LocationListAdapter childAdapter;
	/**
	 * Group shown in the child list now, while mHasChoosedGroupIndex is the group opened at start
	 * and is updated when a child is picked.
	 */
	private int groupIndex = 0;
	private int mHasChoosedGroupIndex = 0;
	/**
	 * Result map from group index to chosen child indices; it holds indices into groupList and
	 * childList after any trimming in initDatas, and is returned as is on save.
	 */
	private HashMap<Integer, List<Integer>> mHasChoosedChildren = new HashMap<Integer, List<Integer>>();
	@SuppressWarnings("unused")
	private static final String TAG = LocationFilterMoreActivity.class
			.getSimpleName();

	private List<String> groupList = new ArrayList<String>();
	private List<ArrayList<String>> childList = new ArrayList<ArrayList<String>>();

	/**
	 * Split of the current tags made by initLineTagsItem: tags that fit the first line, and tags
	 * left for the expandable rows.
	 */
	private List<TextView> oneLineTags = new ArrayList<TextView>();
	private List<TextView> moreLineTags = new ArrayList<TextView>();

	private List<TextView> tags;

	/**
	 * Chips to show, keyed by group index, then by child index, with the child name as value; kept
	 * in step with mHasChoosedChildren by every selection path.
	 */
	private SparseArray<SparseArray<String>> mTagShow = new SparseArray<>();
	/**
	 * Row holder of the child row toggled by the latest chip click.
	 */
	private LocationListAdapter.ItemHolder multiplyView;

	/**
	 * Highest total of picked children across all groups in multiple-choice mode.
	 */
	private static final int LIMIT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_filter_more);
		initView();
		initDatas(getIntent());
		// Also covers a missing "data" bundle or a failed response, since both leave childList
		// empty; finish alone would not stop setAdapter, which needs at least one group.
		if (childList.isEmpty()) {
			finish();
			return;
		}
		setAdapter();
		initWidget();
		// Seeds chips from the incoming selection; initTags is skipped when no group produced an
		// entry, so the tag area keeps its layout state.
		initTagsByChildren();
		if (mTagShow.size() > 0) {
			initTags();
		}
	}

	private void initTagsByChildren() {
		Set<Integer> keySet = mHasChoosedChildren.keySet();
		for (Integer key : keySet) {
			// Group 0 never gets chips here, so a start-up pick in group 0 is kept in the result
			// but shows no tag.
			if (key == 0) {
				continue;
			}
			SparseArray<String> strSparse = new SparseArray<String>();
			List<Integer> integers = mHasChoosedChildren.get(key);
			if (integers != null && integers.size() > 0) {
				for (int i = 0; i < integers.size(); i++) {
					strSparse.put(integers.get(i),
							childList.get(key).get(integers.get(i)));
				}
			}
			mTagShow.put(key, strSparse);
		}
	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText(R.string.choose_location);
		ll_more_columns = (LinearLayout) findViewById(R.id.ll_more_columns);
		ll_more_columns.setVisibility(View.GONE);

		lv_group = (ListView) findViewByIdExt(R.id.lv_group);
		lv_child = (ListView) findViewByIdExt(R.id.lv_child);
		lv_child.setOnItemClickListener(this);
		lv_group.setOnItemClickListener(this);

		findViewById(R.id.btn_back).setOnClickListener(this);
		tv_save = (TextView) findViewById(R.id.tv_bar_right);
		tv_save.setVisibility(View.VISIBLE);
		tv_save.setText(R.string.save);
		tv_save.setOnClickListener(this);
	}

	/**
	 * Packs the caller's mode, current selection and district response into a nested bundle and
	 * starts this screen for a result; the chosen map comes back under KEY_CHILDREN.
	 */
	public static void startActivity(Fragment fragment, int from,
			HashMap<Integer, List<Integer>> selected, int request,
			DistrictInfoVoListResponse response) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), LocationFilterMoreActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_FROM, from);
		bundle.putSerializable(KEY_CHILDREN, selected);
		bundle.putSerializable(KEY_SOURCE_DATA, response);
		// initDatas reads this same "data" key, so the two must stay in step.
		intent.putExtra("data", bundle);
		fragment.startActivityForResult(intent, request);
	}

	@SuppressWarnings("unchecked")
	private void initDatas(Intent intent) {
		Bundle bundle = intent.getBundleExtra("data");
		if (bundle == null) {
			finish();
		} else {
			from = bundle.getInt(KEY_FROM);

			if (from == FROM_WORKPLACE) {
				singleChoice = true;
			} else if (from == FROM_LOCATION) {
				singleChoice = false;
			}

			DistrictInfoVoListResponse response = (DistrictInfoVoListResponse) bundle
					.getSerializable(KEY_SOURCE_DATA);

			mHasChoosedChildren = (HashMap<Integer, List<Integer>>) bundle
					.getSerializable(KEY_CHILDREN);

			if (mHasChoosedChildren != null && mHasChoosedChildren.size() > 0) {
				// Takes the first key in HashMap iteration order, which is not necessarily the
				// smallest group index, as the group to open.
				Object[] array = mHasChoosedChildren.keySet().toArray();
				if (array.length > 0) {
					mHasChoosedGroupIndex = (Integer) array[0];
				}
			}
			if (response != null && response.errno == 0) {
				if (response.data != null && response.data.voList != null
						&& response.data.voList.size() > 0) {
					int size = response.data.voList.size();
					for (int i = 0; i < size; i++) {
						DistrictInfoVo districtInfoVo = response.data.voList
								.get(i);
						groupList.add(districtInfoVo.name);
						ArrayList<String> childListItem = new ArrayList<String>();
						if (districtInfoVo.bizCircleInfoVos != null
								&& districtInfoVo.bizCircleInfoVos.size() > 0) {
							int bizCircleInfosSize = districtInfoVo.bizCircleInfoVos
									.size();
							for (int j = 0; j < bizCircleInfosSize; j++) {
								childListItem
										.add(districtInfoVo.bizCircleInfoVos
												.get(j).name);
							}
						}
						childList.add(childListItem);
					}

					// 选择工作地点时不展示第一个区域
					if (from == FROM_WORKPLACE) {
						// Both lists drop index 0 together so group i still matches childList i.
						if (CollectionUtil.isNotEmpty(groupList)) {
							groupList.remove(0);
						}
						if (CollectionUtil.isNotEmpty(childList)) {
							childList.remove(0);
						}
					}
				}
			} else {
				// Lists stay empty here, so onCreate finishes the screen right after.
				ToastUtil.toast(this, R.string.something_wrong);
			}
		}
	}

	/**
	 * Builds both adapters, opens the starting group and re-checks its saved children; the second
	 * setCurrentPosition call passes every group that holds a pick.
	 */
	private void setAdapter() {
		groupAdapter = new LocationListAdapter(this, false, false);
		childAdapter = new LocationListAdapter(this, true);
		groupAdapter.setDatas(groupList);
		groupAdapter.setCurrentPosition(mHasChoosedGroupIndex);
		groupAdapter.setCurrentPosition(getChoosedParents());
		groupIndex = mHasChoosedGroupIndex;
		List<String> curChild = childList.get(mHasChoosedGroupIndex);
		childAdapter.setDatas(curChild);
		childAdapter.setCurrentPosition(-1);
		if (singleChoice) {
			childAdapter.setMultiCheck(false);
		} else {
			childAdapter.setMultiCheck(true);
		}

		List<Integer> selectChild = mHasChoosedChildren.get(new Integer(
				mHasChoosedGroupIndex));
		if (selectChild != null && selectChild.size() > 0) {
			for (int i = 0; i < selectChild.size(); i++) {
				// Skips saved indices past the end of the group's child list, so a stale selection
				// cannot reach the adapter.
				if (selectChild.get(i) < curChild.size()) {
					childAdapter.init(selectChild.get(i), true);
				}
			}
		}
		lv_group.setAdapter(groupAdapter);
		lv_child.setAdapter(childAdapter);
	}

	/**
	 * Groups whose pick list is non-empty; keys whose list was emptied by deselection are left
	 * out.
	 */
	private List<Integer> getChoosedParents() {
		List<Integer> parents = new ArrayList<Integer>();
		Set<Integer> keySets = mHasChoosedChildren.keySet();
		for (Integer parentId : keySets) {
			if (!CollectionUtil.isEmpty(mHasChoosedChildren.get(parentId))) {
				parents.add(parentId);
			}
		}
		return parents;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A return of 1 from the analytics bridge ends handling of this click.
		if (1 == AnalyticsEventsBridge.onItemClick(parent, view,
						position, id)) {
			return;
		}
		int viewId = parent.getId();
		if (viewId == R.id.lv_group) {
			groupAdapter.setCurrentPosition(position);
			groupAdapter.setCurrentPosition(getChoosedParents());
			groupIndex = position;
			childAdapter.setDatas(childList.get(position));
			// Clears every check and the current row before re-applying the saved picks of the new
			// group, so checks from the previous group do not carry over.
			childAdapter.init(false);
			childAdapter.setCurrentPosition(-1);
			if (mHasChoosedChildren.containsKey(new Integer(groupIndex))) {
				List<Integer> list = mHasChoosedChildren.get(new Integer(
						groupIndex));
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i) < childList.get(groupIndex).size()) {
							childAdapter.init(list.get(i), true);
						}
					}
				}
			}
		} else if (viewId == R.id.lv_child) {
			multipleDispatch(position, view);
		}
	}

	/**
	 * Applies a tap on child row position of the current group through one of three paths:
	 * deselect an existing pick, pick inside the exclusive sAny group, or add a normal pick.
	 */
	private void multipleDispatch(final int position, View view) {
		final LocationListAdapter.ItemHolder holder = (LocationListAdapter.ItemHolder) view.getTag();
		// Deselect path: the toggle turns the box off, so init receives false.
		if (childAdapter.isSelectedByPosiion(position)) {
			holder.cb_labels.toggle();
			childAdapter.init(position, holder.cb_labels.isChecked());

			if (mHasChoosedChildren.get(groupIndex) != null) {
				// Boxing makes this List.remove(Object), which drops the value position;
				// remove(int) would drop whatever sits at that index instead.
				mHasChoosedChildren.get(groupIndex).remove(
						new Integer(position));
			}
			if (mTagShow.get(groupIndex) != null) {
				mTagShow.get(groupIndex).remove(new Integer(position));
			}
			initTags();
		} else if (isMutex()) {
			if (getTagCount() > 0) {
				new MyAlertDialog(this)
						.setMessage(R.string.switch_distrint_alert)
						.setPositiveButton(R.string.sure,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										if (1 == AnalyticsEventsBridge
														.onDialogButtonClick(
																dialog, which)) {
											return;
										}
										dialog.dismiss();
										clearTags();
										// Leaves only this child of group 0 in the result; no chip
										// is added for it.
										mHasChoosedChildren.clear();
										holder.cb_labels.toggle();
										List<Integer> list = new ArrayList<Integer>();
										list.add(position);
										mHasChoosedChildren.put(groupIndex,
												list);
										childAdapter.init(position,
												holder.cb_labels.isChecked());
										childAdapter.notifyDataSetChanged();
										groupAdapter
												.setCurrentPosition(getChoosedParents());
									}
								})
						.setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										if (1 == AnalyticsEventsBridge
														.onDialogButtonClick(
																dialog, which)) {
											return;
										}
										dialog.cancel();
									}
								}).show();
			} else {
				// With no chips there is nothing to confirm, so the replacement happens at once.
				clearTags();
				mHasChoosedGroupIndex = groupIndex;
				holder.cb_labels.toggle();
				List<Integer> list = new ArrayList<Integer>();
				list.add(position);
				mHasChoosedChildren.put(groupIndex, list);
				childAdapter.init(position, holder.cb_labels.isChecked());
				childAdapter.notifyDataSetChanged();
			}
		} else {
			// Any normal pick drops a standing pick in the sAny group.
			if (anyIsSelected()) {
				mHasChoosedChildren.remove(new Integer(0));
			}

			// Single choice always passes; otherwise the count spans all groups, so with two picks
			// in one group and one in another a fourth tap is refused with a toast.
			if (singleChoice || getChoosedChildren() < LIMIT) {
				mHasChoosedGroupIndex = groupIndex;
				// 不限不选择展示”不限“tag
				if (!isMutex()) {
					// In single choice the previous chip and pick are wiped so exactly one
					// remains.
					if (singleChoice) {
						mTagShow.clear();
					}
					SparseArray<String> sparseArray = mTagShow
							.get(new Integer(groupIndex));

					if (sparseArray != null) {
						if (singleChoice) {
							sparseArray.clear();
						}
						sparseArray.put(position,
								childList.get(groupIndex).get(position));
					} else {
						SparseArray<String> sparseArray1 = new SparseArray<String>();
						sparseArray1.put(position,
								childList.get(groupIndex).get(position));
						mTagShow.put(groupIndex, sparseArray1);
					}
				}
				holder.cb_labels.toggle();
				if (singleChoice) {
					mHasChoosedChildren.clear();
				}
				List<Integer> list = mHasChoosedChildren.get(groupIndex);
				if (list != null) {
					if (singleChoice) {
						list.clear();
					}
					list.add(position);
				} else {
					List<Integer> list1 = new ArrayList<Integer>();
					list1.add(position);
					mHasChoosedChildren.put(groupIndex, list1);
				}

				childAdapter.init(position, holder.cb_labels.isChecked());
			} else {
				ToastUtil.toast(this, R.string.choose_buscycle_limit);
			}

			// Runs even after a refusal, so the group highlights and chips are redrawn from the
			// stored state.
			groupAdapter.setCurrentPosition(getChoosedParents());
			initTags();
		}
	}

	/**
	 * True only when the current group is index 0 and is named sAny.
	 */
	private boolean isMutex() {
		return groupIndex == 0 && groupList.get(groupIndex).equals(sAny);
	}

	/**
	 * True when group 0 is named sAny and has at least one pick stored.
	 */
	private boolean anyIsSelected() {
		return mHasChoosedChildren.containsKey(new Integer(0))
				&& !CollectionUtil.isEmpty(mHasChoosedChildren.get(new Integer(
						0))) && sAny.equals(groupList.get(new Integer(0)));
	}

	/**
	 * Total stored picks over every group, the value compared with LIMIT.
	 */
	private int getChoosedChildren() {
		int counts = 0;
		Collection<List<Integer>> values = mHasChoosedChildren.values();
		for (List<Integer> list : values) {
			if (list != null) {
				counts += list.size();
			}
		}
		return counts;
	}

	/**
	 * Counts chips with a non-empty name; initTags treats zero as nothing selected.
	 */
	private int getTagCount() {
		int counts = 0;
		SparseArray<String> sparseArray;
		int len = mTagShow.size();
		for (int i = 0; i < len; i++) {
			sparseArray = mTagShow.valueAt(i);
			if (sparseArray != null) {
				int childlen = sparseArray.size();
				for (int j = 0; j < childlen; j++) {
					if (!TextUtils.isEmpty(sparseArray.valueAt(j))) {
						counts++;
					}
				}
			}
		}
		return counts;
	}

	@Override
	public void onClick(View v) {
		if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
			return;
		}
		int viewId = v.getId();
		if (viewId == R.id.btn_back) {
			finish();
			// Result is set after finish has been requested, still within this same click.
			setResult(RESULT_CANCELED);
		} else if (viewId == R.id.tv_bar_right) {
			backDeliver();
			finish();
		} else if (viewId == R.id.ll_more_columns) {
			// Expanding only happens when the first line left some tags over; collapsing is always
			// allowed.
			if (MORE_TAGS_SHOW) {
				clickHideMore();
				MORE_TAGS_SHOW = false;
			} else {
				if (moreLineTags.size() > 0) {
					clickShowMore();
					MORE_TAGS_SHOW = true;
				}
			}
		} else if (viewId == R.id.clear_all) {
			clickClearAll();
		}
	}

	/**
	 * Puts the live selection map in the result bundle under KEY_CHILDREN.
	 */
	private void backDeliver() {
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_CHILDREN, mHasChoosedChildren);
		backForResult(LocationFilterMoreActivity.class, bundle, RESULT_OK);
	}

	private int mScreenWidth;

	private void initWidget() {
		mTagBufferLayout = (LinearLayout) findViewByIdExt(R.id.ll_tag_area);
		mMoreBtn = (LinearLayout) findViewByIdExt(R.id.ll_more_columns);
		mTagContainer = (LinearLayout) findViewByIdExt(R.id.ll_tag_buffer);
		mClearBtn = (Button) findViewByIdExt(R.id.clear_all);
		mMoreTags = (LinearLayout) findViewByIdExt(R.id.ll_tag_more_container);
		mContainer = (RelativeLayout) findViewByIdExt(R.id.ll_tag_more);

		mMoreBtn.setOnClickListener(this);
		mClearBtn.setOnClickListener(this);
		initMetrc();
	}

	private void initMetrc() {
		DisplayMetrics metrics = new DisplayMetrics();

		// 获取默认Display的DisplayMetrics对象
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mScreenWidth = metrics.widthPixels;

		// Screen width minus 30dp in pixels; for example 1080px at 3 pixels per dp gives 990.
		llytTagsLen = mScreenWidth - DensityUtil.dip2px(this, 30);
	}

	private void clickShowMore() {
		mContainer.setVisibility(View.VISIBLE);
		mMoreTags.setVisibility(View.VISIBLE);
		mClearBtn.setVisibility(View.VISIBLE);
		// Emptying each row detaches its tags, because a View that still has a parent cannot be
		// added to another layout.
		for (int i = 0; i < mMoreTags.getChildCount(); i++) {
			LinearLayout temp = (LinearLayout) mMoreTags.getChildAt(i);
			temp.removeAllViews();
		}
		mMoreTags.removeAllViews();
		setMoreTagsItem(mMoreTags, moreLineTags);
	}

	/**
	 * Works on a copy so moreLineTags keeps every overflow tag; each pass adds a row and
	 * initMoreTagsItem removes the tags it placed, and the loop ends because each row takes at
	 * least one.
	 */
	private void setMoreTagsItem(LinearLayout ll_container, List<TextView> tags) {
		List<TextView> temptags = new ArrayList<TextView>();
		temptags.addAll(tags);
		int line = 0;
		ll_container.removeAllViews();
		while (temptags.size() > 0) {
			LinearLayout ll_tag = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every row after the first gets a 7dp top gap.
			if (line != 0) {
				params.setMargins(0, DensityUtil.dip2px(this, 7), 0, 0);
			}
			ll_tag.setLayoutParams(params);
			// Rows are filled against the full screen width, not llytTagsLen.
			initMoreTagsItem(this, ll_tag, temptags, mScreenWidth);
			line++;
			ll_container.addView(ll_tag);
		}
	}

	/**
	 * Detaches and hides the overflow rows and the clear button.
	 */
	private void clickHideMore() {
		MORE_TAGS_SHOW = false;
		for (int i = 0; i < mMoreTags.getChildCount(); i++) {
			LinearLayout temp = (LinearLayout) mMoreTags.getChildAt(i);
			temp.removeAllViews();
		}
		mMoreTags.removeAllViews();
		mMoreTags.setVisibility(View.GONE);
		mClearBtn.setVisibility(View.GONE);
	}

	/**
	 * Drops every chip and pick and unchecks the shown child list.
	 */
	private void clickClearAll() {
		clearTags();
		mHasChoosedChildren.clear();
		childAdapter.init(false);
		childAdapter.setCurrentPosition(-1);
	}

	/**
	 * Resets all tag state and hides the whole tag area, including a collapse of the overflow
	 * rows.
	 */
	private void clearTags() {
		clickHideMore();
		moreLineTags.clear();
		oneLineTags.clear();
		mTagShow.clear();
		if (tags != null) {
			tags.clear();
		}
		mTagContainer.removeAllViews();
		mTagBufferLayout.setVisibility(View.GONE);
	}

	private void initTags() {
		if (getTagCount() == 0) {
			// With no chips left, every stored pick is cleared too, including picks that have no
			// chip such as a group 0 pick.
			clickClearAll();
		} else {
			mTagBufferLayout.setVisibility(View.VISIBLE);
			mTagContainer.setVisibility(View.VISIBLE);
			tags = new ArrayList<TextView>();
			int len = mTagShow.size();
			SparseArray<String> stringSparseArray;
			for (int i = 0; i < len; i++) {
				// Final copies let each chip's listener know which pick it removes.
				final int groupId = mTagShow.keyAt(i);
				stringSparseArray = mTagShow.valueAt(i);
				for (int j = 0; j < stringSparseArray.size(); j++) {
					final int childId = stringSparseArray.keyAt(j);
					String tagName = stringSparseArray.valueAt(j);
					if (!TextUtils.isEmpty(tagName)) {
						// 将新增的TAG加入
						TagBlue tag = new TagBlue(this);
						tag.setText(tagName);
						tag.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (1 == AnalyticsEventsBridge
												.onViewClick(v, this)) {
									return;
								}
								// Removes the pick from both maps before the list rows are
								// updated, keeping chips and result in step.
								mTagShow.get(groupId).remove(childId);
								List<Integer> list = mHasChoosedChildren
										.get(groupId);
								if (list != null) {
									list.remove(new Integer(childId));
								}
								// ListView children only cover visible rows, so the row is found
								// by offset from the first visible position; an off-screen row
								// gives null and only the adapter is updated.
								View view = lv_child.getChildAt(childId
										- lv_child.getFirstVisiblePosition());
								if (groupId == groupIndex) {
									if (view != null) {
										multiplyView = (LocationListAdapter.ItemHolder) view.getTag();
										multiplyView.cb_labels.toggle();
									}
									childAdapter.init(childId, false);
								}
								groupAdapter
										.setCurrentPosition(getChoosedParents());

								// Rebuilds every chip, which redraws the tag lines and, when no
								// chip is left, clears all picks.
								initTags();
							}
						});
						tags.add(tag);
					}
				}
			}
			showItemTag();
		}
	}

	/**
	 * Always refits the first line; when expanded, the overflow rows are rebuilt from the fresh
	 * moreLineTags.
	 */
	private void showItemTag() {
		if (MORE_TAGS_SHOW) {
			initLineTagsItem(this, mTagContainer, tags, llytTagsLen);
			setMoreTagsItem(mMoreTags, moreLineTags);
		} else {
			initLineTagsItem(this, mTagContainer, tags, llytTagsLen);
		}
	}

	/**
	 * Fills ll_tag with the tags that fit one line of llytTagsLen pixels, in list order, and sends
	 * the rest to moreLineTags.
	 */
	private void initLineTagsItem(Context context, LinearLayout ll_tag,
			List<TextView> tags, int llytTagsLen) {
		int sumTagLen = 0;
		ll_tag.removeAllViews();
		oneLineTags.clear();
		moreLineTags.clear();
		for (Iterator<TextView> it = tags.iterator(); it.hasNext();) {
			TextView tag = it.next();
			// The size is set before measuring, so widths match the drawn text.
			tag.setTextSize(14);
			int tagLen = Tools.getWidth(tag);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag
					.getLayoutParams();
			int leftMargin = params.leftMargin;
			// The first tag also pays for one leading margin.
			if (sumTagLen == 0) {
				sumTagLen += leftMargin;
			}
			// A tag needs room for its own margin plus one more; with width 990, margin 10 and
			// widths 400, 400, 300 the sums run 10, 420, 830, then 830+20+300=1150 overflows, so
			// the third tag goes to moreLineTags. A later narrower tag can still fit after a wider
			// one overflowed.
			if (sumTagLen + leftMargin * 2 + tagLen <= llytTagsLen) {
				ll_tag.addView(tag);
				sumTagLen = sumTagLen + leftMargin + tagLen;
				oneLineTags.add(tag);
			} else {
				moreLineTags.add(tag);
			}
			// The fit test keeps the sum below the width when margins are positive, so this
			// empties the passed list, overflow tags included, and they remain only in oneLineTags
			// and moreLineTags.
			if (sumTagLen < llytTagsLen) {
				it.remove();
			}
		}
	}

	/**
	 * Fills one overflow row from the front of tags, taking tags until one does not fit.
	 */
	private void initMoreTagsItem(Context context, LinearLayout ll_tag,
			List<TextView> tags, int llytTagsLen) {
		int sumTagLen = 0;
		ll_tag.removeAllViews();
		for (Iterator<TextView> it = tags.iterator(); it.hasNext();) {
			TextView tag = it.next();
			int tagLen = Tools.getWidth(tag);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag
					.getLayoutParams();
			int leftMargin = params.leftMargin;
			// As in the first line, the first tag adds one leading margin; with width 1000, margin
			// 10 and widths 300, 400, 350 the sums run 320, 730, then 1090 stops the row.
			if (sumTagLen == 0) {
				sumTagLen += leftMargin;
			}
			// Stops at the first tag that does not fit, so that tag and all later ones keep their
			// order for the next line. Only placed tags are removed from the list. A line's first tag
			// is placed however wide, so every line takes at least one.
			if (sumTagLen + leftMargin + tagLen > llytTagsLen && ll_tag.getChildCount() > 0) {
				break;
			} else {
				ll_tag.addView(tag);
				sumTagLen = sumTagLen + leftMargin + tagLen;
				it.remove();
			}
		}
	}

	/**
	 * Chip view used for each selected child, styled from the activity's theme.
	 */
	public class TagBlue extends TagBase {

		public TagBlue(Context context) {
			super(context);
		}

		@Override
		public void setBackGround() {
			// Background comes from the theme attribute, so it follows the active theme.
			setBackgroundDrawable(ThemeHelper.getDrawable(
					LocationFilterMoreActivity.this,
					R.attr.theme_drawable_filter_tags));
		}

		@Override
		public void setTextColor() {
			setTextColor(UIUtil.getColor(LocationFilterMoreActivity.this,
					R.color.white));
			// initLineTagsItem sets each tag to 14 before measuring, so this size is replaced once
			// a tag is laid out.
			setTextSize(16);
		}

		/**
		 * Left empty; chip text is set through TextView's setText(CharSequence) in initTags.
		 */
		@Override
		public void setText() {

		}
	}
}
