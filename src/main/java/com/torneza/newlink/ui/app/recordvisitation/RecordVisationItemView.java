/*
 * Renders one project entry of a visit record as a card and collects what the user edits on it
 * into the project's upload object. bindData fills the card from a RecordVisitationProjectBean,
 * and the mode set beforehand decides the path. In display mode it shows read-only values. In
 * record and edit modes it wires click handlers for customers, accompanying and cooperating
 * agents, consultant, channel, visit time, remark and photos. Time, consultant and channel choices
 * are written into data.uploadInfo as soon as they are picked. Customer rows, agent ids, image ids
 * and the remark are copied in only when checkValid runs. Agent lists come back from the partner
 * picker through updateByAgent and updateCooperationByAgent, and channel options arrive through
 * the IGetData callback end() from ChannelPresent.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.adapter.UploadImgAdapter;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.IGetData;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.model.bean.UploadImageBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.libcore.view.SpreadGridView;
import com.torneza.newlink.model.bean.FrameBean;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.model.bean.RecordDetailInfo;
import com.torneza.newlink.model.bean.RecordDetailUploadInfo;
import com.torneza.newlink.model.bean.RecordVisitationProjectBean;
import com.torneza.newlink.model.response.UploadImgResultInfo;
import com.torneza.newlink.ui.app.newreport.NewHouseSelectPartnerActivity;
import com.torneza.newlink.view.mytimepiker.time.TimePicker;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Card for a single visited project. It is the data listener for ChannelPresent and the upload
 * callback for its own image grid adapter.
 */
public class RecordVisationItemView extends LinearLayout implements IGetData<List<NewHouseAgentItem>>, UploadImgAdapter.UploadCallback {
    /**
     * Upper limit of customer rows on one card. The add button, the edit prefill loop and
     * initCustomerData all compare the row count against it.
     */
    public static final int MAX_ADD_COSTOMER_COUNT = 3;

    /**
     * Index of this card among its siblings. It is sent as "index" in the partner-picker bundles
     * and used as the image adapter's position tag, so results can be routed back to this card.
     */
    private int position;
    @BindView(R.id.rl_channel)
    RelativeLayout mRlChannel;
    @BindView(R.id.tv_record_detail_channel_select)
    CommonTextView mTvRecordDetailChannelSelect;

    /**
     * Accompanying agents. updateByAgent replaces this with the caller's list object, the row
     * delete buttons remove from that same object, and initByAgentData reads the ids from it.
     */
    private ArrayList<NewHouseAgentItem> mItemList = new ArrayList<>();
    /**
     * Cooperating agents. This is handled the same way as mItemList, but through
     * updateCooperationByAgent and initCooperationData.
     */
    private ArrayList<NewHouseAgentItem> mCoopeartionList = new ArrayList<>();

    /**
     * Free-text consultant dialog. It is created only once, on the first initChooseDialog call,
     * and reused after that, so its positive handler keeps the first dialogView it inflated.
     */
    private MyAlertDialog mMyAlertDialog;

    @BindView(R.id.customer_add_relative)
    RelativeLayout mCustomerAddRelative;

    @BindView(R.id.relative_record_detail_data_select)
    RelativeLayout mRelativeRecordDetailDataSelect;
    @BindView(R.id.tv_record_detail_data_select)
    CommonTextView mTvRecordDetailDataSelect;

    @BindView(R.id.et_remark_content)
    EditText mEtRemarkContent;

    @BindView(R.id.tv_record_coperation_select)
    CommonTextView mTvRecordCoperationSelect;

    @BindView(R.id.relative_record_zhiye)
    RelativeLayout mRelativeRecordZhiye;
    @BindView(R.id.tv_record_detail_zhiye_select)
    CommonTextView mTvRecordDetailZhiyeSelect;

    @BindView(R.id.tv_fragment_record_detail_project_delete)
    CommonTextView mTvFragmentRecordDetailProjectDelete;
    @BindView(R.id.tv_fragment_record_detail_project_name)
    CommonTextView mTvFragmentRecordDetailProjectName;

    @BindView(R.id.tv_record_detail_customer)
    CommonTextView mTvRecordDetailCustomer;
    @BindView(R.id.tv_fragment_record_detail_customer_add)
    CommonTextView mTvFragmentRecordDetailCustomerAdd;

    @BindView(R.id.tv_record_detail_by_people_select)
    CommonTextView mTvRecordDetailByPeopleSelect;
    @BindView(R.id.relative_by_people)
    RelativeLayout mRelativeByPeople;
    @BindView(R.id.by_people_view_id)
    View mByPeopleViewId;
    @BindView(R.id.tv_record_detail_by_people)
    CommonTextView mTvRecordDetailByPeople;

    @BindView(R.id.record_by_people_add_layout)
    LinearLayout mRecordByPeopleAddLayout;

    @BindView(R.id.record_coopearation_add_layout)
    LinearLayout mRecordCoopearationAddLayout;

    @BindView(R.id.cooperation_view_id)
    View mCooperationViewId;

    @BindView(R.id.record_customer_add_layout)
    LinearLayout mRecordCustomerAddLayout;

    @BindView(R.id.relative_coperation)
    RelativeLayout mRelativeCoperation;
    @BindView(R.id.tv_record_detail_coperation)
    CommonTextView mTvRecordDetailCoperation;

    @BindView(R.id.tv_record_detail_zhiye)
    CommonTextView mTvRecordDetailZhiye;

    @BindView(R.id.tv_record_detail_daikan_name)
    CommonTextView mTvRecordDetailDaikanName;

    /**
     * Despite its name, this is the consultant chooser. initChooseDialog rebuilds it on every
     * non-display bindData.
     */
    private ChooseDialog mByPeopledialog;
    private ChannelPresent mChannelPresent;
    private ChooseDialog mChannelChooseDialog;
    /**
     * Set only when the mode is not TYPE_RECORD, by casting the bound data. It stays null in
     * record mode, and the display-only branches read it without a null check.
     */
    private RecordDetailInfo mInfoData;

    /**
     * Read by bindData, so setMode has to run before bindData for the chosen mode to take effect.
     */
    private int mode = RecordVisititionEditActivity.TYPE_RECORD;

    /**
     * Day of the visit, in milliseconds. selectDate takes both the date part of the stored visit
     * time and the picker's starting time from it when no time is set yet.
     */
    private long mDateStamp;

