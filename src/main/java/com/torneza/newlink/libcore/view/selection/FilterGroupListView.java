/*
 * Builds a filter picker of up to three columns from a tree of ConfigVo nodes. The first column
 * lists the top-level groups and the second shows the children of the chosen group. A third column
 * appears when the chosen single-choice child has children of its own. Chosen entries are kept as
 * FilterItem objects in three SparseArrays keyed by first-column index, and every change calls
 * refreshTags, which rebuilds a row of removable tags from those arrays. setData must run first,
 * because it fills mData and the initial choices; getSelected later reads the same arrays back.
 */
package com.torneza.newlink.libcore.view.selection;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.bean.ConfigVo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 多级菜单筛选条件列表
 */
public class FilterGroupListView extends LinearLayout implements View.OnClickListener {

    private List<ConfigVo> mData;//全部数据，解析成多级菜单
    /**
     * This index never points to a group without children, because the first-column click ignores
     * such groups. setSecondAdapter depends on that, since it reads the first and last child.
     */
    private int mFirstListIndex;//第一列当前选中下标
    private SparseArray<FilterItem> mSecondSingleNode = new SparseArray<>();//第二列单选时选中的节点，按第一列下标存储
    private SparseArray<FilterItem> mThridSingleNode = new SparseArray<>();//第三列单选时选中的节点，按第一列下标存储
    /**
     * The outer key is the first-column index and the inner key the second-column row of each
     * checked entry. SparseArray keeps both sorted ascending, and that order sets the order of the
     * multi-choice tags.
     */
    private SparseArray<SparseArray<FilterItem>> mMultiNode = new SparseArray<>();//多选节点的所有被选中index

    private RecyclerView mFirstList;
    private RecyclerView mSecondList;
    private RecyclerView mThridList;
    private ViewGroup mTagsContainer;
    private View mClearAll;//清空已选条件
    private SingleSelectionListAdapter mFirstAdapter;

