/*
 * Runs a two-pane filter picker: tapping a group on the left shows that group's options on the
 * right, and each chosen option is collected in selectFiterBeans. The selections appear as
 * removable tags in one line, and tags that do not fit go to an overflow panel. The price and area
 * groups also show a footer with min/max fields for a custom range. Save finishes the screen and
 * posts the selections, with the caller's "from" code, over EventBus. Group positions depend on
 * AgentConfig.isFromChannel(), so initTAGLocation, initTagWidget and initData must run in that
 * order.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.model.bean.NewHouseFilterBean;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.libcore.view.TagBase;
import com.torneza.newlink.model.event.CustomerFilterMoreEvent;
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
 * Both ListViews share one item listener and tell themselves apart by view id; the two footer
 * fields share one editor listener.
 */
public class NewHouseCustomerFilterMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private View mFooterView;
    private ListView lv_group;
    private ListView lv_child;
    private NewHouseFilterAdapter groupAdapter;
    private NewHouseFilterAdapter childAdapter;
    /**
     * Holds one option list per group, in the same order as the group list, so a bean's
     * parentPosition is also its index here.
     */
    private List<List<NewHouseFilterBean>> childDatas = new ArrayList<>();
    /**
     * Read from the "from" bundle key and handed back unchanged in the posted event.
     */
    private int mFrom;
    /**
     * In the four-argument initFilterData, the row whose index equals this value (0) starts
     * preselected.
     */
    private int TAG_FEATURE = 0;
    private int TAG_ROOM = 1;
    private int TAG_MAINTAIN_TIME = 2;
    /**
     * These defaults suit the non-channel layout; initTAGLocation moves price and area to 2 and 3
     * for channel agents.
     */
    private int TAG_PRICE = 3;
    private int TAG_AREA = 4;
    /**
     * Position of the last tapped group, starting at 0; it decides which cached texts the footer
     * shows and which error toast validation raises.
     */
    private int groupIndex;

    private LinearLayout mTagBufferLayout;
    private LinearLayout mMoreBtn;
    private LinearLayout ll_tag_more_container;
    private LinearLayout ll_line_tag;
    private Button mClearBtn;
    private LinearLayout ll_tag_more;
    private MyEditText minEditText;
    private MyEditText maxEditText;
    /**
     * Custom range texts are cached per group so the footer can be refilled when the user switches
     * groups. They are set to "" when a preset option or a tag of that group is chosen or removed.
     */
    private String mTextMinPrice;
    private String mTextMaxPrice;
    private String mTextMinArea;
    private String mTextMaxArea;

    /**
     * Usable width of one tag row: screen width in pixels minus 30dp.
     */
    private int llytTagsLen;
    private boolean moreTagsShow;
    /**
     * Tags that did not fit in the single tag line; the overflow panel lays out these.
     */
    private List<TextView> moreTagList = new ArrayList<>();
    /**
     * The click paths keep at most one bean per parentPosition, and never store a group's default
     * option at position 0.
     */
    private List<NewHouseFilterBean> selectFiterBeans = new ArrayList<>();
    private int mScreenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_customer_filtermore);
        // initTagWidget must come before initData because initData may call initTags, which needs
        // the tag views and llytTagsLen.
        initView();
        initTAGLocation();
        initTagWidget();
        initData();
    }


    private void initView() {
        setTitle(R.string.filter_more);
        setRightTitle(R.string.save);
        lv_group = (ListView) findViewByIdExt(R.id.lv_group);
        lv_group.setOnItemClickListener(this);
        lv_child = (ListView) findViewByIdExt(R.id.lv_child);
        lv_child.setOnItemClickListener(this);
        // The footer is inflated with no parent and added before initData sets the adapter. It
        // stays hidden until price or area is picked.
        mFooterView = View.inflate(this, R.layout.newhouse_filter_list_footer, null);
        lv_child.addFooterView(mFooterView);
        mFooterView.setVisibility(View.GONE);
        minEditText = (MyEditText) findViewByIdExt(R.id.et_filter_min);
        maxEditText = (MyEditText) findViewByIdExt(R.id.et_filter_max);
        findViewByIdExt(R.id.btn_back).setOnClickListener(this);
        minEditText.setOnEditorActionListener(this);
        maxEditText.setOnEditorActionListener(this);
        mTvRight.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            mFrom = bundle.getInt("from");
            List<NewHouseFilterBean> beanList = (List<NewHouseFilterBean>) bundle.getSerializable("data");
            if (beanList != null && beanList.size() > 0)
                selectFiterBeans = beanList;
        }
    }

    private void initData() {
        groupAdapter = new NewHouseFilterAdapter(this);
        lv_group.setAdapter(groupAdapter);
        // Passing -1 for the value array means group beans get names and positions only.
        if (AgentConfig.isFromChannel()) {
            groupAdapter.setDatas(initFilterData(R.array.newhouse_customer_highgrade_for_channel_filter, -1, -1));
        } else {
            groupAdapter.setDatas(initFilterData(R.array.newhouse_customer_highgrade_filter, -1, -1));
        }

        childAdapter = new NewHouseFilterAdapter(this);
        lv_child.setAdapter(childAdapter);
        // Each parentPosition argument equals the list's index in childDatas, so the order of
        // these calls must match the group array.
        childDatas.add(initFilterData(R.array.newhouse_purpose, R.array.newhouse_purposevalue, 0));
        //针对于渠道经纪人
        if (AgentConfig.isFromChannel()) {
            childDatas.add(initFilterData(R.array.newhouse_house_type, R.array.newhouse_house_typevalue, 1));
            childDatas.add(initFilterData(R.array.newhouse_house_price, R.array.newhouse_house_priceminvalue, R.array.newhouse_house_pricemaxvalue, 2));
            childDatas.add(initFilterData(R.array.newhouse_house_area, R.array.newhouse_house_areaminvalue, R.array.newhouse_house_areamaxvalue, 3));
            childDatas.add(initFilterData(R.array.customer_sug_property, R.array.customer_sug_propertyvalue, 4));
        } else {
            childDatas.add(initFilterData(R.array.newhouse_service_time, R.array.newhouse_service_timevalue, 1));
            childDatas.add(initFilterData(R.array.newhouse_house_type, R.array.newhouse_house_typevalue, 2));
            childDatas.add(initFilterData(R.array.newhouse_house_price, R.array.newhouse_house_priceminvalue, R.array.newhouse_house_pricemaxvalue, 3));
            childDatas.add(initFilterData(R.array.newhouse_house_area, R.array.newhouse_house_areaminvalue, R.array.newhouse_house_areamaxvalue, 4));
            childDatas.add(initFilterData(R.array.customer_sug_property, R.array.customer_sug_propertyvalue, 5));
            childDatas.add(initFilterData(R.array.customer_circle_manager, R.array.customer_circle_manager_propertyvalue, 6));
        }
        // The option pane starts on group 0, which matches the initial groupIndex of 0.
        childAdapter.setDatas(childDatas.get(0));
        // Restores passed selections, for example parentPosition 3 and position 2 sets
        // childDatas[3][2] selected and clears childDatas[3][0]. A custom range bean (position -1)
        // only clears the default, because no preset row matches it.
        if (selectFiterBeans.size() > 0) {
            for (NewHouseFilterBean bean : selectFiterBeans) {
                if (bean.position != 0) {
                    if (bean.position != -1)
                        childDatas.get(bean.parentPosition).get(bean.position).selected = 1;
                    childDatas.get(bean.parentPosition).get(0).selected = 0;
                }
            }
            initTags();
        }
    }

    /**
     * The min and max arrays are read at the same index as the keys, so they must be at least as
     * long as the key array.
     */
    private List<NewHouseFilterBean> initFilterData(int keyId, int minValueId, int maxValueId, int parentPosition) {
        String[] keys = UIUtil.getStringArray(mContext, keyId);
        String[] minvalues = UIUtil.getStringArray(mContext, minValueId);
        String[] maxvalues = UIUtil.getStringArray(mContext, maxValueId);
        List<NewHouseFilterBean> filters = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = keys[i];
            bean.position = i;
            bean.parentPosition = parentPosition;
            bean.minValue = minvalues[i];
            bean.maxValue = maxvalues[i];
            if (i == TAG_FEATURE) {
                bean.selected = 1;
            }
            filters.add(bean);
        }
        return filters;
    }

    /**
     * A value id of -1 skips loading values and leaves bean.value unset; the first row is always
     * preselected.
     */
    private List<NewHouseFilterBean> initFilterData(int keyId, int vauleId, int parentPosition) {
        String[] keys = UIUtil.getStringArray(mContext, keyId);
        String[] values = null;
        if (vauleId != -1) {
            values = UIUtil.getStringArray(mContext, vauleId);
        }
        List<NewHouseFilterBean> filters = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            NewHouseFilterBean bean = new NewHouseFilterBean();
            bean.name = keys[i];
            bean.position = i;
            bean.parentPosition = parentPosition;
            if (values != null) {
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (1 == AnalyticsEventsBridge.onItemClick(adapterView, view, position, id)) { // return 1 表示劫持该次点击
            return;
        }
        int viewId = adapterView.getId();
        if (viewId == R.id.lv_group) {
            NewHouseFilterBean groupItem = groupAdapter.getItem(position);
            // groupIndex changes even when the tapped group is already selected, so updateFootView
            // below still refreshes the footer.
            groupIndex = position;
            if (groupItem.selected == 0) {
                groupAdapter.selectItemRefresh(position);
                childAdapter.setDatas(childDatas.get(position));

                // Only the price and area groups take custom ranges, so only they show the min/max
                // footer.
                if (position == TAG_PRICE || position == TAG_AREA) {
                    mFooterView.setVisibility(View.VISIBLE);
                } else {
                    mFooterView.setVisibility(View.GONE);
                }
            }
            updateFootView();
        } else if (viewId == R.id.lv_child) {
            // The footer row has a position equal to the adapter count, so this check keeps footer
            // taps away from getItem.
            if (position < childAdapter.getCount()) {
                NewHouseFilterBean childAdapterItembean = childAdapter.getItem(position);
                filterItemClick(childAdapterItembean, position);
            }
        }
    }

    /**
     * Replaces the group's current selection with the tapped option. For example, if group 2 holds
     * option 1 and option 3 is tapped, the stored bean for group 2 is dropped and option 3's bean
     * is added. Tapping the default option only drops the group's selection, and clearing the last
     * selection resets everything through clickClearAll.
     */
    private void filterItemClick(NewHouseFilterBean childAdapterItembean, int position) {
        if (childAdapterItembean.selected == 0) {
            childAdapter.selectItemRefresh(position);
            for (NewHouseFilterBean bean : selectFiterBeans) {
                if (bean.parentPosition == childAdapterItembean.parentPosition) {
                    // The loop breaks right after removing, so the for-each iterator is never
                    // advanced over the changed list.
                    selectFiterBeans.remove(bean);
                    break;
                }
            }
            if (position != 0) {
                selectFiterBeans.add(childAdapterItembean);
            }
            if (selectFiterBeans.size() > 0)
                initTags();
            else
                clickClearAll();
        }
        // This runs even if the option was already selected: picking any preset in price or area
        // discards the custom text, so the footer empties.
        if (childAdapterItembean.parentPosition == TAG_PRICE) {
            mTextMinPrice = "";
            mTextMaxPrice = "";
        } else if (childAdapterItembean.parentPosition == TAG_AREA) {
            mTextMinArea = "";
            mTextMaxArea = "";
        }
        updateFootView();
    }


    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) { // return 1 表示劫持该次点击
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.tv_bar_right) {
            // Text in either field is sent through saveCustomInput for the current group before
            // saving. The event is posted whether or not that input passes validation, and it
            // carries the working list itself.
            if (!TextUtils.isEmpty(minEditText.getText().toString().trim())
                    || !TextUtils.isEmpty(maxEditText.getText().toString().trim())) {
                saveCustomInput();
            }
            finish();
            EventBus.getDefault().post(new CustomerFilterMoreEvent(selectFiterBeans, mFrom));
        } else if (viewId == R.id.ll_more_columns) {
            if (moreTagsShow) {
                clickHideMore();
            } else {
                // The panel opens only when there are overflow tags; closing it needs no check.
                if (moreTagList.size() > 0) {
                    showMoreTags();
                }
            }
        } else if (viewId == R.id.clear_all) {
            clickClearAll();
        }
    }

    /**
     * Leaves exactly one row selected, the one at position; any index outside the list leaves none
     * selected.
     */
    private void resetChildFilterState(List<NewHouseFilterBean> beanList, int position) {
        for (int i = 0; i < beanList.size(); i++) {
            if (i == position) {
                beanList.get(i).selected = 1;
            } else {
                beanList.get(i).selected = 0;
            }
        }
    }

    /**
     * Returns every group to its default option and empties the selection. The cached custom texts
     * are not touched here.
     */
    private void resetChildDataFilterState() {
        for (List<NewHouseFilterBean> beanList : childDatas) {
            resetChildFilterState(beanList, 0);
        }
        childAdapter.notifyDataSetChanged();
        selectFiterBeans.clear();
    }

    private void initTAGLocation() {
        // The channel option lists have no service-time group, so price and area sit one place
        // earlier. This must run before any group tap compares positions.
        if (AgentConfig.isFromChannel()) {
            TAG_PRICE = 2;
            TAG_AREA = 3;
        }
    }

    private void initTagWidget() {
        mTagBufferLayout = (LinearLayout)findViewByIdExt(R.id.ll_linetag_area);
        mMoreBtn = (LinearLayout)findViewByIdExt(R.id.ll_more_columns);
        ll_line_tag = (LinearLayout) findViewByIdExt(R.id.ll_line_tag);
        mClearBtn = (Button) findViewByIdExt(R.id.clear_all);
        ll_tag_more_container = (LinearLayout) findViewByIdExt(R.id.ll_tag_more_container);
        ll_tag_more = (LinearLayout) findViewByIdExt(R.id.ll_tag_more);
        mMoreBtn.setOnClickListener(this);
        mClearBtn.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        // 30dp is turned into pixels so that the row width is in the same unit as the measured tag
        // widths.
        int dip2px = DensityUtil.dip2px(this, 30);
        llytTagsLen = mScreenWidth - dip2px;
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

    /**
     * Packs the overflow tags into rows. Each row starts with one left margin, and a tag is added
     * while margin + width still fits; a row's first tag is added however wide. With margin 10 and
     * tags 300 wide in 990px, the totals run 320, 630, 940, and the fourth tag starts a new row.
     */
    private void showMoreTagsItem() {
        int line = 0;
        // Inner rows are emptied first so that each tag has no parent when it is added to a new
        // row. Android throws IllegalStateException when a view that still has a parent is added
        // elsewhere.
        int childCount = ll_tag_more_container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout temp = (LinearLayout) ll_tag_more_container.getChildAt(i);
            temp.removeAllViews();
        }
        ll_tag_more_container.removeAllViews();
        List<TextView> temptags = new ArrayList<>();
        // Works on a copy, so moreTagList keeps every overflow tag for the next redraw.
        temptags.addAll(moreTagList);
        while (temptags.size() > 0) {
            LinearLayout ll_tag = new LinearLayout(this);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (line != 0)
                params.setMargins(0, DensityUtil.dip2px(this, 7), 0, 0);
            ll_tag.setLayoutParams(params);
            int sumTagLen = 0;
            for (Iterator<TextView> iter = temptags.iterator(); iter.hasNext(); ) {
                TextView tag = iter.next();
                int tagLen = Tools.getWidth(tag);
                LayoutParams textParams = (LayoutParams) tag.getLayoutParams();
                int leftMargin = textParams.leftMargin;
                if (sumTagLen == 0)
                    sumTagLen += leftMargin;
                if (sumTagLen + leftMargin + tagLen <= llytTagsLen || ll_tag.getChildCount() == 0) {
                    ll_tag.addView(tag);
                    sumTagLen += leftMargin + tagLen;
                    iter.remove();
                } else {
                    break;
                }
            }
            line++;
            ll_tag_more_container.addView(ll_tag);
        }
    }

    /**
     * Resets the option state and tears down both the tag line and the overflow panel, so no stale
     * tag views remain.
     */
    private void clickClearAll() {
        resetChildDataFilterState();
        moreTagsShow = false;
        ll_line_tag.removeAllViews();
        mTagBufferLayout.setVisibility(View.GONE);
        int childCount = ll_tag_more_container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout temp = (LinearLayout) ll_tag_more_container.getChildAt(i);
            temp.removeAllViews();
        }
        ll_tag_more_container.removeAllViews();
        ll_tag_more.setVisibility(View.GONE);
    }

    /**
     * Rebuilds every tag view from selectFiterBeans on each call, and each listener captures its
     * own bean. After filling the line, an open overflow panel is redrawn with the new overflow,
     * and otherwise the panel is hidden.
     */
    private void initTags() {
        mTagBufferLayout.setVisibility(View.VISIBLE);
        ll_line_tag.setVisibility(View.VISIBLE);
        List<TextView> tags = new ArrayList<>();
        int size = selectFiterBeans.size();
        for (int i = 0; i < size; i++) {
            NewHouseFilterBean bean = selectFiterBeans.get(i);
            TagGreen linetag = new TagGreen(this);
            linetag.setText(bean.name);
            linetag.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) { // return 1 表示劫持该次点击
                        return;
                    }
                    clickTagItem(bean);
                }
            });
            tags.add(linetag);
        }
        initLineTagsItem(tags);
        if (moreTagsShow && moreTagList.size() > 0) {
            showMoreTagsItem();
        } else {
            clickHideMore();
        }
    }

    /**
     * Undoing a tag puts its group back to the default option and clears that group's custom text.
     * The option list is redrawn only when that group is the one on screen, since other groups'
     * lists are not displayed.
     */
    private void clickTagItem(NewHouseFilterBean bean) {
        selectFiterBeans.remove(bean);
        int groupId = bean.parentPosition;
        List<NewHouseFilterBean> child = childDatas.get(groupId);
        resetChildFilterState(child, 0);
        if (groupId == TAG_PRICE) {
            mTextMinPrice = "";
            mTextMaxPrice = "";
        } else if (groupId == TAG_AREA) {
            mTextMinArea = "";
            mTextMaxArea = "";
        }
        updateFootView();
        if (groupIndex == groupId) {
            childAdapter.notifyDataSetChanged();
        }
        if (selectFiterBeans.size() > 0) {
            initTags();
        } else {
            clickClearAll();
        }
    }

    /**
     * A tag joins the line only if it still fits with room for one extra margin. With width 990,
     * margin 10 and tags 300 wide, the checks are 330, 640 and 950, which all fit, then 1260, so
     * the fourth tag overflows. The loop keeps going after a miss, so a later, narrower tag can
     * still land in the line ahead of earlier overflow tags.
     */
    private void initLineTagsItem(List<TextView> tags) {
        int sumTagLen = 0;
        ll_line_tag.removeAllViews();
        moreTagList.clear();
        for (Iterator<TextView> iter = tags.iterator(); iter.hasNext(); ) {
            TextView tag = iter.next();
            // Size 14 is set before the tag is measured, so the measured width matches the size it
            // is drawn at.
            tag.setTextSize(14);
            int tagLen = Tools.getWidth(tag);
            LayoutParams params = (LayoutParams) tag.getLayoutParams();
            int leftMargin = params.leftMargin;
            if (sumTagLen == 0)
                sumTagLen += leftMargin;
            if (sumTagLen + 2 * leftMargin + tagLen <= llytTagsLen) {
                ll_line_tag.addView(tag);
                sumTagLen += leftMargin + tagLen;
            } else {
                moreTagList.add(tag);
            }
            if (sumTagLen < llytTagsLen) {
                iter.remove();
            }
        }
    }

    /**
     * Returns true only when both fields are non-empty, max is at least min, min is non-zero and
     * max is at most 999999. For example, "30","50" passes, while "50","30" or "0","50" fails and
     * shows the toast for the current group.
     */
    private boolean isInputValid(String min, String max) {
        boolean isInvalid = false;
        if (!StringUtil.isEmpty(max) && !StringUtil.isEmpty(min)) {
            if (Long.valueOf(max) >= Long.valueOf(min) && Long.valueOf(min) != 0 && !(Long.valueOf(max) > (Math.pow(10, 6) - 1))) {
                isInvalid = true;
            }
        }
        if (!isInvalid) {
            if (groupIndex == TAG_PRICE) {
                ToastUtil.toast(mContext, R.string.newhouse_addcustomerprice_faile);
            } else if (groupIndex == TAG_AREA) {
                ToastUtil.toast(mContext, R.string.newhouse_addcustomerarea_faile);
            }
        }
        return isInvalid;
    }

    /**
     * An inner class, so it can reach the activity's theme for the tag background; the text is set
     * from outside, and the empty setText override adds nothing.
     */
    public class TagGreen extends TagBase {
        public TagGreen(Context context) {
            super(context);
        }

        @Override
        public void setBackGround() {
            setBackgroundDrawable(ThemeHelper.getDrawable(NewHouseCustomerFilterMoreActivity.this, R.attr.theme_drawable_filter_tags));
        }

        @Override
        public void setTextColor() {
            setTextColor(UIUtil.getColor(mContext, R.color.white));
            // Starts tags at size 16; initLineTagsItem later sets them to 14.
            setTextSize(16);
        }

        @Override
        public void setText() {
        }
    }

    /**
     * Acts only when price or area is the current group. The typed text goes into that group's
     * cache even if it fails validation, so the footer keeps what the user entered.
     */
    private void saveCustomInput() {
        if (groupIndex == TAG_PRICE) {
            mTextMinPrice = minEditText.getText().toString().trim();
            mTextMaxPrice = maxEditText.getText().toString().trim();
            if (isInputValid(mTextMinPrice, mTextMaxPrice)) {
                NewHouseFilterBean priceFilterBean = new NewHouseFilterBean();
                priceFilterBean.parentPosition = TAG_PRICE;
                priceFilterBean.name = mTextMinPrice + "-" + mTextMaxPrice + "万";
                priceFilterBean.minValue = mTextMinPrice;
                priceFilterBean.maxValue = mTextMaxPrice;
                // Position -1 marks a custom range, which lets initData skip matching it against
                // preset rows.
                priceFilterBean.position = -1;
                addCustmerFilterItem(priceFilterBean);
            }
        } else if (groupIndex == TAG_AREA) {
            mTextMinArea = minEditText.getText().toString().trim();
            mTextMaxArea = maxEditText.getText().toString().trim();
            if (isInputValid(mTextMinArea, mTextMaxArea)) {
                NewHouseFilterBean areaFilterBean = new NewHouseFilterBean();
                areaFilterBean.parentPosition = TAG_AREA;
                areaFilterBean.name = mTextMinArea + "-" + mTextMaxArea + "平米";
                areaFilterBean.minValue = mTextMinArea;
                areaFilterBean.maxValue = mTextMaxArea;
                areaFilterBean.position = -1;
                addCustmerFilterItem(areaFilterBean);
            }
        }
    }

    /**
     * Follows the same one-per-group rule as filterItemClick. It then refreshes the child adapter
     * with -1, a position no preset row has, before redrawing the tags.
     */
    private void addCustmerFilterItem(NewHouseFilterBean item) {
        for (NewHouseFilterBean bean : selectFiterBeans) {
            if (bean.parentPosition == item.parentPosition) {
                selectFiterBeans.remove(bean);
                break;
            }
        }
        selectFiterBeans.add(item);
        childAdapter.selectItemRefresh(-1);
        initTags();
    }

    private void updateFootView() {
        // For other groups the fields are left as they are, since the footer is hidden there. A
        // cache that is still null shows as empty text.
        if (groupIndex == TAG_PRICE) {
            minEditText.setText(mTextMinPrice);
            maxEditText.setText(mTextMaxPrice);
        } else if (groupIndex == TAG_AREA) {
            minEditText.setText(mTextMinArea);
            maxEditText.setText(mTextMaxArea);
        }
    }

    //移动键盘完成键的处理
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveCustomInput();
        }
        return false;
    }
}
