/*
 * A two-level filter popup that shows a group list and a sub list side by side over a
 * semi-transparent backdrop. setData fills both lists, with sub list i belonging to group i.
 * Tapping a group swaps the sub list. Tapping a sub item clears the selections in the other
 * groups, reports the group and sub values to the listener, and closes the popup.
 */
package com.torneza.newlink.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.NewHouseFilterBean;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;

import java.util.List;

/**
 * 两级筛选弹出视图
 */
public class VisitFilterBlockView extends LinearLayout implements
		AdapterView.OnItemClickListener {

	public interface OnFilterItemClick {
		public void onFilterItemClick(String key, String value);
	}

	private OnFilterItemClick onFilterItemClick;
	private ListView lvGroup;
	private ListView lvSub;
	private NewHouseFilterAdapter groupAdapter;
	private NewHouseFilterAdapter subAdapter;

	private List<NewHouseFilterBean> groupListData;
	private List<List<NewHouseFilterBean>> subListData;

	/**
	 * Set by group taps. It starts at 0, which matches setData first showing sub list 0.
	 */
	private int tempGroupIndex;

	public VisitFilterBlockView(Context context) {
		super(context);
		init();
	}

	public VisitFilterBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setOnFilterItemClick(OnFilterItemClick onFilterItemClick) {
		this.onFilterItemClick = onFilterItemClick;
	}

	/**
	 * Acts as a toggle. A visible view hides, and a hidden one opens only once setData has
	 * supplied both lists.
	 */
	public void show() {
		if (getVisibility() == View.VISIBLE) {
			this.setVisibility(View.GONE);
		} else {
			if (checkData()) {
				setVisibility(View.VISIBLE);
			} else {
				setVisibility(View.GONE);
			}
		}
	}

	public void dismiss() {
		setVisibility(View.GONE);
	}

	private boolean checkData() {
		return groupListData != null && subListData != null;
	}

	/**
	 * subListData must not be null, since its size is read here. It should have one entry per
	 * group, because group taps index into it by position.
	 */
	public void setData(List<NewHouseFilterBean> groupListData,
			List<List<NewHouseFilterBean>> subListData) {
		this.groupListData = groupListData;
		this.subListData = subListData;
		groupAdapter.setDatas(groupListData);
		if (subListData.size() > 0) {
			subAdapter.setDatas(subListData.get(0));
		}
	}

	private void init() {
		this.setBackgroundResource(R.color.subtransparent);

		// 点击半透明背景dismiss
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		View view = View.inflate(getContext(), R.layout.lib_filter_view, this);
		lvGroup = (ListView) view.findViewById(R.id.lv_group);
		lvSub = (ListView) view.findViewById(R.id.lv_sub);

		groupAdapter = new NewHouseFilterAdapter(getContext());
		subAdapter = new NewHouseFilterAdapter(getContext());

		lvGroup.setAdapter(groupAdapter);
		lvSub.setAdapter(subAdapter);

		lvGroup.setOnItemClickListener(this);
		lvSub.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.lv_group:
			tempGroupIndex = position;
			groupAdapter.selectItemRefresh(position);
			// Throws if subListData has fewer entries than the tapped group position.
			subAdapter.setDatas(subListData.get(position));
			break;
		case R.id.lv_sub:
			subAdapter.selectItemRefresh(position);

			// 重置其他分组的筛选状态
			for (int i = 0; i < groupListData.size(); i++) {
				if (i != tempGroupIndex) {
					NewHouseFilterBean.resetFilterState(subListData.get(i));
				}
			}

			if (onFilterItemClick != null) {
				onFilterItemClick.onFilterItemClick(
						((NewHouseFilterBean) groupAdapter.getItem(tempGroupIndex)).value,
						((NewHouseFilterBean) subAdapter.getItem(position)).value);
			}
			dismiss();
			break;
		default:
			break;
		}
	}
}
