/*
 * Lets the user pick partner agents from a paged server list and hands the picks back to the
 * caller as the activity result. Picked agents live in flowLytTags, a list shared by reference
 * with the tag adapter that draws them as removable tags above the list. lvDatas mirrors the
 * latest page, so each row's selected flag (1 picked, 0 not) can be kept in step with the tags.
 * Tapping a row toggles it in or out of the tags, tapping a tag or cancel removes picks, and the
 * search box switches getDatas between a keyword endpoint and the full list.
 */
package com.torneza.newlink.ui.app.newreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.view.flowlayout.FlowLayout;
import com.torneza.newlink.libcore.view.flowlayout.FlowTagItem;
import com.torneza.newlink.libcore.view.flowlayout.TagFlowLayout;
import com.torneza.newlink.libcore.view.flowlayout.adapter.TagAdapter;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.ui.adapter.NewHouseSelectPartnerAdapter;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 协助经纪人选择界面
 */
public class NewHouseSelectPartnerActivity extends BaseListActivityL<NewHouseAgentItem> implements OnItemClickListener{

    /**
     * Extra key used both to receive the agents already chosen at launch and to return the final
     * choice from savePartners.
     */
    public static final String FLOWLYT_TAGS = "flowLytTags";

    /**
     * 从报备页面跳进来
     */
    public static final int FROM_NEW_REPORT_ACTIVITY = 1000;
    /**
     * 从被带看回顾跳进来
     */
    public static final int FROM_RECORD_LOOK_BY_AGENT = 1001;
    /**
     * 合作记录页面
     */
    public static final int FROM_RECORD_COOPEARATION_AGENT = 1002;
    /**
     * 业绩信息确认报备成交
     */
    public static final int FROM_PERFORMANCE = 1007;
    public static final int MAX_ADD_PEOPLE_SIZE = 5;

    protected LayoutInflater mInflater;

    private TagFlowLayout tag_flow_lyt;// tag标签容器
    private CommonTextView btn_save;

    private LinearLayout ll_no_data_all;

    private RelativeLayout rl_flow_layout_all;

    private CommonTextView tv_cancel;

    private CommonTextView tv_titile_name;
    /**
     * Replaced by the FLOWLYT_TAGS extra in initIntentData when that extra is present.
     */
    private ArrayList<NewHouseAgentItem> flowLytTags = new ArrayList<>();// 标签存储
    private MyFlowTagAdapter mTagAdapter;
    private EditText et_search;
    private ImageView btn_clear;

    /**
     * Launch source from the "from" extra. It picks the title in initView and decides which extras
     * initIntentData reads and savePartners sends back. Any value that is not one of the FROM_
     * constants gets the partner title and no extra fields.
     */
    private int from;
    private ArrayList<NewHouseAgentItem> lvDatas;

    // 对应Adapter中的点击区域，记录其角标
    private int position;

    private String url;
    /**
     * Filled only for FROM_PERFORMANCE, and returned unchanged with roleId in the result.
     */
    private boolean isDerect;
    private int roleId;
    /**
     * Latest list request, kept so a new search can cancel the one in flight and onDestroy can
     * cancel it.
     */
    private HttpCall<Result<ListVo<NewHouseAgentItem>>> listCall;

    private String query;

    /**
     * Chooses the endpoint in getDatas. It becomes true after an Enter release or a search, and
     * false again after the clear button.
     */
    private boolean mIsSearchClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        lvDatas = new ArrayList<>();
        // The adapter keeps this list object. Later code therefore changes flowLytTags only in
        // place, by add, remove or clear, so the tags and the adapter stay in step.
        mTagAdapter = new MyFlowTagAdapter(flowLytTags);
        tag_flow_lyt.setAdapter(mTagAdapter);

