/*
 * Overlays a dimmed panel holding a single-choice filter list. setData must supply a list before
 * show can make the panel visible, and show toggles, hiding the panel when it is already up.
 * Picking a row selects it in the adapter, passes the position and item to the registered
 * OnFilterItemClick and then hides the panel. A click on the panel outside the list also hides it.
 */
package com.torneza.newlink.libcore.ui.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torneza.newlink.libcore.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

/**
 * 筛选 条件遮罩View
 */
public class RouteAgentFilterBlockView extends LinearLayout implements AdapterView.OnItemClickListener {

    private ListView lvGroup;
    private RouteAgentFilterAdapter groupAdapter;

    private List<? extends IRouteAgentFilterDataSet> groupListData;

    private OnFilterItemClick onFilterItemClick;

    public RouteAgentFilterBlockView(Context context) {
        super(context);
        init();
    }

    public RouteAgentFilterBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void setOnFilterItemClick(OnFilterItemClick onFilterItemClick) {
        this.onFilterItemClick = onFilterItemClick;
    }

    /**
     * Visible goes to GONE; hidden goes to VISIBLE only when setData has supplied a non-null list,
     * otherwise it stays GONE.
     */
    public void show() {
        if (getVisibility() == VISIBLE) {
            setVisibility(View.GONE);
        } else if (checkData()) {
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }

    public void dismiss() {


        setVisibility(View.GONE);

    }

    private boolean checkData() {
        // Only null counts as missing, so an empty list still lets the panel open.
        return groupListData != null;

    }

    /**
     * 设置未选中下的数据
     *
     * @param groupListData 分组数据
     */
    public void setData(List<? extends IRouteAgentFilterDataSet> groupListData) {
        // The list is kept by reference for checkData and also handed to the adapter.
        this.groupListData = groupListData;
        setUnCheckedData(groupListData);
    }

    /**
     * 设置未选中数据
     *
     * @param groupListData 分组数据
     */
    private void setUnCheckedData(List groupListData) {
        groupAdapter.setDatas(groupListData);
    }


    private void init() {
        setBackgroundResource(R.color.subtransparent);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dismiss();
            }
        });
        // Inflates the layout with this view as its parent, so lv_group is found inside it.
        View rootView = View.inflate(getContext(), R.layout.lib_route_filter_view, this);
        lvGroup = (ListView) rootView.findViewById(R.id.lv_group);
        groupAdapter = new RouteAgentFilterAdapter(getContext());
        lvGroup.setAdapter(groupAdapter);
        lvGroup.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
            return;
        }
        groupAdapter.selectItemRefresh(position);
        // The listener is optional; selection and dismissal happen even when none is set.
        if (onFilterItemClick != null) {
            onFilterItemClick.onFilterItemClick(position, groupAdapter.getItem(position));
        }
        dismiss();
    }

    public interface OnFilterItemClick {
        void onFilterItemClick(int position, IRouteAgentFilterDataSet data);
    }
}
