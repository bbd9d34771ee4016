/*
 * Shows a two-pane filter picker: a group list whose row choice fills an option list from
 * childDatas, one option list per group. The first group allows several options at once and every
 * other group allows one, with each group's first row meaning no filter. Picked options collect in
 * selectFiterBeans and are drawn as removable tags: as many as fit on one line, the rest wrapped
 * into rows in a panel that opens from the more button. Saving posts that selection and mFrom
 * through EventBus and closes the screen, and selections passed in through the bundle are restored
 * into the lists and tags when it opens.
 */
package com.torneza.newlink.ui.app.houses;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.TagBase;
import com.torneza.newlink.model.event.HouseFilterMoreEvent;
import com.torneza.newlink.ui.adapter.NewHouseFilterAdapter;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives item clicks from both list views and tells them apart by parent id; view clicks for the
 * title buttons, the more button and the clear button go through the overridden onClick.
 */
public class NewHouseHousesFilterMoreActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private ListView lv_group;

    private ListView lv_child;

    private NewHouseFilterAdapter childAdapter;

    private NewHouseFilterAdapter groupAdapter;

    /**
     * Indexed by group row position, so list k holds the options of group k; the cooperation list
     * is only appended when not in the BaiChuan app.
     */
    private List<List<NewHouseFilterBean>> childDatas = new ArrayList<>();

    /**
     * The five child_*_index values are used both as parentPosition on option beans and as indexes
     * into childDatas.
     */
    public static final int child_special_index = 0;

    public static final int child_type_index = 1;

    public static final int child_selltype_index = 2;

    public static final int child_sort_index = 3;

    public static final int child_cooperation_index = 4;

    /**
     * Position of the group currently shown in the option list; 0 switches filterItemClick to
     * multi-select behaviour.
     */
    private int groupIndex;

    /**
     * Passed for valueId when a list has no value array, and treated in initData as a bean
     * position that marks no option.
     */
    private static final int NULL_VALUE = -1;

    /**
     * Read from the bundle and sent back unchanged in HouseFilterMoreEvent.
     */
    private int mFrom;

    // 标签部分。
    private LinearLayout mTagBufferLayout;

    private LinearLayout mMoreBtn; // 更多

    private Button mClearBtn; // 全部清除。

    private LinearLayout ll_line_tag;

    /**
     * Current picks in tag order; an option at adapter row 0 is never added, so an empty list
     * means every group is at its default.
     */
    private List<NewHouseFilterBean> selectFiterBeans = new ArrayList<>();

    /**
     * Pixel width one tag row may use, compared against summed tag widths and margins.
     */
    private int llytTagsLen;// 标签区宽度。

    /**
     * Tags that did not fit on the single tag line, rebuilt on every initTags call.
     */
    private List<TextView> moreTagList = new ArrayList<>();

    private LinearLayout ll_tag_more_container;

    private LinearLayout ll_tag_more;

    private boolean moreTagsShow; // 更多是否显示。

    /**
     * Compared with groupIndex in isInputValid to pick the price error toast; the next constant
     * picks the area toast.
     */
    public static final int INPUT_PRICE_ERROR_NUMBER = 3; //陌生房源价格筛选输入格式错误的标识位。

    public static final int INPUT_AREA_ERROR_NUMBER = 4; //陌生房源面积筛选输入格式错误的标识位。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_customer_filtermore);
        // initTagWidget has to run before initData, because restoring selections calls initTags,
        // which needs the tag views and llytTagsLen.
        initView();
        initTagWidget();
        initData();
    }

    private void initView() {
        setTitle(R.string.filter_more);
        setRightTitle(R.string.save);
        lv_group = findViewByIdExt(R.id.lv_group);
        lv_group.setOnItemClickListener(this);
        lv_child = findViewByIdExt(R.id.lv_child);
        lv_child.setOnItemClickListener(this);
        findViewByIdExt(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_bar_right).setOnClickListener(this);

    }

    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            mFrom = bundle.getInt("fromType");

            List<NewHouseFilterBean> beanList = (List<NewHouseFilterBean>) bundle
                    .getSerializable("data");

            // A missing or empty list leaves the default empty selection in place.
            if (null != beanList && beanList.size() > 0) {
                selectFiterBeans = beanList;
            }
        }
    }

    private void initData() {
        groupAdapter = new NewHouseFilterAdapter(this);
        lv_group.setAdapter(groupAdapter);
        if (CurrentAppConfig.isBaiChuanApp()) { // 如果是百川去掉合作资源筛选
            // Group labels are built without a value array, so their beans carry no value.
            groupAdapter.setDatas(initFilterData(R.array.newhouse_houses_filtermore_baichuan, NULL_VALUE, NULL_VALUE));
        } else {
            groupAdapter.setDatas(initFilterData(R.array.newhouse_houses_filtermore, NULL_VALUE, NULL_VALUE));
        }

        childAdapter = new NewHouseFilterAdapter(this);
        lv_child.setAdapter(childAdapter);

        // Which special-filter arrays are used depends on the agent type and, for new-house
        // agents, on whether they come from a channel.
        if (AgentConfig.isNewhouseAgent()) {
            if (AgentConfig.isFromChannel()) {
                childDatas.add(initFilterData(
                        R.array.newhouse_houses_special_for_channel,
                        R.array.newhouse_houses_specialvalue_for_channel, child_special_index));
            } else {
                childDatas.add(initFilterData(R.array.newhouse_houses_special,
                        R.array.newhouse_houses_specialvalue, child_special_index));
            }
        } else {
            childDatas.add(initFilterData(R.array.newhouse_houses_special_for_second,
                    R.array.newhouse_houses_specialvalue_for_second, child_special_index));
        }

        childDatas.add(initFilterData(R.array.newhouse_houses_types,
                R.array.newhouse_houses_typesvalues, child_type_index));
        childDatas.add(initFilterData(R.array.newhouse_houses_sellstate,
                R.array.newhouse_houses_sellstatevalue, child_selltype_index));
        childDatas.add(initFilterData(R.array.newhouse_houses_sort,
                R.array.newhouse_houses_sortvalue, child_sort_index));
        if (!CurrentAppConfig.isBaiChuanApp()) {
            childDatas.add(initFilterData(R.array.cooperation_resblock_arrs,
                    R.array.cooperation_resblock_params, child_cooperation_index));
        }

        //首次进入界面
        childAdapter.setDatas(childDatas.get(0), 1);

        // 初始化回填数据。
        if (selectFiterBeans.size() > 0) {
            // Restores each passed bean that is not a group's first row: the option with the same
            // position in its parent's list is marked selected. The "all" row is then cleared,
            // which also happens when the position is -1.
            for (NewHouseFilterBean bean : selectFiterBeans) {
                if (0 != bean.position) {
                    if (NULL_VALUE != bean.position) {
                        for (NewHouseFilterBean item : childDatas.get(bean.parentPosition)) {
                            if (item.position == bean.position) {
                                item.selected = 1;
                            }
                        }
                    }
                    childDatas.get(bean.parentPosition).get(0).selected = 0;
                }
            }
            // The tags are drawn from the passed beans themselves, which stay in selectFiterBeans.
            initTags();
        }
    }

    /**
     * Builds one bean per label with position set to the label index and the given parentPosition,
     * and selects only the first bean. When values are given, the values array must be at least as
     * long as the keys array.
     */
    private List<NewHouseFilterBean> initFilterData(int keyId, int vauleId,
                                                    int parentPosition) {
        String[] keys = UIUtil.getStringArray(mContext, keyId);
        String[] values = null;
        if (NULL_VALUE != vauleId) {
            values = UIUtil.getStringArray(mContext, vauleId);
        }
        List<NewHouseFilterBean> filters = new ArrayList<NewHouseFilterBean>();
        for (int i = 0; i < keys.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = keys[i];
            bean.position = i;
            bean.parentPosition = parentPosition;
            if (values != null) {
                // 百川不开放跟进楼盘、维护楼盘筛选
                if (("follow_resblock".equals(values[i]) || "maintain_resblock".equals(values[i]))
                        && CurrentAppConfig.isBaiChuanApp()) {
                    continue;
                }
                bean.value = values[i];
            }
            if (i == 0) {
                bean.selected = 1;
            }
            filters.add(bean);
        }
        return filters;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // A return of 1 from the analytics bridge stops all further handling of this click.
        if (AnalyticsEventsBridge.onItemClick(parent, view, position, id) == 1) {
            return;
        }

        int p_id = parent.getId();
        if (p_id == R.id.lv_group) {
            NewHouseFilterBean groupItem = groupAdapter.getItem(position);
            groupIndex = position;
            // Clicking the group already shown does nothing. Otherwise the group is highlighted
            // and its options are loaded, with flag 1 passed only for the first group, the one
            // filterItemClick treats as multi-select.
            if (groupItem.selected == 0) {
                groupAdapter.selectItemRefresh(position);

                if (groupIndex == 0) {
                    childAdapter.setDatas(childDatas.get(position), 1);
                } else {
                    childAdapter.setDatas(childDatas.get(position), 0);
                }
            }
        } else if (p_id == R.id.lv_child) {
            NewHouseFilterBean childAdapterItembean = childAdapter
                    .getItem(position);

            // Cooperation rows 0, 1 and 2 each record their own click statistic before the normal
            // selection handling.
            if (childAdapterItembean.parentPosition == child_cooperation_index) {
                if (position == 0) {
                    digAllHouse();
                } else if (position == 1) {
                    digOnlyCooperative();
                } else if (position == 2) {
                    digNoCooperative();
                }
            }

            filterItemClick(childAdapterItembean, position);
        }

    }

    private void digNoCooperative() {
        DigStatisticsManager.saveClickEventWithAction("home",
                new DigActionParams.Builder()
                        .put("linkxinfangapp_click", "10030_3")
                        .build());
    }

    private void digOnlyCooperative() {
        DigStatisticsManager.saveClickEventWithAction("home",
                new DigActionParams.Builder()
                        .put("linkxinfangapp_click", "10030_2")
                        .build());
    }

    private void digAllHouse() {
        DigStatisticsManager.saveClickEventWithAction("home",
                new DigActionParams.Builder()
                        .put("linkxinfangapp_click", "10030_1")
                        .build());
    }

	    /*
	     * 过滤点击的功能项的处理。
         *
         * 出去显示操作，还有标签维护的功能。
         */

    private void filterItemClick(final NewHouseFilterBean childAdapterItembean, int position) {

        // An unselected row becomes selected. In the first group, row 0 clears the group's other
        // picks and the other rows only turn off row 0, so several can be on. In the other groups
        // the new row replaces the single previous pick.
        if (childAdapterItembean.selected == 0) {
            if (groupIndex == 0) {
                if (position == 0) {
                    childAdapter.selectItemRefresh(0);
                    // 根据Tag去找出来删除的元素。
                    for (Iterator<NewHouseFilterBean> it = selectFiterBeans.iterator(); it
                            .hasNext(); ) {
                        NewHouseFilterBean bean = it.next();
                        if (bean.parentPosition == childAdapterItembean.parentPosition)
                            it.remove();
                    }
                } else {
                    NewHouseFilterBean item = (NewHouseFilterBean) childAdapter
                            .getItem(0);
                    item.selected = 0;
                }
                childAdapter.selectMultiItemRefresh(position);

            } else {
                childAdapter.selectItemRefresh(position);
                // 单选：只移除同组的第一个已选项。
                for (Iterator<NewHouseFilterBean> it = selectFiterBeans
                        .iterator(); it.hasNext(); ) {
                    NewHouseFilterBean bean = it.next();
                    if (bean.parentPosition == childAdapterItembean.parentPosition) {
                        // Removing through the list here is only safe because of the break that
                        // follows: the iterator is never advanced after the list changes.
                        selectFiterBeans.remove(bean);
                        break;
                    }
                }
            }
            // position is the adapter row, so the first row of any group is never stored as a
            // pick.
            if (position != 0) {
                selectFiterBeans.add(childAdapterItembean);
            }
        } else {
            // Clicking an already selected row only has an effect in the first group, and not on
            // its row 0; single-select rows cannot be turned off this way.
            if (groupIndex == 0 && position != 0) {
                selectFiterBeans.remove(childAdapterItembean);
                childAdapterItembean.selected = 0;
                childAdapter.notifyDataSetChanged();
            }
        }

        if (selectFiterBeans.size() > 0) {
            initTags();
        } else {
            // clickClearAll also reselects every group's first row, which brings back the first
            // group's row 0 after its last option is turned off.
            clickClearAll();
        }
    }

    @Override
    public void onClick(View v) {
        if (AnalyticsEventsBridge.onViewClick(v,this) == 1) {
            return;
        }
        int id = v.getId();
        // Back closes the screen without posting, so the caller receives no new selection.
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_bar_right) {
            EventBus.getDefault().post(
                new HouseFilterMoreEvent(selectFiterBeans, mFrom));
            finish();
        } else if (id == R.id.ll_more_columns) {
            if (moreTagsShow) {  // 更多是否显示。
                clickHideMore();
            } else {
                // The panel only opens when some tags overflowed the single line.
                if (moreTagList.size() > 0) {
                    showMoreTags();
                }
            }
        } else if (id == R.id.clear_all) {
            clickClearAll();
        }
    }

    /**
     * Selects exactly the entry at index select and clears all others; an index outside the list
     * clears every entry.
     */
    private void resetChildFilterState(List<NewHouseFilterBean> beanList, int select) {
        for (int i = 0; i < beanList.size(); i++) {
            if (i == select) {
                beanList.get(i).selected = 1;
            } else {
                beanList.get(i).selected = 0;
            }
        }
    }

    /************************************************
     * 清理筛选恢复到默认*
     ***********************************************/
    private void resetChildDataFilterState() {
        for (List<NewHouseFilterBean> beanList : childDatas) {
            resetChildFilterState(beanList, 0);
        }
        childAdapter.notifyDataSetChanged();
        // Drops every pick after each group has been put back on its first row.
        selectFiterBeans.clear();
    }

    /***************************************************************************************** 以下是标签的部分
     * 代码 ************************************************************************
     */
    private void initTagWidget() {
        mTagBufferLayout = findViewByIdExt(R.id.ll_linetag_area); // 标签使用的父容器。
        mMoreBtn = findViewByIdExt(R.id.ll_more_columns); // 更多按钮。
        ll_line_tag = findViewByIdExt(R.id.ll_line_tag);
        mClearBtn = findViewByIdExt(R.id.clear_all); // 全部清空按钮。

        ll_tag_more_container = findViewByIdExt(R.id.ll_tag_more_container);
        ll_tag_more = findViewByIdExt(R.id.ll_tag_more);

        mMoreBtn.setOnClickListener(this);
        mClearBtn.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // 标签宽度。
        llytTagsLen = mScreenWidth - DensityUtil.dip2px(this, 30.0F);
    }

    private void showMoreTags() {
        ll_tag_more.setVisibility(View.VISIBLE);
        showMoreTagsItem();
        moreTagsShow = true;
    }

    private void clickHideMore() {
        moreTagsShow = false;
        ll_tag_more.setVisibility(View.GONE);
    }

    private void showMoreTagsItem() {
        int childCount = ll_tag_more_container.getChildCount();
        // 删除之前的容器的子元素和自身。
        for (int i = 0; i < childCount; i++) {
            LinearLayout temp = (LinearLayout) ll_tag_more_container.getChildAt(i);
            temp.removeAllViews();
        }
        ll_tag_more_container.removeAllViews();

        int line = 0;

        List<TextView> temptags = new ArrayList<TextView>();
        temptags.addAll(moreTagList);

        // 按行排列剩余标签，一行放不下则换行。
        while (temptags.size() > 0) {
            int sumTagLen = 0;
            LinearLayout ll_tag = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows after the first are spaced 7dp below the previous one.
            if (line != 0) {
                params.setMargins(0, DensityUtil.dip2px(this, 7.0F), 0, 0);
            }
            ll_tag.setLayoutParams(params);

            for (Iterator<TextView> it = temptags.iterator(); it.hasNext(); ) {
                TextView tag = it.next();
                int tagLen = Tools.getWidth(tag);
                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) tag.getLayoutParams();
                int leftMargin = textParams.leftMargin;

                if (sumTagLen == 0)
                    sumTagLen += leftMargin;
                if ((sumTagLen + leftMargin + tagLen) > llytTagsLen && ll_tag.getChildCount() > 0) {
                    // A tag that does not fit stays in temptags and heads the next row; only
                    // placed tags reach it.remove.
                    break;
                } else {
                    ll_tag.addView(tag);
                    sumTagLen = sumTagLen + leftMargin + tagLen;
                }
                it.remove();
            }
            line++;
            ll_tag_more_container.addView(ll_tag);
        }
    }

    // 全部清除的对应的点击事件。
    private void clickClearAll() {
        // Resets every group and the selection, then hides the tag line and the overflow panel
        // with the same detach-before-clear order used in showMoreTagsItem.
        resetChildDataFilterState();
        moreTagsShow = false;
        ll_line_tag.removeAllViews();
        mTagBufferLayout.setVisibility(View.GONE);
        // 删除之前的容器的子元素和自身。
        int childCount = ll_tag_more_container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout temp = (LinearLayout) ll_tag_more_container.getChildAt(i);
            temp.removeAllViews();
        }
        ll_tag_more_container.removeAllViews();
        ll_tag_more.setVisibility(View.GONE);
    }

    // 初始化标签
    private void initTags() {
        // Tag views are created anew for every pick on each call, each holding its own bean for
        // removal on click.
        mTagBufferLayout.setVisibility(View.VISIBLE);
        ll_line_tag.setVisibility(View.VISIBLE);
        List<TextView> tags = new ArrayList<TextView>();
        int size = selectFiterBeans.size();
        for (int i = 0; i < size; i++) {
            final NewHouseFilterBean bean = selectFiterBeans.get(i);
            TagGreen tag = new TagGreen(this);
            tag.setText(bean.name);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // this here is the anonymous listener, not the activity.
                    if (AnalyticsEventsBridge.onViewClick(v,this) == 1) {
                        return;
                    }
                    clickTagItem(bean);
                }
            });
            tags.add(tag);
        }
        initLineTagsItem(tags);

        // 重置标签状态。根据当前的情况判断是否在显示标签。
        if (moreTagsShow && moreTagList.size() > 0) {
            showMoreTagsItem();
        } else {
            clickHideMore();
        }
    }

    // 标签事件/
    private void clickTagItem(NewHouseFilterBean bean) {
        // 清除选中项目。清除数据,给筛选面板也清除状态。
        selectFiterBeans.remove(bean);
        int groupId = bean.parentPosition;
        List<NewHouseFilterBean> child = childDatas.get(groupId);
        // Which branch runs depends on the group being shown, not on the tag's group. When it is
        // not the first group, the tag's group is reset to its first row; otherwise only the
        // option whose position matches the tag is cleared, along with the bean.
        if (groupIndex != 0) {
            resetChildFilterState(child, 0);
        } else {
            for (NewHouseFilterBean listBean : child) {
                if (listBean.position == bean.position) {
                    bean.selected = 0;
                    listBean.selected = 0;
                }
            }
        }
        // The adapter only needs refreshing when the affected group is the one on screen.
        if (groupIndex == groupId) {
            childAdapter.notifyDataSetChanged();
        }
        if (selectFiterBeans.size() > 0) {
            initTags();
        } else {
            clickClearAll();
        }
    }

    // 计算最长的标签可以在一行显示。
    private void initLineTagsItem(List<TextView> tags) {
        // Each tag's text size is set to 14 before it is measured, so the fit test uses the size
        // shown. The fit test adds leftMargin twice, keeping spare room at the line end. With
        // 990px and margins of 10, tags of 500, 500 and 200 give 530 (placed, sum 520), then 1040
        // (moved to overflow), then 740 (placed, sum 730). A later short tag can therefore land on
        // the line ahead of an earlier long one.
        int sumTagLen = 0;
        ll_line_tag.removeAllViews();
        moreTagList.clear();
        for (Iterator<TextView> it = tags.iterator(); it.hasNext(); ) {
            TextView tag = it.next();
            // 给标签设置大小
            tag.setTextSize(14);
            int tagLen = Tools.getWidth(tag);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.getLayoutParams();
            int leftMargin = params.leftMargin;// 左边距
            if (sumTagLen == 0)
                sumTagLen += leftMargin;
            if ((sumTagLen + leftMargin * 2 + tagLen) <= llytTagsLen) {
                ll_line_tag.addView(tag);
                sumTagLen = sumTagLen + leftMargin + tagLen;
            } else {
                moreTagList.add(tag);
            }
            if (sumTagLen < llytTagsLen) {
                // This removal only changes the local list passed in from initTags.
                it.remove();
            }
        }
    }

    /**
     * Valid means both strings are non-empty, max >= min, min is not 0 and max is at most 999999.
     * For example, "5" and "10" pass, while "0" and "10", or "1" and "1000000", fail. Long.valueOf
     * throws NumberFormatException on non-numeric text. On failure a toast appears only while
     * groupIndex is 3 (price) or 4 (area).
     */
    private boolean isInputValid(String minString, String maxString) {
        boolean isInputValid = false;
        if (!(StringUtil.isEmpty(maxString) || StringUtil.isEmpty(minString))) {//最高价不为空、最低价不为空
            if (Long.valueOf(maxString) >= Long.valueOf(minString)) {
                if (Long.valueOf(minString) == 0 || //最低价不可以输入0
                        (Long.valueOf(maxString) > (Math.pow(10, 6) - 1))//最高价不能超过输入的最大范围
                        )
                    isInputValid = false;
                else
                    isInputValid = true;
            }
        }
        //输入不合法，提示输入格式错误指定
        if (!isInputValid) {
            if (groupIndex == INPUT_PRICE_ERROR_NUMBER)
                ToastUtil.toast(mContext, R.string.newhouse_addcustomerprice_faile);
            else if (groupIndex == INPUT_AREA_ERROR_NUMBER)
                ToastUtil.toast(mContext, R.string.newhouse_addcustomerarea_faile);
        }
        return isInputValid;
    }

    /**
     * Tag view used for every pick: it supplies a themed background and white 16sp text through
     * the TagBase hooks, while initTags sets the label through the inherited
     * setText(CharSequence).
     */
    public class TagGreen extends TagBase {
        public TagGreen(Context context) {
            super(context);
        }

        @Override
        public void setBackGround() {
            setBackgroundDrawable(ThemeHelper.getDrawable(NewHouseHousesFilterMoreActivity.this, R.attr.theme_drawable_filter_tags));
        }

        @Override
        public void setTextColor() {
            setTextColor(UIUtil.getColor(mContext, R.color.white));
            setTextSize(16);
        }

        @Override
        public void setText() {
        }
    }


}