    @BindView(R.id.ll_record_feedback)
    LinearLayout mLlRecordFeedback;
    @BindView(R.id.ll_feedback_list)
    LinearLayout mLlFeedbackList;
    @BindView(R.id.tv_upload_img_option)
    TextView mTvUploadImgOption;
    @BindView(com.torneza.plugin.newlink.R.id.tv_remark_num)
    TextView mtvRemarkNum;
    @BindView(R.id.tv_feedback_no)
    CommonTextView mTvFeedbackNo;
    @BindView(R.id.tv_record_feedback_title)
    CommonTextView mTvRecordFeedbackTitle;
    @BindView(com.torneza.plugin.newlink.R.id.tv_show_last_three)
    CommonTextView mTvShowLastThree;
    @BindView(com.torneza.plugin.newlink.R.id.tv_photo_no)
    public TextView mTvPhotoNo;
    @BindView(com.torneza.plugin.newlink.R.id.gv_upload_img)
    public SpreadGridView mGvUploadImg;

    private OnDeleteListener mOnDeleteListener;

    /**
     * Same object as the bound bean's uploadInfo. Every selection and every checkValid step writes
     * into it, so the caller sees the result through the bean.
     */
    private RecordDetailUploadInfo mUploadInfo;

    /**
     * Row limit checked after a customer is removed, to decide whether the add control comes back.
     */
    private final int MAX_COUNT = MAX_ADD_COSTOMER_COUNT;
    /**
     * Maximum number of items the channel dialog shows, passed to setMaxItemCount.
     */
    public static final int MAX_CHANNEL_ITEM_COUNT = 4;

    /**
     * Channel options. It stays empty until end() reports a successful load, and while it is empty
     * the channel click does nothing and checkValid does not demand a channel.
     */
    private List<NewHouseAgentItem> mChannelList = new ArrayList<>();

    /**
     * Value of the leading "not selected" entry in the consultant dialog. The click handler
     * decides by position, not by this value.
     */
    public static final int RECORD_ZHIYE_NAME_NOT_KNOW = 1000;
    /**
     * Value of the trailing free-text entry in the consultant dialog. Like the one above, it is
     * only a marker, because the handler matches on the last position.
     */
    public static final int RECORD_ZHIYE_NAME_ELSE = 1001;
    private Context context;

    /**
     * Must be set before selectDate runs, because both the picker's initial time and the stored
     * date come from it.
     */
    public void setDateStamp(long dateStamp) {
        this.mDateStamp = dateStamp;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }

    public RecordVisationItemView(Context context) {
        this(context, null);
    }

    public RecordVisationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. initView must run before any bound view is touched.
     */
    public RecordVisationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Registers this card as the presenter's listener. Channel data is requested only when
     * AgentConfig reports a non-newhouse agent, which matches the only case in which bindData
     * shows the channel row.
     */
    public void setChannelPresent(@NonNull ChannelPresent present) {
        this.mChannelPresent = present;
        mChannelPresent.setListener(this);
        if (!AgentConfig.isNewhouseAgent()) {
            mChannelPresent.getChannelData();
        }
    }

