/*
 * A report-submission form screen: the user picks a project, a customer and one of that customer's
 * phone numbers, optional coworkers, an arrival time, a channel when the server offers any, and a
 * remark, then submits it all in one request. Each pick writes into the shared mRequestInfo, and
 * goToSubmit fills the remaining fields and validates before sending. The channel list is fetched
 * when the screen opens, and the form stays hidden until that call answers. Picker screens report
 * back through onActivityResult. A successful submit shows either a dialog of rules or a toast,
 * then finishPage posts refresh events and closes the screen.
 */
package com.torneza.newlink.ui.app.newreport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.global.analytics.AnalyticsAgent;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.LogUtil;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.libcore.view.StateLayout;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.bean.NewReportBean;
import com.torneza.newlink.model.bean.ReportRequestInfo;
import com.torneza.newlink.model.request.NewReportRequestInfo;
import com.torneza.newlink.model.response.BaseDialogBean;
import com.torneza.newlink.ui.adapter.NewReportCoworkerAdapter;
import com.torneza.newlink.ui.adapter.NewReportSelPhoneNumAdapter;
import com.torneza.newlink.ui.app.customer.NewHouseChooseCustomerListActivity;
import com.torneza.newlink.utils.EventBusManager;
import com.torneza.newlink.view.NewReportItemView;
import com.torneza.newlink.view.SimpleDialog;
import com.torneza.newlink.view.mytimepiker.dayweekhalfhour.DayWeekHalfHourTimePicker;
import com.torneza.newlink.view.mytimepiker.dayweekhalfhour.NewReportTimeController;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 报备表单页
 */
