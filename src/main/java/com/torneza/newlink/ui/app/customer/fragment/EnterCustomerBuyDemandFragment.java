/*
 * Collects a customer's buy demands as a list of demand cards, plus a remark and an optional
 * backup contact, and writes them into the customer form owned by the host activity. onAttach
 * takes that form from the host and builds the option arrays, the tag lists and the two-level
 * room-range picker. onCreateView binds the views, creates the remaining pickers and dialogs,
 * seeds the card list and, in edit state, rebuilds cards from the saved demand forms. Card taps
 * arrive in onItemClick, which stores the tapped TextView tagged with its card, so that picker
 * callbacks, the multi-choose dialog and onActivityResult can write each result back to that card
 * and its view. checkValues validates the backup contact and each card's price and area pairs,
 * then drops empty cards and copies the remaining demand forms into the shared form.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.libcore.view.MyRadioButton;
import com.torneza.newlink.libcore.view.MyRadioGroup;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.model.bean.AddressInfo;
import com.torneza.newlink.model.bean.BasePickerInfo;
import com.torneza.newlink.model.bean.BizcircleInfoVo;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandBean;
import com.torneza.newlink.model.bean.NewHouseCustomerDemandForm;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.NewHouseCustomerTagInfo;
import com.torneza.newlink.model.bean.NewHousesSugItem;
import com.torneza.newlink.model.bean.PickerViewSelectVo;
import com.torneza.newlink.ui.app.customer.AddProjectPromptActivity;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;
import com.torneza.newlink.ui.app.customer.LocationFilterMoreActivity;
import com.torneza.newlink.ui.app.customer.adapter.EnterCustomerBuyDemandAdapter;
import com.torneza.newlink.ui.app.customer.iview.CheckDataAction;
import com.torneza.newlink.ui.app.customer.iview.CustomerTransFAction;
import com.torneza.newlink.ui.app.customer.iview.EnterCustomerController;
import com.torneza.newlink.utils.PickerViewHelper;
import com.torneza.newlink.view.MultiChooseDialog;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Listens to the adapter's card clicks, the choose dialog, the room-range picker and the
 * backup-sex radio group; these callbacks share mCurrClickView, mDataList and mCustomerAddForm, so
 * the result of any dialog lands on whichever card was tapped last.
 */
