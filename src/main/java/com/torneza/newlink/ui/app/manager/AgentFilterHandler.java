/*
 * Loads the new-house advisor groups over the network, caches them and turns them into the two
 * lists a VisitFilterBlockView shows: a group list and, at the same index, each group's advisor
 * list, both headed by a "全部" entry. setRequestParams has to be called before the first load,
 * because the request reads mRequestParams. bindFilterView attaches the view and an optional
 * button that loads data and then shows the view. Loading state is reported through GetFilterData,
 * and cancel aborts a pending request.
 */
package com.torneza.newlink.ui.app.manager;

import android.support.annotation.Nullable;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.adapter.LinkCallHelper;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.model.bean.AgentFilterBean;
import com.torneza.newlink.model.bean.NewHouseFilterBean;
import com.torneza.newlink.model.response.BaseAgentInfo;
import com.torneza.newlink.model.response.BaseListResultInfo;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.view.block.VisitFilterBlockView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 代理人的筛选:名字处理一下
 */
public class AgentFilterHandler {
    /**
     * Raw server result; null means nothing has been loaded yet or the last load failed, and that
     * is what makes getFilterData send a new request.
     */
    private List<AgentFilterBean> visitFilterList = null;// 新房顾问组

    /**
     * groupListData and subListData are index-aligned: subListData.get(k) holds the children of
     * groupListData.get(k).
     */
    private List<NewHouseFilterBean> groupListData = new ArrayList<>();// 顾问组数据
    private List<List<NewHouseFilterBean>> subListData = new ArrayList<>();// 各组下面的顾问数据

    private VisitFilterBlockView mFilterView;
    private View mBtnFilter;
    private GetFilterData mListener;
    private Map<String, String> mRequestParams;// 请求的参数需要外部传进来

    public void setRequestParams(Map<String, String> mRequestParams) {
        this.mRequestParams = mRequestParams;
    }

    public void setListener(GetFilterData mListener) {
        this.mListener = mListener;
    }

    public void bindFilterView(VisitFilterBlockView filterView) {
        bindFilterView(filterView, null);
    }

    public void bindFilterView(VisitFilterBlockView filterView, @Nullable View btnFilter) {
        mFilterView = filterView;
        mBtnFilter = btnFilter;

        if (mBtnFilter != null) {
            // The click starts a load when nothing is cached and shows the view at once; the view
            // receives its data later, when initFilterListData calls setData.
            mBtnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFilterData(true);
                    mFilterView.show();
                }
            });
        }
    }

    /**
     * 获取筛选器的数据
     *
     * @return true if the filter data is just valid, else false if need get for the first time or the data is invalid
     */
    public boolean getFilterData(boolean isFiledToast) {
        // Returns true only when the list is already cached; otherwise it returns false and starts
        // a load, showing the failure toast first when isFiledToast is true.
        boolean isFilterDataValid = true;
        if (visitFilterList == null) {
            isFilterDataValid = false;
            if (isFiledToast) {
                ToastUtil.toast(UIUtils.getString(R.string.toast_pull_filter_data_fail));
            }
            if (mListener != null) {
                mListener.startLoad();
            }
            if (mBtnFilter != null) {
                // The button stays disabled until the response arrives, so repeated taps cannot
                // start overlapping loads.
                mBtnFilter.setEnabled(false);
            }
            // Any earlier request is cancelled so that only the latest response fills the cache.
            if (filterCall != null) {
                filterCall.cancel();
            }
            filterCall = LinkCallHelper.getApiService().getVisitFilterResponse(mRequestParams);
            filterCall.enqueue(new SimpleCallBackAdapter<BaseListResultInfo<AgentFilterBean>>() {
                @Override
                public void onResponse(BaseListResultInfo<AgentFilterBean> entity, Response<?> response, Throwable throwable) {
                    // Button and listener are reset before the response is checked, so the loading
                    // state ends even on failure; a failed or empty response leaves
                    // visitFilterList null and the next call retries.
                    if (mBtnFilter != null) {
                        mBtnFilter.setEnabled(true);
                    }
                    if (mListener != null) {
                        mListener.loadFinished();
                    }
                    if (entity == null || entity.data == null || entity.data.list == null) {
                        return;
                    }
                    visitFilterList = entity.data.list;
                    initFilterListData();
                }
            });
        }

        return isFilterDataValid;
    }

    private LinkCall<BaseListResultInfo<AgentFilterBean>> filterCall;

    /**
     * 准备筛选器的数据。。。
     */
    private void initFilterListData() {
        if (visitFilterList == null)
            return;
        // Clearing first makes a rebuild replace the earlier lists instead of appending to them.
        groupListData.clear();
        subListData.clear();
        // Index 0 is a catch-all group whose only child is "全部", which keeps both lists aligned
        // from the start.
        groupListData.add(new NewHouseFilterBean().initNoLimit("全部"));
        List<NewHouseFilterBean> firstGroupList = new ArrayList<>();
        firstGroupList.add(new NewHouseFilterBean().initNoLimit("全部"));
        subListData.add(firstGroupList);

        int size = visitFilterList.size();
        for (int i = 0; i < size; i++) {
            NewHouseFilterBean groupHouseFilterBean = new NewHouseFilterBean();
            AgentFilterBean agentFilterBean = visitFilterList.get(i);
            groupHouseFilterBean.name = agentFilterBean.group_name;
            groupHouseFilterBean.value = agentFilterBean.group_code;
            // 添加组数据的时候position为i+1，因为上层有一个“全部”数据
            groupHouseFilterBean.position = i + 1;
            groupListData.add(groupHouseFilterBean);

            List<BaseAgentInfo> infoList = agentFilterBean.agents;
            List<NewHouseFilterBean> childList;
            // A group without an agents list still gets a child list holding only "全部", so every
            // group index has a matching subListData entry. Example: group A with agents x and y
            // and group B with null agents give groups [全部, A(1), B(2)] and children [[全部], [全部,
            // x(parent 1, position 1), y(parent 1, position 2)], [全部]].
            if (infoList != null) {
                childList = new ArrayList<>();

                childList.add(new NewHouseFilterBean().initNoLimit("全部", false));

                for (int j = 0; j < infoList.size(); j++) {
                    NewHouseFilterBean houseFilterBean = new NewHouseFilterBean();
                    // 添加位置的时候要注意，父亲的位置为i+1，这个地方有一个“全部”
                    houseFilterBean.parentPosition = i + 1;
                    houseFilterBean.position = j + 1;
                    houseFilterBean.name = infoList.get(j).agent_name;
                    houseFilterBean.value = infoList.get(j).agent_id;

                    childList.add(houseFilterBean);
                }
                subListData.add(childList);
            } else {
                childList = new ArrayList<>();
                childList.add(new NewHouseFilterBean().initNoLimit("全部", false));
                subListData.add(childList);
            }
        }

        // setData
        if (mFilterView != null)
            mFilterView.setData(groupListData, subListData);
    }

    /**
     * Aborts the pending request, if any; the cached data is left as it is.
     */
    public void cancel() {
        if (filterCall != null) {
            filterCall.cancel();
        }
    }

    public interface GetFilterData {
        void loadFinished();

        void startLoad();
    }
}
