/*
 * Builds a row of filter tabs from a server-supplied filter tree and keeps one map of query
 * parameters that follows the user's choices. init enqueues the request, and on success it clears
 * the tab group and turns each top-level filter into a tab controller through generateFilterTab.
 * It then resets mFilterParams to a copy of the defaults gathered while the tabs were built and
 * reports that map to the listener. Filters of type customerTag become a grouped multi-select tab
 * whose data is built on first open; other filters become a one- or two-level list.
 * setCallBackListener has to be called before the response arrives, because the listener is called
 * without a null check.
 */
package com.torneza.newlink.libcore.view.selection;

import android.app.Activity;
import android.text.TextUtils;

import com.torneza.newlink.libcore.model.bean.CustomerListFilterVo;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SelectionTabFilterPresenter {
    public static final String KEY_DEL_TYPE = "delType";
    public static final String KEY_STAGE = "stage";
    public static final String TYPE_TAG = "customerTag";
    /**
     * Live query parameters, replaced by a copy of the defaults after each load; the same map
     * instance goes to the listener and to getFilterParams, so holders see later edits.
     */
    public Map<String, String> mFilterParams;
    /**
     * Filled as a side effect of building tabs; only init creates this map.
     */
    public Map<String, String> mDefaultParams;
    private SelectionTabGroup mSelectionTabGroup;
    private Activity mActivity;
    /**
     * Both maps are keyed by the tag filter's name and filled when the tag window first loads;
     * onConfirm reads them with the key it is given.
     */
    private Map<String, GroupTagsPopWindowFactory.GroupTagData> mTagDatas = new HashMap<>();
    private Map<String, List<CustomerListFilterVo>> mTagFilter = new HashMap<>();
    private CallBackListener mCallBackListener;

    /**
     * The customerTag tab built by generateTagTab; a change in a two-level list clears its window
     * data.
     */
    private GroupTagsPopWindowFactory mTagTab;

    /**
     * Unlike init, this creates neither parameter map nor any tabs.
     */
    public void initView(Activity activity, SelectionTabGroup selectionTabGroup) {
        this.mActivity = activity;
        this.mSelectionTabGroup = selectionTabGroup;
    }

    public void init(Activity activity, SelectionTabGroup selectionTabGroup, HttpCall<Result<ListVo<CustomerListFilterVo>>> httpCall) {
        this.mActivity = activity;
        this.mSelectionTabGroup = selectionTabGroup;
        mDefaultParams = new HashMap<String, String>();
        mFilterParams = new HashMap<>();
        httpCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<CustomerListFilterVo>>>() {
            @Override
            public void onResponse(Result<ListVo<CustomerListFilterVo>> result, Response<?> response, Throwable throwable) {
                if (isSuccess()) {
                    // Stops here once the activity is finishing, so no views are touched after
                    // teardown.
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    mSelectionTabGroup.clearTabs();
                    for (CustomerListFilterVo vo : result.data.voList) {
                        SelectionTabGroup.TabController tabController = generateFilterTab(vo);
                        if (tabController != null) {
                            mSelectionTabGroup.addTab(tabController);
                        }
                    }
                    // A copy, so later edits to the live map leave the defaults as they were;
                    // defaults {stage=1} give a fresh live map {stage=1}.
                    mFilterParams = new HashMap<>(mDefaultParams);
                    mCallBackListener.onFilterChange(mFilterParams);
                }
            }
        });
    }

    /**
     * Returns null for a non-tag filter with no children, and the caller skips that filter.
     */
    private SelectionTabGroup.TabController generateFilterTab(final CustomerListFilterVo filterVo) {
        if (TYPE_TAG.equals(filterVo.type)) {
            return generateTagTab(filterVo);
        } else {
            if (filterVo.children == null || filterVo.children.size() == 0) {
                return null;
            }

            // Turns true if any first-level child has children of its own; the whole tab then
            // becomes two-level.
            boolean mIsTwoLevel = false;

            // These arrays run parallel to filterVo.children; twoLevelItems[i] stays null for a
            // row without children.
            String[] oneLevelItems = new String[filterVo.children.size()];
            String[][] twoLevelItems = new String[oneLevelItems.length][];

            int oneLevelIndex = 0;
            int[] twoLevelIndexes = new int[oneLevelItems.length];
            for (int i = 0; i < oneLevelItems.length; i++) {
                CustomerListFilterVo oneLevelVo = filterVo.children.get(i);
                oneLevelItems[i] = oneLevelVo.name;
                // Example: defaultValue "2" with child values "1","2" gives oneLevelIndex 1 and
                // puts key=2 into the defaults; if nothing matches, the index stays 0 and no
                // default is stored.
                if (TextUtils.equals(filterVo.defaultValue, oneLevelVo.value)) {
                    oneLevelIndex = i;

                    mDefaultParams.put(filterVo.key, filterVo.defaultValue);
                }
                if (oneLevelVo.children != null && oneLevelVo.children.size() > 0) {
                    mIsTwoLevel = true;
                    twoLevelItems[i] = new String[oneLevelVo.children.size()];
                    for (int j = 0; j < twoLevelItems[i].length; j++) {
                        CustomerListFilterVo twoLevelVo = oneLevelVo.children.get(j);
                        twoLevelItems[i][j] = twoLevelVo.name;
                        // Each row keeps its own default index, and the default first-level row's
                        // index is used for the initial selection.
                        if (TextUtils.equals(oneLevelVo.defaultValue, twoLevelVo.value)) {
                            twoLevelIndexes[i] = j;
                            mDefaultParams.put(oneLevelVo.key, oneLevelVo.defaultValue);
                        }
                    }
                }
            }

            SelectionTabGroup.TabController listTabController;
            if (!mIsTwoLevel) {
                ListPopWindowFactory listPopWindowFactory = new ListPopWindowFactory(mSelectionTabGroup, oneLevelItems, new ListPopWindowFactory.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String itemValue = filterVo.children.get(position).value;
                        // Writes and notifies only on a real change, so tapping the selected item
                        // again fires nothing.
                        if (!TextUtils.equals(itemValue, mFilterParams.get(filterVo.key))) {
                            mFilterParams.put(filterVo.key, itemValue);
                            mCallBackListener.onFilterChange(mFilterParams);
                        }
                    }
                });
                listPopWindowFactory.setDefaultIndex(oneLevelIndex);
                listTabController = listPopWindowFactory;
            } else {
                TwoLevelListPopWindowFactory twoLevelListPopWindowFactory = new TwoLevelListPopWindowFactory(mSelectionTabGroup, oneLevelItems, twoLevelItems, new TwoLevelListPopWindowFactory.OnItemClickListener() {
                    @Override
                    public void onItemClick(int firstIndex, int secondIndex) {
                        CustomerListFilterVo oneVo = filterVo.children.get(firstIndex);
                        String oneValue = oneVo.value;
                        String twoValue = oneVo.children.get(secondIndex).value;

                        // Counts as a change when either level differs; both keys are then written
                        // together.
                        if (!(TextUtils.equals(oneValue, mFilterParams.get(filterVo.key)) &&
                                TextUtils.equals(twoValue, mFilterParams.get(oneVo.key)))) {
                            mFilterParams.put(filterVo.key, oneValue);
                            mFilterParams.put(oneVo.key, twoValue);

                            // mTagTab exists only when a customerTag filter was supplied.
                            if (mTagTab != null) {
                                mTagTab.clearWindowData();
                            }
                            mCallBackListener.onFilterChange(mFilterParams);
                        }
                    }
                });
                // Uses the second-level default of the default first-level row, or 0 when that row
                // had no match.
                twoLevelListPopWindowFactory.setInitSelection(oneLevelIndex, twoLevelIndexes[oneLevelIndex]);
                listTabController = twoLevelListPopWindowFactory;
            }
            return listTabController;
        }
    }

    /**
     * Each tag group with a non-empty defaultValue adds its own key to the defaults.
     */
    private void initDefaultParams(CustomerListFilterVo filterVo) {
        for (CustomerListFilterVo vo : filterVo.children) {
            if (!TextUtils.isEmpty(vo.defaultValue)) {
                mDefaultParams.put(vo.key, vo.defaultValue);
            }
        }
    }

    private SelectionTabGroup.TabController generateTagTab(final CustomerListFilterVo filterVo) {
        initDefaultParams(filterVo);
        mTagTab = new GroupTagsPopWindowFactory(
                mSelectionTabGroup,
                filterVo.name,
                new SelectionTabGroup.AsyncTabController.AsyncRequestCallback<GroupTagsPopWindowFactory.GroupTagData>() {
                    @Override
                    public void doAsyncRequest(SelectionTabGroup.AsyncTabController asyncTabController, SelectionTabGroup.RequestCallback<GroupTagsPopWindowFactory.GroupTagData> callback) {
                        // The tab data is built from filterVo.children with no network call.
                        // callback.onSuccess runs inside setFilterData, so the popup already
                        // exists when the selection loop below applies the states.
                        boolean[][] selectGroup = setFilterData(callback, filterVo.children);
                        for (int i = 0; i < selectGroup.length; i++) {
                            for (int j = 0; j < selectGroup[i].length; j++) {
                                ((GroupTagsPopWindowFactory) asyncTabController).setItemSelected(i, j, selectGroup[i][j]);
                            }
                        }
                    }

                    private boolean[][] setFilterData(SelectionTabGroup.RequestCallback<GroupTagsPopWindowFactory.GroupTagData> callback, List<CustomerListFilterVo> list) {
                        mTagFilter.put(filterVo.name, list);
                        // Rows are left null here. The loop in doAsyncRequest reads each row's
                        // length, so convertToGroupData has to fill every row.
                        boolean[][] selectGroup = new boolean[list.size()][];
                        GroupTagsPopWindowFactory.GroupTagData groupTagData = CustomerListFilterVo.convertToGroupData(list, selectGroup);
                        mTagDatas.put(filterVo.name, groupTagData);
                        callback.onSuccess(groupTagData);
                        return selectGroup;
                    }
                }, new GroupTagsPopWindowFactory.OnTagSelectedListener() {
            @Override
            public void onRest() {
            }

            @Override
            public void onConfirm(String key, boolean[][] selectedState) {
                // Returns without notifying when no data was loaded for this key.
                GroupTagsPopWindowFactory.GroupTagData data = mTagDatas.get(key);
                List<CustomerListFilterVo> filters = mTagFilter.get(key);
                if (data == null || data.mCategory == null) {
                    return;
                }
                // Each category is matched to a tag group by name, and selectedState[i][j] maps to
                // that group's j-th child.
                for (int i = 0; i < data.mCategory.length; i++) {
                    String groupName = data.mCategory[i];

                    CustomerListFilterVo filter = null;
                    for (CustomerListFilterVo temp : filters) {
                        if (TextUtils.equals(temp.name, groupName)) {
                            filter = temp;
                            break;
                        }
                    }

                    if (filter != null) {
                        // A null selectedState removes the key of every matched group.
                        if (selectedState == null) {
                            mFilterParams.remove(filter.key);
                        } else {
                            // Example: with children "a","b","c" and states {true,false,true}, the
                            // builder gives "a,c," and the trailing comma is cut to "a,c". With
                            // nothing selected, the key is removed.
                            StringBuilder valueBuilder = new StringBuilder();
                            for (int j = 0; j < selectedState[i].length; j++) {
                                if (selectedState[i][j]) {
                                    valueBuilder.append(filter.children.get(j).value);
                                    valueBuilder.append(",");
                                }
                            }
                            if (valueBuilder.length() > 0) {
                                valueBuilder = valueBuilder.replace(valueBuilder.length() - 1, valueBuilder.length(), "");
                                mFilterParams.put(filter.key, valueBuilder.toString());
                            } else {
                                mFilterParams.remove(filter.key);
                            }
                        }
                    }
                }

                // Unlike the list tabs, confirming always notifies, even if no value changed.
                mCallBackListener.onFilterChange(mFilterParams);
            }
        });

        // The tag title starts highlighted when any group has a default that is neither empty nor
        // "0".
        for (CustomerListFilterVo vo : filterVo.children) {
            if (!TextUtils.isEmpty(vo.defaultValue) && !vo.defaultValue.equals("0")) {
                mTagTab.setDefaultHighlight(true);
                break;
            }
        }
        return mTagTab;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getFilterParams() {
        return mFilterParams;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        mCallBackListener = callBackListener;
    }

    /**
     * Receives the same map instance on every change.
     */
    public interface CallBackListener {
        public void onFilterChange(Map<String, String> params);
    }

}