public class EnterCustomerBuyDemandFragment extends BaseFragment implements CheckDataAction, OnItemClickListener<NewHouseCustomerDemandBean>, ChooseDialog.OnSingleItemClickListener,
        ChooseDialog.OnMultiClickListener, OptionsPickerView.OnOptionsSelectListener, MyRadioGroup.OnCheckStateChangeListener {

    /**
     * Request code for the project selection screen. It is matched in onActivityResult, next to
     * REQUEST_ACTIVITY_KEY used for locations.
     */
    public static final int REQUEST_ADD_PROJECT = 0x01;
    /**
     * Used as the denominator of the remark counter text, so a 35-character remark shows "35/200";
     * nothing in this class cuts the text at this length.
     */
    private static final int TOTAL_NUM = 200;

    /**
     * Keys that tell which option list a dialog selection belongs to; the multi-choose confirm
     * callback and showDialog branch on them, and initDialogData stores them in each
     * ChooseDialogInfo.
     */
    private static final String TYPE_PAYMENT_TYPE = "type_payment_type";
    private static final String TYPE_ORIENTATION = "type_orientation";
    private static final String TYPE_DECORATION = "type_decoration";
    private static final String TYPE_FLOOR = "type_floor";
    private static final String TYPE_PROPERTY = "type_property";

    // 朝向
    private String[] mOrientationArray;
    /**
     * Parallel to mOrientationArray: the label at index i is sent to the server as the int at
     * index i, and getStrByParam uses the pair to turn saved ints back into labels.
     */
    private int[] mOrientationParamArray;
    // 楼层
    private String[] mFloorArray;
    /**
     * Parallel to mFloorArray in the same label-to-int way as the orientation pair.
     */
    private int[] mFloorParamArray;
    // 物业类型
    private String[] mPropertyTypeArray;
    /**
     * Property values are strings rather than ints, so they are paired with labels by
     * initMultiDialogStringData and looked up with indexOf in transData.
     */
    private String[] mPropertyTypeParamArray;

    @BindView(R.id.btn_write_more)
    CommonTextView mBtnWriteMore;

    /**
     * Option lists for ChooseDialog, filled once by initDialogData in onAttach and shared by every
     * card; their selection flags are overwritten before each use.
     */
    private final List<ChooseDialogInfo> mDecorationList = new ArrayList<>();
    private final List<ChooseDialogInfo> mPaymentTypeList = new ArrayList<>();

    private final List<ChooseDialogInfo> mOrientationTypeList = new ArrayList<>();

    /**
     * One bean per demand card, in display order. refresh hands this list to the adapter, the card
     * at position 0 carries the add button and every later card carries delete.
     */
    private List<NewHouseCustomerDemandBean> mDataList = new ArrayList<>();

    @BindView(com.torneza.newlink.R.id.flv_buy_demand_container)
    FullListView mFlvBuyDemandContainer;

    private EnterCustomerBuyDemandAdapter mAdapter;

    /**
     * Single-choice or multi-choice dialog shared by all cards; the card it edits travels in its
     * tag.
     */
    private ChooseDialog mChooseDialog;

    private CustomerTransFAction mTransFListener;

    /**
     * The last tapped field view of a card, tagged with that card's bean. Every result callback
     * writes its display text here and reads the bean back from the tag, so it must be set before
     * any picker, dialog or child activity is opened.
     */
    private TextView mCurrClickView;

    /**
     * Owned by the host activity and edited in place: remark, backup name, phone and sex are
     * written as the user types, and customerDemandList is rebuilt in checkValues.
     */
    private NewHouseCustomerInfoForm mCustomerAddForm;

    /**
     * Tag lists for the multi-choose dialog, shared by all cards; prepareCurItemData resets their
     * selected flags from the tapped card before each dialog opens.
     */
    private ArrayList<NewHouseCustomerTagInfo> mOrientationTagList = new ArrayList<>();

    private ArrayList<NewHouseCustomerTagInfo> mFloorTagList = new ArrayList<>();

    private ArrayList<NewHouseCustomerTagInfo> mPropertyTagList = new ArrayList<>();

    private Unbinder mUnbinder;

    /**
     * Two-column picker for the bedroom range; the first column is the lower bound and the second
     * column offers only types from that bound upward.
     */
    private OptionsPickerView<BasePickerInfo> mPickerView;

    /**
     * Display labels of the room types; mHouseTypeParams holds the matching server values at the
     * same indexes.
     */
    private String[] mHouseTypeDatas;

    private List<String> mHouseTypeParams;


    /**
     * Label lists for the single-column pickers. They are filled in onAttach, which runs before
     * onCreateView, so the lists already hold data when init passes them to the pickers.
     */
    private ArrayList<PickerViewSelectVo> mDemandList = new ArrayList<>();
    private ArrayList<PickerViewSelectVo> mZhiyeList = new ArrayList<>();
    private ArrayList<PickerViewSelectVo> mSubmitList = new ArrayList<>();
    private ArrayList<PickerViewSelectVo> mPayList = new ArrayList<>();


    private List<PickerViewSelectVo> mDecorateList = new ArrayList<>();
    private List<PickerViewSelectVo> mCheckNumList = new ArrayList<>();


    /**
     * Single-column pickers shared by all cards; onItemClick installs a new select listener on
     * each tap so the callback writes to the card that was tapped.
     */
    private OptionsPickerView<PickerViewSelectVo> mDemandPicker;
    private OptionsPickerView<PickerViewSelectVo> mZhiyePicker;
    private OptionsPickerView<PickerViewSelectVo> mSubmitPicker;
    private OptionsPickerView<PickerViewSelectVo> mPayPicker;

    private OptionsPickerView<PickerViewSelectVo> mDecoratePicker;
    private OptionsPickerView<PickerViewSelectVo> mCheckNumPicker;


    /**
     * For parent index i the child list holds the room types from index i to the end, so a chosen
     * upper bound can never be below the lower one. With five types, parent 1 has children for
     * types 1 to 4, and child index 2 means type 3.
     */
    private ArrayList<ArrayList<BasePickerInfo>> mChildInfos;

    private ArrayList<BasePickerInfo> mParentInfos;

    @BindView(com.torneza.newlink.R.id.ll_remark)
    LinearLayout mLlRemark;

    @BindView(R.id.tv_num)
    CommonTextView mTvNum;

    @BindView(com.torneza.newlink.R.id.et_remark_content)
    MyEditText mEtRemarkContent;

    @BindView(R.id.rb_other_sex_male)
    MyRadioButton mRbOtherSexMale;

    @BindView(R.id.rb_other_sex_female)
    MyRadioButton mRbOtherSexFemale;

    @BindView(R.id.et_other_telephone)
    MyEditText mEtOtherTelephone;

    @BindView(R.id.et_other_name)
    MyEditText mEtOtherName;

    @BindView(com.torneza.newlink.R.id.rg_other_sex)
    MyRadioGroup mRgOtherSex;

    @BindView(R.id.ll_backup_contanct)
    LinearLayout mLlBackupContanct;

    @BindView(R.id.tv_toggle_backup_contact)
    CommonTextView mTvToggleBackupContact;

    /**
     * Whether the backup-contact section is expanded; toggled by the write-more button and forced
     * to true when saved backup data exists in edit state.
     */
    private boolean backupStatus;

    /**
     * Caps how many saved demand forms initEditData turns into cards; cards added through the add
     * button are not counted against it here.
     */
    private static final int MAX_CARD_COUNT = 10;//最大数量
    private MultiChooseDialog mMultiChooseDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be EnterCustomerActivity; any other activity makes this cast throw
        // ClassCastException.
        mTransFListener = (EnterCustomerActivity) activity;
        mCustomerAddForm = mTransFListener.getCustomerAddForm();
        // Built here rather than in onCreateView because init passes these lists to pickers and
        // initEditData needs the parallel arrays to decode saved forms.
        initArrays();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.torneza.newlink.R.layout.fragment_enter_customer_buy_demand, container, false);
        // Binding has to happen before init and initEditData, since both use the bound views at
        // once.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        // Runs after init, so restored cards are appended after init has decided whether to add
        // the default blank card.
        initEditData();
        return view;
    }

    private void init() {
        mAdapter = new EnterCustomerBuyDemandAdapter(getActivity(), this);
        mFlvBuyDemandContainer.setAdapter(mAdapter);
        mChooseDialog = new ChooseDialog(getActivity());
        mChooseDialog.setOnSingleItemClickListener(this);
        mChooseDialog.setOnMultiClickListener(this);
        mRgOtherSex.setOnCheckStateChangeListener(this);
        // Backup name and phone are stored on the form at every change, so checkValues can read
        // them straight from mCustomerAddForm.
        mEtOtherName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String editable) {
                mCustomerAddForm.backName = (editable);
            }
        });

        mEtOtherTelephone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String editable) {
                mCustomerAddForm.backPhone = (editable);
            }
        });

        mMultiChooseDialog = new MultiChooseDialog(getActivity());
        mMultiChooseDialog.setOnConfirmClickListener(new MultiChooseDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type) {
                // The card was attached to the dialog by showMultiChooseDialog; the dialog is
                // shared, so the tag is what ties this confirm to one card.
                NewHouseCustomerDemandBean item = (NewHouseCustomerDemandBean) mMultiChooseDialog.getTag();
                // Each type updates both the display names on the bean and the values in its
                // demand form, keeping the card text and the submitted data in step.
                if (TYPE_ORIENTATION.equals(type)) {
                    item.orientation = mMultiChooseDialog.getSelectNames();
                    item.customerDemandForm.orientation = mMultiChooseDialog.getSelectValues();
                } else if (TYPE_FLOOR.equals(type)) {
                    item.floor = mMultiChooseDialog.getSelectNames();
                    item.customerDemandForm.floor = mMultiChooseDialog.getSelectValues();
                } else if (TYPE_PROPERTY.equals(type)) {
                    item.property = mMultiChooseDialog.getSelectNames();
                    item.customerDemandForm.propertyTypes = mMultiChooseDialog.getSelectValues();
                }
                // mCurrClickView is the view tapped to open this dialog, so the joined names
                // appear on the same card that was just updated.
                mCurrClickView.setText(Tools.transferListToString(mMultiChooseDialog.getSelectNames()));
            }

            // Cancel leaves the card's names and values as they were.
            @Override
            public void onCancelClick() {

            }
        });

        initDemandView();

        initZhiyeView();

        initSubmitHouseView();

        initPayView();

        initDecorationView();

        initcheckNumView();

        // Counter and text field start from the trimmed saved remark, so a reopened form shows the
        // earlier note and its length.
        mTvNum.setText(StringUtil.trim(mCustomerAddForm.remark).length() + "/" + TOTAL_NUM);
        mEtRemarkContent.setText(StringUtil.trim(mCustomerAddForm.remark));

        mEtRemarkContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                int num = s == null ? 0 : s.length();
                mTvNum.setText(num + "/" + TOTAL_NUM);
                // An emptied field is stored as null rather than an empty string.
                mCustomerAddForm.remark = StringUtil.isEmpty(s) ? null : s;
            }

        });

        // Adds one blank card when creating a new customer, or when editing a customer that has no
        // saved demands; saved demands are restored later by initEditData.
        if (!mTransFListener.isEditState() || (mTransFListener.isEditState() && CollectionUtil.isEmpty(mCustomerAddForm.customerDemandList))) {
            // 没有已有需求时才添加默认项
            NewHouseCustomerDemandBean newHouseCustomerDemandBean = new NewHouseCustomerDemandBean(new NewHouseCustomerDemandForm());
            mDataList.add(newHouseCustomerDemandBean);
        }

        initBackupView();

        // Pushes the seeded list to the adapter so at least the blank card shows when the view
        // first appears.
        refresh();
    }

    private void initBackupView() {
        initBackup();
        mBtnWriteMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the click is treated as handled and the
                // section is not toggled.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                backupStatus = !backupStatus;
                initBackup();
            }
        });
    }

    /**
     * Shows or hides the backup-contact block and switches the button text between its collapse
     * and write labels to match backupStatus.
     */
    private void initBackup() {
        if (backupStatus) {
            mLlBackupContanct.setVisibility(View.VISIBLE);
            mBtnWriteMore.setText(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.str_pack_up));
        } else {
            mLlBackupContanct.setVisibility(View.GONE);
            mBtnWriteMore.setText(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.str_write));
        }
    }

    /**
     * The picker is built with the check-in person count labels; the raw ArrayList cast is needed
     * because the field is declared as List.
     */
    private void initcheckNumView() {
        mCheckNumPicker = PickerViewHelper.createOptionPickerView(getActivity());
        mCheckNumPicker.setVisibleItemCount(5);
        mCheckNumPicker.setCancelable(true);
        mCheckNumPicker.setTitle(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.enter_customer_check_num_select));
        // Index i in this list becomes checkinPersonCount i + 1 in onItemClick.
        mCheckNumPicker.setPicker((ArrayList) mCheckNumList);
        mCheckNumPicker.setCyclic(false);
    }

    /**
     * Decoration picker; its indexes are mapped to decoration codes in onItemClick rather than
     * used directly.
     */
    private void initDecorationView() {
        mDecoratePicker = PickerViewHelper.createOptionPickerView(getActivity());
        mDecoratePicker.setVisibleItemCount(5);
        mDecoratePicker.setCancelable(true);
        mDecoratePicker.setTitle(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.enter_customer_decorate_select));
        mDecoratePicker.setPicker((ArrayList) mDecorateList);
        mDecoratePicker.setCyclic(false);
    }

    /**
     * Payment picker; onItemClick maps index 0 to code 5 and keeps the other indexes as they are.
     */
    private void initPayView() {
        mPayPicker = PickerViewHelper.createOptionPickerView(getActivity());
        mPayPicker.setVisibleItemCount(5);
        mPayPicker.setCancelable(true);
        mPayPicker.setTitle(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.enter_customer_pay_select));
        mPayPicker.setPicker(mPayList);
        mPayPicker.setCyclic(false);
    }

    /**
     * Check-in type picker; the picked index plus one becomes checkinType.
     */
    private void initSubmitHouseView() {
        mSubmitPicker = PickerViewHelper.createOptionPickerView(getActivity());
        mSubmitPicker.setVisibleItemCount(5);
        mSubmitPicker.setCancelable(true);
        mSubmitPicker.setTitle(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.enter_customer_submit_house_select));
        mSubmitPicker.setPicker(mSubmitList);
        mSubmitPicker.setCyclic(false);
        mSubmitPicker.setConfirmTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
        mSubmitPicker.setCenterTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
    }

    /**
     * Purpose picker; the picked index plus one becomes purpose.
     */
    private void initZhiyeView() {
        mZhiyePicker = PickerViewHelper.createOptionPickerView(getActivity());
        mZhiyePicker.setVisibleItemCount(5);
        mZhiyePicker.setCancelable(true);
        mZhiyePicker.setTitle(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.enter_customer_zhiye_select));
        mZhiyePicker.setPicker(mZhiyeList);
        mZhiyePicker.setCyclic(false);
        mZhiyePicker.setConfirmTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
        mZhiyePicker.setCenterTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
    }

    /**
     * Budget picker; the picked index plus one becomes budgetType.
     */
    private void initDemandView() {
        mDemandPicker = PickerViewHelper.createOptionPickerView(getActivity());
        mDemandPicker.setVisibleItemCount(5);
        mDemandPicker.setCancelable(true);
        mDemandPicker.setTitle(UIUtil.getString(getActivity(), com.torneza.newlink.R.string.enter_customer_prepay_select));
        mDemandPicker.setPicker(mDemandList);
        mDemandPicker.setCyclic(false);
        mDemandPicker.setConfirmTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
        mDemandPicker.setCenterTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
    }

    /**
     * Loads every label and value array, builds the tag and dialog lists, and creates the
     * room-range picker, so all option data is ready before any view exists.
     */
    private void initArrays() {
        mOrientationArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.newhouse_towards_type);
        mOrientationParamArray = UIUtil.getIntArray(getActivity(), com.torneza.newlink.R.array.newhouse_towards_type_param);
        initMultiDialogIntData(mOrientationTagList, mOrientationArray, mOrientationParamArray);

        mFloorArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.newhouse_floor_type);
        mFloorParamArray = UIUtil.getIntArray(getActivity(), com.torneza.newlink.R.array.newhouse_floor_type_param);
        initMultiDialogIntData(mFloorTagList, mFloorArray, mFloorParamArray);

        mPropertyTypeArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.newhouse_property_type);
        mPropertyTypeParamArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.newhouse_property_type_param);
        initMultiDialogStringData(mPropertyTagList, mPropertyTypeArray, mPropertyTypeParamArray);

        initDialogData(TYPE_PAYMENT_TYPE, mPaymentTypeList, com.torneza.newlink.R.array.newhouse_buy_payment_type, com.torneza.newlink.R.array.newhouse_buy_payment_type_param);
        initDialogData(TYPE_DECORATION, mDecorationList, com.torneza.newlink.R.array.newhouse_decoration_type, com.torneza.newlink.R.array.newhouse_decoration_type_param);
        // Orientation uses the label array for both arguments, and initDialogData stores each
        // orientation label as its own value.
        initDialogData(TYPE_ORIENTATION, mOrientationTypeList, com.torneza.newlink.R.array.newhouse_towards_type, com.torneza.newlink.R.array.newhouse_towards_type);

        mHouseTypeDatas = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.newhouse_room_type);
        mHouseTypeParams = Arrays.asList(UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.newhouse_room_type_params));
        mParentInfos = new ArrayList<>();
        mChildInfos = new ArrayList<>();
        // Builds the triangular room-range data: each parent row gets a child list that starts at
        // its own index.
        for (int i = 0; i < mHouseTypeDatas.length; i++) {
            mParentInfos.add(new BasePickerInfo(mHouseTypeDatas[i], mHouseTypeParams.get(i)));
            ArrayList<BasePickerInfo> childObj = new ArrayList<>();
            for (int j = i; j < mHouseTypeDatas.length; j++) {
                childObj.add(new BasePickerInfo(mHouseTypeDatas[j], mHouseTypeParams.get(j)));
            }
            mChildInfos.add(childObj);
        }
        mPickerView = PickerViewHelper.createOptionPickerView(getActivity());
        mPickerView.setVisibleItemCount(5);
        mPickerView.setTitle("请选择居室范围");
        mPickerView.setCancelable(true);
        // The third argument links the columns, so the second column shows the child list of
        // whichever parent is selected.
        mPickerView.setPicker(mParentInfos, mChildInfos, true);
        mPickerView.setCyclic(false);
        // Room-range results come back to this fragment's onOptionsSelect, which reads the target
        // card from the picker's tag.
        mPickerView.setOnoptionsSelectListener(this);
        mPickerView.setConfirmTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));
        mPickerView.setCenterTextColor(ThemeHelper.getColor(getActivity(), com.torneza.newlink.R.attr.theme_color_app_base_color));


        initPrepayData();
        initZhiyeData();
        initSubmitData();
        initPayData();
        initDecorate();
        initCheckNumData();
    }

    /**
     * Wraps each label in a PickerViewSelectVo; the position in this list is the index the picker
     * reports on selection.
     */
    private void initCheckNumData() {
        String[] mCheckNumArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.enter_customer_select_check_num);
        for (String s : mCheckNumArray) {
            mCheckNumList.add(new PickerViewSelectVo(s));
        }
    }

    /**
     * Label order matters here: onItemClick maps positions 0 to 3 onto decoration codes -1, 1, 4
     * and 2.
     */
    private void initDecorate() {
        String[] mDecorateArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.enter_customer_select_docerition);
        for (String s : mDecorateArray) {
            mDecorateList.add(new PickerViewSelectVo(s));
        }
    }

    /**
     * Position 0 maps to payment code 5; the other positions are used as codes directly.
     */
    private void initPayData() {
        String[] mPayArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.buy_payment_type);
        for (String s : mPayArray) {
            mPayList.add(new PickerViewSelectVo(s));
        }
    }

    /**
     * Position i maps to checkinType i + 1.
     */
    private void initSubmitData() {
        String[] mSubmitArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.enter_customer_select_submit_house);
        for (String s : mSubmitArray) {
            mSubmitList.add(new PickerViewSelectVo(s));
        }
    }

    /**
     * Position i maps to purpose i + 1.
     */
    private void initZhiyeData() {
        String[] mZhiyeArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.enter_customer_select_zhiye);
        for (String s : mZhiyeArray) {
            mZhiyeList.add(new PickerViewSelectVo(s));
        }
    }

    /**
     * Position i maps to budgetType i + 1.
     */
    private void initPrepayData() {
        String[] mDemandArray = UIUtil.getStringArray(getActivity(), com.torneza.newlink.R.array.enter_customer_prepay_quality);
        for (String s : mDemandArray) {
            mDemandList.add(new PickerViewSelectVo(s));
        }
    }

    private void initEditData() {
        // Starts loading the district list if it is not cached yet, without a toast, so it is more
        // likely ready when a location field is tapped.
        getDistrictResponse(false);
        if (mTransFListener.isEditState()) {
            editBackupContactInfo();
            List<NewHouseCustomerDemandForm> demandForms = mCustomerAddForm.customerDemandList;
            if (demandForms != null) {
                // Restores at most MAX_CARD_COUNT cards; with 12 saved demands only the first 10
                // become cards.
                for (int i = 0; i < demandForms.size() && i < MAX_CARD_COUNT; i++) {
                    recoverItem(demandForms.get(i));
                }
                refresh();
                // In edit state with a non-null demand list the remark block is hidden; the host
                // can show it again through setReamrkVisibility.
                mLlRemark.setVisibility(View.GONE);
            }
        }
    }

    private void editBackupContactInfo() {
        // The backup section opens if any backup field was saved. A backSex of 1 checks the male
        // button and 2 the female one, matching how onCheckStateChanged writes them.
        if (StringUtil.isNotEmpty(mCustomerAddForm.backName) || StringUtil.isNotEmpty(mCustomerAddForm.backPhone) || mCustomerAddForm.backSex != 0) {
            backupStatus = true;
            initBackup();
            mEtOtherName.setText(mCustomerAddForm.backName);
            mEtOtherTelephone.setText(mCustomerAddForm.backPhone);
            if (mCustomerAddForm.backSex == 1) {
                mRbOtherSexMale.setChecked(true);
            } else if (mCustomerAddForm.backSex == 2) {
                mRbOtherSexFemale.setChecked(true);
            }
        }
    }


    // 还原Item数据
    private void recoverItem(NewHouseCustomerDemandForm customerDemandForm) {
        // The bean wraps the saved form itself, so edits made on the card go straight into that
        // form object.
        NewHouseCustomerDemandBean demandBean = new NewHouseCustomerDemandBean(customerDemandForm);
        transData(customerDemandForm, demandBean);
        mDataList.add(demandBean);
    }

    /**
     * 传回来数据， 配置item
     */
    private void transData(NewHouseCustomerDemandForm customerDemandForm, NewHouseCustomerDemandBean demandBean) {
        // 居室范围
        if (!TextUtils.isEmpty(customerDemandForm.bedroomLow) && !TextUtils.isEmpty(customerDemandForm.bedroomHigh)) {
            // The low bound index selects the parent column; the high bound is kept as an offset
            // from it, because the child list of parent i starts at type i.
            int bedroomAIndex = mHouseTypeParams.indexOf(customerDemandForm.bedroomLow);
            // An unknown low value gives -1 from indexOf, which is clamped to position 0 while the
            // label is left null.
            demandBean.bedRoomLowIndex = Math.max(bedroomAIndex, 0);
            demandBean.bedroomLow = bedroomAIndex != -1 ? mHouseTypeDatas[bedroomAIndex] : null;
            int bedroomBIndex = mHouseTypeParams.indexOf(customerDemandForm.bedroomHigh);
            // Low found at index 1 and high at index 3 give offset 2, which selects
            // mChildInfos.get(1).get(2), the type at index 3; a negative difference is clamped to
            // 0.
            demandBean.bedRoomHighIndex = Math.max((bedroomBIndex - bedroomAIndex), 0);
            demandBean.bedroomHigh = bedroomBIndex >= 0 ? mHouseTypeDatas[bedroomBIndex] : null;
        } else {
            demandBean.bedRoomLowIndex = 0;
            demandBean.bedRoomHighIndex = 0;
        }

        demandBean.districtId = customerDemandForm.districtId;
        // 意向地点
        demandBean.selectLocation = getHouseLocation(customerDemandForm.businessAreaInfo);
        demandBean.businessAreaName  =  new ArrayList<>();
        List<AddressInfo> addressInfos = customerDemandForm.businessAreaInfo;
        if (addressInfos != null && addressInfos.size() > 0) {
            for (AddressInfo addressInfo : addressInfos) {
                // Each saved area becomes one "district-circle" display string.
                demandBean.businessAreaName.add(addressInfo.districtName+"-"+addressInfo.bizCircleName);
            }
        }

        // 关联楼盘
        if (customerDemandForm.favouriteProjects == null) {
            // Ensures the id list exists before the project ids below are added to it.
            customerDemandForm.favouriteProjects = new ArrayList<>();
        }
        demandBean.selectedResblock = customerDemandForm.favouriteProjectList;
        demandBean.showIntentResblock = new ArrayList<>();
        List<NewHousesSugItem> showIntentAddress = customerDemandForm.favouriteProjectList;
        if (CollectionUtil.isNotEmpty(showIntentAddress)) {
            for (NewHousesSugItem newHousesSugItem : showIntentAddress) {
                demandBean.showIntentResblock.add(newHousesSugItem.districtName + "-" + newHousesSugItem.resblockName);
                // Besides building the display names, each restored project's id is added to
                // favouriteProjects, the list that is submitted.
                customerDemandForm.favouriteProjects.add(newHousesSugItem.projectId);
            }
        }
        // 物业类型
        demandBean.property = new ArrayList<>();
        List<String> propertyTypes = customerDemandForm.propertyTypes;
        if (customerDemandForm.propertyTypes != null) {
            for (String param : propertyTypes) {
                // Property values are looked up by string; values missing from the param array get
                // no label.
                int paramIndex = Arrays.asList(mPropertyTypeParamArray).indexOf(param);
                if (paramIndex != -1) {
                    demandBean.property.add(mPropertyTypeArray[paramIndex]);
                }
            }
        }
        // 楼层
        demandBean.floor = getStrByParam(customerDemandForm.floor, mFloorArray, mFloorParamArray);
        // 朝向
        demandBean.orientation = getStrByParam(customerDemandForm.orientation, mOrientationArray, mOrientationParamArray);

        // A card opens its extra section when any optional field is already filled.
        demandBean.open = getPackUpStatus(customerDemandForm, demandBean);

    }

    /**
     * Treats a field as filled when checkinType or paymentType is above 0, decorationType is above
     * -2, checkinPersonCount is above -1, or any of the label lists is non-empty. A decorationType
     * of -1, the code for picker position 0, therefore counts as filled.
     */
    private boolean getPackUpStatus(NewHouseCustomerDemandForm customerDemandForm, NewHouseCustomerDemandBean demandBean) {
        return !CollectionUtil.isEmpty(demandBean.property)
                || (customerDemandForm.checkinType > 0)
                || !CollectionUtil.isEmpty(demandBean.showIntentResblock)
                || (customerDemandForm.paymentType > 0)
                || !CollectionUtil.isEmpty(demandBean.floor)
                || !CollectionUtil.isEmpty(demandBean.orientation)
                || (customerDemandForm.decorationType > -2)
                || (customerDemandForm.checkinPersonCount > -1);
    }

    /**
     * Groups business-circle indexes under their district index. Two areas in one district with
     * circle indexes 3 and 5 give one entry mapping that district's index to [3, 5]; null entries
     * are skipped and empty input gives an empty map.
     */
    private HashMap<Integer, List<Integer>> getHouseLocation(List<AddressInfo> addressInfos) {
        HashMap<Integer, List<Integer>> houseLocations = new HashMap<>();
        if (CollectionUtil.isEmpty(addressInfos)) {
            return houseLocations;
        }
        for (AddressInfo addressInfo : addressInfos) {
            if (addressInfo != null) {
                // Both ids are turned into positions within the controller's district list, so the
                // map is only meaningful for that list.
                Integer districtIndex = EnterCustomerController.getDistrictIndexById(addressInfo.districtId);
                Integer selectIndex = EnterCustomerController.getBizIndexById(districtIndex, addressInfo.bizCircleId);
                if (houseLocations.containsKey(districtIndex)) {
                    List<Integer> BizParams = houseLocations.get(districtIndex);
                    BizParams.add(selectIndex);
                } else {
                    ArrayList<Integer> BizParams = new ArrayList<>();
                    BizParams.add(selectIndex);
                    houseLocations.put(districtIndex, BizParams);
                }
            }
        }
        return houseLocations;
    }

    /**
     * Returns the labels whose int value equals each given value, in the order of the values;
     * values with no match add nothing, and a null list gives an empty result.
     */
    private List<String> getStrByParam(List<Integer> objs, String[] datas, int[] indexs) {
        List<String> results = new ArrayList<>();
        if (objs != null) {
            for (Integer obj : objs) {
                for (int i = 0; i < indexs.length; i++) {
                    if (obj == indexs[i]) {
                        results.add(datas[i]);
                    }
                }
            }
        }

        return results;
    }

    /**
     * Sets each entry's selected flag from whether its value string is in newHouseParam, and
     * returns the values of all entries joined by commas, selected or not; values a, b and c give
     * "a,b,c".
     */
    private String initMultiSelect(List<ChooseDialogInfo> list, List<String> newHouseParam) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ChooseDialogInfo info = list.get(i);
            if (newHouseParam.contains(info.value.toString())) {
                info.setSelect(true);
            } else {
                info.setSelect(false);
            }
            sb.append(info.value.toString());
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Pairs labels and int values by index into unselected tags; the value array must be at least
     * as long as the label array.
     */
    private void initMultiDialogIntData(List<NewHouseCustomerTagInfo> tagList, String[] propertyTypeArray, int[] mPropertyTypeParamArray) {
        for (int i = 0; i < propertyTypeArray.length; i++) {
            tagList.add(new NewHouseCustomerTagInfo(propertyTypeArray[i], mPropertyTypeParamArray[i], false));
        }
    }

    /**
     * String-value variant for property types; the same index pairing and length rule apply.
     */
    private void initMultiDialogStringData(List<NewHouseCustomerTagInfo> tagList, String[] propertyTypeArray, String[] mPropertyTypeParamArray) {
        for (int i = 0; i < propertyTypeArray.length; i++) {
            tagList.add(new NewHouseCustomerTagInfo(propertyTypeArray[i], mPropertyTypeParamArray[i], false));
        }
    }

    /**
     * Builds the ChooseDialogInfo list from a label array and a value array by index, tagging each
     * entry with key so dialog callbacks know which list it came from.
     */
    private void initDialogData(String key, List<ChooseDialogInfo> list, @ArrayRes int texts, @ArrayRes int values) {
        String[] texts_words = UIUtil.getStringArray(getActivity(), texts);
        int[] values_words = UIUtil.getIntArray(getActivity(), values);
        for (int i = 0; i < texts_words.length; i++) {
            // Orientation entries use the label as their value; the other keys take the int at the
            // same index.
            if (TYPE_ORIENTATION.equals(key)) {
                list.add(new ChooseDialogInfo(key, false, texts_words[i], texts_words[i]));
            } else {
                list.add(new ChooseDialogInfo(key, false, texts_words[i], values_words[i]));
            }

        }
    }


    /**
     * Asks before removing a card; the message numbers cards from one, so position 2 is shown as
     * demand 3.
     */
    private void deleteItem(final int position, NewHouseCustomerDemandBean item) {
        String item_content = getResources().getString(com.torneza.newlink.R.string.buy_house_req, "" + (position + 1));
        String content = getResources().getString(com.torneza.newlink.R.string.delete_demand_prompt, item_content);
        new MyAlertDialog(getActivity()).setSubTitle(com.torneza.newlink.R.string.prompt)
                .setMessage(content)
                .setNegativeButton(com.torneza.newlink.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton(com.torneza.newlink.R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                dialog.dismiss();
                if (CollectionUtil.isNotEmpty(mDataList)) {
                    // The position is checked against the list when the user confirms, because it
                    // was captured when the dialog opened.
                    if (position >= 0 && position < mDataList.size()) {
                        mDataList.remove(position);
                    }
                    refresh();
                }

            }
        }).show();
    }

    /**
     * The adapter receives the same list object, so the card order on screen is the order of
     * mDataList.
     */
    private void refresh() {
        mAdapter.setData(mDataList);
    }

    /**
     * Shorthand for the non-submit, main-phone variant, which picks the incomplete-number message
     * when the number is empty.
     */
    private boolean checkTelephone(String strNumber) {
        return checkTelephone(strNumber, false, false);
    }

    /**
     * Empty input fails with a message chosen by the flags; otherwise lengths from 7 to 13
     * characters pass. A 6-character number fails with the format error, a 13-character one
     * passes.
     */
    private boolean checkTelephone(String strNumber, boolean isSubmit, boolean isBackupPhone) {
        boolean result = true;
        if (StringUtil.isEmpty(strNumber)) {
            result = false;
            if (isBackupPhone) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_other_phone);
            } else {
                if (isSubmit) {
                    ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_telephone_null);
                } else {
                    ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_telephone_no_complete);
                }
            }
        } else if (strNumber.length() < 7 || strNumber.length() > 13) {
            ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.telephone_format_error2);
            result = false;
        }
        return result;
    }

    /**
     * Runs before submit. Any failure shows a toast and returns false without changing the form;
     * on success the form's demand list is rebuilt from the cards.
     */
    @Override
    public boolean checkValues() {
        // The backup contact is all or nothing: filling any one of name, sex or phone makes the
        // other two required, and the phone then goes through the submit-time check.
        if (StringUtil.isNotEmpty(StringUtil.trim(mCustomerAddForm.backName)) || mRgOtherSex.getCheckedPosition() >= 0
                || StringUtil.isNotEmpty(StringUtil.trim(mCustomerAddForm.backPhone))) {
            //填写了一项，就必须全部填写
            if (StringUtil.isEmpty(StringUtil.trim(mCustomerAddForm.backName))) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_other_name);
                return false;
            }

            if (mRgOtherSex.getCheckedPosition() < 0) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.please_select_other_sex);
                return false;
            }

            if (!checkTelephone(mCustomerAddForm.backPhone, true, true)) {
                return false;
            }
        }

        // Each price and area pair must be both zero or both non-zero, with low not above high.
        // Low 100 with high 0 gives the missing-value toast, and low 300 with high 200 gives the
        // range toast.
        for (int i = 0; i < mDataList.size(); i++) {
            NewHouseCustomerDemandForm customerDemandForm = mDataList.get(i).customerDemandForm;
            if (customerDemandForm.expectedPriceLow == 0 && customerDemandForm.expectedPriceHigh != 0) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_error_price_no);
                return false;
            } else if (customerDemandForm.expectedPriceLow != 0 && customerDemandForm.expectedPriceHigh == 0) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_error_price_no);
                return false;
            } else if (customerDemandForm.expectedPriceLow > customerDemandForm.expectedPriceHigh) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_error_price);
                return false;
            }

            if (customerDemandForm.houseAreaLow == 0 && customerDemandForm.houseAreaHigh != 0) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_error_area_no);
                return false;
            } else if (customerDemandForm.houseAreaLow != 0 && customerDemandForm.houseAreaHigh == 0) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_error_area_no);
                return false;
            } else if (customerDemandForm.houseAreaLow > customerDemandForm.houseAreaHigh) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.input_error_area);
                return false;
            }
        }

        // Rebuilt from scratch. Cards whose form reports empty are also removed from mDataList, so
        // the adapter's list shrinks without a refresh.
        mCustomerAddForm.customerDemandList = new ArrayList<>();
        Iterator<NewHouseCustomerDemandBean> iter = mDataList.iterator();
        while (iter.hasNext()) {
            NewHouseCustomerDemandBean bean = iter.next();
            if (bean.customerDemandForm.isEmpty()) {
                iter.remove();
                continue;
            }
            mCustomerAddForm.customerDemandList.add(bean.customerDemandForm);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        mUnbinder.unbind();
    }

    /**
     * Returns true only when the district list is already cached. Otherwise it asks the controller
     * to load it and returns false, so callers stop and the user can retry once the list has
     * arrived.
     */
    private boolean getDistrictResponse(boolean needShowToast) {
        boolean isResponse = false;
        if (CollectionUtil.isNotEmpty(EnterCustomerController.mDistrictInfoVo)) {
            isResponse = true;
        } else {
            if (needShowToast) {
                ToastUtil.toast(getActivity(), com.torneza.newlink.R.string.data_district_error);
            }
            EnterCustomerController.getInstance().getDistrictList();
        }
        return isResponse;
    }

    /**
     * Opens the location screen with the card's current district-to-circle index map, or with an
     * empty map when the card has none yet; nothing happens until districts are cached.
     */
    private void goToLocation(NewHouseCustomerDemandBean item) {
        if (getDistrictResponse(true)) {
            HashMap<Integer, List<Integer>> temp = null;
            if (item != null) {
                temp = item.selectLocation;
            }
            if (null == temp) {
                temp = new HashMap<>();
            }
            // REQUEST_ACTIVITY_KEY is the request code that onActivityResult matches for the location result. A
            // copy of nothing is made; the card's own map is passed, or a new empty map.
            LocationFilterMoreActivity.startActivity(this, LocationFilterMoreActivity.FROM_LOCATION, temp, LocationFilterMoreActivity.REQUEST_ACTIVITY_KEY, EnterCustomerController.getDistrictInfoVoListResponse());
        }
    }

    @Override
    public void onItemClick(int position, NewHouseCustomerDemandBean item, View view) {
        // Every clickable field on a card is expected to be a TextView; the view is tagged with
        // its card so later result callbacks can find it.
        mCurrClickView = (TextView) view;
        mCurrClickView.setTag(item);
        int viewId = view.getId();
        if (viewId == com.torneza.newlink.R.id.tv_location) {
            // 意向地点，喜欢区域+关联商圈
            mCurrClickView.setTag(item);
            goToLocation(item);
        } else if (viewId == com.torneza.newlink.R.id.tv_room_num) {
            // 居室选择
            mPickerView.setSelectOptions(item.bedRoomLowIndex, item.bedRoomHighIndex);
            // onOptionsSelect reads the card back from mPickerView.getTag().
            mPickerView.show(item);
        } else if (viewId == com.torneza.newlink.R.id.tv_towards) {
            // 朝向
            prepareCurItemData(mOrientationTagList, item.customerDemandForm.orientation);
            // Orientation and floor pass true as the dialog's isSignSelect flag; property type
            // passes false.
            showMultiChooseDialog("请选择朝向", TYPE_ORIENTATION, true, mOrientationTagList, item);
        } else if (viewId == com.torneza.newlink.R.id.tv_intent_houses) {
            // 已经关联楼盘
            Bundle bundle = new Bundle();
            // Passes the card's current project selection so the project screen opens with it; the
            // result comes back under REQUEST_ADD_PROJECT.
            bundle.putSerializable("data", (Serializable) item.selectedResblock);
            goToOthersForResult(AddProjectPromptActivity.class, bundle, REQUEST_ADD_PROJECT);
        } else if (viewId == com.torneza.newlink.R.id.tv_floor) {
            // 楼层
            prepareCurItemData(mFloorTagList, item.customerDemandForm.floor);
            showMultiChooseDialog("请选择楼层", TYPE_FLOOR, true, mFloorTagList, item);
        } else if (viewId == com.torneza.newlink.R.id.tv_property_type) {
            // 物业类型
            prepareCurItemData(mPropertyTagList, item.customerDemandForm.propertyTypes);
            showMultiChooseDialog("请选择物业类型", TYPE_PROPERTY, false, mPropertyTagList, item);
        } else if (viewId == com.torneza.newlink.R.id.tv_demand_title) {
            // The listener is replaced on every tap so the callback captures this card rather than
            // one tapped earlier.
            mDemandPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Budget codes start at 1: picker position 0 stores 1.
                    item.customerDemandForm.budgetType = (options1 + 1);
                    refresh();
                }
            });
            mDemandPicker.show();
            // Codes below 1 leave the picker at its current position.
            if (item.customerDemandForm.budgetType - 1 >= 0) {
                mDemandPicker.setSelectOptions((item.customerDemandForm.budgetType - 1));
            }
        } else if (viewId == com.torneza.newlink.R.id.tv_zhiye_purpose) {
            mZhiyePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    item.customerDemandForm.purpose = (options1 + 1);
                    refresh();
                }
            });
            mZhiyePicker.show();
            if (item.customerDemandForm.purpose - 1 >= 0) {
                mZhiyePicker.setSelectOptions((item.customerDemandForm.purpose - 1));
            }
        } else if (viewId == com.torneza.newlink.R.id.tv_submit_type) {
            mSubmitPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    item.customerDemandForm.checkinType = (options1 + 1);
                    refresh();
                }
            });
            mSubmitPicker.show();
            if (item.customerDemandForm.checkinType - 1 >= 0) {
                mSubmitPicker.setSelectOptions((item.customerDemandForm.checkinType - 1));
            }
        } else if (viewId == com.torneza.newlink.R.id.tv_payment_type) {
            mPayPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Payment position 0 is stored as code 5 and other positions as themselves, so
                    // position 2 stores 2; the block below reverses this, showing code 5 at
                    // position 0.
                    if (options1 == 0) {
                        item.customerDemandForm.paymentType = (options1 + 5);
                    } else {
                        item.customerDemandForm.paymentType = options1;
                    }
                    refresh();
                }
            });
            mPayPicker.show();
            if (item.customerDemandForm.paymentType > 0) {
                if (item.customerDemandForm.paymentType == 5) {
                    mPayPicker.setSelectOptions(0);
                } else {
                    mPayPicker.setSelectOptions((item.customerDemandForm.paymentType));
                }
            }
        } else if (viewId == com.torneza.newlink.R.id.tv_decoration) {
            mDecoratePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Decoration positions 0, 1, 2 and 3 store codes -1, 1, 4 and 2; the checks
                    // after show invert the same table to set the starting position.
                    if (options1 == 0) {
                        item.customerDemandForm.decorationType = -1;
                    } else if (options1 == 1) {
                        item.customerDemandForm.decorationType = 1;
                    } else if (options1 == 2) {
                        item.customerDemandForm.decorationType = 4;
                    } else if (options1 == 3) {
                        item.customerDemandForm.decorationType = 2;
                    }
                    refresh();
                }
            });
            mDecoratePicker.show();
            if (item.customerDemandForm.decorationType == -1) {
                mDecoratePicker.setSelectOptions(0);
            } else if (item.customerDemandForm.decorationType == 1) {
                mDecoratePicker.setSelectOptions(1);
            } else if (item.customerDemandForm.decorationType == 4) {
                mDecoratePicker.setSelectOptions(2);
            } else if (item.customerDemandForm.decorationType == 2) {
                mDecoratePicker.setSelectOptions(3);
            }
        } else if (viewId == com.torneza.newlink.R.id.tv_runzu_select) {
            mCheckNumPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Person counts start at 1: position 0 stores 1, and a stored 3 shows position
                    // 2 when the picker reopens.
                    item.customerDemandForm.checkinPersonCount = (options1 + 1);
                    refresh();
                }
            });
            mCheckNumPicker.show();
            if (item.customerDemandForm.checkinPersonCount >= 0) {
                mCheckNumPicker.setSelectOptions(item.customerDemandForm.checkinPersonCount - 1);
            }
        } else if (viewId == com.torneza.newlink.R.id.tv_customer_open_pack_up) {
            // Toggles the card's extra section; refresh redraws the card in its new state.
            item.open = !item.open;
            refresh();
        } else if (viewId == com.torneza.newlink.R.id.btn_add_more_info) {
            // The first card's button adds a blank card at the end; on any other card the same
            // button asks to delete that card.
            if (position == 0) {
                mDataList.add(new NewHouseCustomerDemandBean(new NewHouseCustomerDemandForm()));
                refresh();
            } else {
                deleteItem(position, item);
            }
        }
    }

    /**
     * 准备当前item的属性信息
     *
     * @param tagList 集合
     * @param select  已选择值
     */
    private void prepareCurItemData(ArrayList<NewHouseCustomerTagInfo> tagList, List<?> select) {
        // Marks a tag selected when its value is in the card's saved list; the value types must
        // match, which is Integer for orientation and floor and String for property.
        for (int i = 0; i < tagList.size(); i++) {
            NewHouseCustomerTagInfo info = tagList.get(i);
            info.setSelected(select != null && select.contains(info.getValue()));
        }
    }

    /**
     * Stores the type and card on the shared dialog before showing it, since the confirm callback
     * reads both back from the dialog.
     */
    private void showMultiChooseDialog(String title, String type, boolean isSignSelect, ArrayList<NewHouseCustomerTagInfo> list,
                                       NewHouseCustomerDemandBean item) {
        mMultiChooseDialog.setType(type);
        mMultiChooseDialog.setTag(item);
        mMultiChooseDialog.showDialog(title, list, isSignSelect);
    }

    /**
     * Matches entries by the string form of their value; a null list deselects every entry.
     */
    private void resetMultiSelect(List<ChooseDialogInfo> list, @Nullable List<String> other) {
        for (int i = 0; i < list.size(); i++) {
            ChooseDialogInfo info = list.get(i);
            info.setSelect(other != null && other.contains(info.value.toString()));
        }
    }

    /**
     * Single-choice counterpart: only an entry whose value string equals select stays selected,
     * and null deselects all.
     */
    private void resetSelect(String select, List<ChooseDialogInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            ChooseDialogInfo info = list.get(i);
            info.setSelect(select != null && select.equals(info.value.toString()));
        }
    }

    /**
     * Configures the shared ChooseDialog for the given type and binds it to the view and card; an
     * unknown type leaves infoList null and no dialog is shown.
     */
    private void showDialog(TextView view, String type, NewHouseCustomerDemandBean item) {
        List<ChooseDialogInfo> infoList = null;
        switch (type) {
            case TYPE_PAYMENT_TYPE:
                mChooseDialog.setMaxItemCount(4)
                        .setMulti(false);
                infoList = mPaymentTypeList;
                break;
            case TYPE_DECORATION:
                mChooseDialog.setItemCountUnLimit()
                        .setMulti(false);
                infoList = mDecorationList;
                break;
            case TYPE_ORIENTATION:
                mChooseDialog.setTitle("朝向")
                        .setMulti(true)
                        .setNoLimitIndex(0)
                        .setMaxItemCount(4);
                infoList = mOrientationTypeList;
                break;
        }
        if (null != infoList)
            mChooseDialog.bindTextView(view).setTag(item).setData(infoList).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Only successful results with data are handled, and only when a card view has been
        // tapped, since that view's tag identifies the card to update.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (mCurrClickView == null) {
                return;
            }
            if (requestCode == LocationFilterMoreActivity.REQUEST_ACTIVITY_KEY) {// 地址信息
                // The location screen returns a map from district index to the chosen
                // business-circle indexes.
                HashMap<Integer, List<Integer>> choosedChildren = (HashMap<Integer, List<Integer>>) data.getSerializable("children");
                // The indexes refer to the cached district list, so the result is applied only
                // while that cache is present.
                if (CollectionUtil.isNotEmpty(EnterCustomerController.mDistrictInfoVo)) {
                    // 成功响应
                    NewHouseCustomerDemandBean customerDemandBean = (NewHouseCustomerDemandBean) mCurrClickView.getTag();
                    if (customerDemandBean != null) {
                        customerDemandBean.selectLocation = choosedChildren;
                    }
                    List<String> bizShows = new ArrayList<>();// 用于要展示的地址
                    Set<Integer> districtSelect = choosedChildren != null ? choosedChildren.keySet() : null;
                    // The card's area list is cleared or created so it holds exactly the new
                    // selection.
                    if ((customerDemandBean != null ? customerDemandBean.customerDemandForm.businessAreaInfo : null) == null) {
                        customerDemandBean.customerDemandForm.businessAreaInfo = new ArrayList<>();
                    } else {
                        customerDemandBean.customerDemandForm.businessAreaInfo.clear();
                    }

                    //选中的外层地址
                    if (null != districtSelect) {
                        for (int districtIndex : districtSelect) {

                            // The returned district index is used directly as a position in the
                            // cached district list.
                            DistrictInfoVo districtInfoVo = EnterCustomerController.mDistrictInfoVo.get(districtIndex);
                            List<BizcircleInfoVo> bizcircleInfoVos = districtInfoVo.bizCircleInfoVos;
                            List<Integer> bizcircleIndex = choosedChildren.get(districtIndex);
                            if (bizcircleIndex != null && bizcircleIndex.size() > 0) {
                                for (int i = 0; i < bizcircleIndex.size(); i++) {
                                    AddressInfo addressInfo = new AddressInfo();
                                    addressInfo.districtId = districtInfoVo.id;

                                    // A circle index beyond the district's circle list is skipped
                                    // and adds neither an area nor a display name.
                                    if (bizcircleInfoVos != null && bizcircleInfoVos.size() > bizcircleIndex.get(i)) {
                                        BizcircleInfoVo bizcircleInfoVo = bizcircleInfoVos.get(bizcircleIndex.get(i));
                                        addressInfo.bizCircleId = bizcircleInfoVo.id;
                                        customerDemandBean.customerDemandForm.businessAreaInfo.add(addressInfo);
                                        // The first circle of a district carries the district
                                        // name; a district D with circles A and B shows as "D-A"
                                        // and "B".
                                        if (i == 0) {
                                            bizShows.add(districtInfoVo.name + "-" + bizcircleInfoVo.name);// 配置展示的地址
                                        } else {
                                            bizShows.add(bizcircleInfoVo.name);// 配置展示的地址
                                        }
                                    }
                                }
                            }
                        }
                    }
                    customerDemandBean.businessAreaName = bizShows;
                    // The display strings are joined with commas; when nothing valid was chosen
                    // the view falls back to the placeholder text.
                    if (bizShows.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < bizShows.size(); i++) {
                            if (i == bizShows.size() - 1) {
                                sb.append(bizShows.get(i));
                            } else {
                                sb.append(bizShows.get(i)).append(",");
                            }
                        }
                        mCurrClickView.setText(sb.toString());
                    } else {
                        mCurrClickView.setText("请选择");
                    }
                }
            } else if (requestCode == REQUEST_ADD_PROJECT) {
                // The project screen returns the full new selection, which replaces the card's
                // earlier one.
                List<NewHousesSugItem> selectedResblockResult = (List<NewHousesSugItem>) data.getSerializable("data");
                NewHouseCustomerDemandBean customerDemandBean = (NewHouseCustomerDemandBean) mCurrClickView.getTag();
                if (customerDemandBean != null) {
                    customerDemandBean.selectedResblock = selectedResblockResult;
                }
                List<String> showlist = new ArrayList<>();
                if (customerDemandBean != null) {
                    // favouriteProjects is recreated so it holds only the ids of the returned
                    // projects.
                    customerDemandBean.customerDemandForm.favouriteProjects = new ArrayList<>();
                }
                if (selectedResblockResult != null && selectedResblockResult.size() > 0) {
                    for (NewHousesSugItem item : selectedResblockResult) {
                        if (customerDemandBean != null) {
                            customerDemandBean.customerDemandForm.favouriteProjects.add(item.projectId);
                        }
                        // Each project is shown as "district-project name", and the names are
                        // joined with commas below.
                        showlist.add(item.districtName + "-" + item.resblockName);
                    }
                }
                customerDemandBean.showIntentResblock = showlist;
                StringBuilder showSb = new StringBuilder();
                for (int i = 0; i < showlist.size(); i++) {
                    if (i == showlist.size() - 1) {
                        showSb.append(showlist.get(i));
                    } else {
                        showSb.append(showlist.get(i)).append(",");
                    }
                }

                if (!TextUtils.isEmpty(showSb.toString())) {
                    mCurrClickView.setText(showSb.toString());
                } else {
                    mCurrClickView.setText("请选择");
                }
            }
        }
    }

    @Override
    public void onSingleItemClick(ChooseDialog dialog, int position, ChooseDialogInfo info, boolean isNoLimit) {
        if (!isNoLimit) {
            NewHouseCustomerDemandBean item = (NewHouseCustomerDemandBean) mChooseDialog.getTag();
            switch (info.type) {
                case TYPE_DECORATION:
                    ArrayList<String> texts = new ArrayList<>();
                    texts.add(info.text);
                    item.decoration = texts;
                    ArrayList<String> values = new ArrayList<>();
                    values.add(info.value.toString());
                    item.customerDemandForm.decoration = values;
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void clickChoseBtn(ChooseDialog dialog, View view, List<ChooseDialogInfo> data, boolean isAllChose) {
    }

    /**
     * options1 indexes the lower bound in mParentInfos and option2 indexes that parent's child
     * list. With options1 1 and option2 2 the bounds are the types at indexes 1 and 3, and the
     * positions are saved so the picker reopens on them.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        NewHouseCustomerDemandBean item = (NewHouseCustomerDemandBean) mPickerView.getTag();
        item.bedRoomLowIndex = options1;
        item.bedRoomHighIndex = option2;

        item.customerDemandForm.bedroomLow = (mParentInfos.get(options1).value);
        item.bedroomLow = (mParentInfos.get(options1).name);

        item.customerDemandForm.bedroomHigh = (mChildInfos.get(options1).get(option2).value);
        item.bedroomHigh = (mChildInfos.get(options1).get(option2).name);

        // When both bounds are the same type the range shows as one label instead of "a—a".
        if (TextUtils.equals(item.bedroomLow, item.bedroomHigh)) {
            mCurrClickView.setText(item.bedroomLow);
        } else {
            mCurrClickView.setText(item.bedroomLow + "—" + item.bedroomHigh);
        }
    }

    @Override
    public void onCheckStateChanged(RadioGroup group, int checkedPosition) {
        int viewId = group.getId();
        if (viewId == com.torneza.newlink.R.id.rg_own_sex) {
            mCustomerAddForm.sex = (checkedPosition == 0) ? 1 : 2;
        } else if (viewId == com.torneza.newlink.R.id.rg_other_sex) {
            mCustomerAddForm.backSex = (checkedPosition == 0) ? 1 : 2;
        }
    }

    /**
     * Lets the host show or hide the remark block, which initEditData hides when editing.
     */
    public void setReamrkVisibility(boolean visible) {
        if (visible) {
            mLlRemark.setVisibility(View.VISIBLE);
        } else {
            mLlRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a blank card only when no card is left, for example after checkValues has removed every
     * empty one.
     */
    public void addDefaultDemand() {
        if (CollectionUtil.isEmpty(mDataList)) {
            mDataList.add(new NewHouseCustomerDemandBean(new NewHouseCustomerDemandForm()));
            refresh();
        }
    }
}