    public FilterGroupListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.filter_group_listview, this);
        mFirstList = (RecyclerView) findViewById(R.id.first_list);
        mFirstList.setLayoutManager(new LinearLayoutManager(context));
        mSecondList = (RecyclerView) findViewById(R.id.second_list);
        mSecondList.setLayoutManager(new LinearLayoutManager(context));
        mThridList = (RecyclerView) findViewById(R.id.thrid_list);
        mThridList.setLayoutManager(new LinearLayoutManager(context));
        mTagsContainer = (ViewGroup) findViewById(R.id.tag_container);
        mClearAll = findViewById(R.id.clear_all);
        mClearAll.setOnClickListener(this);
    }

    /**
     * When initSelectedList is given, its items are restored in the same form getSelected returns
     * them. When it is null, each group instead gets its first child whose value equals the
     * group's defaultValue. The arrays are not cleared beforehand, and mFirstListIndex keeps its
     * old value, so the second column opens on that group; that group's children must be non-null
     * and non-empty.
     */
    public void setData(@NonNull final List<ConfigVo> data, ArrayList<FilterItem> initSelectedList) {
        mData = data;
        if (initSelectedList != null) {
            //初始化选中参数
            for (FilterItem itemData : initSelectedList) {
                // The mIsMulti flag, then the path length, decide which array an item goes into. A
                // two-element path is a second-column choice; any other length is a third-column
                // choice.
                if (itemData.mIsMulti) {
                    //多选
                    SparseArray<FilterItem> multiSparseArray = mMultiNode.get(itemData.mPosition[0]);
                    if (multiSparseArray == null) {
                        multiSparseArray = new SparseArray();
                        mMultiNode.put(itemData.mPosition[0], multiSparseArray);
                    }
                    // Items are filed by group and then by row, so a later item for the same row
                    // replaces the earlier one.
                    multiSparseArray.put(itemData.mPosition[1], itemData);
                } else {
                    //单选或自定义
                    if (itemData.mPosition.length == 2) {
                        //第二层
                        mSecondSingleNode.put(itemData.mPosition[0], itemData);
                    } else {
                        //第三层
                        mThridSingleNode.put(itemData.mPosition[0], itemData);
                    }
                }
            }
        } else {
            //初始化默认参数
            for (int i = 0; i < data.size(); i++) {
                ConfigVo parentNode = data.get(i);
                // Groups without children or without a defaultValue get no preset. For example,
                // defaultValue "b" over children with values a, b, c stores child 1 with the path
                // {i, 1}.
                if (parentNode.children != null && parentNode.children.size() > 0 && !TextUtils.isEmpty(parentNode.defaultValue)) {
                    int size = parentNode.children.size();
                    for (int j = 0; j < size; j++) {
                        if (TextUtils.equals(parentNode.defaultValue, parentNode.children.get(j).value)) {
                            FilterItem filterItem = new FilterItem();
                            filterItem.mConfigVo = parentNode.children.get(j);
                            filterItem.mKey = parentNode.key;
                            filterItem.mPosition = new int[]{i, j};
                            mSecondSingleNode.put(i, filterItem);
                            break;
                        }
                    }
                }
            }
        }
        //刷新tag列表
        refreshTags();
        //第一列
        mFirstAdapter = new SingleSelectionListAdapter(mFirstList, R.layout.filter_first_item, getNodeTitles(data),
                new SingleChoiceItemListAdapter.ListClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // 没有子项的分组不改第二列，当前下标也留在第二列所显示的分组上
                        List<ConfigVo> list = data.get(position).children;
                        //第一列的child不为空，显示第二列的列表
                        if (list != null && list.size() > 0) {
                            mFirstListIndex = position;
                            setSecondAdapter(list);
                        }
                    }
                });
        mFirstList.setAdapter(mFirstAdapter);
        //第二列
        setSecondAdapter(data.get(mFirstListIndex).children);
    }

    /**
     * 第二列自适应
     */
    private void setSecondAdapter(final List<ConfigVo> data) {
        // Picks the second-column form from the children. A last child of type "range" gives
        // preset rows plus a custom range; a first child of type "checkbox" gives multi-choice;
        // anything else gives single choice with an optional third column. The list is read at its
        // first and last index, so it must not be empty.
        if (TextUtils.equals(data.get(data.size() - 1).type, "range")) {
            //范围选择器，ext属性包含最小值、最大值和单位
            final ConfigVo currentVo = data.get(data.size() - 1);
            // ext.min and ext.max must be integer strings, because Integer.valueOf throws
            // NumberFormatException on anything else.
            final int minData = Integer.valueOf(currentVo.ext.min);
            final int maxData = Integer.valueOf(currentVo.ext.max);
            final String unit = currentVo.ext.unit;
            // The range node is left out of the row titles, so rows 0 to size-2 map straight onto
            // the preset children.
            SelfdesignSelectionListAdapter adapter = new SelfdesignSelectionListAdapter(mSecondList,
                    getNodeTitles(data.subList(0, data.size() - 1)), minData, maxData, unit,
                    new SingleChoiceItemListAdapter.ListClickListener() {
                @Override
                public void onItemClick(int position) {
                    FilterItem selectData = mSecondSingleNode.get(mFirstListIndex);
                    if (selectData != null){
                        // A tap on the row that is already chosen changes nothing and skips the
                        // tag rebuild.
                        if (selectData.mPosition[1] == position) {
                            return;
                        }
                    }
                    FilterItem filterItem = new FilterItem();
                    filterItem.mKey = mData.get(mFirstListIndex).key;
                    filterItem.mConfigVo = data.get(position);
                    filterItem.mPosition = new int[]{mFirstListIndex, position};
                    mSecondSingleNode.put(mFirstListIndex, filterItem);
                    refreshTags();
                }
            }, new SelfdesignSelectionListAdapter.OnSelfDesignCompletedListener() {
                @Override
                public void onSelfDesignCompleted(int firstValue, int secondValue) {
                    FilterItem filterItem = new FilterItem();
                    filterItem.mKey = mData.get(mFirstListIndex).key;
                    // The range ConfigVo from data is reused and overwritten in place. With 50,
                    // 200 and unit "m", its value becomes "50:200" and its name "50~200m", so the
                    // tree itself keeps the last custom range.
                    filterItem.mConfigVo = data.get(data.size() - 1);
                    filterItem.mConfigVo.value = firstValue + ":" + secondValue;
                    filterItem.mConfigVo.name = firstValue + "~" + secondValue + unit;
                    filterItem.mPosition = new int[]{mFirstListIndex, data.size() - 1};
                    mSecondSingleNode.put(mFirstListIndex, filterItem);
                    refreshTags();
                }
            });
            FilterItem secondItem = mSecondSingleNode.get(mFirstListIndex);
            if (secondItem != null) {
                // Restores the marked row for this group, which may be the range entry at index
                // size-1.
                adapter.setInitSelected(secondItem.mPosition[1]);
            }
            mSecondList.setAdapter(adapter);
            // Range columns and checkbox columns never open a third column.
            hideThridList();
        } else if (TextUtils.equals(data.get(0).type, "checkbox")) {
            //多选列表
            MultiSelectionListAdapter adapter = new MultiSelectionListAdapter(mSecondList,
                    getNodeTitles(data), new MultiChoiceItemListAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, boolean isCheck) {
                    SparseArray<FilterItem> multiSelected = mMultiNode.get(mFirstListIndex);
                    // The per-group map is created on the first check. Unchecking only removes the
                    // row and can leave an empty map, which refreshTags skips.
                    if (multiSelected == null) {
                        multiSelected = new SparseArray<>();
                        mMultiNode.put(mFirstListIndex, multiSelected);
                    }
                    if (isCheck) {
                        FilterItem filterItem = new FilterItem();
                        filterItem.mKey = mData.get(mFirstListIndex).key;
                        filterItem.mConfigVo = data.get(position);
                        filterItem.mIsMulti = true;
                        filterItem.mPosition = new int[]{mFirstListIndex, position};
                        multiSelected.put(position, filterItem);
                    } else {
                        multiSelected.remove(position);
                    }
                    refreshTags();
                }
            });
            //加载已选择的数据
            SparseArray<FilterItem> multiSelected = mMultiNode.get(mFirstListIndex);
            if (multiSelected != null) {
                int size = multiSelected.size();
                for (int i = 0; i < size; i++) {
                    // Rows are marked before the adapter is attached, so the first bind already
                    // shows them checked.
                    adapter.setInitSelectedItem(multiSelected.keyAt(i), true);
                }
            }
            mSecondList.setAdapter(adapter);
            hideThridList();
        } else {
            SingleSelectionListAdapter adapter = new SingleSelectionListAdapter(mSecondList, R.layout.popwindow_list_item, getNodeTitles(data),
                    new SingleChoiceItemListAdapter.ListClickListener() {
                @Override
                public void onItemClick(int position) {
                    //单选列表
                    FilterItem selectData = mSecondSingleNode.get(mFirstListIndex);
                    if (selectData != null){
                        if (selectData.mPosition[1] == position) {
                            return;
                        }
                    }
                    FilterItem filterItem = new FilterItem();
                    filterItem.mKey = mData.get(mFirstListIndex).key;
                    filterItem.mConfigVo = data.get(position);
                    filterItem.mPosition = new int[]{mFirstListIndex, position};
                    mSecondSingleNode.put(mFirstListIndex, filterItem);
                    mThridSingleNode.remove(mFirstListIndex);//重置第三层的已选条件
                    // A new second-column choice opens its own children as the third column.
                    // Nothing is marked there, since the stored third choice was just cleared.
                    if (filterItem.mConfigVo.children != null && filterItem.mConfigVo.children.size() > 0) {
                        setThridAdapter(filterItem.mConfigVo, position, filterItem.mConfigVo.children);
                    } else {
                        hideThridList();
                    }
                    refreshTags();
                }
            });
            FilterItem selectItem = mSecondSingleNode.get(mFirstListIndex);
            if (selectItem != null) {
                adapter.setInitSelected(selectItem.mPosition[1]);
            }
            mSecondList.setAdapter(adapter);
            // When the column is rebuilt after a group switch or a clear, the third column
            // reappears only if the stored second choice has children.
            if (selectItem != null) {
                int selectPosition = selectItem.mPosition[1];
                //判断第二列选中项是否有第三层
                List<ConfigVo> dataList = data.get(selectPosition).children;
                if (dataList != null && dataList.size() > 0) {
                    setThridAdapter(data.get(selectPosition), selectPosition, dataList);
                } else {
                    hideThridList();
                }
            } else {
                hideThridList();
            }
        }
    }

    private void hideThridList() {
        mThridList.setVisibility(GONE);
    }

    /**
     * secondPosition is captured so that a tap stores the full path {first, second, third}. The
     * tag key comes from the parent second-column node, not from the group.
     */
    private void setThridAdapter(final ConfigVo parentConfigVo, final int secondPosition, final List<ConfigVo> data) {
        mThridList.setVisibility(VISIBLE);
        SingleSelectionListAdapter adapter = new SingleSelectionListAdapter(mThridList, R.layout.popwindow_list_item, getNodeTitles(data),
                new SingleChoiceItemListAdapter.ListClickListener() {
            @Override
            public void onItemClick(int position) {
                //单选列表
                FilterItem selectData = mThridSingleNode.get(mFirstListIndex);
                if (selectData != null){
                    if (selectData.mPosition[2] == position) {
                        return;
                    }
                }
                FilterItem thridFilterItem = new FilterItem();
                thridFilterItem.mKey = parentConfigVo.key;
                thridFilterItem.mConfigVo = data.get(position);
                thridFilterItem.mPosition = new int[]{mFirstListIndex, secondPosition, position};
                mThridSingleNode.put(mFirstListIndex, thridFilterItem);
                refreshTags();
            }
        });
        //加载已选择的数据
        FilterItem thridItem = mThridSingleNode.get(mFirstListIndex);
        if (thridItem != null) {
            //第二层节点一致才显示
            if (secondPosition == thridItem.mPosition[1]) {
                adapter.setInitSelected(mThridSingleNode.get(mFirstListIndex).mPosition[2]);
            }
        }
        mThridList.setAdapter(adapter);
    }

    /**
     * 给定的list返回title列表
     */
    public String[] getNodeTitles(List<ConfigVo> data) {
        // Titles keep the list order, so a row index in any column equals the child index in its
        // list.
        String[] arr = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            arr[i] = data.get(i).name;
        }
        return arr;
    }

    /**
     * 1.遍历节点组织数据
     * 2.生成Tag
     */
    public void refreshTags() {
        // Tags are rebuilt from scratch, one group at a time in ascending first-column order. A
        // stored second choice yields one tag, replaced by the third choice if there is one; only
        // when there is no second choice are the group's checked rows added, in row order.
        // Example: group 0 with a second and a third choice, plus group 1 with rows 0 and 3
        // checked, gives three tags: the third choice, then row 0, then row 3.
        mTagsContainer.removeAllViews();
        final ArrayList<FilterItem> itemList = new ArrayList<>();
        //固定是顺序遍历，已保证tag的顺序
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            FilterItem selectItem = mSecondSingleNode.get(i);
            //优先匹配第二层
            if (selectItem != null) {
                //匹配第三层
                FilterItem thridFilterItem = mThridSingleNode.get(i);
                if (thridFilterItem != null) {
                    selectItem = thridFilterItem;
                }
                itemList.add(selectItem);
                //多选数据
            } else {
                SparseArray<FilterItem> multiSparseArray = mMultiNode.get(i);
                if (multiSparseArray != null && multiSparseArray.size() > 0) {
                    int multiSize = multiSparseArray.size();
                    for (int j = 0; j < multiSize; j++) {
                        itemList.add(multiSparseArray.get(multiSparseArray.keyAt(j)));
                    }
                }
            }
        }
        if (itemList.size() == 0) {
            mClearAll.setVisibility(GONE);
            mTagsContainer.setVisibility(GONE);
        } else {
            mClearAll.setVisibility(VISIBLE);
            mTagsContainer.setVisibility(VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View.OnClickListener tagOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                        return;
                    }
                    // Only the clicked tag is removed, with no rebuild, so the remaining tags keep
                    // valid indexes into the captured itemList.
                    mTagsContainer.removeView(view);
                    if (mTagsContainer.getChildCount() == 0) {
                        mTagsContainer.setVisibility(View.GONE);
                        mClearAll.setVisibility(View.GONE);
                    }
                    // The view's tag holds this item's index in itemList, set when the tag was
                    // inflated.
                    FilterItem itemData = itemList.get((Integer) view.getTag());
                    if (itemData.mIsMulti) {
                        SparseArray<FilterItem> multiSparseArray = mMultiNode.get(itemData.mPosition[0]);
                        multiSparseArray.remove(itemData.mPosition[1]);
                    } else {
                        //重置第二层
                        mSecondSingleNode.remove(itemData.mPosition[0]);
                        //重置第三层
                        mThridSingleNode.remove(itemData.mPosition[0]);
                    }
                    //重置第二列选择状态
                    if (itemData.mPosition[0] == mFirstListIndex) {
                        // The visible second column is touched only when the removed item belongs
                        // to the group on show. Other groups pick up the change when they are
                        // reopened.
                        resetSecondList(itemData.mPosition[1]);
                    }
                }
            };
            for (int i = 0; i < itemList.size(); i++) {
                TextView button = (TextView) inflater.inflate(R.layout.item_tag, mTagsContainer, false);
                button.setText(itemList.get(i).mConfigVo.name);
                button.setSelected(true);
                // Stores the item's index, which the click handler reads back to find the entry to
                // remove.
                button.setTag(Integer.valueOf(i));
                button.setOnClickListener(tagOnClickListener);
                mTagsContainer.addView(button);
            }
        }
    }

    /**
     * Clears the removed choice from the second column and hides the third. A multi-choice adapter
     * unchecks just that row; any other adapter is reset with -1 in place of a row index. All rows
     * are then redrawn.
     */
    private void resetSecondList(int position) {
        hideThridList();
        RecyclerView.Adapter adapter = mSecondList.getAdapter();
        if (adapter instanceof MultiSelectionListAdapter) {
            ((MultiSelectionListAdapter) adapter).setInitSelectedItem(position, false);
        } else {
            ((SingleChoiceItemListAdapter) adapter).setInitSelected(-1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int i = v.getId();
        // Clearing drops every stored choice, defaults included. It then redraws the current
        // group's second column with nothing marked.
        if (i == R.id.clear_all) {
            mSecondSingleNode.clear();
            mThridSingleNode.clear();
            mMultiNode.clear();
            refreshTags();
            setSecondAdapter(mData.get(mFirstListIndex).children);

        }
    }

    /**
     * One chosen entry. mKey is the key of the node whose child was picked, mConfigVo is the
     * picked node, and mPosition is its path of two or three column indexes.
     */
    public static class FilterItem implements Serializable {
        private static final long serialVersionUID = -7666540481397570487L;

        public String mKey;
        public ConfigVo mConfigVo;
        //记录当前节点完整路径
        public int[] mPosition;
        //是否是多选节点
        public boolean mIsMulti;
    }

    @NonNull
    public ArrayList<FilterItem> getSelected() {
        ArrayList<FilterItem> arrayList = new ArrayList<>();
        int secondeSize = mSecondSingleNode.size();
        for (int i = 0; i < secondeSize; i++) {
            arrayList.add(mSecondSingleNode.valueAt(i));
        }
        int thridSize = mThridSingleNode.size();
        for (int i = 0; i < thridSize; i++) {
            arrayList.add(mThridSingleNode.valueAt(i));
        }
        int multiSize = mMultiNode.size();
        for (int i = 0; i < multiSize; i++) {
            SparseArray<FilterItem> sa = mMultiNode.valueAt(i);
            for (int j = 0; j < sa.size(); j++) {
                arrayList.add(sa.valueAt(j));
            }
        }
        return arrayList;
    }
}