public class NewReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the log tag when a coworker is deleted from the list.
     */
    public static final String TAG = NewReportActivity.class.getSimpleName();

    /**
     * Converts between seconds, as used by intent extras, project items and the request, and the
     * milliseconds the time picker works in. For example, 90 seconds becomes 90,000 ms, and 90,500
     * ms divides back to 90 s.
     */
    private static final int ONE_SECOND = 1000;
    /**
     * When mComeFrom equals this value, finishPage returns RESULT_OK to the caller instead of
     * resetting the form.
     */
    public static final int COME_FROM_CUSTOM_DETAIL = 0x01;
    /**
     * Intent extra key holding the come-from code. A missing extra reads as 0, which does not
     * match COME_FROM_CUSTOM_DETAIL.
     */
    public static final String KEY_COME_FROM = "come_from";

    private StateLayout mStateView;
    private LinearLayout mContentView;

    private LinearLayout btn_back;
    private LinearLayout summit_btn;// 提交按钮
    private RelativeLayout channel;
    private TextView channel_item_2;// 渠道
    private LinearLayout report_channel_layout;
    private NewReportItemView project;
    private NewReportItemView customer;
    private NewReportItemView coworker;
    private NewReportItemView arrivetime;
    private EditText input;
    private GridView gv_sel_phonenum;
    private NewReportSelPhoneNumAdapter mAdapter;
    private LinearLayout listview_container;
    private View listview_divider_1;
    private View listview_divider_2;
    private TextView left_text;

    /**
     * Holds the chosen project's name. While it is empty, the customer, arrival-time and channel
     * rows only toast, and goToSubmit stops at its first check.
     */
    private String mProjName;
    private String mBuildType;
    private String mBuildTypeName;

    /** 跳转页面的标记 */
    public static final int REQUEST_ADD_PROJECT = 0;
    /**
     * Request codes passed to goToOthersForResult and matched in onActivityResult to tell which
     * picker answered.
     */
    public static final int REQUEST_ADD_CUSTOM = 1;
    public static final int REQUEST_ADD_COWORKER = 2;

    private ScrollView mScrollView;
    /**
     * The selected customer. Its phones fill the phone grid, and its customerId must be non-empty
     * before a channel can be chosen or the form submitted.
     */
    private ReportRequestInfo customerBean;
    /**
     * Selected coworkers. The list is handed to the partner picker as its current selection, and
     * the picker's result replaces it.
     */
    private ArrayList<NewHouseAgentItem> mItemList = new ArrayList<NewHouseAgentItem>();

    private View viewholder_1;
    private View viewholder_2;
    private LinearLayout ll_customer_view;
    private DayWeekHalfHourTimePicker mTimePicker;
    private NewReportTimeController mTimePickerController;

    /**
     * Comma-joined coworker names, cleared and rebuilt on every updateCoworkerList call.
     */
    private StringBuilder mCoopNameList = new StringBuilder();
    private NewReportCoworkerAdapter mCoworkerAdapter;

    /**
     * Project time range in seconds as read from the intent. Both values are multiplied by
     * ONE_SECOND before they reach the picker.
     */
    private long beginTimeL;
    private long endTimeL;
    /**
     * Accumulates the request fields across picks and at submit time. reset swaps in a fresh
     * instance.
     */
    private NewReportRequestInfo mRequestInfo = new NewReportRequestInfo();

    /**
     * Channels from the server. When this list is non-empty, goToSubmit requires mChannelSelected,
     * the id of the picked channel.
     */
    private List<NewHouseAgentItem> mChannelList = new ArrayList<NewHouseAgentItem>();
    private String mChannelSelected;
    // 返回上一界面 code
    public int mComeFrom;
    // 请求渠道
    private HttpCall<Result<ListVo<NewHouseAgentItem>>> mReportChannelCall;
    /**
     * Kept so that a new submit cancels any earlier pending one, and so that onDestroy can cancel
     * it.
     */
    private HttpCall<Result<NewReportBean>> mSubmitCall;
    /**
     * Position of the channel last picked in the dialog, passed back as the default selection. The
     * value -1 means none has been picked yet.
     */
    private int mChannelTypeIndex = -1;
    /**
     * Copies the launch extras into fields and into mRequestInfo. With a null bundle, every field
     * keeps its initial value.
     */
    @Override
    protected void initIntentData(Bundle intentData) {
        if (intentData != null) {
            customerBean = (ReportRequestInfo) intentData.getSerializable("data");
            mProjName = intentData.getString("name");
            mRequestInfo.projectId = intentData.getString("id");
            mRequestInfo.resblockId = intentData.getString("resblock_id");
            mBuildType = intentData.getString("build_type");
            mBuildTypeName = intentData.getString("info");
            // These timestamps are in seconds. initView scales them to milliseconds only when a
            // project name was also supplied.
            beginTimeL = intentData.getLong("begin_date");
            endTimeL = intentData.getLong("end_date");
            intentData.getFloat("begin_day_time");
            intentData.getFloat("end_day_time");

            mComeFrom = intentData.getInt(KEY_COME_FROM);
        }
    }

    /**
     * The order matters: the views must exist before firstGetChannelList, which touches mStateView
     * and mContentView. initData then paints the rows from whatever customer and project the
     * intent supplied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("xface", "plugin NewReportActivity oncreate");
        Log.d("xface", "context = " + this.toString());
        Log.d("xface", "getBaseContext = " + getBaseContext().toString());


        super.onCreate(savedInstanceState);
        // Records a page-view event for this screen.
        DigStatisticsManager.savePvEvent("home/register");
        setContentView(R.layout.activity_newhouse_new_report);
        initView();
        firstGetChannelList();
        initListeners();
        initData();
    }


    private void initView() {

        setTitle(R.string.new_report_title);
        setRightTitle(R.string.new_report_title_record);

        mStateView = (StateLayout) findViewById(R.id.state_view);
        // Retrying repeats the initial channel fetch, which is also what reveals the form.
        mStateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click goes no further.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                firstGetChannelList();
            }
        });

        mContentView = (LinearLayout) findViewById(R.id.content);
        mScrollView = (ScrollView) findViewByIdExt(R.id.scrollContent);
        // The scroll view is made focusable and is offered focus before its descendants.
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so normal scrolling and child
                // handling still happen.
                return false;
            }
        });
        btn_back = (LinearLayout) findViewByIdExt(R.id.btn_back);
        summit_btn = (LinearLayout) findViewByIdExt(R.id.summit_btn);// 提交按钮
        input = (EditText) findViewByIdExt(R.id.input);
        gv_sel_phonenum = (GridView) findViewByIdExt(R.id.gv_sel_phonenum);
        // The phone grid adapter. goToSubmit reads the selected number from it.
        mAdapter = new NewReportSelPhoneNumAdapter(this);
        gv_sel_phonenum.setAdapter(mAdapter);
        ll_customer_view = (LinearLayout) findViewByIdExt(R.id.ll_customer_view);
        listview_container = (LinearLayout) findViewByIdExt(R.id.listview_container);
        report_channel_layout = (LinearLayout) findViewByIdExt(R.id.report_channel_layout);
        channel_item_2 = (TextView) findViewByIdExt(R.id.channel_item_2);
        channel = (RelativeLayout) findViewByIdExt(R.id.channel);
        project = (NewReportItemView) findViewByIdExt(R.id.project);
        customer = (NewReportItemView) findViewByIdExt(R.id.customer);
        coworker = (NewReportItemView) findViewByIdExt(R.id.coworker);
        arrivetime = (NewReportItemView) findViewByIdExt(R.id.arrivetime);

        viewholder_1 = findViewByIdExt(R.id.viewholder_1);
        viewholder_2 = findViewByIdExt(R.id.viewholder_2);
        listview_divider_1 = findViewByIdExt(R.id.listview_divider_1);
        listview_divider_2 = findViewByIdExt(R.id.listview_divider_2);
        left_text = (TextView) findViewByIdExt(R.id.left_text);

        mTimePicker = new DayWeekHalfHourTimePicker(this);
        // Each time selection is made, the picker callback writes the label into the arrival row
        // and stores arriveTime in whole seconds. For example, rawTime 90,500 ms stores 90.
        mTimePickerController = NewReportTimeController.newInstance(mTimePicker, new NewReportTimeController.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(String timeContent, long rawTime) {
                arrivetime.setText2String(timeContent);
                arrivetime.setText2Color(getResources().getColor(R.color.color_gray_2));
                mRequestInfo.arriveTime = rawTime / ONE_SECOND;
            }
        });

        // This runs only for a project preset by the intent. It sets the picker range in
        // milliseconds, then invokeOnTimeSelect pushes the initial selection through the callback
        // above, so arriveTime is filled without the user opening the picker.
        if (mProjName != null) {
            mTimePickerController.initTimeData(beginTimeL * ONE_SECOND, endTimeL * ONE_SECOND);
            mTimePicker.invokeOnTimeSelect();
        }
    }


    /**
     * Every clickable row and the title-bar button are routed to onClick.
     */
    private void initListeners() {
        btn_back.setOnClickListener(this);
        project.setOnClickListener(this);
        customer.setOnClickListener(this);
        coworker.setOnClickListener(this);
        arrivetime.setOnClickListener(this);
        channel.setOnClickListener(this);
        summit_btn.setOnClickListener(this);
        findViewById(R.id.tv_bar_right).setOnClickListener(this);
        // Keeps the character counter beside the remark field current.
        input.addTextChangedListener(textWatcher);

    }

    /**
     * After each edit, left_text shows the remark's current length. For example, typing "abc"
     * shows "3".
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int textCnt;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            textCnt = input.getText().toString().length();
            left_text.setText("" + textCnt);
        }
    };


    /**
     * Paints the customer and project rows from any values the intent provided.
     */
    private void initData() {
        intCustomerDataView();
    }


    /**
     * Dispatches by view id. The customer, arrival-time and channel rows all need a project chosen
     * first; the project, coworker and history entries do not.
     */
    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        int i = v.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.project) {
            goToOthersForResult(NewHouseAddProjectPromptActivity.class, null, REQUEST_ADD_PROJECT);
        } else if (i == R.id.customer) {
            if (TextUtils.isEmpty(mProjName)) {
                ToastUtil.toast(Entry.getContext(), R.string.new_report_no_projName);
            } else {
                Bundle mBundle = new Bundle();
                // The current customer is passed along with type 1, so the picker receives the
                // existing selection.
                mBundle.putSerializable("data", customerBean);
                mBundle.putInt("type", 1);
                goToOthersForResult(NewHouseChooseCustomerListActivity.class, mBundle, REQUEST_ADD_CUSTOM);
            }
        } else if (i == R.id.coworker) {
            Bundle iBundle = new Bundle();
            // The partner picker receives the value 1000 under "from" and the current coworker
            // list, and returns the new list under the same "flowLytTags" key.
            iBundle.putInt("from", 1000);
            iBundle.putSerializable("flowLytTags", mItemList);
            goToOthersForResult(NewHouseSelectPartnerActivity.class, iBundle, REQUEST_ADD_COWORKER);
        } else if (i == R.id.input) {
        } else if (i == R.id.arrivetime) {
            if (TextUtils.isEmpty(mProjName)) {
                ToastUtil.toast(Entry.getContext(), R.string.new_report_no_projName);
            } else {
                mTimePickerController.showPicker();
            }
        } else if (i == R.id.tv_bar_right) {
            AnalyticsAgent.onEvent("report_record_click");
            goToOthers(ReportHistoryListActivity.class);
        } else if (i == R.id.summit_btn) {
            goToSubmit();
        } else if (i == R.id.channel) {
            //选择渠道
            if (TextUtils.isEmpty(mProjName)) {
                ToastUtil.toast(MyApplication.getInstance(), R.string.new_report_no_projName);
            } else if (customerBean != null && !TextUtils.isEmpty(customerBean.customerId)) {
                mRequestInfo.customerId = customerBean.customerId;
                if (mChannelList != null && mChannelList.size() > 0) {
                    showChannelTypeDialog();
                }
            } else {
                ToastUtil.toast(MyApplication.getInstance(), R.string.new_report_no_customer);
            }
        }
    }

    /**
     * Skips showing the dialog once the activity is finishing.
     */
    private void showChannelTypeDialog() {

        if (!isFinishing()) {
            initDialog(mChannelTypeIndex, mChannelList);
        }
    }

    /**
     * Builds one dialog row per channel, labelled as its name, three spaces and its orgName, and
     * keyed by the channel id. The chosen row's position and id are stored so that reopening
     * preselects it and submit can send it.
     */
    private void initDialog(int defaultSelectedIndex, List<NewHouseAgentItem> newHouseAgentItemList) {
        ArrayList<BaseDialogBean> listData = new ArrayList<BaseDialogBean>(newHouseAgentItemList.size());
        for (int i = 0; i < newHouseAgentItemList.size(); i++) {
            BaseDialogBean bean = new BaseDialogBean();
            bean.name = newHouseAgentItemList.get(i).name + "   " + newHouseAgentItemList.get(i).orgName;
            bean.id = newHouseAgentItemList.get(i).id;
            listData.add(bean);
        }
        SimpleDialog mSimpleDialog = new SimpleDialog(this, getResources().getString(R.string.new_report_no_channel), listData, defaultSelectedIndex);
        mSimpleDialog.show();
        mSimpleDialog.setDialogItemClickListener(new OnItemClickListener<BaseDialogBean>() {
            @Override
            public void onItemClick(int position, BaseDialogBean item, View view) {
                mChannelTypeIndex = position;
                mChannelSelected = item.id;

                channel_item_2.setText(item.name);
                channel_item_2.setTextColor(getResources().getColor(R.color.color_gray_2));
            }

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The project and coworker results are told apart by request code. Any other request that
        // returns result code 9992 is treated as a customer pick.
        if (requestCode == REQUEST_ADD_COWORKER) {
            if (resultCode == RESULT_OK) {
                // The returned list replaces mItemList. The delete listener and later submits then
                // work on that returned list.
                mItemList.clear();
                mItemList = (ArrayList<NewHouseAgentItem>) data.getSerializableExtra("flowLytTags");
                viewholder_2.setVisibility(View.VISIBLE);
                listview_divider_1.setVisibility(View.VISIBLE);
                listview_divider_2.setVisibility(View.VISIBLE);
                updateCoworkerList(mItemList);
            }
        } else if (requestCode == REQUEST_ADD_PROJECT) {
            if (resultCode == RESULT_OK) {
                // Changing the project replaces its ids, labels and build type. The picker gets
                // the new project's range in milliseconds, and its selection is reset.
                // invokeOnTimeSelect then recomputes arriveTime, so no time from the old project
                // survives. For example, a beginTime of 3600 gives 3,600,000 ms.
                NewHousesSugItem mProjItem = (NewHousesSugItem) data.getSerializableExtra("data");
                //重新取一次
                mProjName = mProjItem.text;
                mRequestInfo.projectId = mProjItem.projectId;
                mRequestInfo.resblockId = mProjItem.resblockId;

                project.setText2String(mProjName);
                project.setText2Color(getResources().getColor(R.color.color_gray_2));
                mBuildTypeName = mProjItem.buildTypeName;
                project.setText4String(mBuildTypeName);

                mBuildType = mProjItem.buildType;
                mTimePickerController.initTimeData(mProjItem.beginTime * 1000L, mProjItem.endTime * 1000L);
                mTimePicker.resetSelectItem();
                mTimePicker.invokeOnTimeSelect();
            }
        } else if (resultCode == 9992) {
            // Stores the returned customer and repaints its rows, showing the phone grid with the
            // new numbers.
            customerBean = (ReportRequestInfo) data.getSerializableExtra("data");
            intCustomerDataView();
        }
    }

    /**
     *  初始化客户数据界面
     */
    private void intCustomerDataView() {
        // With a customer, the name is shown in the active color and the phone section is
        // revealed. Without one, the row reverts to the prompt and the phone section is hidden.
        // The grid data is set only when the customer has at least one phone.
        if (customerBean != null) {
            if(customerBean.phones != null && customerBean.phones.size() > 0) {
                mAdapter.setDatas(customerBean.phones);
            }

            customer.setText2Color(getResources().getColor(R.color.color_gray_2));
            customer.setText2String(customerBean.name);
            ll_customer_view.setVisibility(View.VISIBLE);
            viewholder_1.setVisibility(View.VISIBLE);
        } else {
            customer.setText2Color(getResources().getColor(R.color.color_gray_0));
            customer.setText2String(getString(R.string.please_choose));
            ll_customer_view.setVisibility(View.GONE);
            viewholder_1.setVisibility(View.GONE);
        }


        // The build-type label is set only when present. The cleared state empties it, so no stale
        // label remains.
        if(!TextUtils.isEmpty(mProjName)) {
            project.setText2String(mProjName);
            project.setText2Color(getResources().getColor(R.color.color_gray_2));

            if(!TextUtils.isEmpty(mBuildTypeName)) {
                project.setText4String(mBuildTypeName);
            }
        } else {
            project.setText2String(getString(R.string.please_choose));
            project.setText2Color(getResources().getColor(R.color.color_gray_0));
            project.setText4String("");
        }

    }

    /**
     * 更新合作人列表
     *
     * @param listData
     */
    private void updateCoworkerList(List<NewHouseAgentItem> listData) {

        // The coworker rows are inflated from the adapter one by one into a plain LinearLayout
        // instead of being bound to a list view. Each call removes all earlier rows first. The
        // adapter is created on the first call.
        if (mCoworkerAdapter == null) {
            mCoworkerAdapter = new NewReportCoworkerAdapter(NewReportActivity.this);
        }
        mCoworkerAdapter.setDatas(listData);
        listview_container.setVisibility(View.VISIBLE);
        listview_container.removeAllViews();
        int itemCnt = mCoworkerAdapter.getCount();
        mCoopNameList.delete(0, mCoopNameList.length());
        for (int i = 0; i < itemCnt; i++) {
            View vTmp = mCoworkerAdapter.getView(i, null, null);
            // Only the last row hides its divider and gets no trailing comma. For example, names
            // A, B and C give "A,B,C".
            if (i == itemCnt - 1) {
                vTmp.findViewById(R.id.coworker_divider).setVisibility(View.GONE);
                // The names are read from mItemList by index, so this relies on listData being the
                // same list as mItemList, as every caller here passes.
                mCoopNameList.append(mItemList.get(i).name);
            } else {
                mCoopNameList.append(mItemList.get(i).name).append(",");
            }
            listview_container.addView(vTmp, i);
        }
        coworker.setText2Color(getResources().getColor(R.color.color_gray_2));
        coworker.setText2String(mCoopNameList.toString());

        // Deleting removes that position from mItemList and rebuilds the whole block, which also
        // re-registers this listener.
        mCoworkerAdapter.setDelBtnClickListener(new NewReportCoworkerAdapter.DelBtnClickListener() {
            @Override
            public void onDelBtnClicked(int pos) {
                LogUtil.d(TAG, "del click " + pos);
                mItemList.remove(pos);
                updateCoworkerList(mItemList);
            }
        });

        // The rows are shown first and then hidden again when the list is empty. The empty state
        // also restores the placeholder text in the coworker row.
        viewholder_2.setVisibility(View.VISIBLE);
        listview_divider_1.setVisibility(View.VISIBLE);
        listview_divider_2.setVisibility(View.VISIBLE);
        if(listData == null || listData.size() == 0) {
            viewholder_2.setVisibility(View.GONE);
            listview_divider_1.setVisibility(View.GONE);
            listview_divider_2.setVisibility(View.GONE);
            coworker.setText2Color(getResources().getColor(R.color.color_gray_0));
            coworker.setText2String(getResources().getString(R.string.new_report_coworker_name));
        }
    }

    /**
     * 获取渠道列表
     */
    private void getChannelList() {
        mProgressBar.show();
        if (mReportChannelCall != null) {
            mReportChannelCall.cancel();
        }
        mReportChannelCall = ServiceGenerator.createService(NetApiService.class).getReportChannelData();
        mReportChannelCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHouseAgentItem>>>() {
            @Override
            public void onResponse(Result<ListVo<NewHouseAgentItem>> result, Response<?> response,
                                   Throwable t) {
                mProgressBar.dismiss();
                if (result == null || result.data == null || !CollectionUtil.isNotEmpty(result.data.voList)) {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_channel_error);
                    return;
                }
                mChannelList = result.data.voList;
                showChannelTypeDialog();

            }
        });
    }

    /**
     * The initial channel fetch. The form stays invisible until the response arrives, and any
     * earlier call is cancelled, so only one callback updates the views.
     */
    private void firstGetChannelList() {
        mProgressBar.show();
        mStateView.setState(0);
        mContentView.setVisibility(View.INVISIBLE);
        if (mReportChannelCall != null) {
            mReportChannelCall.cancel();
        }
        mReportChannelCall = ServiceGenerator.createService(NetApiService.class).getReportChannelData();
        mReportChannelCall.enqueue(new SimpleCallBackAdapter<Result<ListVo<NewHouseAgentItem>>>() {
            @Override
            public void onResponse(Result<ListVo<NewHouseAgentItem>> result, Response<?> response,
                                   Throwable t) {
                mProgressBar.dismiss();
                // On a failure, state 3 is set and the content is hidden, leaving the retry
                // listener as the way to call this again.
                if (result == null || !result.isSuccess()) {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_channel_error);
                    mStateView.setState(3);
                    mStateView.showContentView(false);
                    return;
                }
                // When no channels come back, the channel row is hidden. mChannelList is left as
                // it was, so it stays empty and goToSubmit skips the channel requirement.
                if (result.data == null || !CollectionUtil.isNotEmpty(result.data.voList)) {
                    mContentView.setVisibility(View.VISIBLE);
                    summit_btn.setVisibility(View.VISIBLE);
                    mStateView.showContentView(true);
                    //没有渠道时不显示渠道选择
                    report_channel_layout.setVisibility(View.GONE);
                } else {
                    mContentView.setVisibility(View.VISIBLE);
                    mChannelList = result.data.voList;
                    mStateView.showContentView(true);
                    report_channel_layout.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    /**
     * 提交报备表单
     */
    private void goToSubmit() {
        // The checks run in order: project, then customer, then channel (only when channels
        // exist), then phone, then network. Each failure shows a toast and returns before any
        // request is made. The coworker ids and the remark are filled in along the way.
        if (TextUtils.isEmpty(mProjName)) {
            ToastUtil.toast(Entry.getContext(), R.string.new_report_no_projName);
            return;
        }

        mRequestInfo.buildType = mBuildType;

        // Coworker ids are joined with commas and no trailing comma. For example, ids 11, 12 and
        // 13 give "11,12,13". With no coworkers the field is cleared.
        if (mItemList != null && mItemList.size() > 0) {
            int cnt = 0;
            StringBuilder coopBuilder = new StringBuilder();
            for (NewHouseAgentItem item : mItemList) {
                cnt++;
                if (cnt < mItemList.size()) {
                    coopBuilder.append(item.id).append(",");
                } else {
                    coopBuilder.append(item.id);
                }
            }
            mRequestInfo.cooperationIds = coopBuilder.toString();
        } else {
            mRequestInfo.cooperationIds = null;
        }
        // An empty remark field leaves mRequestInfo.remark as it was.
        if (!TextUtils.isEmpty(input.getText().toString())) {
            mRequestInfo.remark = input.getText().toString();
        }

        if (customerBean != null && !TextUtils.isEmpty(customerBean.customerId)) {
            mRequestInfo.customerId = customerBean.customerId;
            // A channel is mandatory only when the server returned at least one.
            if (CollectionUtil.isNotEmpty(mChannelList)) {
                if (mChannelSelected != null && mChannelSelected.length() > 0) {
                    mRequestInfo.channelId = mChannelSelected;
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.new_report_no_channel);
                    return;
                }
            }
        } else {
            ToastUtil.toast(Entry.getContext(), R.string.new_report_no_customer);
            return;
        }
        // getSelectPhone is called twice, once to check for null and once to store the value.
        if (mAdapter.getSelectPhone() != null) {
            mRequestInfo.phone = mAdapter.getSelectPhone();
        } else {
            ToastUtil.toast(Entry.getContext(), R.string.new_report_no_phone);
            return;
        }

        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.toast(Entry.getContext() , getResources().getString(R.string.newhouse_no_net));
            return;
        }
        mProgressBar.show(R.string.new_report_submitting);
        // The request body is generated from the fields now set on mRequestInfo.
        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mRequestInfo);
        // Cancelling here means a second tap on submit supersedes the first request.
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }
        mSubmitCall = ServiceGenerator.createService(NetApiService.class).newReportSubmit(requestMaps);
        mSubmitCall.enqueue(new SimpleCallBackAdapter<Result<NewReportBean>>() {
            @Override
            public void onResponse(Result<NewReportBean> result, Response<?> response, Throwable t) {
                dismissLoadingBar();
                // errno 0 counts as success. Any other errno shows the server's error text, or a
                // generic busy message when that text is empty. A null result also gets the busy
                // message.
                if (result != null) {
                    if (result.errno == 0) {
                        doDialogTips(result);
                    } else {
                        if (!TextUtils.isEmpty(result.error)) {
                            ToastUtil.toast(Entry.getContext(), result.error);
                        } else {
                            ToastUtil.toast(Entry.getContext(), getResources().getString(R.string.newhouse_net_busy));
                        }
                    }
                } else {
                    ToastUtil.toast(mContext, getResources().getString(R.string.newhouse_net_busy));
                }
            }
        });
    }

    MyAlertDialog dialog;

    /**
     * When the server returns rules, a modal dialog lists them, and its only exit is the sure
     * button, which calls finishPage. Otherwise a toast shows the server's message, or a default
     * success text, and the page finishes at once.
     */
    private void doDialogTips(Result<NewReportBean> result) {
        if (result.data.rules != null && CollectionUtil.isNotEmpty(result.data.rules)) {
            dialog = new MyAlertDialog(this).setIcon(R.drawable.icon_alert_positive).setMessage("报备成功").setView(getRulesView(result.data.rules));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            ToastUtil.toast(Entry.getContext(), TextUtils.isEmpty(result.data.message) ? getResources().getString(R.string.new_report_submit_success) : result.data.message);
            finishPage();
        }
    }

    /**
     * Inflates the dialog body and adds one TextView per rule, each prefixed with a bullet, set in
     * a fixed color at 15dip.
     */
    private View getRulesView(List<String> rules) {
        View view = LayoutInflater.from(this).inflate(R.layout.report_dialog_layout, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_view_container);
        for (String rule : rules) {
            TextView tv = new TextView(this);
            tv.setText("·" + rule);
            tv.setTextColor(Color.parseColor("#9297A6"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            ll.addView(tv);
        }

        TextView sure = (TextView) view.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                // The button dismisses and finishes only while the dialog is showing.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                    finishPage();
                }
            }
        });

        return view;
    }

    /**
     * 报名成功后刷新客户私客列表 ,页面后退
     */
    private void finishPage() {
        // Posts a refresh event for the report history list. A caller that came from customer
        // detail receives RESULT_OK; any other caller has the form cleared by reset. Both paths
        // then request a customer refresh and finish.
        EventBus.getDefault().post(new ReportHistoryListActivity.RefreshEvent());

        if(mComeFrom == COME_FROM_CUSTOM_DETAIL){
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }else{
            reset();
        }

        EventBusManager.handleCustomerRefresh();
        finish();
    }

    /**
     * 重置界面
     */
    private void reset() {
        // Returns the form to its empty state: a fresh request object, no project, no customer, no
        // coworkers, an empty arrival time and remark, and the channel label back to its
        // placeholder.
        mRequestInfo = new NewReportRequestInfo();
        mProjName = null;

        project.setText2String(getResources().getString(R.string.new_report_project_name));
        project.setText4String("");
        project.setText2Color(getResources().getColor(R.color.color_gray_0));

        customerBean = null;
        intCustomerDataView();

        mItemList.clear();
        // Passing the emptied list makes updateCoworkerList hide the coworker rows and restore the
        // placeholder.
        updateCoworkerList(mItemList);

        arrivetime.setText2String("");
        arrivetime.setText2Color(getResources().getColor(R.color.color_gray_2));
        input.setText("");
        left_text.setText("0");

        channel_item_2.setText(getResources().getString(R.string.new_report_project_name));
        channel_item_2.setTextColor(getResources().getColor(R.color.color_gray_0));
    }

    /**
     * Only replaces the stored intent. The form fields are not re-read from it here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending submit and channel requests before the activity is torn down.
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }
        if (mReportChannelCall != null) {
            mReportChannelCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Back first closes an open time picker. Only when the picker is not showing does back go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bResult;
        if (keyCode == KeyEvent.KEYCODE_BACK && mTimePicker.isShowing()) {
            mTimePicker.dismiss();
            bResult = true;
        } else {
            bResult = super.onKeyDown(keyCode, event);
        }
        return bResult;
    }
}