    private void initView() {
        inflate(context, R.layout.fragment_record_detailinfo_item, this);
        ButterKnife.bind(this);

        mEtRemarkContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Shows the remark length over a fixed 200. For example, 37 typed characters
                // display as "37/200". The text only counts characters and does not limit them.
                mtvRemarkNum.setText(String.format("%d/200", s.length()));
            }

        });
    }

    /**
     * Validates the card and fills mUploadInfo for submission. The do-while(false) lets each step
     * break out on failure, so the steps run in this order: visit time, channel, customers,
     * accompanying agents, cooperating agents, register id, images, remark. It returns true only
     * when all of them pass. Steps that ran before a failure have already written into
     * mUploadInfo.
     */
    public boolean checkValid() {
        boolean isValid = false;
        do {
            if (!checkAttendanceTime()) {
                break;
            }
            // A channel is required only for non-newhouse agents, and only when a non-empty
            // channel list has actually been loaded.
            if (!AgentConfig.isNewhouseAgent() && CollectionUtil.isNotEmpty(mChannelList) && mUploadInfo.channelId == null) {
                ToastUtil.toast(MyApplication.getInstance(), R.string.new_report_no_channel);
                break;
            }
            if (!initCustomerData()) {
                break;
            }
            if (!initByAgentData()) {
                break;
            }
            if (!initCooperationData()) {
                break;
            }
            // Register id is taken from the bound project bean rather than from any edited view.
            mUploadInfo.registerId = dataLocal.registerId;

            if (!initImageUpdateData()) {
                break;
            }
            // Remark is trimmed, and a blank remark is sent as null instead of an empty string.
            String remark = mEtRemarkContent.getText().toString().trim();
            mUploadInfo.remarks = TextUtils.isEmpty(remark) ? null : remark;

            isValid = true;
        } while (false);
        return isValid;
    }

    /**
     * Returns false silently when there is no upload object. It returns false with a toast when no
     * visit time has been chosen.
     */
    private boolean checkAttendanceTime() {
        boolean isValid = false;
        if (mUploadInfo != null) {
            if (mUploadInfo.visitTime == null) {
                ToastUtil.toast(context, R.string.str_select_attendance_time);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Rebuilds the attachment id list from the grid adapter. Any image whose id is still empty
     * stops the check with a toast, because it has no server id yet. When attachRequired is 1, at
     * least one image is required.
     */
    private boolean initImageUpdateData() {
        boolean isValid = false;
        if (mUploadInfo != null) {
            UploadImgAdapter adapter = (UploadImgAdapter) mGvUploadImg.getAdapter();
            List<UploadImageBean> datas = adapter.getDatas();
            if (mUploadInfo.attachment == null) {
                // The list is either created or cleared, never appended to, so repeated checkValid
                // calls do not duplicate ids.
                mUploadInfo.attachment = new ArrayList<>();
            } else {
                mUploadInfo.attachment.clear();
            }
            if (datas != null) {
                for (UploadImageBean bean : datas) {
                    if (TextUtils.isEmpty(bean.id)) {
                        ToastUtil.toast(context, R.string.toast_upload_image_uncompleted);
                        // Returns partway through, so ids of the images before this one stay in
                        // the attachment list. For example, with images whose ids are "a" and
                        // empty, the list holds "a" and the result is false.
                        return false;
                    }
                    mUploadInfo.attachment.add(bean.id);
                }
            }
            if (dataLocal.attachRequired == 1 && (datas == null || datas.size() == 0)) {
                ToastUtil.toast(context, R.string.toast_upload_image);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Changes the card index and retags the existing image adapter. The adapter is created in
     * bindData, so this must only be called after bindData.
     */
    public void resetPosition(int position) {
        this.position = position;
        UploadImgAdapter adapter = (UploadImgAdapter) mGvUploadImg.getAdapter();
        adapter.setPositionTag(String.valueOf(position));
    }

    /**
     * Bound project bean, set by bindData. checkValid reads registerId and attachRequired from it.
     */
    private RecordVisitationProjectBean dataLocal;

    public RecordVisitationProjectBean getProjectData() {
        return dataLocal;
    }

    /**
     * Fills every section from data according to mode. The sections run in this order: photo hint,
     * remark, feedback frames, delete button, project and customer titles, images, customer rows,
     * cooperating agents, accompanying agents, channel, consultant, visit time. Calling it again
     * rebuilds the image adapter and the agent rows.
     */
    public void bindData(final RecordVisitationProjectBean data){
        this.dataLocal = data;
        this.mUploadInfo = data.uploadInfo;

        // The photo hint is shown only when attachments are not mandatory, meaning attachRequired
        // is not 1.
        mTvUploadImgOption.setVisibility(data.attachRequired == 1 ? View.GONE : View.VISIBLE);
        if (data.remarks != null) {
            mEtRemarkContent.setText(data.remarks);
        }
        mEtRemarkContent.setEnabled(mode != RecordVisititionEditActivity.TYPE_DISPLAY);

        // In edit and display modes the bound object must be a RecordDetailInfo, or this cast
        // fails. Its visitId is copied so that the upload refers to the existing visit.
        if (mode != RecordVisititionEditActivity.TYPE_RECORD) {
            mInfoData = (RecordDetailInfo) data;
            mUploadInfo.visitId = mInfoData.visitId;
        }

        // Feedback frames are shown only in display mode. The container is cleared first so that a
        // rebind does not stack duplicate rows.
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            mLlFeedbackList.removeAllViews();
            mTvFeedbackNo.setVisibility(GONE);
            if (CollectionUtil.isNotEmpty(data.satisfiedFrameList)) {
                // A list holding a single frame whose frameId is "0" is treated as "no feedback",
                // and mTvFeedbackNo is shown instead of the list.
                if (data.satisfiedFrameList.size() == 1 && data.satisfiedFrameList.get(0).frameId.equals("0")){
                    mLlFeedbackList.setVisibility(GONE);
                    mTvFeedbackNo.setVisibility(VISIBLE);
                } else {
                    mLlRecordFeedback.setVisibility(VISIBLE);
                    mLlFeedbackList.setVisibility(View.VISIBLE);
                    for (int i = 0; i < data.satisfiedFrameList.size(); i++) {
                        View view = LayoutInflater.from(context).inflate(R.layout.frame_detail_item, mLlFeedbackList, false);
                        TextView mTvFrameType = (TextView) view.findViewById(R.id.tv_frame_type);
                        TextView mTvFrameDetail = (TextView) view.findViewById(R.id.tv_frame_detail);
                        CheckBox mProjectSelected = (CheckBox) view.findViewById(R.id.project_selected);
                        mProjectSelected.setVisibility(View.INVISIBLE);
                        FrameBean beanFrame = data.satisfiedFrameList.get(i);
                        // When a frame has text, it shows as "name: " followed by the text.
                        // Without text, only the name is shown in the type column.
                        if (StringUtil.isNotEmpty(beanFrame.frameText)) {
                            if (StringUtil.isNotEmpty(beanFrame.frameName)) {
                                mTvFrameType.setText(beanFrame.frameName + ": ");
                            }
                            mTvFrameDetail.setText(beanFrame.frameText);
                        } else if (StringUtil.isNotEmpty(beanFrame.frameName)) {
                            mTvFrameType.setText(beanFrame.frameName);
                        }
                        mLlFeedbackList.addView(view);
                    }
                }
            } else {
                mLlRecordFeedback.setVisibility(GONE);
            }
        } else {
            mLlRecordFeedback.setVisibility(GONE);
        }

        // Only new records can delete a card. The click is passed on to the listener, which is
        // responsible for removing the card.
        if (mode == RecordVisititionEditActivity.TYPE_RECORD) {
            mTvFragmentRecordDetailProjectDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // When the analytics bridge returns 1 the click is consumed and nothing else
                    // happens. Every click and dialog handler in this class starts with the same
                    // guard.
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    if (mOnDeleteListener != null) {
                        mOnDeleteListener.onDelete();
                    }
                }
            });
        } else {
            mTvFragmentRecordDetailProjectDelete.setVisibility(View.GONE);
        }

        // Title is the block name, followed by "|" and the property type when one exists. For
        // example, block "A" and type "villa" give "A|villa".
        StringBuilder recordProjectName = new StringBuilder();

        recordProjectName.append(data.resblockName);
        if (!TextUtils.isEmpty(data.propertyType)) {
            recordProjectName.append("|").append(data.propertyType);
        }

        if (!TextUtils.isEmpty(recordProjectName.toString())) {
            mTvFragmentRecordDetailProjectName.setText(recordProjectName.toString());
        }

        // Customer line is the name, followed by "/" and the phone when a phone exists.
        StringBuilder recordCustomer = new StringBuilder();
        recordCustomer.append(data.customerName);
        if (!TextUtils.isEmpty(data.customerPhone)) {
            recordCustomer.append("/").append(data.customerPhone);
        }

        if (!TextUtils.isEmpty(recordCustomer.toString())) {
            mTvRecordDetailCustomer.setText(recordCustomer.toString());
        }

        // A new adapter is made on every bind. It is read-only in display mode, and this card
        // receives its upload requests through onUpload.
        UploadImgAdapter imageAdapter = new UploadImgAdapter(context, mode == RecordVisititionEditActivity.TYPE_DISPLAY, this);
        imageAdapter.setPositionTag(String.valueOf(position));
        mGvUploadImg.setAdapter(imageAdapter);

        ArrayList<UploadImageBean> datas = new ArrayList<UploadImageBean>();


        // Existing attachments are loaded as server-backed beans that carry their ids, so
        // initImageUpdateData accepts them without a new upload. In display mode, having no
        // attachments replaces the grid with the "no photo" text.
        if (mInfoData != null) {
            if (CollectionUtil.isNotEmpty(mInfoData.attachmentList)) {
                for (RecordDetailInfo.AttachmentListBean bean : mInfoData.attachmentList) {
                    datas.add(new UploadImageBean().fromServer(bean.id, bean.url));
                }
                imageAdapter.setDatas(datas);
            } else if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
                mGvUploadImg.setVisibility(View.GONE);
                mTvPhotoNo.setVisibility(View.VISIBLE);
                mTvShowLastThree.setVisibility(View.GONE);
            }
        }

        // In display mode, customer rows are built read-only from the saved customers. At most
        // MAX_ADD_COSTOMER_COUNT rows are built, so extra entries are skipped, and the add control
        // is hidden.
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            if (mInfoData.customer != null) {
                for (RecordDetailUploadInfo.CustomerBean bean : mInfoData.customer) {
                    int viewCount = mRecordCustomerAddLayout.getChildCount();

                    if (viewCount < MAX_ADD_COSTOMER_COUNT) {
                        View recordCustomerAddView = LayoutInflater.from(context).inflate(R.layout.fragment_record_detailinfo_customer_item, null);

                        Button recordremoveBtn = (Button) recordCustomerAddView.findViewById(R.id.btn_record_customer_delete);
                        EditText editRecordCustomerNameAdd = (EditText) recordCustomerAddView.findViewById(R.id.edit_record_customer_name_add);
                        EditText editRecordCustomerPhoneAdd = (EditText) recordCustomerAddView.findViewById(R.id.edit_record_customer_phone_add);

                        if (!StringUtil.isEmpty(bean.name)) {
                            editRecordCustomerNameAdd.setText(bean.name);
                        }
                        if (!StringUtil.isEmpty(bean.phone)) {
                            editRecordCustomerPhoneAdd.setText(bean.phone);
                        }

                        // A null key listener plus no focus and no click keeps the EditText
                        // visible but impossible to edit.
                        editRecordCustomerNameAdd.setKeyListener(null);
                        editRecordCustomerNameAdd.setClickable(false);
                        editRecordCustomerNameAdd.setFocusable(false);

                        editRecordCustomerPhoneAdd.setKeyListener(null);
                        editRecordCustomerPhoneAdd.setClickable(false);
                        editRecordCustomerPhoneAdd.setFocusable(false);

                        recordremoveBtn.setVisibility(View.GONE);

                        mRecordCustomerAddLayout.addView(recordCustomerAddView);
                    }
                }
            }
            mCustomerAddRelative.setVisibility(View.GONE);
        } else {
            // Adds a customer row only while there are fewer than three rows, and only after every
            // existing row has a name and a non-blank phone. checkPhone shows its own toast when
            // it rejects a phone.
            mTvFragmentRecordDetailCustomerAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    int viewCount = mRecordCustomerAddLayout.getChildCount();
                    //客户不能超过3个
                    if (viewCount < MAX_ADD_COSTOMER_COUNT) {
                        if (viewCount > 0) {
                            for (int i = 0; i < viewCount; i++) {
                                View recordCustomerAddViewCheck = mRecordCustomerAddLayout.getChildAt(i);
                                String nameCheck = ((EditText) recordCustomerAddViewCheck.findViewById(R.id.edit_record_customer_name_add)).getText().toString();
                                String phoneCheck = ((EditText) recordCustomerAddViewCheck.findViewById(R.id.edit_record_customer_phone_add)).getText().toString().trim();
                                //客户姓名和电话不能为空
                                if (StringUtil.isEmpty(nameCheck)) {
                                    ToastUtil.toast(context, context.getResources().getString(R.string.record_customer_add_name_check_toast));
                                    return;
                                } else {
                                    if (!checkPhone(phoneCheck)) {
                                        return;
                                    }
                                }
                            }
                        }

                        // New rows carry no tag, so initCustomerData sends them with a null
                        // customer id.
                        final View recordCustomerAddView = LayoutInflater.from(context).inflate(R.layout.fragment_record_detailinfo_customer_item, null);

                        Button RecordremoveBtn = (Button) recordCustomerAddView.findViewById(R.id.btn_record_customer_delete);
                        RecordremoveBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                                    return;
                                }

                                // Removal is confirmed through an alert. Only the positive button
                                // removes the row.
                                MyAlertDialog myAlertDialog = new MyAlertDialog(context);

                                myAlertDialog.setMessage(R.string.str_delete_customer_alert).setIcon(R.drawable.icon_alert_prompt)
                                        .setPositiveButton(R.string.record_zhiye_dialog_position, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                                    return;
                                                }

                                                mRecordCustomerAddLayout.removeView(recordCustomerAddView);
                                                // After a removal the row count is always below the
                                                // limit, so the add control is shown again.
                                                if (mRecordCustomerAddLayout.getChildCount() < MAX_COUNT || mCustomerAddRelative.getVisibility() == View.GONE) {
                                                    mCustomerAddRelative.setVisibility(View.VISIBLE);
                                                }

                                            }
                                        })
                                        .setNegativeButton(R.string.record_zhiye_dialog_negative, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                                }
                                            }
                                        }).show();
                            }
                        });

                        mRecordCustomerAddLayout.addView(recordCustomerAddView);
                        // viewCount is the count before this row was added, so 2 means the third
                        // row has just gone in. At that point the add control is hidden.
                        if (viewCount == 2) {
                            mCustomerAddRelative.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // In edit mode, the saved customers are prefilled as editable rows. If there are
            // already three or more, the add control starts hidden.
            if (mode == RecordVisititionEditActivity.TYPE_EDIT && mInfoData.customer != null) {

                if (mInfoData.customer.size() >= MAX_ADD_COSTOMER_COUNT) {
                    mCustomerAddRelative.setVisibility(View.GONE);
                }

                for (RecordDetailUploadInfo.CustomerBean bean : mInfoData.customer) {
                    int viewCount = mRecordCustomerAddLayout.getChildCount();

                    if (viewCount < MAX_ADD_COSTOMER_COUNT) {
                        final View recordCustomerAddView = LayoutInflater.from(context).inflate(R.layout.fragment_record_detailinfo_customer_item, null);
                        // The row is tagged with the saved customer id, and initCustomerData reads
                        // that tag so the existing customer is updated rather than created.
                        recordCustomerAddView.setTag(bean.id);
                        Button RecordremoveBtn = (Button) recordCustomerAddView.findViewById(R.id.btn_record_customer_delete);
                        RecordremoveBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                                    return;
                                }

                                MyAlertDialog myAlertDialog = new MyAlertDialog(context);

                                myAlertDialog.setMessage(R.string.str_delete_customer_alert).setIcon(R.drawable.icon_alert_prompt)
                                        .setPositiveButton(R.string.record_zhiye_dialog_position, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                                    return;
                                                }

                                                mRecordCustomerAddLayout.removeView(recordCustomerAddView);
                                                if (mRecordCustomerAddLayout.getChildCount() < MAX_COUNT || mCustomerAddRelative.getVisibility() == View.GONE) {
                                                    mCustomerAddRelative.setVisibility(View.VISIBLE);
                                                }

                                            }
                                        })
                                        .setNegativeButton(R.string.record_zhiye_dialog_negative, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                                }
                                            }
                                        }).show();

                            }
                        });

                        EditText editRecordCustomerNameAdd = (EditText) recordCustomerAddView.findViewById(R.id.edit_record_customer_name_add);
                        EditText editRecordCustomerPhoneAdd = (EditText) recordCustomerAddView.findViewById(R.id.edit_record_customer_phone_add);

                        if (!StringUtil.isEmpty(bean.name)) {
                            editRecordCustomerNameAdd.setText(bean.name);
                        }
                        if (!StringUtil.isEmpty(bean.phone)) {
                            editRecordCustomerPhoneAdd.setText(bean.phone);
                        }

                        mRecordCustomerAddLayout.addView(recordCustomerAddView);
                    }
                }
            }
        }


        // Cooperating agents are read-only in display mode. In the other modes both the label and
        // its row open the partner picker, and the bean's list is rendered with delete buttons.
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            updateCooperationByAgent(data.cooperateAgentList,RecordVisititionEditActivity.TYPE_DISPLAY);
        } else {
            mTvRecordCoperationSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    cooperationSelect();
                }
            });
            mRelativeCoperation.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    cooperationSelect();
                }
            });
            if (mode == RecordVisititionEditActivity.TYPE_EDIT) {
                updateCooperationByAgent(data.cooperateAgentList,RecordVisititionEditActivity.TYPE_EDIT);
            } else {
                updateCooperationByAgent(data.cooperateAgentList,RecordVisititionEditActivity.TYPE_RECORD);
            }
        }

        // Accompanying agents are rendered from the saved record only in display and edit modes.
        // In record mode the list starts empty until the picker result arrives through
        // updateByAgent.
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            updateByAgent(mInfoData.accompanyAgentList,RecordVisititionEditActivity.TYPE_DISPLAY);
        } else {
            mTvRecordDetailByPeopleSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    byPeopleSelect();
                }
            });

            mRelativeByPeople.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    byPeopleSelect();
                }
            });

            if (mode == RecordVisititionEditActivity.TYPE_EDIT) {
                updateByAgent(mInfoData.accompanyAgentList,RecordVisititionEditActivity.TYPE_EDIT);
            }
        }

        // The channel row exists only for non-newhouse agents. The preselected channel is taken
        // from the saved record first and from the project bean second, and whichever is used is
        // also written into channelId.
        if (!AgentConfig.isNewhouseAgent()) {
            mRlChannel.setVisibility(View.VISIBLE);

            RecordVisitationProjectBean.Channel channel = null;
            if (mInfoData != null && mInfoData.channel != null && mInfoData.channel.id != null) {
                channel = mInfoData.channel;
            } else if (dataLocal.channel != null && dataLocal.channel.id != null) {
                channel = dataLocal.channel;
            }
            if (channel != null) {
                mUploadInfo.channelId = channel.id;
                mTvRecordDetailChannelSelect.setText(channel.name);
            }
            if (mode != RecordVisititionEditActivity.TYPE_DISPLAY) {
                mTvRecordDetailChannelSelect.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                            return;
                        }

                        // The presenter's listener is pointed back at this card before the list is
                        // used. The dialog opens only once channels have loaded, and otherwise the
                        // click has no effect.
                        mChannelPresent.setListener(RecordVisationItemView.this);
                        if (CollectionUtil.isNotEmpty(mChannelList)) {
                            if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
                                mTvRecordDetailChannelSelect.setCompoundDrawables(null, null, null, null);
                            }
                            initChannelChooseDialog(mChannelList);
                        }
                    }
                });
            } else {
                mTvRecordDetailChannelSelect.setCompoundDrawables(null, null, null, null);
            }
        } else {
            mRlChannel.setVisibility(View.GONE);
        }


        // In display mode the consultant name is shown, or the "none for now" text when it is
        // empty, and the drop-down arrow is removed.
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            if (!StringUtil.isEmpty(mInfoData.consultant.name)) {
                mTvRecordDetailZhiyeSelect.setText(mInfoData.consultant.name);
            } else {
                mTvRecordDetailZhiyeSelect.setText(R.string.no_for_now);
            }
            mTvRecordDetailZhiyeSelect.setCompoundDrawables(null, null, null, null);
        } else {
            // The consultant dialog must be built before the click handlers below call show() on
            // it.
            initChooseDialog(data);

            mTvRecordDetailZhiyeSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }

                    mByPeopledialog.show();
                }
            });
            mRelativeRecordZhiye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    mByPeopledialog.show();

                }
            });

            // In edit mode the saved consultant is shown. It is copied into the upload only when
            // an upload consultant object already exists, and otherwise it is left unset.
            if (mode == RecordVisititionEditActivity.TYPE_EDIT) {
                if (!StringUtil.isEmpty(mInfoData.consultant.name)) {
                    mTvRecordDetailZhiyeSelect.setText(mInfoData.consultant.name);
                    if (mUploadInfo.consultant != null) {
                        mUploadInfo.consultant.name = mInfoData.consultant.name;
                        mUploadInfo.consultant.id = mInfoData.consultant.id;
                    }
                }
            }
        }

        // visitTime is stored in seconds, so it is multiplied by 1000 before formatting as HH:mm.
        if (mUploadInfo.visitTime != null) {
            String time = DateUtil.getSafeSimpleDateFormat("HH:mm").format(mUploadInfo.visitTime * 1000);
            mTvRecordDetailDataSelect.setText(time);
        }

        if (mode != RecordVisititionEditActivity.TYPE_DISPLAY) {
            mTvRecordDetailDataSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    selectDate();
                }
            });
            mRelativeRecordDetailDataSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                        return;
                    }
                    selectDate();
                }
            });
        } else {
            // In display mode a missing time shows the "none for now" text, and the arrow is
            // removed.
            if (mUploadInfo.visitTime == null) {
                mTvRecordDetailDataSelect.setText(R.string.no_for_now);
            }
            mTvRecordDetailDataSelect.setCompoundDrawables(null, null, null, null);
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Opens the partner picker in cooperating-agent mode, passing the current list so it can be
     * shown as already chosen. The result is delivered to the host with REQUEST_ADD_COOPEARATION
     * and carries this card's index. The context must be a BaseActivity.
     */
    private void cooperationSelect() {
        Bundle dateBundleNewReport = new Bundle();
        dateBundleNewReport.putInt("from", NewHouseSelectPartnerActivity.FROM_RECORD_COOPEARATION_AGENT);
        dateBundleNewReport.putInt("index", position);
        dateBundleNewReport.putSerializable("flowLytTags", mCoopeartionList);
        ((BaseActivity) context).goToOthersForResult(NewHouseSelectPartnerActivity.class, dateBundleNewReport, RecordDetailInfoFragment.REQUEST_ADD_COOPEARATION);
    }

    /**
     * Same flow as cooperationSelect, but for accompanying agents, with REQUEST_ADD_BY_AGENT.
     */
    public void byPeopleSelect() {
        Bundle dateBundleNewReport = new Bundle();
        dateBundleNewReport.putInt("from", NewHouseSelectPartnerActivity.FROM_RECORD_LOOK_BY_AGENT);
        dateBundleNewReport.putInt("index", position);
        dateBundleNewReport.putSerializable("flowLytTags", mItemList);
        ((BaseActivity) context).goToOthersForResult(NewHouseSelectPartnerActivity.class, dateBundleNewReport, RecordDetailInfoFragment.REQUEST_ADD_BY_AGENT);
    }

    /**
     * The latest selectable time is the submit time converted from seconds to milliseconds, or the
     * current time when the record has not been submitted.
     */
    public void selectDate() {
        TimePicker timePicker = new TimePicker(context);
        long limitTime = mUploadInfo.submitTime == null ? System.currentTimeMillis() : mUploadInfo.submitTime * 1000;
        timePicker.setLimitTime(limitTime);

        // Initial picker time is chosen in this order: the card's day when no time is set yet, the
        // submit time when the stored visit time is later than the submit time, and otherwise the
        // stored visit time.
        if (mUploadInfo.visitTime == null) {
            mTvRecordDetailDataSelect.setText(R.string.please_choose);
            timePicker.setTime(mDateStamp);
        } else if (mUploadInfo.submitTime != null && mUploadInfo.visitTime > mUploadInfo.submitTime) {
            timePicker.setTime(mUploadInfo.submitTime * 1000);
        } else {
            timePicker.setTime(mUploadInfo.visitTime * 1000);
        }

        timePicker.setOnTimeSelectListener(new TimePicker.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(String hour, String minute) {
                // Joins the picked hour and minute with the date of mDateStamp, then parses the
                // result back to milliseconds and stores it in seconds. For example, hour "9" and
                // minute "5" become "09:05", and the "yyyy-MM-dd 09:05" string is parsed and
                // divided by 1000.
                String time = String.format("%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute));
                mTvRecordDetailDataSelect.setText(time);
                String date = DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd").format(mDateStamp);
                String timestampS = date + " " + time;
                long timestamp;
                try {
                    timestamp = DateUtil.getSafeSimpleDateFormat("yyyy-MM-dd HH:mm").parse(timestampS).getTime();
                    mUploadInfo.visitTime = timestamp / 1000;
                } catch (ParseException e) {
                    // If parsing fails, visitTime keeps its previous value even though the label
                    // already shows the new time.
                    e.printStackTrace();
                }
            }

        });

        timePicker.show();
    }

    /**
     * Clears the visit time so that checkAttendanceTime fails until a new time is picked.
     */
    public void resetTime() {
        mUploadInfo.visitTime = null;
        mTvRecordDetailDataSelect.setText(R.string.please_choose);
    }

    /**
     * 初始化置业顾问选择对话框
     */
    private void initChooseDialog(RecordVisitationProjectBean data) {
        // Rebuilt on every bind, with items from prepareData whose order the click handler below
        // depends on.
        mByPeopledialog = new ChooseDialog(context);


        mByPeopledialog.setData(prepareData(data));
        mByPeopledialog.setMaxItemCount(4);


        // autoDismiss is turned off so that an empty custom name keeps the dialog open with a
        // toast. The dialog is closed only by the explicit dismiss after a valid name.
        if (mMyAlertDialog == null) {
            final View dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_record_zhiye_dialog, null);
            mMyAlertDialog = new MyAlertDialog(context);
            mMyAlertDialog.setAutoDismiss(false);
            mMyAlertDialog.setView(dialogView);
            mMyAlertDialog.setPositiveButton(R.string.record_zhiye_dialog_position, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        return;
                    }

                    String nameElse = ((EditText) dialogView.findViewById(R.id.edit_record_dialog)).getText().toString();

                    // A custom consultant is shown as the "other" label, a hyphen and the typed
                    // name. It is stored with a null id, which separates it from a listed
                    // consultant.
                    if (!StringUtil.isEmpty(nameElse)) {
                        mTvRecordDetailZhiyeSelect.setText(context.getResources().getString(R.string.record_zhiye_demo_name_else) + "-" + nameElse);
                        if (mUploadInfo.consultant == null) {
                            mUploadInfo.consultant = new RecordDetailUploadInfo.ConsultantBean();
                        }
                        mUploadInfo.consultant.name = nameElse;
                        mUploadInfo.consultant.id = null;
                        mMyAlertDialog.dismiss();
                    } else {
                        ToastUtil.toast(context, context.getResources().getString(R.string.record_zhiye_else_name_not_empty));
                    }

                }
            })
                    .setNegativeButton(R.string.record_zhiye_dialog_negative, null);
            mMyAlertDialog.setCancelable(false);
        }
        mByPeopledialog.setOnSingleItemClickListener(new ChooseDialog.OnSingleItemClickListener() {

            @Override
            public void onSingleItemClick(ChooseDialog dialog, int position, ChooseDialogInfo info, boolean isReselect) {
                // Positions follow prepareData's order. The last entry opens the free-text dialog,
                // 0 clears the consultant to null, and any other entry stores that consultant's
                // name and id.
                if (position == mByPeopledialog.getDatas().size() - 1) {//自定义姓名
                    if (!mMyAlertDialog.isShowing()) {
                        mMyAlertDialog.show();
                    }
                } else if (position == 0) {//不选择
                    mTvRecordDetailZhiyeSelect.setText(getResources().getString(R.string.record_choose));
                    mUploadInfo.consultant = null;
                    mByPeopledialog.dismiss();
                } else {
                    if (!StringUtil.isEmpty(info.text)) {
                        mTvRecordDetailZhiyeSelect.setText(info.text);
                        if (mUploadInfo.consultant == null) {
                            mUploadInfo.consultant = new RecordDetailUploadInfo.ConsultantBean();
                        }
                        mUploadInfo.consultant.name = info.text;
                        mUploadInfo.consultant.id = (String) info.value;
                    } else {
                        ToastUtil.toast(context, context.getResources().getString(R.string.record_zhiye_else_name_not_empty));
                    }

                    mByPeopledialog.dismiss();
                }
            }
        });


    }

    /**
     * Keeps the given list by reference and rebuilds one row per agent. Deleting a row also
     * removes the agent from the list, so initCooperationData sends only the agents that remain.
     * The mode parameter hides the field of the same name.
     */
    public void updateCooperationByAgent(final ArrayList<NewHouseAgentItem> list, int mode) {
        this.mCoopeartionList = list;
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            mTvRecordCoperationSelect.setCompoundDrawables(null, null, null, null);
            if (list != null && list.size() != 0) {
                // In display mode a non-empty list clears the label text so only the rows show. An
                // empty list shows "none for now".
                mTvRecordCoperationSelect.setText("");
            } else {
                mTvRecordCoperationSelect.setText(R.string.no_for_now);
            }
        }
        // Old rows are removed first, so repeated calls replace the rows instead of adding to
        // them.
        mRecordCoopearationAddLayout.removeAllViews();

        if (list != null && list.size() > 0) {
            mCooperationViewId.setVisibility(View.VISIBLE);
        }


        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final NewHouseAgentItem item = list.get(i);
                final View byAgentView = LayoutInflater.from(context).inflate(R.layout.fragment_record_detailinfo_by_people_item, null);
                TextView tvName = (TextView) byAgentView.findViewById(R.id.tv_record_by_people_demo_name);
                TextView tvGroup = (TextView) byAgentView.findViewById(R.id.tv_fragment_record_detail_project_name);
                TextView tvDelete = (TextView) byAgentView.findViewById(R.id.tv_fragment_record_detail_project_delete);
                View view = byAgentView.findViewById(R.id.by_people_view_item_id);
                if (!StringUtil.isEmpty(item.name)) {
                    tvName.setText(item.name);
                }
                if (!StringUtil.isEmpty(item.orgName)) {
                    tvGroup.setText(item.orgName);
                }
                if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
                    tvDelete.setVisibility(View.INVISIBLE);
                } else {
                    tvDelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                                return;
                            }

                            // Divider rules: removing the only row hides the section divider, and
                            // removing the last row hides the divider of the row above, which then
                            // becomes the last.
                            if (mRecordCoopearationAddLayout.getChildCount() == 1) {
                                mCooperationViewId.setVisibility(View.GONE);
                            } else {
                                if (mRecordCoopearationAddLayout.getChildAt(mRecordCoopearationAddLayout.getChildCount() - 1) == byAgentView) {
                                    View view = mRecordCoopearationAddLayout.getChildAt(mRecordCoopearationAddLayout.getChildCount() - 2);
                                    View byAgentViewId = view.findViewById(R.id.by_people_view_item_id);
                                    byAgentViewId.setVisibility(View.GONE);
                                }
                            }
                            mRecordCoopearationAddLayout.removeView(byAgentView);
                            list.remove(item);
                        }
                    });
                }
                mRecordCoopearationAddLayout.addView(byAgentView);
            }

            // The last row never shows its bottom divider.
            if (mRecordCoopearationAddLayout.getChildCount() > 0) {
                View lastView = mRecordCoopearationAddLayout.getChildAt(mRecordCoopearationAddLayout.getChildCount() - 1);
                View byAgentViewId = lastView.findViewById(R.id.by_people_view_item_id);
                byAgentViewId.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 设置陪同经纪人
     */
    public void updateByAgent(final ArrayList<NewHouseAgentItem> list, int mode) {
        // Works exactly like updateCooperationByAgent, but for accompanying agents.
        // initByAgentData reads the list that remains after deletes.
        this.mItemList = list;
        if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
            mTvRecordDetailByPeopleSelect.setCompoundDrawables(null, null, null, null);
            if (list != null && list.size() != 0) {
                mTvRecordDetailByPeopleSelect.setText("");
            } else {
                mTvRecordDetailByPeopleSelect.setText(R.string.no_for_now);
            }
        }
        mRecordByPeopleAddLayout.removeAllViews();


        if (list != null) {
            if (list.size() > 0) {
                mByPeopleViewId.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < list.size(); i++) {
                final NewHouseAgentItem item = list.get(i);
                final View byAgentView = LayoutInflater.from(context).inflate(R.layout.fragment_record_detailinfo_by_people_item, null);
                TextView tvName = (TextView) byAgentView.findViewById(R.id.tv_record_by_people_demo_name);
                TextView tvGroup = (TextView) byAgentView.findViewById(R.id.tv_fragment_record_detail_project_name);
                TextView tvDelete = (TextView) byAgentView.findViewById(R.id.tv_fragment_record_detail_project_delete);
                View view = byAgentView.findViewById(R.id.by_people_view_item_id);
                if (!StringUtil.isEmpty(item.name)) {
                    tvName.setText(item.name);
                }
                if (!StringUtil.isEmpty(item.orgName)) {
                    tvGroup.setText(item.orgName);
                }
                if (mode == RecordVisititionEditActivity.TYPE_DISPLAY) {
                    tvDelete.setVisibility(View.INVISIBLE);
                } else {
                    tvDelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                                return;
                            }

                            if (mRecordByPeopleAddLayout.getChildCount() == 1) {
                                mByPeopleViewId.setVisibility(View.GONE);
                            } else {
                                if (mRecordByPeopleAddLayout.getChildAt(mRecordByPeopleAddLayout.getChildCount() - 1) == byAgentView) {
                                    View view = mRecordByPeopleAddLayout.getChildAt(mRecordByPeopleAddLayout.getChildCount() - 2);
                                    View byAgentViewId = view.findViewById(R.id.by_people_view_item_id);
                                    byAgentViewId.setVisibility(View.GONE);
                                }
                            }


                            mRecordByPeopleAddLayout.removeView(byAgentView);
                            list.remove(item);
                        }
                    });
                }
                mRecordByPeopleAddLayout.addView(byAgentView);
            }

            if (mRecordByPeopleAddLayout.getChildCount() > 0) {
                View lastView = mRecordByPeopleAddLayout.getChildAt(mRecordByPeopleAddLayout.getChildCount() - 1);
                View byAgentViewId = lastView.findViewById(R.id.by_people_view_item_id);
                byAgentViewId.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the consultant choices: "not selected" first, then each consultant with its id as the
     * value, then "other" last. For example, two consultants give four entries, and position 3
     * opens the free-text dialog.
     */
    private List<ChooseDialogInfo> prepareData(RecordVisitationProjectBean mRecordVisitationProjectBean) {
        List<ChooseDialogInfo> dialogItems = new ArrayList<ChooseDialogInfo>();

        ChooseDialogInfo item = new ChooseDialogInfo(null, false, context.getResources().getString(R.string.record_zhiye_demo_name_not_sele), RECORD_ZHIYE_NAME_NOT_KNOW);
        dialogItems.add(item);

        if (mRecordVisitationProjectBean.consultantList != null && !mRecordVisitationProjectBean.consultantList.isEmpty()) {
            List<RecordVisitationProjectBean.ConsultantBean> mConsultantBeanList = mRecordVisitationProjectBean.consultantList;
            for (RecordVisitationProjectBean.ConsultantBean mConsulttantBean : mConsultantBeanList) {
                ChooseDialogInfo mChooseDialogInfo = new ChooseDialogInfo(null, false, mConsulttantBean.name, mConsulttantBean.id);

                dialogItems.add(mChooseDialogInfo);
            }
        }

        ChooseDialogInfo item1 = new ChooseDialogInfo(null, false, context.getResources().getString(R.string.record_zhiye_demo_name_else), RECORD_ZHIYE_NAME_ELSE);

        dialogItems.add(item1);

        return dialogItems;
    }

    //整理上传给服务器的客户数据
    private boolean initCustomerData() {
        // Rebuilds the customer list from the rows on screen, using trimmed names and phones and
        // the row tag as the id, which is null for new rows. It returns false with a toast on the
        // first row with a blank name or phone. More than three rows fails with the limit toast.
        boolean isValid;
        if (mUploadInfo == null) {
            isValid = false;
        } else {
            //初始化数据
            if (mUploadInfo.customer == null) {
                mUploadInfo.customer = new ArrayList<RecordDetailUploadInfo.CustomerBean>();
            } else {
                mUploadInfo.customer.clear();
            }
            int viewCount = mRecordCustomerAddLayout.getChildCount();
            //客户不能超过3个
            if (viewCount <= MAX_ADD_COSTOMER_COUNT) {
                if (viewCount > 0) {
                    for (int i = 0; i < viewCount; i++) {
                        View recordCustomerAddViewCheck = mRecordCustomerAddLayout.getChildAt(i);
                        String nameCheck = ((EditText) recordCustomerAddViewCheck.findViewById(R.id.edit_record_customer_name_add)).getText().toString().trim();
                        String phoneCheck = ((EditText) recordCustomerAddViewCheck.findViewById(R.id.edit_record_customer_phone_add)).getText().toString().trim();
                        //客户姓名和电话不能为空
                        if (StringUtil.isEmpty(nameCheck)) {
                            ToastUtil.toast(context, R.string.record_customer_add_name_check_toast);
                            return false;
                        } else if (!checkPhone(phoneCheck)) {
                            ToastUtil.toast(context, R.string.record_customer_add_phone_check_toast);
                            return false;
                        } else {
                            mUploadInfo.customer.add(new RecordDetailUploadInfo.CustomerBean((String) recordCustomerAddViewCheck.getTag(), nameCheck, phoneCheck));
                        }
                    }
                    isValid = true;
                } else {
                    // No customer rows is valid, and it leaves an empty customer list.
                    isValid = true;
                }
            } else {
                ToastUtil.toast(context, R.string.customer_limit_three);
                isValid = false;
            }
        }
        return isValid;
    }

    //合作经纪人
    private boolean initCooperationData() {
        // Replaces the cooperating-agent ids with those from mCoopeartionList. The list is
        // optional, so the result is false only when there is no upload object.
        boolean isValid;
        if (mUploadInfo == null) {
            isValid = false;
        } else {
            //初始化数据
            if (mUploadInfo.cooperateAgent == null) {
                mUploadInfo.cooperateAgent = new ArrayList<String>();
            } else {
                mUploadInfo.cooperateAgent.clear();
            }
            if (mCoopeartionList == null || mCoopeartionList.size() == 0) {
                //合作经纪人是可选项
            } else {
                for (NewHouseAgentItem entity : mCoopeartionList) {
                    mUploadInfo.cooperateAgent.add(entity.id);
                }
            }
            isValid = true;
        }
        return isValid;
    }

    //陪同经纪人
    private boolean initByAgentData() {
        // Same as initCooperationData, but for accompanying agent ids taken from mItemList.
        boolean isValid;
        if (mUploadInfo == null) {
            isValid = false;
        } else {
            //初始化数据
            if (mUploadInfo.accompanyAgent == null) {
                mUploadInfo.accompanyAgent = new ArrayList<String>();
            } else {
                mUploadInfo.accompanyAgent.clear();
            }
            if (mItemList == null || mItemList.size() == 0) {
                //陪同经纪人是可选项
            } else {
                for (NewHouseAgentItem entity : mItemList) {
                    mUploadInfo.accompanyAgent.add(entity.id);
                }
            }
            isValid = true;
        }
        return isValid;
    }


    /**
     * 检查手机号是否为空，为空时提示
     */
    public static boolean checkPhone(String phone) {
        // Checks only that the phone is non-empty and does not check its format. It shows its own
        // toast through the application context, which lets it work as a static method.
        boolean isValid;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(MyApplication.getInstance(), R.string.record_customer_add_phone_check_toast);
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Unlike resetPosition, this does not retag the image adapter, so it only affects adapters
     * created by a later bindData.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * The dialog and its items are built only on the first open. The checked item reflects
     * channelId at that moment, and later opens reuse the same dialog.
     */
    private void initChannelChooseDialog(@NonNull List<NewHouseAgentItem> channels) {
        if (mChannelChooseDialog == null) {
            mChannelChooseDialog = new ChooseDialog(context);
            List<ChooseDialogInfo> dialogItems = new ArrayList<ChooseDialogInfo>();
            for (NewHouseAgentItem channel : channels) {
                boolean has = mUploadInfo.channelId != null && TextUtils.equals(mUploadInfo.channelId, channel.id);

                dialogItems.add(new ChooseDialogInfo(null, has, channel.getName(), channel.id));
            }
            mChannelChooseDialog.setOnSingleItemClickListener(new ChooseDialog.OnSingleItemClickListener() {
                @Override
                public void onSingleItemClick(ChooseDialog dialog, int position, ChooseDialogInfo info, boolean isReselect) {
                    // Selecting a channel stores only its id in the upload object.
                    mUploadInfo.channelId = (String) info.value;
                }
            });

            mChannelChooseDialog.setMaxItemCount(MAX_CHANNEL_ITEM_COUNT)
                    .setTitle(UIUtil.getString(MyApplication.getInstance(), R.string.new_report_no_channel))
                    .bindTextView(mTvRecordDetailChannelSelect)
                    .setData(dialogItems);

        }
        mChannelChooseDialog.show();
    }

    /**
     * No work is done when the channel request starts.
     */
    @Override
    public void start() {

    }

    /**
     * Only a successful load replaces the channel list. A failed load keeps the previous list,
     * which may be empty.
     */
    @Override
    public void end(List<NewHouseAgentItem> data, boolean isSuccessed) {
        if (isSuccessed) {
            this.mChannelList = data;
        }

    }

    /**
     * Uploads the picked file at its path through a service whose progress callback is tied to
     * this bean. The returned id, or null when the response has no data, is handed to
     * handleUploadResult, and initImageUpdateData later reads that id from the bean.
     */
    @Override
    public void onUpload(final UploadImgAdapter adapter, final UploadImageBean uploadImageBean) {
        HttpCall<Result<UploadImgResultInfo>> mUploadImageCall;
        CustomerApi.RecordVisitationApi recordVisitationApi =
                ServiceGenerator.createService(CustomerApi.RecordVisitationApi.class, new UploadImgAdapter.ProgressCallback(uploadImageBean));
        mUploadImageCall = recordVisitationApi.uploadImage(UploadImgAdapter.getRequestBodyParams(uploadImageBean.path));
        mUploadImageCall.enqueue(new SimpleCallBackAdapter<Result<UploadImgResultInfo>>() {
            @Override
            public void onResponse(Result<UploadImgResultInfo> entity, Response<?> response, Throwable error) {
                UploadImgAdapter.handleUploadResult(adapter, uploadImageBean, hasData() ? entity.data.id : null);
            }
        });
    }

    /**
     * Must be called before bindData, which branches on this value throughout.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
