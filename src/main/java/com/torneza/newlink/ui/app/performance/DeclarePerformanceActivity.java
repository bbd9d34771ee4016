/*
 * Lets the user split the sales performance of one record among agents by role, load the split
 * from the server, and submit it. The record named by mId is fetched through getPageCall, and
 * updateUI copies the result into mInfo. From mInfo it builds a fixed main-agent line plus
 * editable role rows for the newhouse (direct) area, and for the secondhand (linkage) area when
 * isSeparate is set. Role rows are RoleAddView children tagged with their roleId; the shared
 * ChooseDialog picks roles and NewHouseSelectPartnerActivity picks agents, whose result comes back
 * through onActivityResult. All listeners edit mInfo's lists in place, so updateUI must have run
 * before any row or submit click. submit checks the percentage total and image uploads, then posts
 * the lists as JSON.
 */
package com.torneza.newlink.ui.app.performance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.adapter.UploadImgAdapter;
import com.torneza.newlink.libcore.base.BaseLoadActivity;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.dialog.TakePhotoDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.model.bean.UploadImageBean;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.PathUtils;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.torneza.newlink.libcore.util.RequestMapGenerateUtil;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.response.UploadImgResultInfo;
import com.torneza.newlink.ui.app.newreport.NewHouseSelectPartnerActivity;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 录入冠卖成绩
 */
public class DeclarePerformanceActivity extends BaseLoadActivity<PerformanceInfo> implements UploadImgAdapter.UploadCallback {

    @BindView(R.id.btn_back)                        View mBack;
    @BindView(R.id.scroll)              ScrollView mScroll;
    @BindView(R.id.ll_direct_main_agent)                      RelativeLayout mDirectMainAgentLayout;
    @BindView(R.id.tv_direct_main_agent)                      CommonTextView mDirectMainAgent;
    /**
     * Ratio input for the direct area's main agent; after updateUI attaches its watcher, every
     * edit is parsed straight into that agent's ratio in mInfo.
     */
    @BindView(R.id.tv_direct_main_percent)                LimitEditText mDirectMainPercent;
    @BindView(R.id.btn_direct_declare_add)                       TextView mBtnDirectDeclareAdd;
    @BindView(R.id.direct_declare_add_layout)                       LinearLayout mDirectDeclareAddLayout;
    @BindView(R.id.direct_layout_title)      CommonTextView mDirectLayoutTitle;
    @BindView(R.id.tv_direct_amount)    CommonTextView mTvDirectAmount;
    @BindView(R.id.linkage_layout)                  LinearLayout mLinkageLayout;
    @BindView(R.id.ll_linkage_main_agent)               RelativeLayout mLinkageMainAgentLayout;
    @BindView(R.id.tv_linkage_main_agent)              CommonTextView mLinkageMainAgent;
    @BindView(R.id.tv_linkage_main_percent)                          LimitEditText mLinkageMainPercent;
    @BindView(R.id.linkage_declare_add_layout)                   LinearLayout mLinkageDeclareAddLayout;
    @BindView(R.id.btn_linkage_declare_add)                      TextView mBtnLinkageDeclareAdd;
    @BindView(R.id.tv_linkage_amount)                         CommonTextView mTvLinkageAmount;
    @BindView(R.id.gv_upload_img)               public SpreadGridView mGvUploadImg;
    @BindView(com.torneza.newlink.R.id.et_remark_content) public EditText mRemarkContent;  // 备注(选填)
    @BindView(R.id.tv_remark_num)                public TextView mRemarkNum;

    // 拍照
    private UploadImgAdapter mUploadImgAdapter;

    /**
     * Held so that a repeated submit cancels the request still in flight before it starts a new
     * one.
     */
    private HttpCall<Result> mSubmitCall;

    /**
     * Record id taken from the intent's "id" extra; used both to load the page and as the id of
     * the submitted performance.
     */
    private String mId;

    // 保存成绩DTO
    private PerformanceInfo mInfo;

    public static final int DECLARE_HELP = 1;

    /**
     * Role id kept out of the selectable role map by transMap and exempt from the empty-agent-name
     * check in hasEmptyRole.
     */
    public static final int MAIN_ROLE_ID = 12;

    public static final int REQUESTCODE_DECLARE = 100;

    // 角色类型列表
    private HashMap<Integer, String> defaultRoleMap = new HashMap<>();

    /**
     * Single request object reused across submits; submit and initImageUpdateData overwrite its
     * fields each time, so nothing from an earlier attempt is kept.
     */
    private PerformanceDeclareRequestInfo mUploadInfo = new PerformanceDeclareRequestInfo();