        setFlowLayoutVisibleState();

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter starts a search, so one key press searches once.
                // Returning false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    mIsSearchClick = true;
                    getSearchSuggests();
                }
                return false;
            }
        });

        tag_flow_lyt.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagFlowLayout tfl = (TagFlowLayout) parent;

                // Clearing the flag on the page row with the same id makes that row show as
                // unpicked. An agent that is not on the current page is only dropped from the
                // tags.
                FlowTagItem flowTagItem = flowLytTags.get(position);
                for (NewHouseAgentItem houseAgentItem : lvDatas) {
                    if (StringUtil.isNotEmpty(houseAgentItem.id) && houseAgentItem.id.equals(((NewHouseAgentItem) flowTagItem).id)) {
                        houseAgentItem.setSelected(0);
                    }
                }
                flowLytTags.remove(flowTagItem);
                setFlowLayoutVisibleState();
                mTagAdapter.notifyDataChanged();
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }

    @Override
    protected BaseListAdapter<NewHouseAgentItem> getAdapter() {
        return new NewHouseSelectPartnerAdapter(this, this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_select_partner);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            // The extras read next depend on the launch source; any other source reads only the
            // tag list.
            from = bundle.getInt("from");
            if (from == FROM_RECORD_LOOK_BY_AGENT || from == FROM_RECORD_COOPEARATION_AGENT) {
                position = bundle.getInt("index");
            }else if(from == FROM_PERFORMANCE){
                isDerect = bundle.getBoolean("isDerectPerformance");
                roleId = bundle.getInt("roleId");
            }

            ArrayList<NewHouseAgentItem> tags = (ArrayList<NewHouseAgentItem>) bundle.getSerializable(FLOWLYT_TAGS);
            // Without this extra, the empty list created in the field declaration stays in use.
            if (tags != null) {
                flowLytTags = tags;
            }

        }

    }

    private void initView() {

        mRefreshView.setEnabled(false);

        ll_no_data_all = (LinearLayout) findViewByIdExt(R.id.ll_no_data_all);

        rl_flow_layout_all = (RelativeLayout) findViewByIdExt(R.id.rl_flow_layout_all);

        tag_flow_lyt = (TagFlowLayout) findViewByIdExt(R.id.fl_partner_name_container);
        et_search = (EditText) findViewByIdExt(R.id.et_search);
        et_search.addTextChangedListener(searchWatcher);
        et_search.setOnClickListener(this);
        btn_clear = (ImageView) findViewByIdExt(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        btn_save = (CommonTextView) findViewByIdExt(R.id.tv_bar_right);
        btn_save.setVisibility(View.VISIBLE);
        btn_save.setText(R.string.save);
        btn_save.setOnClickListener(this);

        tv_cancel = (CommonTextView) findViewByIdExt(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        tv_titile_name = (CommonTextView) findViewByIdExt(R.id.tv_title);
        tv_titile_name.setVisibility(View.VISIBLE);

        // Only FROM_RECORD_LOOK_BY_AGENT gets its own title; every other source shows the partner
        // title.
        if (from == FROM_RECORD_LOOK_BY_AGENT) {
            tv_titile_name.setText(R.string.title_select_record);
        } else {
            tv_titile_name.setText(R.string.title_select_partner);
        }
        findViewByIdExt(R.id.btn_back).setOnClickListener(this);

        mStateView.initNoDataRes(R.drawable.img_search_no_date, R.string.no_data, R.string.update_condition_search_prompt);

    }

    /**
     * 恢复调进来前未点击保存时的默认数据状态
     *
     * @param datas
     */
    private void setDefaultState(ArrayList<NewHouseAgentItem> datas) {
        // Marks each tag whose id appears on the newly loaded page as picked, in both lists, so
        // earlier picks show as picked after a reload. Example: tags [A, C] and page [A, B] sets A
        // to 1 in both lists and leaves C as it was.
        for (int i = 0; i < flowLytTags.size(); i++) {
            for (int j = 0; j < lvDatas.size(); j++) {
                if (TextUtils.equals(flowLytTags.get(i).id, lvDatas.get(j).id)) {
                    flowLytTags.get(i).setSelected(1);
                    lvDatas.get(j).setSelected(1);
                }
            }
        }
    }

    /**
     * 搜索框监听
     */
    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so whitespace-only input hides the clear button.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                btn_clear.setVisibility(View.VISIBLE);
            } else {
                btn_clear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 按输入的关键字重新搜索
     */
    private void getSearchSuggests() {
        String keywords = et_search.getText().toString();
        // Empty text starts no request, and the list stays as it is.
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        hideInputWindow();
        mIsSearchClick = true;

        onLoadingRefresh();
    }

    @Override
    protected void getDatas() {
        // This is a row offset, not a page number: the page index times the page size of 20. For
        // example, index 2 asks for rows starting at 40.
        int pageNum = getPageIndex() * 20;
        int pageSize = 20;
        if (mIsSearchClick) {
            String keyword = et_search.getText().toString();
            // A pending request is cancelled before a new keyword search starts, so the older
            // reply is no longer awaited.
            if (listCall != null) {
                listCall.cancel();
            }
            listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseAddPartnerSearchList(keyword, pageNum, pageSize);
        } else {
            listCall = ServiceGenerator.createService(NetApiService.class).getNewHouseAddPartnerList(pageNum, pageSize);
        }
        handleCall(listCall);
    }

    @Override
    public void handleAssistData(List<NewHouseAgentItem> data, int currentSize) {
        // lvDatas is replaced on each response, not appended to, so it holds only the latest
        // delivered items.
        lvDatas.clear();
        if (data != null) {
            lvDatas.addAll(data);
            if (flowLytTags != null && flowLytTags.size() > 0) {
                setDefaultState(lvDatas);
            }
            setFlowLayoutVisibleState();
            mTagAdapter.notifyDataChanged();
        } else {
            setFlowLayoutVisibleState();
        }
    }

    /**
     * 根据是否有已选标签显示或隐藏标签区域
     */
    private void setFlowLayoutVisibleState() {
        // Hides the tag area both when the list is empty and when it is null.
        if (flowLytTags == null || flowLytTags.size() == 0) {
            rl_flow_layout_all.setVisibility(View.GONE);
        } else {
            rl_flow_layout_all.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, handling ends and none of the buttons act on that
        // click.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_bar_right:
                savePartners();
                break;

            case R.id.tv_cancel:
                deleteAllSelectedAgent();
                break;
            case R.id.btn_clear:
                // Returns to the full list: search mode off, then a reload.
                et_search.setText("");
                mIsSearchClick = false;
                onLoadingRefresh();
                break;
        }

    }

    private void deleteAllSelectedAgent() {
        // Clears the picked flag on the current page rows, empties the tags in place, then redraws
        // both views.
        for (NewHouseAgentItem houseAgentItem : lvDatas) {
            houseAgentItem.setSelected(0);
        }
        flowLytTags.clear();
        setFlowLayoutVisibleState();
        mTagAdapter.notifyDataChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 保存tag标签上的选择
     */
    public void savePartners() {
        rl_flow_layout_all.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra(FLOWLYT_TAGS, flowLytTags);
        // Sends back the same launch values that initIntentData read, unchanged, alongside the
        // tags.
        if (from == FROM_RECORD_LOOK_BY_AGENT || from == FROM_RECORD_COOPEARATION_AGENT) {
            intent.putExtra("index", position);
        }else if(from == FROM_PERFORMANCE){
            intent.putExtra("isDerectPerformance", isDerect);
            intent.putExtra("roleId", roleId);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(int position, Object item, View v) {
        NewHouseAgentItem bean = (NewHouseAgentItem) item;
        // An item that is not yet picked gets an extra list redraw before the toggle. The redraw
        // after the tag update runs in either case.
        if (bean.getSelected() == 0) {
            mAdapter.notifyDataSetChanged();
        }
        // The flag flips between 1 and 0. Picking appends this same object to the tags; unpicking
        // removes tags whose id matches.
        bean.setSelected(bean.getSelected() == 1 ? 0 : 1);

        if (bean.getSelected() == 1) {
            flowLytTags.add(bean);
        } else {
            for (int i = 0; i < flowLytTags.size(); i++) {
                if (bean.id.equals(flowLytTags.get(i).id)) {
                    flowLytTags.remove(i);
                }
            }
        }
        setFlowLayoutVisibleState();
        mTagAdapter.notifyDataChanged();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last list request before the activity is torn down.
        if (listCall != null) {
            listCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * 已选经纪人标签的适配器
     */
    class MyFlowTagAdapter extends TagAdapter<NewHouseAgentItem> {

        public MyFlowTagAdapter(List<NewHouseAgentItem> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, NewHouseAgentItem flowTagItem) {
            // A fresh view is inflated for each tag. Tags whose flag is 0 are hidden rather than
            // removed from the layout.
            View view = LayoutInflater.from(NewHouseSelectPartnerActivity.this).inflate(R.layout.item_newhouse_select_partner_name, parent, false);
            RelativeLayout rl_newhouse_select_partner_name_item = (RelativeLayout) view.findViewById(R.id.rl_newhouse_select_partner_name_item);
            CommonTextView tv_newhouse_select_partner_name = (CommonTextView) view.findViewById(R.id.tv_newhouse_select_partner_name);
            tv_newhouse_select_partner_name.setText(flowTagItem.getName());
            if (flowTagItem.getSelected() == 0) {
                rl_newhouse_select_partner_name_item.setVisibility(View.GONE);
            } else {
                rl_newhouse_select_partner_name_item.setVisibility(View.VISIBLE);
            }
            return view;
        }

        /**
         * 返回文字集合
         *
         * @return
         */
        public ArrayList<String> getSelectTags() {
            ArrayList<String> selectTagsList = new ArrayList<String>();
            // Maps the positions that the flow layout reports as selected back to agent names, in
            // the order it returns them.
            for (Integer position : tag_flow_lyt.getSelectedList()) {
                NewHouseAgentItem selectItem = getItem(position);
                selectTagsList.add(selectItem.getName());
            }
            return selectTagsList;
        }

    }

}
