/*
 * Shows a list of strings as filter rows and highlights either a single current position or a list
 * of positions, with an optional per-row checkbox in multi-select mode. getView reads three
 * separate selection stores: currentPosition for the single highlight and the left-column
 * background, selects for extra highlighted positions, and selectStatus for checkbox states. The
 * setters for currentPosition, selects and multi mode call notifyDataSetChanged. init and
 * setSelectedArray only change selectStatus, so their effect shows at the next refresh.
 */
package com.torneza.newlink.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表适配器
 */
public class LocationListAdapter extends BaseListAdapter<String> {

	private int currentPosition = -1;//选中的位置,-1为未选中
	/**
	 * Keyed by row position; any position that was never put reads as false.
	 */
	public SparseBooleanArray selectStatus = new SparseBooleanArray();//存放上下切换时的状态
	private List<Integer> selects = new ArrayList<Integer>();//选中的位置列表
	private boolean isRight;//是否是右侧列表
	private boolean isMulti;//多选的情况
	private boolean isFilterMore;//多选加载更多 比如片区商圈
	private boolean isThree;//是否是3级选择的样式

	/**
	 * Leaves isMulti false and selectStatus empty, so every checkbox reads unchecked until entries
	 * are set.
	 */
	public LocationListAdapter(Context context,boolean isFilterMore) {
		super(context);
		this.isRight = true;//默认右侧列表
		this.isThree = false;//默认非3级选择样式
		this.isFilterMore = isFilterMore;
	}

	public LocationListAdapter(Context context,boolean isRight,boolean isThree ) {
		super(context);
		this.isRight = isRight;
		this.isThree = isThree;
		// Only positions present in getDatas() at construction get a false entry; rows added later
		// simply have no key, which also reads as false.
		init(false);
	}

	public void init(boolean flag){
		for (int i = 0; i < getDatas().size(); i++) {
			selectStatus.put(i, flag);
		}
	}

	public void init(int position ,boolean flag){
		selectStatus.put(position, flag);
	}

	/**
	 * 选中的位置
	 */
	public void setCurrentPosition(int currentArea_id) {
		this.currentPosition = currentArea_id;
		this.notifyDataSetChanged();
	}

	public void setCurrentPosition(List<Integer> selects) {
		// Keeps the caller's list object itself, so later changes to it appear on the next redraw;
		// null or empty means no extra highlights.
		this.selects = selects;
		this.notifyDataSetChanged();
	}

	public boolean isSelectedByPosiion(int position){
		// SparseBooleanArray.get returns false for positions without an entry.
		return selectStatus.get(position);
	}

	/**
	 * 返回选中的位置
	 */
	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * 是否多选
	 */
	public void setMultiCheck(boolean flag) {
		this.isMulti = flag;
		this.notifyDataSetChanged();
	}

	/**
	 * 多选列表全部是否选中的状态
	 */
	public void setSelectedArray(SparseBooleanArray isChecks) {
		// Replaces the whole array, so later init calls write into the caller's object; no refresh
		// is triggered here.
		selectStatus = isChecks;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);

		ItemHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_house_list_filter_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.tv_filter.setText(getDatas().get(position));//城市或行政区name 或商圈
		// The colour is reset first because a recycled row may still carry the highlight colour
		// from another position.
		holder.tv_filter.setTextColor(UIUtil.getColor(context, R.color.light_black_1));
		if(!isThree){
			if(isRight){
				//右侧
				holder.ll_item.setBackgroundResource(android.R.color.transparent);
			} else{//左侧
				// In the left column the selector background is restored, then replaced by a solid
				// colour for the current row; for example, with currentPosition 2 only row 2 gets
				// the solid colour. The three-level style sets no background at all.
				holder.ll_item.setBackgroundResource(R.drawable.list_item_selector);
				//背景色
				if(currentPosition == position){
					holder.ll_item.setBackgroundColor(UIUtil.getColor(context, R.color.imageview_border));
				}
			}
		}
		if (currentPosition == position) {
			//当前选中的区域
			holder.tv_filter.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_newhouse_list_filter_text));
		} 
		if (selects != null && selects.size() > 0) {
			// Linear scan of selects for every row; a position listed twice just sets the same
			// colour twice.
			for (int index : selects) {
				if (position == index) {
					holder.tv_filter.setTextColor(ThemeHelper.getColor(context, R.attr.theme_color_newhouse_list_filter_text));
				}
			}
		}
		if (isMulti) {
			//多选
			holder.cb_labels.setVisibility(View.VISIBLE);
			// Positions without an entry show unchecked.
			holder.cb_labels.setChecked(selectStatus.get(position));
		} else {
			holder.cb_labels.setVisibility(View.GONE);
		}
		return convertView;
	}
	public static  class ItemHolder {
		public LinearLayout ll_item;//整个item
		public TextView tv_filter;//区域名字
		public CheckBox cb_labels;//多选按钮
		public ItemHolder(View view){
			ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
			tv_filter = (TextView) view.findViewById(R.id.tv_filter);
			cb_labels = (CheckBox) view.findViewById(R.id.cb_labels);
		}
	}
}