    /**
     * Agent list last sent to or received from the agent picker, in the picker's item format.
     */
    private ArrayList<NewHouseAgentItem> mItemList = new ArrayList<>();
    private ArrayList<PerformanceInfo.AgentsBean> mListAgent = new ArrayList<>();

    /**
     * 经纪人选择页+请求码
     */
    public static final int REQUEST_PERFORMANCE = 3000;

    @Override
    protected void initIntentData(Bundle bundle) {
        // With a null bundle mId stays null and the page request is made with a null id.
        if(null != bundle){
            mId = bundle.getString("id");
            bundle.getInt("type");
        }
    }

    @Override
    protected HttpCall<Result<PerformanceInfo>> getPageCall() {
        // Loads the record for mId; the PerformanceInfo in its result is the object updateUI later
        // receives.
        return ServiceGenerator.createService(NetApiService.class).getPerformanceInfo(mId);
    }

    @Override
    protected int getLayoutResId() {
        return com.torneza.newlink.R.layout.activity_declare_performance;
    }

    @Override
    protected void init() {
        // Views must be bound first, because every following step touches bound fields.
        ButterKnife.bind(this);

        setTitle(com.torneza.newlink.R.string.work_declare_performace);

        // 取消 edittext 焦点
        mScroll.setFocusable(true);
        mScroll.setFocusableInTouchMode(true);
        // With FOCUS_BEFORE_DESCENDANTS the focusable ScrollView takes focus ahead of its
        // EditTexts, so no input field gets focus and the keyboard when the screen opens.
        mScroll.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // One dialog is shared by every role row; initroleDialog refills its items and replaces
        // its click listener before each show.
        mRoleDialog = new ChooseDialog(this);

        mRemarkNum.setText(getString(com.torneza.newlink.R.string.work_input_num, 0));
        // Until updateUI has set mInfo, edits only update the character counter; afterwards the
        // text is also stored as mInfo.remark, which submit sends.
        mRemarkContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                if (mInfo != null) {
                    mInfo.remark = s;
                }
                mRemarkNum.setText(getString(com.torneza.newlink.R.string.work_input_num, s.length()));
            }
        });

    }

    @Override
    protected void updateUI(@NonNull final PerformanceInfo info) {

        // Must be assigned before transMap, which reads mInfo.roleList, and before any listener
        // built below fires.
        mInfo = info;

        // 职业类型列表
        defaultRoleMap = transMap();

        //是否有联动录入成绩
        if (info.isSeparate) {
            // The linkage area is shown only for separated records; it gets its own commission
            // line, main agent, role rows and add button backed by mInfo.secondhand.
            mLinkageLayout.setVisibility(View.VISIBLE);
            // 直销布局
            mDirectLayoutTitle.setText(getString(com.torneza.newlink.R.string.work_declare_zhixiao_performace));

            mTvLinkageAmount.setText(getString(com.torneza.newlink.R.string.work_project_commission, info.secondhandPerformance));

            addRoleLayout(Boolean.FALSE, info.secondhand);

            mBtnLinkageDeclareAdd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                        return;
                    }
                    // hasEmptyRole checks both visible areas, so an incomplete row in the direct
                    // area also blocks adding a linkage row.
                    if (hasEmptyRole()) {
                        // 如果联动区域中的角色为空，则不能出现新的角色编辑框
                        ToastUtil.toast(DeclarePerformanceActivity.this, getString(com.torneza.newlink.R.string.work_agent_empty));
                    } else {
                        // The count is taken before the new row is added. For example, with 4
                        // selectable roles and 3 rows present, the fourth row is added and the
                        // button hides, since no role would be left to pick.
                        if (mLinkageDeclareAddLayout.getChildCount() == defaultRoleMap.size() - 1) {
                            mBtnLinkageDeclareAdd.setVisibility(View.GONE);
                        } else {
                            mBtnLinkageDeclareAdd.setVisibility(View.VISIBLE);
                        }
                        mLinkageDeclareAddLayout.setVisibility(View.VISIBLE);
                        // The new row has no tag until a role is chosen; hasEmptyRole counts an
                        // untagged row as empty, so no further row can be added until this one has
                        // a role.
                        final RoleAddView view = new RoleAddView(DeclarePerformanceActivity.this);

                        final TextView tv_role_select = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_agent_role_select);
                        // 角色 弹窗
                        tv_role_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                    return;
                                }
                                // Passing mInfo.secondhand makes the dialog omit roles already
                                // used in this area and lets a newly chosen role be appended to
                                // that list.
                                initroleDialog(mInfo.secondhand, tv_role_select, view);
                                mRoleDialog.show();
                            }
                        });
                        TextView tv_person_select = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_agent_person_select);
                        tv_person_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                    return;
                                }
                                // The tag is the chosen roleId; the picker gets the struct's
                                // current agents as "flowLytTags", and isDerectPerformance false
                                // so onActivityResult returns the selection to the linkage area.
                                if (view.getTag() != null) {
                                    for (PerformanceInfo.RoleStruct struct : mInfo.secondhand) {
                                        if (struct.roleId == (int) view.getTag()) {

                                            Bundle iBundle = new Bundle();
                                            iBundle.putInt("from", 1007);
                                            iBundle.putInt("roleId", struct.roleId);
                                            iBundle.putBoolean("isDerectPerformance",false);
                                            mItemList = toAgentItemList((ArrayList<PerformanceInfo.AgentsBean>) struct.agents);
                                            iBundle.putSerializable("flowLytTags", mItemList);
                                            IntentUtil.goToOthersForResult(DeclarePerformanceActivity.this, NewHouseSelectPartnerActivity.class, iBundle, REQUEST_PERFORMANCE);
                                        }
                                    }
                                } else {
                                    ToastUtil.toast(DeclarePerformanceActivity.this, com.torneza.newlink.R.string.work_tv_role_select);
                                }
                            }
                        });
                        // A row deleted before a role was chosen has no struct, so only the view
                        // is removed; either way a role slot is freed and the add button is shown
                        // again.
                        view.setOnRoleViewDeleteListener(new RoleAddView.OnRoleViewDeleteListener() {
                            @Override
                            public void onRoleViewDelete(PerformanceInfo.RoleStruct role) {
                                if (role != null) {
                                    mInfo.secondhand.remove(role);
                                }
                                mLinkageDeclareAddLayout.removeView(view);
                                mBtnLinkageDeclareAdd.setVisibility(View.VISIBLE);
                            }
                        });
                        mLinkageDeclareAddLayout.addView(view);
                    }
                }
            });
        } else {
            mLinkageLayout.setVisibility(View.GONE);
            // 直销布局
            mDirectLayoutTitle.setText(getString(com.torneza.newlink.R.string.work_declare_performace));
        }

        // The direct area is always built, whether or not the linkage area is shown.
        mTvDirectAmount.setText(getString(com.torneza.newlink.R.string.work_project_commission, info.newhousePerformance));
        addRoleLayout(Boolean.TRUE, info.newhouse);
        mBtnDirectDeclareAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                    return;
                }
                if (hasEmptyRole()) {
                    // 如果联动区域中的角色为空，则不能出现新的角色编辑框
                    ToastUtil.toast(DeclarePerformanceActivity.this, getString(com.torneza.newlink.R.string.work_agent_empty));
                } else {
                    // Same rule as the linkage area: the button hides when this addition uses up
                    // the last selectable role.
                    if (mDirectDeclareAddLayout.getChildCount() == defaultRoleMap.size() - 1) {
                        mBtnDirectDeclareAdd.setVisibility(View.GONE);
                    } else {
                        mBtnDirectDeclareAdd.setVisibility(View.VISIBLE);
                    }

                    mDirectDeclareAddLayout.setVisibility(View.VISIBLE);
                    final RoleAddView view = new RoleAddView(DeclarePerformanceActivity.this);
                    final TextView tv_role_select = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_agent_role_select);
                    // 角色 弹窗
                    tv_role_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                return;
                            }
                            // Roles are filtered against, and added to, mInfo.newhouse for this
                            // area.
                            initroleDialog(mInfo.newhouse, tv_role_select, view);
                            mRoleDialog.show();
                        }
                    });
                    TextView tv_person_select = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_agent_person_select);
                    tv_person_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                return;
                            }
                            if (view.getTag() != null) {
                                for (PerformanceInfo.RoleStruct struct : mInfo.newhouse) {
                                    if (struct.roleId == (int) view.getTag()) {

                                        Bundle iBundle = new Bundle();
                                        iBundle.putInt("from", 1007);
                                        iBundle.putInt("roleId", struct.roleId);
                                        // true sends the picker's result back to the direct area
                                        // in onActivityResult.
                                        iBundle.putBoolean("isDerectPerformance",true);

                                        mItemList = toAgentItemList((ArrayList<PerformanceInfo.AgentsBean>) struct.agents);
                                        iBundle.putSerializable("flowLytTags", mItemList);
                                        IntentUtil.goToOthersForResult(DeclarePerformanceActivity.this, NewHouseSelectPartnerActivity.class, iBundle, REQUEST_PERFORMANCE);
                                    }
                                }
                            } else {
                                ToastUtil.toast(DeclarePerformanceActivity.this, com.torneza.newlink.R.string.work_tv_role_select);
                            }
                        }
                    });

                    // Removes the role's struct from mInfo.newhouse so it is no longer submitted
                    // or counted in the percentage total.
                    view.setOnRoleViewDeleteListener(new RoleAddView.OnRoleViewDeleteListener() {
                        @Override
                        public void onRoleViewDelete(PerformanceInfo.RoleStruct role) {
                            if (role != null) {
                                mInfo.newhouse.remove(role);
                            }
                            mDirectDeclareAddLayout.removeView(view);
                            mBtnDirectDeclareAdd.setVisibility(View.VISIBLE);
                        }
                    });

                    mDirectDeclareAddLayout.addView(view);
                }
            }
        });

        //拍照
        initImages(info);
        // setText fires the remark watcher, which copies the text back into mInfo.remark and
        // refreshes the counter.
        mRemarkContent.setText(info.remark);
    }

    /**
     * 判断分销和联动区域中的角色是否有已有角色为空
     *
     * @return true-指定的layout 中有列表为空， false-指定layout 中列表都不为空
     */
    private boolean hasEmptyRole() {
        // An area is checked only while its layout is shown. A row counts as empty if it has no
        // role tag, its struct has no agents, or an agent of a role other than MAIN_ROLE_ID has no
        // name; rows whose tag matches no struct pass.
        if (mDirectDeclareAddLayout.isShown()) {
            int childCount = mDirectDeclareAddLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mDirectDeclareAddLayout.getChildAt(i);
                if(view.getTag() == null){
                    return true;
                }
                // The tag was stored as an Integer roleId by setTag or the role dialog, so it
                // unboxes to the id used to find the struct.
                int roleId = (int) view.getTag();
                for (PerformanceInfo.RoleStruct role : mInfo.newhouse) {
                    if (role.roleId == roleId) {
                        if (role.agents == null || role.agents.size() <= 0) {
                            return true;
                        }
                        for (PerformanceInfo.AgentsBean agent : role.agents) {
                            // 主角色是忽略这类校验（主角色是必然存在，即系统的当前登陆用户）
                            if (roleId != MAIN_ROLE_ID && TextUtils.isEmpty(agent.agentName)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        if (mLinkageDeclareAddLayout.isShown()) {
            int childCount = mLinkageDeclareAddLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mLinkageDeclareAddLayout.getChildAt(i);
                if(view.getTag() == null){
                    return true;
                }
                int roleId = (int) view.getTag();
                for (PerformanceInfo.RoleStruct role : mInfo.secondhand) {
                    if (role.roleId == roleId) {
                        if (role.agents == null || role.agents.size() <= 0) {
                            return true;
                        }
                        for (PerformanceInfo.AgentsBean agent : role.agents) {
                            // 主角色是忽略这类校验（主角色是必然存在，即系统的当前登陆用户）
                            if (roleId != MAIN_ROLE_ID && TextUtils.isEmpty(agent.agentName)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 校验所有提交的人员的总的分成比例是否小于等于100
     *
     * @return
     */
    private boolean checkPerformancePercent() {
        // Main agents sit in the same lists, so their ratio counts too: a main agent left at the
        // default 100 makes any positive share for another agent exceed the limit until the main
        // ratio is lowered.
        double totalPercent = 0;
        if (mInfo.newhouse != null) {
            for (PerformanceInfo.RoleStruct rs : mInfo.newhouse) {
                if (rs.agents != null) {
                    for (PerformanceInfo.AgentsBean agent : rs.agents) {
                        // Only positive ratios are added. Fractions are kept, so 50.5 then 50.5
                        // gives 101, which fails.
                        if (agent.ratio > 0) {
                            totalPercent += agent.ratio;
                        }
                    }
                }
            }
        }
        // The secondhand list is added whenever it is non-null, even if the linkage area is
        // hidden.
        if (mInfo.secondhand != null) {
            for (PerformanceInfo.RoleStruct rs : mInfo.secondhand) {
                if (rs.agents != null) {
                    for (PerformanceInfo.AgentsBean agent : rs.agents) {
                        if (agent.ratio > 0) {
                            totalPercent += agent.ratio;
                        }
                    }
                }
            }
        }
        // Both areas count toward one shared limit. For example, 60 + 30 + 10 = 100 passes and 60
        // + 41 = 101 fails. The ratios are floats, so 12.7 + 87.3 adds up to a hair above 100;
        // the small tolerance lets such a split pass.
        return totalPercent <= 100 + 0.0001;
    }

    /**
     * For each struct, a main role becomes the fixed label and ratio field, and every other role
     * becomes a RoleAddView row. roleStructs is the very list held in mInfo, so roles added or
     * removed through these rows change what is submitted.
     */
    private void addRoleLayout(boolean isDirect, List<PerformanceInfo.RoleStruct> roleStructs) {

        if (roleStructs != null && roleStructs.size() > 0) {
            for (final PerformanceInfo.RoleStruct role : roleStructs) {
                if (role.isMain) {//不去能编辑
                    // A main role must carry at least one agent; the first one is taken as the
                    // main agent whose ratio the field edits.
                    final PerformanceInfo.AgentsBean mainAgent = role.agents.get(0);
                    if (isDirect) {
                        mDirectMainAgentLayout.setVisibility(View.VISIBLE);
                        // Label reads "roleName:agentName", with "/agentLevel" appended only when
                        // a level is present.
                        StringBuilder sb = new StringBuilder();
                        sb.append(role.roleName);
                        sb.append(":").append(mainAgent.agentName);

                        if (!TextUtils.isEmpty(mainAgent.agentLevel)) {
                            sb.append("/").append(mainAgent.agentLevel);
                        }
                        mDirectMainAgent.setText(sb.toString());

                        // The 100 is written into mInfo, so if the user never edits the field the
                        // main agent is submitted with the full share.
                        if (mainAgent.ratio == 0) {//默认100%
                            mainAgent.ratio=100;
                        }

                        // The text is set before the watcher is attached, so filling in the
                        // starting value does not go through the parser.
                        mDirectMainPercent.setText(DecimalUtil.getValid(mainAgent.ratio));
                        mDirectMainPercent.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Empty or unparsable input stores 0; for example "50.5" gives
                                // 50.5 while "" or "." gives 0, which checkPerformancePercent then
                                // leaves out of the total.
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        mainAgent.ratio = Float.parseFloat(s.toString());
                                    } catch (NumberFormatException e) {
                                        mainAgent.ratio = 0;
                                    }
                                } else {
                                    mainAgent.ratio = 0;
                                }
                            }
                        });
                    } else {

                        mLinkageMainAgentLayout.setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        sb.append(role.roleName);
                        sb.append(":").append(mainAgent.agentName);

                        if (!TextUtils.isEmpty(mainAgent.agentLevel)) {
                            sb.append("/").append(mainAgent.agentLevel);
                        }
                        mLinkageMainAgent.setText(sb.toString());

                        if (mainAgent.ratio == 0) {//默认100%
                            mainAgent.ratio=100;
                        }
                        // Concatenating with "" turns the formatted ratio into the text for the
                        // linkage main field; the rest mirrors the direct branch.
                        mLinkageMainPercent.setText(""+DecimalUtil.getValid(mainAgent.ratio));
                        mLinkageMainPercent.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        mainAgent.ratio = Float.parseFloat(s.toString());
                                    } catch (NumberFormatException e) {
                                        mainAgent.ratio = 0;
                                    }
                                } else {
                                    mainAgent.ratio = 0;
                                }
                            }
                        });
                    }
                } else {
                    // Rows for roles already loaded from the server; each is bound to its struct
                    // and tagged with its roleId below.
                    final RoleAddView view = new RoleAddView(this);
                    view.setOnRoleViewDeleteListener(new RoleAddView.OnRoleViewDeleteListener() {

                        @Override
                        public void onRoleViewDelete(PerformanceInfo.RoleStruct role) {
                            // isDirect picks which list and layout lose the role, and the area's
                            // add button reappears since a role is free again.
                            if (isDirect) {
                                mInfo.newhouse.remove(role);
                                mDirectDeclareAddLayout.removeView(view);
                                mBtnDirectDeclareAdd.setVisibility(View.VISIBLE);
                            } else {
                                mInfo.secondhand.remove(role);
                                mLinkageDeclareAddLayout.removeView(view);
                                mBtnLinkageDeclareAdd.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    final TextView tv_role_select = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_agent_role_select);
                    // 角色 弹窗
                    tv_role_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                return;
                            }
                            // Passing this area's list hides roles already used here, including
                            // the row's own current role.
                            initroleDialog(roleStructs, tv_role_select, view);
                            mRoleDialog.show();
                        }
                    });
                    TextView tv_person_select = (TextView) view.findViewById(com.torneza.newlink.R.id.tv_agent_person_select);
                    tv_person_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                                return;
                            }
                            if (view.getTag() != null) {
                                // Looks up the struct by the row's current tag, because the role
                                // dialog may have changed the row's role since it was built.
                                int roleId = (int) view.getTag();
                                for (PerformanceInfo.RoleStruct struct : roleStructs) {
                                    if (struct.roleId == roleId) {

                                        Bundle iBundle = new Bundle();
                                        iBundle.putInt("from", 1007);
                                        iBundle.putInt("roleId", struct.roleId);
                                        iBundle.putBoolean("isDerectPerformance",isDirect);
                                        mItemList = toAgentItemList((ArrayList<PerformanceInfo.AgentsBean>) struct.agents);
                                        iBundle.putSerializable("flowLytTags", mItemList);
                                        IntentUtil.goToOthersForResult(DeclarePerformanceActivity.this, NewHouseSelectPartnerActivity.class, iBundle, REQUEST_PERFORMANCE);

                                    }
                                }
                            } else {
                                ToastUtil.toast(DeclarePerformanceActivity.this, com.torneza.newlink.R.string.work_tv_role_select);
                            }
                        }
                    });
                    // The tag set here is how hasEmptyRole, getRoleViewById and the click handlers
                    // match the row to its struct.
                    view.bindData(role);
                    view.setTag(role.roleId);
                    if (isDirect) {
                        mDirectDeclareAddLayout.addView(view);
                    } else {
                        mLinkageDeclareAddLayout.addView(view);
                    }
                }
            }
        }
    }

    /**
     * The adapter is recreated on each call; attachments from the server become beans carrying
     * their id and url, and with none the grid stays empty.
     */
    private void initImages(PerformanceInfo performanceInfo) {
        // 初始化上传控件
        mUploadImgAdapter = new UploadImgAdapter(mContext, false, this);
        mGvUploadImg.setAdapter(mUploadImgAdapter);

        ArrayList<UploadImageBean> uploadImageBeans = new ArrayList<>();

        if (performanceInfo != null && CollectionUtil.isNotEmpty(performanceInfo.attachmentList)) {
            for (PerformanceInfo.AttachmentBean attachmentBean : performanceInfo.attachmentList) {
                uploadImageBeans.add(new UploadImageBean().fromServer(attachmentBean.id, attachmentBean.url));
            }
            mUploadImgAdapter.setDatas(uploadImageBeans);
        }
    }

    //提交
    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // The submit button's only action.
        submit();
    }

    /**
     * 录入成绩保存+发布
     */
    private void submit() {

        // Order matters: the percentage check and the upload check both run before any field of
        // mUploadInfo is changed or a request is sent.
        if (!checkPerformancePercent()) {
            ToastUtil.toast(this, getString(com.torneza.newlink.R.string.work_total_percent_waring));
            return;
        }

        //添加图片
        if (!initImageUpdateData()) {
            return;
        }

        // Fields are copied from mInfo at submit time, so every edit made through the rows and
        // watchers is included.
        mUploadInfo.id = mId;
        mUploadInfo.remark = mInfo.remark;
        // Both role lists are sent as JSON strings rather than as nested objects.
        mUploadInfo.newhouse = DataUtil.toJson(mInfo.newhouse);
        mUploadInfo.secondhand = DataUtil.toJson(mInfo.secondhand);

        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }

        // The progress bar is dismissed in the callback whatever the outcome.
        mProgressBar.show();
        mSubmitCall = ServiceGenerator.createService(PerformanceApi.class)
                .doPerformanceSubmit(RequestMapGenerateUtil.getBodyParams(mUploadInfo));
        mSubmitCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                if (isSuccess()) {
                    ToastUtil.toast(Entry.getContext(), com.torneza.newlink.R.string.work_submit_success);
                    // On success the screen closes with RESULT_OK; on failure the server's error
                    // text is shown when a body came back, or a generic message otherwise.
                    IntentUtil.backForResult(mContext, null, Activity.RESULT_OK);
                } else {
                    if (entity != null) {
                        ToastUtil.toast(Entry.getContext(), entity.error);
                    } else {
                        ToastUtil.toast(Entry.getContext(), com.torneza.newlink.R.string.work_submit_failed);
                    }
                }

            }
        });
    }

    private boolean initImageUpdateData() {
        // Any image still lacking a server id blocks the submit with a toast; otherwise the ids
        // are joined with List.toString, so ids a and b give "[a, b]", and no images gives a null
        // attachment.
        List<UploadImageBean> datas = mUploadImgAdapter.getDatas();
        List<String> ids = new ArrayList<>();
        if (datas != null) {
            for (UploadImageBean data : datas) {
                if (TextUtils.isEmpty(data.id)) {
                    ToastUtil.toast(Entry.getContext(), com.torneza.newlink.R.string.toast_upload_image_uncompleted);
                    return false;
                }
                ids.add(data.id);
            }
        }
        if (ids.size() == 0) {
            mUploadInfo.attachment = null;
        } else {
            mUploadInfo.attachment = ids.toString();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Two request-code families are handled: photo results (1 or 2) and the agent picker
        // (REQUEST_PERFORMANCE).
        super.onActivityResult(requestCode, resultCode, data);

        // 1、2 为拍照/相册返回
        if (requestCode == 1 || requestCode == 2) {
            List<ImageItem> list = TakePhotoDialog.onActivityResult(requestCode, resultCode, data);
            if (!CollectionUtil.isEmpty(list)) {
                List<String> files = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    ImageItem bean = list.get(index);
                    String path = bean.getImagePath();
                    File file = new File(path);
                    // Picked files that no longer exist are skipped.
                    if (!file.exists()) {
                        continue;
                    }

                    // Files of 1 MiB or more are compressed into a new .jpg whose name carries the
                    // current time, and that copy is uploaded; smaller files are used as they are.
                    if (file.length() >= 1048576L) {
                        String filename = PathUtils.getChatFilePath("NewLink" + String.valueOf(System.currentTimeMillis())) + ".jpg";

                        PhotoUtils.compressImage(path, filename, 1920, 1048576);
                        files.add(filename);
                    } else {
                        files.add(path);
                    }
                }

                // The adapter is only given files when at least one usable path remains.
                if (files.size() > 0) {
                    if (mUploadImgAdapter != null) {
                        mUploadImgAdapter.onAddPhoto(files);
                    }
                }
            }
        } else if (requestCode == REQUEST_PERFORMANCE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker echoes back the area flag and roleId that were sent, so the selection
                // goes to the right list and row.
                mItemList = (ArrayList<NewHouseAgentItem>) data.getSerializable("flowLytTags");

                boolean isDerectSelect = data.getBoolean("isDerectPerformance");
                // 借司间传过来的角色id
                int roleId = data.getInt("roleId");
                //将选择的人员转换
                ArrayList<PerformanceInfo.AgentsBean> mListAgent = toAgentBeanList(mItemList);

                if (isDerectSelect) {
                    // 分销成绩中的
                    RoleAddView roleAddView = getRoleViewById(mDirectDeclareAddLayout, roleId);
                    // The struct's agents are replaced as a whole by the new selection and the row
                    // is rebound, so agents removed in the picker disappear here too; nothing
                    // changes if no row has that roleId.
                    if (roleAddView != null) {
                        roleAddView.removeAgentsView();
                        for (PerformanceInfo.RoleStruct struct : mInfo.newhouse) {
                            if (struct.roleId == roleId) {
                                struct.agents = mListAgent;
                                roleAddView.bindData(struct);
                            }
                        }

                    }
                } else {
                    // 联动成绩中的
                    RoleAddView roleAddView = getRoleViewById(mLinkageDeclareAddLayout, roleId);
                    if (roleAddView != null) {
                        roleAddView.removeAgentsView();
                        for (PerformanceInfo.RoleStruct struct : mInfo.secondhand) {
                            if (struct.roleId == roleId) {
                                struct.agents = mListAgent;
                                roleAddView.bindData(struct);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first child whose tag equals roleId, or null if none matches.
     */
    private RoleAddView getRoleViewById(LinearLayout layout, int roleId) {
        RoleAddView result = null;
        int length = layout.getChildCount();
        for (int i = 0; i < length; i++) {
            if ((int) layout.getChildAt(i).getTag() == roleId) {
                result = (RoleAddView) layout.getChildAt(i);
                break;
            }
        }
        return result;

    }

    @Override
    public void onUpload(final UploadImgAdapter adapter, final UploadImageBean uploadImageBean) {

        // Each image is uploaded on its own call, with a progress callback tied to that image's
        // bean.
        HttpCall<Result<UploadImgResultInfo>> mUploadImageCall = ServiceGenerator.createService(PerformanceApi.class, new UploadImgAdapter.ProgressCallback(uploadImageBean))
                .uploadImage(UploadImgAdapter.getRequestBodyParams(uploadImageBean.path));

        mUploadImageCall.enqueue(new SimpleCallBackAdapter<Result<UploadImgResultInfo>>() {
            @Override
            public void onResponse(Result<UploadImgResultInfo> entity, Response<?> response, Throwable throwable) {
                // hasData decides whether the server's id or null is reported to the adapter for
                // this image.
                UploadImgAdapter.handleUploadResult(adapter, uploadImageBean, hasData() ? entity.data.id : null);
            }
        });
    }

    /**
     * Builds the selectable roles from roleList, leaving out ids of 0 or less and MAIN_ROLE_ID;
     * for example ids 0, 5, 12 and 7 give a map of 5 and 7. mInfo and its roleList must be set.
     */
    private HashMap<Integer, String> transMap() {
        HashMap<Integer, String> map = new HashMap<>();
        for (PerformanceInfo.RoleBean role : mInfo.roleList) {
            if (role.id > 0 && role.id != MAIN_ROLE_ID) {
                map.put(role.id, role.name);
            }
        }
        return map;
    }

    /**
     * Created in init and reused by every role row.
     */
    private ChooseDialog mRoleDialog;

    /**
     * Offers the roles of defaultRoleMap not yet used in the given list, ignoring structs with
     * roleId 0; the order follows HashMap iteration, not roleList order.
     */
    private List<ChooseDialogInfo> prepareData(List<PerformanceInfo.RoleStruct> structList) {

        HashMap<Integer, String> useableMap = new HashMap<>();
        useableMap.putAll(defaultRoleMap);

        if (!CollectionUtil.isEmpty(structList)) {
            for (PerformanceInfo.RoleStruct role : structList) {
                if (role.roleId != 0) {
                    useableMap.remove(role.roleId);
                }
            }
        }


        List<ChooseDialogInfo> result = new ArrayList<>();
        for (Integer id : useableMap.keySet()) {
            // The role name is shown as the text and the role id is carried as the value, which
            // initroleDialog reads back as the new roleId.
            result.add(new ChooseDialogInfo(null, false, useableMap.get(id), id));
        }

        return result;

    }

    /**
     * A row without a tag gets a new struct appended to structList; a tagged row has its matching
     * struct renamed in place, keeping its agents. The tag is then set to the new id so later
     * lookups find the struct.
     */
    private void initroleDialog(final List<PerformanceInfo.RoleStruct> structList, final TextView tvRole, final RoleAddView addView) {

        mRoleDialog.setData(prepareData(structList));
        mRoleDialog.setOnSingleItemClickListener(new ChooseDialog.OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(ChooseDialog dialog, int position, ChooseDialogInfo info, boolean isRefresh) {
                // An item without text or value is rejected with a toast; the dialog is dismissed
                // in both cases.
                if (!StringUtil.isEmpty(info.text) && info.value != null) {
                    int roleId = 0;
                    if (addView.getTag() != null) {
                        roleId = (int) addView.getTag();
                    }

                    if (roleId == 0) {
                        PerformanceInfo.RoleStruct roleStruct = new PerformanceInfo.RoleStruct();
                        roleStruct.roleId = (int) info.value;
                        roleStruct.roleName = info.text;
                        addView.bindData(roleStruct);
                        structList.add(roleStruct);
                    } else {
                        for (PerformanceInfo.RoleStruct struct : structList) {
                            if (struct.roleId == roleId) {
                                struct.roleId = (int) info.value;
                                struct.roleName = info.text;
                                addView.bindData(struct);
                            }
                        }
                    }

                    addView.setTag(info.value);

                } else {
                    ToastUtil.toast(DeclarePerformanceActivity.this, getResources().getString(com.torneza.newlink.R.string.record_zhiye_else_name_not_empty));
                }
                mRoleDialog.dismiss();
            }
        });
    }

    //得到bean格式集合
    private ArrayList<PerformanceInfo.AgentsBean> toAgentBeanList(ArrayList<NewHouseAgentItem> mItemList) {
        // Copies each picked agent field by field, ratio included, so shares set in the picker
        // survive; a null or empty selection gives an empty list, which clears the role's agents.
        ArrayList<PerformanceInfo.AgentsBean> list = new ArrayList<>();
        if (!CollectionUtil.isEmpty(mItemList)) {
            for (NewHouseAgentItem aitem : mItemList) {
                PerformanceInfo.AgentsBean agentsBean = new PerformanceInfo.AgentsBean();
                agentsBean.agentId = aitem.id;
                agentsBean.agentName = aitem.name;
                agentsBean.orgName = aitem.orgName;
                agentsBean.agentLevel = aitem.level;
                agentsBean.ratio = aitem.ratio;
                list.add(agentsBean);
            }
        }
        return list;
    }

    //得到item格式集合
    private ArrayList<NewHouseAgentItem> toAgentItemList(ArrayList<PerformanceInfo.AgentsBean> list) {
        // Reverse mapping used before opening the picker, so it opens with the role's current
        // agents and ratios already filled in.
        ArrayList<NewHouseAgentItem> itemList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(list)) {
            for (PerformanceInfo.AgentsBean bean : list) {
                NewHouseAgentItem aitem = new NewHouseAgentItem();
                aitem.id = bean.agentId;
                aitem.name = bean.agentName;
                aitem.orgName = bean.orgName;
                aitem.level = bean.agentLevel;
                aitem.ratio = bean.ratio;
                itemList.add(aitem);
            }
        }
        return itemList;
    }

    /**
     * 触摸EditText外部区域，取消EditText焦点
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, and the event is always passed on, so taps still reach
        // their targets after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 获取点击事件
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts. The bounds come from getLocationInWindow plus size: an
        // EditText at left 40, top 300, 200 wide and 60 high keeps the keyboard for taps with 40 <
        // x < 240 and 300 < y < 360. The strict comparisons make a tap exactly on the border count
        // as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // Nothing happens without a window token; HIDE_NOT_ALWAYS leaves the keyboard up if the
        // user explicitly opened it.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
