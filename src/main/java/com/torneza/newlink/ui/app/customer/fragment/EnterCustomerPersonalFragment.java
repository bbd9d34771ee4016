/*
 * Collects a new-house customer's personal details and writes each edit straight into the
 * NewHouseCustomerInfoForm owned by the host activity, through text watchers, rating and radio
 * listeners, wheel pickers and a choose dialog. onAttach reads the form and the edit flag from the
 * activity and builds the picker option lists from array resources. onCreateView binds the views,
 * wires the pickers and, in edit state, restores the labels from the form's stored codes. The age,
 * marriage, retirement and quality pickers store a 1-based position, so 0 means unset and the
 * click handlers subtract 1 to preselect the wheel. Phone entries live in the form's own phone
 * list, with entry 0 as the main phone, and checkValues validates the form when the activity asks.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialog;
import com.torneza.newlink.libcore.dialog.chose.ChooseDialogInfo;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyEditText;
import com.torneza.newlink.libcore.view.MyRadioButton;
import com.torneza.newlink.libcore.view.MyRadioGroup;
import com.torneza.newlink.libcore.view.fulllist.FullListView;
import com.torneza.newlink.model.bean.AddressInfo;
import com.torneza.newlink.model.bean.BizcircleInfoVo;
import com.torneza.newlink.model.bean.ContactInfo;
import com.torneza.newlink.model.bean.DelegateInfoVo;
import com.torneza.newlink.model.bean.DelegateVo;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.EnterPhoneSelectVo;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.PhoneForm;
import com.torneza.newlink.model.bean.PickerViewSelectVo;
import com.torneza.newlink.ui.app.customer.CallRecordListActivity;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;
import com.torneza.newlink.ui.app.customer.LocationFilterMoreActivity;
import com.torneza.newlink.ui.app.customer.MyContactActivity;
import com.torneza.newlink.ui.app.customer.adapter.AddContactWayAdapter;
import com.torneza.newlink.ui.app.customer.adapter.CallRecordAdapter;
import com.torneza.newlink.ui.app.customer.iview.CheckDataAction;
import com.torneza.newlink.ui.app.customer.iview.ContactsHelper;
import com.torneza.newlink.ui.app.customer.iview.CustomerTransFAction;
import com.torneza.newlink.ui.app.customer.iview.EnterCustomerController;
import com.torneza.newlink.utils.PickerViewHelper;
import com.torneza.newlink.view.NewHouseCustomerTagChooseDialog;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.ui.view.CommonRatingBar;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

// 录入个人信息
public class EnterCustomerPersonalFragment extends BaseFragment
		implements CheckDataAction, AddContactWayAdapter.OnHandlePhoneListener,
		           OptionsPickerView.OnOptionsSelectListener, ChooseDialog.OnSingleItemClickListener,
		           MyRadioGroup.OnCheckStateChangeListener, OnItemClickListener<ContactInfo>, ContactsHelper.IResult<ContactInfo> {

	/**
	 * Upper bound on phone entries: the add-phone button is enabled only below it, and both
	 * contact-import paths stop adding once the list reaches it.
	 */
	private static final int CONTACT_TYPE_LIMIT   = 3;
	/**
	 * Type tags stored in each ChooseDialogInfo; showDialog switches on them to pick a list and
	 * item limit, and onSingleItemClick reads them back to decide which form field a choice sets.
	 */
	private static final String TYPE_MARITALSTATUS = "type_maritalstatus";

	private static final String         TYPE_CONTACT_TYPE = "type_contact_type";

	private static final String TYPE_HOUSE_COUNT     = "type_house_count";
	private static final String TYPE_RUZU_COUNT      = "type_ruzu_count";

	/**
	 * Request code shared by the call-record list and the phone contact screen; onActivityResult
	 * reads the chosen ContactInfo under the "info" key for it.
	 */
	public static final int REQUEST_CODE                      = 1;

	/**
	 * One dialog is reused for every ChooseDialogInfo list; showDialog rebinds it to the tapped
	 * text view and swaps in that list before each show.
	 */
	private ChooseDialog mChooseDialog;

	/**
	 * Tapping it goes through onShowDialog, which opens the choose dialog with mRuzhuCountList.
	 */
	@BindView(com.torneza.plugin.newlink.R.id.tv_runzu_select) CommonTextView mTvRunzuSelect;
	private final List<ChooseDialogInfo> mContactTypeList = new ArrayList<>(); // 联系方式类型

	/**
	 * Filled in initArrays by initDialogData, each item pairing a label with the integer at the
	 * same index of a parallel values array.
	 */
	private final List<ChooseDialogInfo> mHouseCountList = new ArrayList<>();

	private final List<ChooseDialogInfo> mMaritalstatusList = new ArrayList<>();

	private final List<ChooseDialogInfo> mRuzhuCountList = new ArrayList<>();

	/**
	 * Tag chooser; its listener shows the joined tag names in mTvTags and stores the system and
	 * custom tags separately in the form.
	 */
	private NewHouseCustomerTagChooseDialog mChooseTagDialog;

	/**
	 * Picker positions of the chosen delegate source as first level then second level; set by the
	 * picker callback and by initSelectedDelegateSourceIndex, which also feeds them back to the
	 * picker as its preselection.
	 */
	private int[] mSelectedDelegateSourceIndex = new int[2];

	/**
	 * Becomes true once the controller's delegate list is non-empty, after which
	 * getDelegateSrcResponse stops reloading the picker columns; it drops back to false whenever
	 * that list is found empty.
	 */
	private boolean               isDelegateSrcInit; // 是否初始化默认值到控件

	/**
	 * The cast requires the host to be EnterCustomerActivity; any other activity makes onAttach
	 * throw a ClassCastException.
	 */
	private CustomerTransFAction mTransFListener;     // 与Activity交互接口

	/**
	 * Obtained once in onAttach and never reassigned here, so every listener below writes into the
	 * same object that getCustomerAddForm returned.
	 */
	private NewHouseCustomerInfoForm mCustomerAddForm;

	private CallRecordAdapter mCallRecordAdapter; // 客管的通讯录
	private ContactsHelper mContactsHelper; // 通讯录，通话记录
	private AddContactWayAdapter mAddContactWayAdapter;
	/**
	 * Starts as a private empty list, but init points it at the form's phone list, so from then on
	 * every add, remove or set here changes the form directly.
	 */
	private List<PhoneForm> mPhoneFormList = new ArrayList<>(); // 电话
	private OptionsPickerView mDelegatePicker;//选择委托Picker, 拓客不显示
	private OptionsPickerView<EnterPhoneSelectVo> mPhonePicker;//选择电话关联的号码
	/**
	 * Type picker for the phone at position 1; mAddSecondPicker does the same for position 2, and
	 * both share addFirstList and mainSecondList as their columns.
	 */
	private OptionsPickerView<EnterPhoneSelectVo> mAddPhonePicker;
	private OptionsPickerView<EnterPhoneSelectVo> mAddSecondPicker;
	private Unbinder mUnbinder;
	private boolean mIsEditState; // 是否是编辑状态
	/**
	 * First column of the main phone picker: a single default-phone row, so only the second column
	 * varies.
	 */
	private ArrayList<EnterPhoneSelectVo> mainFirstList = new ArrayList<>();
	/**
	 * Second-column lists, one per first-column row: only the first holds the location labels; the
	 * other two stay empty and pair with the add pickers' rows 1 and 2, whose callbacks map
	 * straight to types 2 and 3.
	 */
	private ArrayList<ArrayList<EnterPhoneSelectVo>> mainSecondList = new ArrayList<>();
	private ArrayList<EnterPhoneSelectVo> addFirstList = new ArrayList<>();
	/**
	 * Location labels; label i is shown for phone type mainPhoneKeyList[i].
	 */
	private String[] secondArray;
	/**
	 * Phone type code for each location index: index 0 gives type 1, index 1 gives 4 and index 2
	 * gives 5. The picker callbacks use it forwards, while the preselect code, refreshAddContact
	 * and getReturnPhoneIndex invert it by hand.
	 */
	private int[] mainPhoneKeyList = new int[]{1, 4, 5};
	/**
	 * First-column labels of the add pickers; row 0 leads to the location column, rows 1 and 2 set
	 * types 2 and 3 directly.
	 */
	private String[] addFirst;
	@BindView(R.id.btn_add_from_call_records) View   mBtnAddFromCallRecords;    // 通话记录按钮
	@BindView(R.id.btn_add_other_phone) CommonTextView mBtnAddOtherPhone;        // 其他更多电话
	/**
	 * Shows the default-phone label and the location of phone entry 0, joined with a slash.
	 */
	@BindView(R.id.tv_select_main_phone) CommonTextView mTvSelectMainPhone;
	@BindView(R.id.divider_add_from_call_record) View                   mDividerAddFromCallRecord;
	/**
	 * Each tap toggles isOpen and with it the visibility of mLlCustomerMoreInfo.
	 */
	@BindView(R.id.tv_customer_open_pack_up) CommonTextView mTvCustomerOpenPackUp;
	@BindView(com.torneza.plugin.newlink.R.id.tv_old) CommonTextView  mTvOld;


	@BindView(R.id.flv_call_records) FullListView    mflvCallRecords;     // 电话联系人
	@BindView(R.id.flv_add_contact_way) FullListView         mFlvAddContactWay;
	@BindView(R.id.et_own_name) MyEditText  mEtOwnName;
	@BindView(R.id.et_own_telephone) MyEditText       mEtOwnTelephone;
	@BindView(R.id.rb_own_sex_female) MyRadioButton mRbOwnSexFemale;
	@BindView(R.id.rg_own_sex) MyRadioGroup mRgOwnSex;
	//跳转过来编辑状态，查看更多的时候弹出
	@BindView(com.torneza.plugin.newlink.R.id.tv_tags) CommonTextView   mTvTags;                       //标签
	@BindView(com.torneza.plugin.newlink.R.id.tv_workplace_title) CommonTextView      mTvWorkplaceTitle;

	@BindView(com.torneza.plugin.newlink.R.id.tv_workplace) CommonTextView mTvWorkplace;

	@BindView(com.torneza.plugin.newlink.R.id.tv_retire) CommonTextView mTvRetire;

	@BindView(com.torneza.plugin.newlink.R.id.tv_local_house_num) CommonTextView mTvLocalHouseNum;


	@BindView(com.torneza.plugin.newlink.R.id.ll_customer_more_info) LinearLayout mLlCustomerMoreInfo;

	@BindView(com.torneza.plugin.newlink.R.id.tv_marrige) CommonTextView     mTvMarrige;


	@BindView(com.torneza.plugin.newlink.R.id.tv_delegate_source) CommonTextView               mTvDelegateSource;          // 委托来源 ; 拓客不显示
	@BindView(com.torneza.plugin.newlink.R.id.rb_own_sex_male) MyRadioButton  mRbOwnSexMale;

	/**
	 * The star count becomes form.intention; checkValues rejects anything not above 0.
	 */
	@BindView(com.torneza.plugin.newlink.R.id.rating_bar) CommonRatingBar   mRatingBar;
	private OptionsPickerView<PickerViewSelectVo> mAgePicker;
	private OptionsPickerView<PickerViewSelectVo> mMarrigePicker;
	private OptionsPickerView<PickerViewSelectVo> mRetirePicker;

	/**
	 * Labels for marital status and children; form.maritalStatus and form.childrenStatus are
	 * 1-based positions in these arrays.
	 */
	private String[] marrigeFirstArray;
	private String[] marrigeSecondArray;

	private OptionsPickerView<PickerViewSelectVo> mHousePicker;

	/**
	 * Age labels; form.age is a 1-based position in this array, with 0 meaning no age chosen.
	 */
	private String[] enterCustomerAge;

	private ArrayList<PickerViewSelectVo> ageList = new ArrayList<>();

	/**
	 * Marital rows, and below them two identical copies of the children labels, one second-column
	 * list per marital row for the linked picker.
	 */
	private ArrayList<PickerViewSelectVo> mMarrigeList = new ArrayList<>();
	private ArrayList<ArrayList<PickerViewSelectVo>> mMarrigeSecondList = new ArrayList<>();

	/**
	 * Retirement labels; form.retired is a 1-based position in this array.
	 */
	private String[] mRetireArray;
	private ArrayList<PickerViewSelectVo> mRetirelist = new ArrayList<>();

	/**
	 * House status labels for the first column, for the second column under row 1, and for the
	 * second column under the later rows.
	 */
	private String[] mHouseStatusFirst;

	private String[] mHouseStatusSecond;
	private String[] mHouseStatusThird;
	private ArrayList<PickerViewSelectVo> mHosueListFirst = new ArrayList<>();

	/**
	 * Second-column lists for the house picker, one per first-column row; initHouseData builds six
	 * of them.
	 */
	private ArrayList<ArrayList<PickerViewSelectVo>> mHosueListSecond = new ArrayList<>();

	@BindView(com.torneza.plugin.newlink.R.id.et_keyong_price_high) MyEditText             mEtKeyongPriceHigh;     // 可用购房资质 最高价格
	@BindView(com.torneza.plugin.newlink.R.id.et_keyong_price_low) MyEditText         mEtKeyongPriceLow;      // 可用购房资质 最低价格

	/**
	 * Quality picker; quaityArray holds its labels and form.qualification is a 1-based position in
	 * it.
	 */
	private OptionsPickerView<PickerViewSelectVo> mQualityPicker;
	private String[]                     quaityArray;


	private boolean mIsFromTuoke; // 是否是拓客来的
	/**
	 * Whether the extra-info section is expanded; it starts collapsed, and in edit state
	 * getPackUpStatus sets it from the stored form.
	 */
	private boolean isOpen = false;
	private ArrayList<PickerViewSelectVo> mQualityList = new ArrayList<>();
	@BindView(com.torneza.plugin.newlink.R.id.tv_quality) CommonTextView mTvQuality;

	private ArrayList<PickerViewSelectVo> mPrepayList = new ArrayList<>();
	private String[]                              prepayArray;

	/**
	 * Runs before onCreateView, so the form, the edit flag and the option lists already exist when
	 * init wires views and pickers to them.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Asks the shared controller to start loading its data now; the district, delegate and tag
		// checks later read the controller's results and request again when they are still empty.
		EnterCustomerController.getInstance().loadAllData();
		mTransFListener = (EnterCustomerActivity) activity;
		mCustomerAddForm = mTransFListener.getCustomerAddForm();
		mIsEditState = mTransFListener.isEditState();
		initArrays();
	}

	/**
	 * Fills the dialog lists and picker columns from array resources before any view exists; init
	 * and the click handlers only read them afterwards.
	 */
	private void initArrays() {
		initDialogData(TYPE_HOUSE_COUNT, mHouseCountList,
				R.array.newhouse_local_house_num,
				R.array.newhouse_local_house_num_params);

		initDialogData(TYPE_RUZU_COUNT, mRuzhuCountList,
				R.array.newhouse_ruzhu_num, R.array.newhouse_ruzhu_num_params);

		initDialogData(TYPE_MARITALSTATUS, mMaritalstatusList,
				R.array.newhouse_hunyin_state,
				R.array.newhouse_hunyin_state_params);

		initPhoneData();

		initAges();

		initMarriges();

		initRetireData();

		initHouseData();

		initQuality();

		initPrepayData();

	}

	private void initPrepayData() {
	}

	/**
	 * One picker row per quality label; picking row i later stores qualification i + 1.
	 */
	private void initQuality() {
		quaityArray = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_quality);
		for (String string : quaityArray) {
			mQualityList.add(new PickerViewSelectVo(string));
		}
	}

	/**
	 * Builds the linked columns of the house picker. The first column comes from the first array,
	 * and the second column depends on the chosen first row: row 0 gets blank entries, one per
	 * label of the second array, row 1 gets the second array's labels, and rows 2 to 5 each get a
	 * copy of the third array's labels. For example, 3 second-array labels and 4 third-array
	 * labels give lists of sizes 3, 3, 4, 4, 4 and 4.
	 */
	private void initHouseData() {
		mHouseStatusFirst = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_house_first);
		mHouseStatusSecond = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_house_second);
		mHouseStatusThird = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_house_third);
		for (String string : mHouseStatusFirst) {
			mHosueListFirst.add(new PickerViewSelectVo(string));
		}

		ArrayList<PickerViewSelectVo> list1 = new ArrayList<>();//没房无购房情况
		ArrayList<PickerViewSelectVo> list2 = new ArrayList<>();//购房二级选择
		ArrayList<PickerViewSelectVo> list3 = new ArrayList<>();//没有规划原因
		ArrayList<PickerViewSelectVo> list4 = new ArrayList<>();//未购房二级选择
		ArrayList<PickerViewSelectVo> list5 = new ArrayList<>();//未购房二级选择
		ArrayList<PickerViewSelectVo> list6 = new ArrayList<>();//未购房二级选择
		for (String string : mHouseStatusSecond) {
			list2.add(new PickerViewSelectVo(string));
			// The blank rows give row 0 a second column as long as row 1's; the callback ignores
			// option2 when options1 is 0.
			list1.add(new PickerViewSelectVo(" "));
		}

		for (String string : mHouseStatusThird) {
			list3.add(new PickerViewSelectVo(string));
			list4.add(new PickerViewSelectVo(string));
			list5.add(new PickerViewSelectVo(string));
			list6.add(new PickerViewSelectVo(string));
		}
		//初始化六个选择数据
		mHosueListSecond.add(list1);
		mHosueListSecond.add(list2);
		mHosueListSecond.add(list3);
		mHosueListSecond.add(list4);
		mHosueListSecond.add(list5);
		mHosueListSecond.add(list6);
	}

	private void initRetireData() {
		mRetireArray = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_retire);
		for (String string : mRetireArray) {
			mRetirelist.add(new PickerViewSelectVo(string));
		}
	}

	/**
	 * Builds the marital first column and two identical copies of the children labels as its
	 * second-column lists; the callback stores both columns as 1-based codes.
	 */
	private void initMarriges() {
		marrigeFirstArray = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_marrige_first);
		marrigeSecondArray = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_marrige_second);
		for (String string : marrigeFirstArray) {
			mMarrigeList.add(new PickerViewSelectVo(string));
		}
		ArrayList<PickerViewSelectVo> list1 = new ArrayList<>();//第一项婚姻状况的子女选择
		ArrayList<PickerViewSelectVo> list2 = new ArrayList<>();//第二项婚姻状况的子女选择
		for (String string : marrigeSecondArray) {
			list1.add(new PickerViewSelectVo(string));
			list2.add(new PickerViewSelectVo(string));
		}
		mMarrigeSecondList.add(list1);
		mMarrigeSecondList.add(list2);
	}

	/**
	 * One age row per label, so picker row i stands for age code i + 1.
	 */
	private void initAges() {
		enterCustomerAge = UIUtil.getStringArray(getActivity(), R.array.enter_customer_select_age);
		for (String string : enterCustomerAge) {
			ageList.add(new PickerViewSelectVo(string));
		}
	}

	/**
	 * Builds the phone picker columns: a single default-phone row, the location labels as its
	 * second column, and two empty second-column lists that the add pickers pair with their rows 1
	 * and 2.
	 */
	private void initPhoneData() {
		mainFirstList.add(new EnterPhoneSelectVo(UIUtil.getString(getActivity(), R.string.enter_customer_phone_default)));
		secondArray = UIUtil.getStringArray(getActivity(), R.array.location_phone);
		ArrayList<EnterPhoneSelectVo> subArray1 = new ArrayList<>();
		ArrayList<EnterPhoneSelectVo> subArray2 = new ArrayList<>();
		ArrayList<EnterPhoneSelectVo> subArray3 = new ArrayList<>();
		for (String string : secondArray) {
			subArray1.add(new EnterPhoneSelectVo(string));
		}
		mainSecondList.add(subArray1);
		mainSecondList.add(subArray2);
		mainSecondList.add(subArray3);
		//初始化数据
		addFirst = UIUtil.getStringArray(getActivity(), R.array.first_phone);
		for (String string : addFirst) {
			addFirstList.add(new EnterPhoneSelectVo(string));
		}
	}

	/**
	 * Pairs texts[i] with values[i] into a ChooseDialogInfo tagged with the given type; the values
	 * array must be at least as long as the texts array or the indexing throws. Only an item 0
	 * tagged TYPE_CONTACT_TYPE starts out selected.
	 */
	private void initDialogData(String typeHouseCount, List<ChooseDialogInfo> list,
	                            @ArrayRes int textResId, @ArrayRes int valueResId) {
		String[] texts = UIUtil.getStringArray(getActivity(), textResId);
		int[] values = UIUtil.getIntArray(getActivity(), valueResId);

		for (int i = 0; i < texts.length; i++) {
			list.add(new ChooseDialogInfo(
					typeHouseCount,
					TYPE_CONTACT_TYPE.equals(typeHouseCount) && i == 0,
					texts[i],
					values[i]
			));
		}
	}

	/**
	 * Binding has to come before init, because init touches the bound views right away; the
	 * unbinder is released in onDestroyView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_enter_customer_personal_info, container, false);
		mUnbinder = ButterKnife.bind(this, contentView);
		init();
		return contentView;
	}

	/**
	 * Wires adapters, watchers, listeners and pickers, then restores edit data. Order matters:
	 * mPhoneFormList must point at the form's phone list before initEditData, because
	 * refreshAddContact hands that list to the contact adapter, and initOpenPack then sets the
	 * extra section's starting state.
	 */
	private void init() {
		mChooseDialog = new ChooseDialog(getActivity());
		mChooseDialog.setOnSingleItemClickListener(this);
		// The adapter is created before loadCallRecord, so loadFinished has somewhere to put the
		// records; item taps in it come back through onItemClick.
		mCallRecordAdapter = new CallRecordAdapter(getActivity(), this);
		mCallRecordAdapter.setHideLastDivider(true);
		mflvCallRecords.setAdapter(mCallRecordAdapter);

		mContactsHelper = new ContactsHelper(this);
		loadCallRecord();
		//初始化电话
		mAddContactWayAdapter = new AddContactWayAdapter(getActivity(), this);
		mFlvAddContactWay.setAdapter(mAddContactWayAdapter);

		mEtOwnName.requestFocus();
		mEtOwnName.addTextChangedListener(new SimpleTextWatcher() {
			@Override public void afterTextChanged(String s) {
				mCustomerAddForm.name = s;
			}
		});
		mEtOwnTelephone.addTextChangedListener(new SimpleTextWatcher() {
			@Override public void afterTextChanged(String s) {
				// Typing into the main phone field creates entry 0 on demand, so the field's text
				// lands in entry 0 even when the list was empty.
				if (mCustomerAddForm.phone.size() == 0) {
					mCustomerAddForm.phone.add(new PhoneForm().getDefaultTypePhone());
				}
				mCustomerAddForm.phone.get(0).phone = s;
			}
		});
		mRgOwnSex.setOnCheckStateChangeListener(this);
		mTvSelectMainPhone.setOnClickListener(this);
		mRatingBar.setOnSeekChangedListener(new CommonRatingBar.OnSeekChangedListener() {
			@Override
			public void onSeekChanged(CommonRatingBar simpleRatingBar, int lastCount, int count) {
				mCustomerAddForm.intention = count;
			}
		});

		mChooseTagDialog = new NewHouseCustomerTagChooseDialog(getActivity());
		mChooseTagDialog.setOnTagSelectListener(new NewHouseCustomerTagChooseDialog.IOnTagSelectListener() {
			@Override
			public void onTagSelected(ArrayList<String> selectedTagList) {
				mTvTags.setText(Tools.transferListToString(selectedTagList));
			}

			@Override
			public void getSelectedTags(ArrayList<String> selectedSysTags, ArrayList<String> selectedCustomTags) {
				mCustomerAddForm.customTags = selectedCustomTags;
				mCustomerAddForm.sysTags = selectedSysTags;
			}
		});
		// Only the non-tuoke path creates the delegate picker, with this fragment as its listener;
		// on the tuoke path mDelegatePicker stays null, which getDelegateSrcResponse checks before
		// using it.
		if (!mIsFromTuoke) {//不是拓客过来，初始化委托来源, 拓客不显示该部分
			mDelegatePicker = PickerViewHelper.createOptionPickerView(getActivity());
			mDelegatePicker.setVisibleItemCount(5);
			mDelegatePicker.setTitle(UIUtil.getString(getActivity(), R.string.please_select_delegate_source));
			mDelegatePicker.setOnoptionsSelectListener(this);
		} else {
			// The tuoke path fixes the delegate ids to the same pair that checkTuoke matches,
			// which also satisfies the delegate check in checkValues, and disables the delegate
			// view.
			mCustomerAddForm.delegateFirstLevel = "309";
			mCustomerAddForm.delegateSecondLevel = "327";
			mTvDelegateSource.setText(getString(R.string.str_delegation_from_tuoke));
			mTvDelegateSource.setEnabled(false);
		}
		mPhonePicker = PickerViewHelper.createOptionPickerView(getActivity());
		mPhonePicker.setVisibleItemCount(5);
		mPhonePicker.setCancelable(true);
		mPhonePicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_phone_select_title));

		mPhonePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				if (mCustomerAddForm.phone.size() == 0) {
					mCustomerAddForm.phone.add(new PhoneForm().getDefaultTypePhone());
				}
				// The main picker has one first-column row, so only option2 matters: option2 1,
				// for example, stores type 4 and shows the default label, a slash and
				// secondArray[1]. Entry 0 is created first when the list is empty.
				mCustomerAddForm.phone.get(0).type = mainPhoneKeyList[option2];
				mTvSelectMainPhone.setText(UIUtil.getString(getActivity(), R.string.enter_customer_phone_default) + "/" + secondArray[option2]);
			}
		});
		initAgeSelectView();
		initMarrigeSelectView();
		initRetireView();
		initWorkPlaceView();
		initHouseView();
		initQualityView();


		initPhoneViews();

		// The price bounds are kept as ints parsed from the text on every edit; checkValues
		// rejects a minimum above the maximum.
		mEtKeyongPriceLow.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(String s) {
				mCustomerAddForm.minAvailablePurchase = SafeParseUtil.parseInt(s);
			}
		});
		mEtKeyongPriceHigh.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(String s) {
				mCustomerAddForm.maxAvailablePurchase = SafeParseUtil.parseInt(s);
			}
		});

		//初始化电话
		mPhoneFormList = mCustomerAddForm.phone;

		//编辑状态
		initEditData();
		// For a new customer isOpen is still false here, so the extra section starts collapsed; in
		// edit state initEditData has already set isOpen from the form.
		initOpenPack();
		mTvCustomerOpenPackUp.setOnClickListener(this);
	}

	/**
	 * Two pickers that differ only in which phone entry they set, 1 or 2. First-column row 0 takes
	 * the type from mainPhoneKeyList by location, while rows 1 and 2 set types 2 and 3; for
	 * example row 0 with location 2 stores type 5. They are shown only through selectPhoneType for
	 * an existing entry, and the adapter is notified so the row's type label redraws.
	 */
	private void initPhoneViews() {
		mAddPhonePicker = PickerViewHelper.createOptionPickerView(getActivity());

		mAddPhonePicker.setVisibleItemCount(5);
		mAddPhonePicker.setCancelable(true);
		mAddPhonePicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_phone_select_title));
		mAddPhonePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				if (options1 == 0) {
					mPhoneFormList.get(1).type = mainPhoneKeyList[option2];
				} else if (options1 == 1) {
					mPhoneFormList.get(1).type = 2;
				} else if (options1 == 2) {
					mPhoneFormList.get(1).type = 3;
				}
				mAddContactWayAdapter.notifyDataSetChanged();
			}
		});

		mAddSecondPicker = PickerViewHelper.createOptionPickerView(getActivity());
		mAddSecondPicker.setVisibleItemCount(5);
		mAddSecondPicker.setCancelable(true);
		mAddSecondPicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_phone_select_title));
		mAddSecondPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				if (options1 == 0) {
					mPhoneFormList.get(2).type = mainPhoneKeyList[option2];
				} else if (options1 == 1) {
					mPhoneFormList.get(2).type = 2;
				} else if (options1 == 2) {
					mPhoneFormList.get(2).type = 3;
				}
				mAddContactWayAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Applies isOpen to the toggle's label and to the extra section's visibility.
	 */
	private void initOpenPack() {
		if (isOpen) {
			customerinfoShow();
		} else {
			customerinfoPackup();
		}
	}

	private void customerinfoShow() {
		mTvCustomerOpenPackUp.setText(UIUtil.getString(getActivity(), R.string.enter_pack_up));
		Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_arrow_up);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		showAllViews(true);
	}

	/**
	 * true makes mLlCustomerMoreInfo visible, and false removes it from the layout with GONE.
	 */
	private void showAllViews(boolean isPackup) {
		if (isPackup) {
			mLlCustomerMoreInfo.setVisibility(View.VISIBLE);
		} else {
			mLlCustomerMoreInfo.setVisibility(View.GONE);
		}
	}

	private void customerinfoPackup() {
		mTvCustomerOpenPackUp.setText(UIUtil.getString(getActivity(), R.string.enter_customer_open));
		Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_arrow_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		showAllViews(false);
	}

	/**
	 * Stores options1 + 1, so qualification 0 can mean unset; the tv_quality click subtracts 1
	 * again to preselect.
	 */
	private void initQualityView() {
		mQualityPicker = PickerViewHelper.createOptionPickerView(getActivity());
		mQualityPicker.setVisibleItemCount(5);
		mQualityPicker.setCancelable(true);
		mQualityPicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_select_quality));
		mQualityPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				mCustomerAddForm.qualification = options1 + 1;
				mTvQuality.setText(quaityArray[options1]);
			}
		});
		mTvQuality.setOnClickListener(this);
	}


	/**
	 * The house picker's first-column row goes to haveRoomNum and, together with option2, to
	 * propertyStatus: row 0 gives -1, row 1 gives option2 + 1, and later rows give 4 when option2
	 * is 3 and option2 + 5 otherwise. For example, row 2 with option2 0 stores 5, and row 1 with
	 * option2 2 stores 3; the tv_local_house_num click inverts this mapping to preselect.
	 */
	private void initHouseView() {
		mHousePicker = PickerViewHelper.createOptionPickerView(getActivity());
		mHousePicker.setVisibleItemCount(5);
		mHousePicker.setCancelable(true);
		mHousePicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_house_status_select));
		mHousePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				//只有第一列的时候为没房
				if (options1 == 0) {
					mTvLocalHouseNum.setText(mHouseStatusFirst[options1]);
					//第二列
				} else if (options1 == 1) {
					mTvLocalHouseNum.setText(mHouseStatusFirst[options1] + "-" + mHouseStatusSecond[option2]);
					//第三列为规划原因
				} else {
					mTvLocalHouseNum.setText(mHouseStatusFirst[options1] + "-" + mHouseStatusThird[option2]);
				}
				mCustomerAddForm.haveRoomNum = options1;
				if (options1 == 0) {//没有购房的情况
					mCustomerAddForm.propertyStatus = -1;
					//购房的
				} else if (options1 == 1) {
					mCustomerAddForm.propertyStatus = option2 + 1;
				} else if (option2 == 3) {//没有规划的原因
					mCustomerAddForm.propertyStatus = 4;
				} else {
					mCustomerAddForm.propertyStatus = option2 + 5;
				}
			}
		});
		mTvLocalHouseNum.setOnClickListener(this);
	}

	/**
	 * Stores a 1-based retirement code and retitles the place row: row 0 shows the live-place
	 * title and any other row the work-place title, matching what initEditData does for code 1.
	 */
	private void initRetireView() {
		mRetirePicker = PickerViewHelper.createOptionPickerView(getActivity());
		mRetirePicker.setVisibleItemCount(5);
		mRetirePicker.setCancelable(true);
		mRetirePicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_select_retire));
		mRetirePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				mTvRetire.setText(mRetireArray[options1]);
				mCustomerAddForm.retired = options1 + 1;
				if (options1 == 0) {
					mTvWorkplaceTitle.setText(UIUtil.getString(getActivity(), R.string.enter_customer_live_place));
				} else {
					mTvWorkplaceTitle.setText(UIUtil.getString(getActivity(), R.string.enter_customer_work_place));
				}
			}
		});
		mTvRetire.setOnClickListener(this);

	}

	private void initWorkPlaceView() {
		mTvWorkplace.setOnClickListener(this);
	}

	/**
	 * Stores both columns as 1-based codes, maritalStatus from the first and childrenStatus from
	 * the second; the label joins the two chosen labels with a dash.
	 */
	private void initMarrigeSelectView() {
		mMarrigePicker = PickerViewHelper.createOptionPickerView(getActivity());
		mMarrigePicker.setVisibleItemCount(5);
		mMarrigePicker.setCancelable(true);
		mMarrigePicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_age_select_title));
		mMarrigePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				mTvMarrige.setText(marrigeFirstArray[options1] + "-" + marrigeSecondArray[option2]);
				mCustomerAddForm.maritalStatus = options1 + 1;
				mCustomerAddForm.childrenStatus = option2 + 1;
			}
		});
		mTvMarrige.setOnClickListener(this);
	}

	/**
	 * Stores the 1-based age code and shows the matching label.
	 */
	private void initAgeSelectView() {
		mAgePicker = PickerViewHelper.createOptionPickerView(getActivity());
		mAgePicker.setVisibleItemCount(5);
		mAgePicker.setCancelable(true);
		mAgePicker.setTitle(UIUtil.getString(getActivity(), R.string.enter_customer_age_select_title));
		mAgePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				mCustomerAddForm.age = options1 + 1;
				if (options1 >= 0) {
					mTvOld.setText(enterCustomerAge[options1]);
				}
			}
		});
		mTvOld.setOnClickListener(this);
	}

	/**
	 * Returns true and toasts the repeated number at the first duplicate found. The form's backup
	 * phone, when set, is checked against the list with PhoneForm equality; then the entries are
	 * compared pairwise by number text, covering pairs 0-1, 0-2 and 1-2 for three entries and 0-1
	 * for two. TextUtils.equals counts two null numbers as equal.
	 */
	private boolean isPhoneRepeat() {
		if (StringUtil.isNotEmpty(mCustomerAddForm.backPhone)) {
			PhoneForm backPhoneForm = new PhoneForm(mCustomerAddForm.backPhone);
			if (mPhoneFormList.contains(backPhoneForm)) {
				ToastUtil.toast(getActivity(), getString(R.string.phone_exits_error, mCustomerAddForm.backPhone));
				return true;
			}
		}
		if (mPhoneFormList.size() == 3) {//电话有三个，两两比对是否一致
			for (int i = 0; i < mPhoneFormList.size() - 1; i++) {
				for (int j = i + 1; j < mPhoneFormList.size(); j++) {
					if (TextUtils.equals(mPhoneFormList.get(i).phone, mPhoneFormList.get(j).phone)) {
						ToastUtil.toast(getActivity(), getString(R.string.phone_exits_error, mPhoneFormList.get(j).phone));
						return true;
					}
				}
			}
		} else if (mPhoneFormList.size() == 2) {
			if (TextUtils.equals(mPhoneFormList.get(0).phone, mPhoneFormList.get(1).phone)) {
				ToastUtil.toast(getActivity(), getString(R.string.phone_exits_error, mPhoneFormList.get(0).phone));
				return true;
			}
		}
		return false;
	}

	/**
	 * Shorthand for a check outside submit, where an empty number gets the incomplete-input toast.
	 */
	private boolean checkTelephone(String strNumber) {
		return checkTelephone(strNumber, false, false);
	}

	/**
	 * Returns true for a non-empty number of at most 20 characters and toasts the reason
	 * otherwise. For an empty number the message depends on the flags: the backup flag wins over
	 * the submit flag, and with neither set the incomplete-input message is shown.
	 */
	private boolean checkTelephone(String strNumber, boolean isSubmit, boolean isBackup) {
		boolean isVaild = false;
		if (StringUtil.isEmpty(strNumber)) {
			if (isBackup) {
				ToastUtil.toast(getActivity(), R.string.input_other_phone);
			} else if (isSubmit) {
				ToastUtil.toast(getActivity(), R.string.input_telephone_null);
			} else {
				ToastUtil.toast(getActivity(), R.string.input_telephone_no_complete);
			}
		} else {
			if (strNumber.length() < -1 || strNumber.length() > 20) {
				ToastUtil.toast(getActivity(), R.string.telephone_format_error2);
			} else {
				isVaild = true;
			}
		}
		return isVaild;
	}

	/**
	 * Called by the activity before submit. The checks run in a fixed order and the first failure
	 * toasts and returns false: name, sex, the last phone entry, duplicates, intention, delegate
	 * source, then the price range.
	 */
	@Override
	public boolean checkValues() {
		if (StringUtil.isEmpty(mCustomerAddForm.name)) {
			ToastUtil.toast(getActivity(), R.string.please_input_customer_name);
			return false;
		}
		if (mRgOwnSex.getCheckedPosition() < 0) {
			ToastUtil.toast(getActivity(), R.string.please_select_customer_sex);
			return false;
		}

		// Only the last entry's number is checked for emptiness here; an empty list checks the
		// empty string and fails with the submit message. For example, a filled first entry
		// followed by an empty second one fails on the second.
		String phone = mPhoneFormList.size() == 0 ? "" : mPhoneFormList.get(mPhoneFormList.size() - 1).phone;
		boolean isCheckSuccess = checkTelephone(phone, true, false);
		if (!isCheckSuccess) {
			return false;
		}
		if (isPhoneRepeat()) {
			return false;
		}
		// Zero stars means no intention was given, because the rating listener stores the raw star
		// count.
		if (mCustomerAddForm.intention <= 0) {
			ToastUtil.toast(getActivity(), R.string.input_select_buy_willing);
			return false;
		}
		//拓客赋值，拓客的委托来源一定是309 和 327
		if (mCustomerAddForm.delegateFirstLevel == null) {
			ToastUtil.toast(getActivity(), R.string.please_select_delegate_source);
			return false;
		}
		if (mCustomerAddForm.minAvailablePurchase > mCustomerAddForm.maxAvailablePurchase) {
			ToastUtil.toast(getActivity(), R.string.input_error_price2);
			return false;
		}
		return true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The contacts helper is released before the views are unbound.
		mContactsHelper.onDestroy();
		mUnbinder.unbind();
	}

	/**
	 * Only tv_runzu_select is bound to this handler, so only the TYPE_RUZU_COUNT case runs.
	 */
	@OnClick({R.id.tv_runzu_select})
	public void onShowDialog(TextView textView) {
		switch (textView.getId()) {
			case R.id.tv_runzu_select:
				showDialog(textView, TYPE_RUZU_COUNT);
				break;
		}
	}

	/**
	 * Picks the list and item limit for a type: the two count lists set a maximum item count of 4,
	 * and marital status sets no limit. An unknown type leaves dialogDatas null and shows nothing.
	 */
	private void showDialog(TextView textView, String type) {
		List<ChooseDialogInfo> dialogDatas = null;
		switch (type) {

			case TYPE_HOUSE_COUNT:
				mChooseDialog.setMaxItemCount(4);
				dialogDatas = mHouseCountList;
				break;
			case TYPE_RUZU_COUNT:
				mChooseDialog.setMaxItemCount(4);
				dialogDatas = mRuzhuCountList;
				break;

			case TYPE_MARITALSTATUS:
				mChooseDialog.setItemCountUnLimit();
				dialogDatas = mMaritalstatusList;
				break;


		}
		if (dialogDatas != null) {
			mChooseDialog.bindTextView(textView)
			             .setData(dialogDatas)
			             .show();
		}
	}

	/**
	 * Handles taps on the views in the annotation and on those that init registers with
	 * setOnClickListener(this). Each picker case loads its columns, shows the picker, and then
	 * preselects the row derived from the form's stored code.
	 */
	@Override
	@OnClick({2131231239, 2131231242, 2131231610, 2131231245, 2131231611, 2131231612, 2131231613, 2131231617,
			2131231616, 2131231253})
	public void onClick(View v) {
		// A result of 1 from the analytics bridge ends handling before any case runs.
		if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
			return;
		}
		switch (v.getId()) {


			case R.id.btn_add_from_call_records:
				// With no call records the user only gets a toast; otherwise the list screen
				// opens, and its pick returns through onActivityResult with REQUEST_CODE.
				if (mContactsHelper.getTotalCount() == 0) {
					ToastUtil.toast(getActivity(), R.string.toast_no_call_record);
				} else {
					Intent intent = new Intent(getActivity(), CallRecordListActivity.class);
					FragmentActivity activity = getActivity();
					if (activity != null) {
						startActivityForResult(intent, REQUEST_CODE);
					}
				}
				break;
			case R.id.ll_contacts: {
				//客户添加里面入口的手机通讯录
				Intent intent = new Intent(getActivity(), MyContactActivity.class);
				FragmentActivity activity = getActivity();
				if (activity != null) {
					startActivityForResult(intent, REQUEST_CODE);
				}
				break;
			}

			case R.id.tv_tags:
				if (checkTagsDataSuccess(true)) {
					showChooseTagDialog();
				}
				break;
			case R.id.tv_select_main_phone:
				mPhonePicker.setPicker(mainFirstList, mainSecondList, true);
				mPhonePicker.setCyclic(false);
				mPhonePicker.show();

				// Inverse of mainPhoneKeyList for entry 0: type 1 selects (0, 0), 4 selects (0, 1)
				// and 5 selects (0, 2); any other type, or an empty list, leaves the wheel as it
				// is.
				if (!CollectionUtil.isEmpty(mCustomerAddForm.phone) && mCustomerAddForm.phone.get(0).type > 0) {
					if (mCustomerAddForm.phone.get(0).type == 1) {
						mPhonePicker.setSelectOptions(0, 0);
					} else if (mCustomerAddForm.phone.get(0).type == 4) {
						mPhonePicker.setSelectOptions(0, 1);
					} else if (mCustomerAddForm.phone.get(0).type == 5) {
						mPhonePicker.setSelectOptions(0, 2);
					}
				}
				break;
			case R.id.tv_old:
				mAgePicker.setPicker(ageList);
				mAgePicker.setCyclic(false);
				mAgePicker.show();
				// Age code 0 means unset, so the wheel is preselected at row code - 1 only for
				// codes of 1 and above.
				if (mCustomerAddForm.age - 1 >= 0) {
					mAgePicker.setSelectOptions(mCustomerAddForm.age - 1);
				}
				break;
			case R.id.tv_marrige:
				mMarrigePicker.setPicker(mMarrigeList, mMarrigeSecondList, true);
				mMarrigePicker.setCyclic(false);
				mMarrigePicker.show();
				// Preselection needs both codes set; with either still 0 the wheel keeps its
				// position.
				if (mCustomerAddForm.maritalStatus - 1 >= 0 && mCustomerAddForm.childrenStatus - 1 >= 0) {
					mMarrigePicker.setSelectOptions(mCustomerAddForm.maritalStatus - 1, mCustomerAddForm.childrenStatus - 1);
				}
				break;
			case R.id.tv_retire:
				mRetirePicker.setPicker(mRetirelist);
				mRetirePicker.setCyclic(false);
				mRetirePicker.show();
				mRetirePicker.setSelectOptions(mCustomerAddForm.retired - 1);
				break;
			case R.id.tv_workplace:
				goToLocation();
				break;
			case R.id.tv_quality:
				mQualityPicker.setPicker(mQualityList);
				mQualityPicker.setCyclic(false);
				mQualityPicker.show();
				if (mCustomerAddForm.qualification - 1 >= 0) {
					mQualityPicker.setSelectOptions(mCustomerAddForm.qualification - 1);
				}
				break;
			case R.id.tv_local_house_num:
				mHousePicker.setPicker(mHosueListFirst, mHosueListSecond, true);
				mHousePicker.setCyclic(false);
				mHousePicker.show();
				// Inverse of the house callback: haveRoomNum 0 selects row 0, row 1 selects
				// propertyStatus - 1, and later rows select 3 for status 4 and status - 5 from 5
				// upward. For example, haveRoomNum 2 with status 6 selects (2, 1).
				if (mCustomerAddForm.haveRoomNum == 0) {
					mHousePicker.setSelectOptions(mCustomerAddForm.haveRoomNum);
				} else if (mCustomerAddForm.haveRoomNum == 1) {
					if (mCustomerAddForm.propertyStatus - 1 >= 0) {
						mHousePicker.setSelectOptions(mCustomerAddForm.haveRoomNum, mCustomerAddForm.propertyStatus - 1);
					}
				} else {
					//propertyStatus为4时选中第四项
					if (mCustomerAddForm.propertyStatus == 4) {
						mHousePicker.setSelectOptions(mCustomerAddForm.haveRoomNum, 3);
					} else if (mCustomerAddForm.propertyStatus - 5 >= 0) {
						mHousePicker.setSelectOptions(mCustomerAddForm.haveRoomNum, mCustomerAddForm.propertyStatus - 5);
					}
				}
				break;
			// The stored state flips first, so the label and visibility follow the new value.
			case R.id.tv_customer_open_pack_up:
				isOpen = !isOpen;
				if (isOpen) {
					customerinfoShow();
				} else {
					customerinfoPackup();
				}
				break;
		}
	}

	/**
	 * Opens the location screen only when district data is loaded. It passes the current selection
	 * map, or an empty one when the form has none, together with the controller's district list;
	 * the result returns in onActivityResult under REQUEST_ACTIVITY_KEY.
	 */
	private void goToLocation() {
		if (getDistrictResponse(true)) {
			HashMap<Integer, List<Integer>> selectAdress = null;
			if (null != mCustomerAddForm) {
				selectAdress = mCustomerAddForm.selectAdress;
			}
			if (selectAdress == null) {
				selectAdress = new HashMap<>();
			}
			LocationFilterMoreActivity.startActivity(this, LocationFilterMoreActivity.FROM_WORKPLACE, selectAdress, LocationFilterMoreActivity.REQUEST_ACTIVITY_KEY, EnterCustomerController.getDistrictInfoVoListResponse());
		}
	}

	/**
	 * Returns true when the controller's district list is non-empty. Otherwise it can toast, asks
	 * the controller to fetch the list again and returns false, so the user has to tap again once
	 * the data arrives.
	 */
	private boolean getDistrictResponse(boolean isShowToast) {
		if (CollectionUtil.isNotEmpty(EnterCustomerController.mDistrictInfoVo)) {
			return true;
		}
		if (isShowToast) {
			ToastUtil.toast(getActivity(), R.string.data_district_error);
		}
		//数据为空时,尝试再次重新请求数据
		EnterCustomerController.getInstance().getDistrictList();
		return false;
	}

	//编辑状态初始化数据
	private void initEditData() {
		// Restores views from the stored codes only in edit state, with each label indexed by its
		// 1-based code minus 1. Marital codes are range-checked against both arrays, while age,
		// retirement and quality codes are only checked to be positive, so they must not exceed
		// their label counts.
		if (mIsEditState) {
			//姓名
			mEtOwnName.setText(mCustomerAddForm.name);
			//性别
			if (mCustomerAddForm.sex == 2) {
				mRbOwnSexFemale.setChecked(true);
			} else if (mCustomerAddForm.sex == 1) {
				mRbOwnSexMale.setChecked(true);
			}
			//手机号不允许修改
			mEtOwnTelephone.setEnabled(false);
			//电话
			if (!CollectionUtil.isEmpty(mCustomerAddForm.phone)) {
				// refreshAddContact fills the main phone field and its type label from entry 0 and
				// hands the list to the adapter.
				refreshAddContact();
			}
			//年龄
			if (mCustomerAddForm.age - 1 >= 0) {
				mTvOld.setText(enterCustomerAge[mCustomerAddForm.age - 1]);
			}
			//婚姻状况&有孩与否
			if (mCustomerAddForm.maritalStatus > 0 && mCustomerAddForm.childrenStatus > 0 &&
					mCustomerAddForm.maritalStatus <= marrigeFirstArray.length &&
					mCustomerAddForm.childrenStatus <= marrigeSecondArray.length) {
				mTvMarrige.setText(marrigeFirstArray[mCustomerAddForm.maritalStatus - 1] + "-" + marrigeSecondArray[mCustomerAddForm.childrenStatus - 1]);
			}
			//退休情况
			if (mCustomerAddForm.retired > 0) {
				mTvRetire.setText(mRetireArray[mCustomerAddForm.retired - 1]);
				if (mCustomerAddForm.retired == 1) {
					mTvWorkplaceTitle.setText(UIUtil.getString(getActivity(), R.string.enter_customer_live_place));
				} else {
					mTvWorkplaceTitle.setText(UIUtil.getString(getActivity(), R.string.enter_customer_work_place));
				}
			}
			//工作地址

			mCustomerAddForm.selectAdress = getAddress();
			// The label joins the district and area names with a dash; selectAdress, rebuilt just
			// above, lets the location screen open with them preselected.
			AddressInfo addressInfo = mCustomerAddForm.addressInfo;
			if (null != addressInfo) {
				mTvWorkplace.setText(addressInfo.districtName + "-" + addressInfo.bizCircleName);
			}

			//购房情况
			if (mCustomerAddForm.haveRoomNum >= 0 && mCustomerAddForm.propertyStatus > 0) {
				// Status codes below 5 index the second array at code - 1, and codes from 5 index
				// the third array at code - 5.
				if (mCustomerAddForm.propertyStatus < 5) {
					mTvLocalHouseNum.setText(mHouseStatusFirst[mCustomerAddForm.haveRoomNum] + "-" + mHouseStatusSecond[mCustomerAddForm.propertyStatus - 1]);
				} else {
					mTvLocalHouseNum.setText(mHouseStatusFirst[mCustomerAddForm.haveRoomNum] + "-" + mHouseStatusThird[mCustomerAddForm.propertyStatus - 5]);
				}
			}
			// haveRoomNum 0 replaces the label with the first-column text alone, matching the
			// callback, which shows no second label for row 0.
			if (mCustomerAddForm.haveRoomNum == 0) {
				mTvLocalHouseNum.setText(mHouseStatusFirst[0]);
			}
			//资质
			if (mCustomerAddForm.qualification > 0) {
				mTvQuality.setText(quaityArray[mCustomerAddForm.qualification - 1]);
			}
			//委托来源
			getDelegateSrcResponse(false);
			//意向度
			mRatingBar.setRating(mCustomerAddForm.intention);
			// editMoreInfo covers the tags, the price bounds and the house label.
			editMoreInfo();

			//更多按钮
			isOpen = getPackUpStatus(mCustomerAddForm);
			// The extra section opens when any of its fields already holds a value.
			initOpenPack();
		}
	}

	/**
	 * Converts the stored address into the selection map the location screen uses: one key for the
	 * district and a one-element list for its area index. The controller's district index is
	 * reduced by 1 when above 0, the reverse of the + 1 that onActivityResult applies; for
	 * example, controller index 3 becomes key 2. Without an address the map is empty.
	 */
	private HashMap<Integer, List<Integer>> getAddress() {
		HashMap<Integer, List<Integer>> workPlace = new HashMap<>();
		AddressInfo addressInfo = mCustomerAddForm.addressInfo;
		if (addressInfo != null) {
			List<Integer> childList = new ArrayList<>();
			Integer groupIndex = EnterCustomerController.getDistrictIndexById(addressInfo.districtId);
			Integer childIndex = EnterCustomerController.getBizIndexById(groupIndex, addressInfo.bizCircleId);
			childList.add(childIndex);
			if (groupIndex > 0) {
				groupIndex = groupIndex - 1;
			}
			workPlace.put(groupIndex, childList);
		}
		return workPlace;
	}

	/**
	 * True when any extra-section field has a value: system tags, age, marital status together
	 * with children, retirement, an address, house status, haveRoomNum 0, or quality. Since &&
	 * binds tighter than ||, each pair joined by && counts as one condition.
	 */
	private boolean getPackUpStatus(NewHouseCustomerInfoForm mCustomerAddForm) {
		return CollectionUtil.isNotEmpty(mCustomerAddForm.sysTags) || mCustomerAddForm.age - 1 >= 0 || mCustomerAddForm.maritalStatus > 0 && mCustomerAddForm.childrenStatus > 0 || mCustomerAddForm.retired > 0 || mCustomerAddForm.addressInfo != null || mCustomerAddForm.haveRoomNum >= 0 && mCustomerAddForm.propertyStatus > 0 || mCustomerAddForm.haveRoomNum == 0 || mCustomerAddForm.qualification > 0;
	}

	/**
	 * Joins the system tags, then the custom tags, into the tag label. Price fields are filled
	 * only for values above 0, so a zero bound leaves its field empty, and the house label is
	 * rebuilt with the same rules as initEditData.
	 */
	private void editMoreInfo() {
		//标签
		List<String> selectedTags = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(mCustomerAddForm.sysTags)) {
			selectedTags.addAll(mCustomerAddForm.sysTags);
		}
		if (CollectionUtil.isNotEmpty(mCustomerAddForm.customTags)) {
			selectedTags.addAll(mCustomerAddForm.customTags);
		}
		mTvTags.setText(Tools.transferListToString(selectedTags));
		//可用购房资质
		if (mCustomerAddForm.minAvailablePurchase > 0) {
			mEtKeyongPriceLow.setText(String.valueOf(mCustomerAddForm.minAvailablePurchase));
		}
		if (mCustomerAddForm.maxAvailablePurchase > 0) {
			mEtKeyongPriceHigh.setText(String.valueOf(mCustomerAddForm.maxAvailablePurchase));
		}
		//购房情况
		if (mCustomerAddForm.haveRoomNum >= 0 && mCustomerAddForm.propertyStatus > 0) {
			if (mCustomerAddForm.propertyStatus < 5) {
				mTvLocalHouseNum.setText(mHouseStatusFirst[mCustomerAddForm.haveRoomNum] + "-" + mHouseStatusSecond[mCustomerAddForm.propertyStatus - 1]);
			} else {
				mTvLocalHouseNum.setText(mHouseStatusFirst[mCustomerAddForm.haveRoomNum] + "-" + mHouseStatusThird[mCustomerAddForm.propertyStatus - 5]);
			}
		}
	}

	/**
	 * Marks and returns the label of the first item whose integer value equals key, and returns
	 * null for a null list or when nothing matches. Each non-null value is cast to Integer, so the
	 * list must hold integer values.
	 */
	private String initSelect(List<ChooseDialogInfo> list, int key) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ChooseDialogInfo chooseDialogInfo = list.get(i);
				if (chooseDialogInfo.value != null && (Integer) chooseDialogInfo.value == key) {
					chooseDialogInfo.setSelect(true);
					return chooseDialogInfo.text;
				}
			}
			return null;
		}
		return null;
	}


	/**
	 * 其他电话
	 */
	@OnClick(R.id.btn_add_other_phone)
	public void addOtherPhone() {
		// A new blank entry is added only after the last entry passes checkTelephone and while
		// fewer than three exist. For example, a list whose last entry is empty gets the
		// incomplete-input toast and stays as it is.
		String phone = mPhoneFormList.size() == 0 ? "" : mPhoneFormList.get(mPhoneFormList.size() - 1).phone;
		if (checkTelephone(phone)) {
			if (mPhoneFormList.size() < 3) {
				PhoneForm phoneForm = new PhoneForm().getDefaultTypePhone();
				mPhoneFormList.add(phoneForm);
				refreshAddContact();
			}
		}
	}

	@Override
	public void deletePhone(int position, PhoneForm phoneForm) {
		// Removing entry 0 promotes the next entry to main phone; refreshAddContact then shows it
		// in the main field and updates the add button.
		mPhoneFormList.remove(position);
		refreshAddContact();
	}

	/**
	 * Handles type taps from the contact adapter for positions 1 and 2: it opens that position's
	 * picker, then preselects it from the stored type through getReturnPhoneIndex, which returns
	 * two indexes for location types and one for types 2 and 3.
	 */
	@Override
	public void selectPhoneType(TextView textView, int position, PhoneForm phoneForm) {
		showAddPhonePicker(position);
		List<Integer> index = new ArrayList<>();
		index = getReturnPhoneIndex(phoneForm.type);
		if (position == 1) {
			if (index.size() == 2) {
				mAddPhonePicker.setSelectOptions(index.get(0), index.get(1));
			} else if (index.size() == 1) {
				mAddPhonePicker.setSelectOptions(index.get(0));
			}
		} else if (position == 2) {
			if (index.size() == 2) {
				mAddSecondPicker.setSelectOptions(index.get(0), index.get(1));
			} else if (index.size() == 1) {
				mAddSecondPicker.setSelectOptions(index.get(0));
			}
		}
	}

	/**
	 * Loads the shared columns into the picker for the given position and shows it; any other
	 * position shows nothing.
	 */
	private void showAddPhonePicker(int position) {
		if (position == 1) {
			mAddPhonePicker.setPicker(addFirstList, mainSecondList, true);
			mAddPhonePicker.setCyclic(false);
			mAddPhonePicker.show();
		} else if (position == 2) {
			mAddSecondPicker.setPicker(addFirstList, mainSecondList, true);
			mAddSecondPicker.setCyclic(false);
			mAddSecondPicker.show();
		}
	}

	/**
	 * Marks each contact-type item as selected exactly when its integer value equals value, and
	 * clears the others.
	 */
	private void resetContactTypeSelect(int value) {
		for (int i = 0; i < mContactTypeList.size(); i++) {
			ChooseDialogInfo chooseDialogInfo = mContactTypeList.get(i);
			chooseDialogInfo.setSelect(value == (Integer) chooseDialogInfo.value);
		}
	}

	/**
	 * Enabled only while fewer than CONTACT_TYPE_LIMIT entries exist, so the add button is
	 * disabled at three.
	 */
	private void resetAddOtherPhoneBtnState() {
		mBtnAddOtherPhone.setEnabled(mPhoneFormList.size() < CONTACT_TYPE_LIMIT);
	}

	/**
	 * 刷新notify状态
	 */

	private void refreshAddContact() {
		// Syncs the views with the phone list: entry 0's number goes to the main field and its
		// type to the location label, with types other than 4 and 5 showing location 0, while an
		// empty list clears the main field. The adapter then gets the whole list, and the add
		// button state is refreshed.
		if (mCustomerAddForm.phone.size() > 0) {
			mEtOwnTelephone.setText(mCustomerAddForm.phone.get(0).phone);
			int positon = 0;
			if (mCustomerAddForm.phone.get(0).type == 1) {
				positon = 0;
			} else if (mCustomerAddForm.phone.get(0).type == 4) {
				positon = 1;
			} else if (mCustomerAddForm.phone.get(0).type == 5) {
				positon = 2;
			}
			mTvSelectMainPhone.setText(UIUtil.getString(getActivity(), R.string.enter_customer_phone_default) + "/" + secondArray[positon]);
		} else {
			mEtOwnTelephone.setText("");
		}
		mAddContactWayAdapter.setData(mPhoneFormList);
		resetAddOtherPhoneBtnState();
	}

	@OnClick(R.id.tv_delegate_source)
	public void onClickDelegate() {
		// Nothing opens on the tuoke path, and the picker shows only once delegate data is loaded;
		// otherwise getDelegateSrcResponse toasts and requests it.
		if (!mIsFromTuoke && getDelegateSrcResponse(true)) {
			mDelegatePicker.show();
		}
	}

	private boolean checkTuoke(String parentId, String childId) {
		return "309".equals(parentId) && "327".equals(childId);
	}

	/**
	 * Loads the controller's delegate list into the picker once and, in edit state, restores the
	 * stored selection. The assignment expression sets isDelegateSrcInit and returns true in one
	 * step. When the list is empty, the flag is reset, a toast is optional, the controller is
	 * asked to fetch again, and the result is false.
	 */
	private boolean getDelegateSrcResponse(boolean isShowToast) {
		if (CollectionUtil.isNotEmpty(EnterCustomerController.mDelegateVos)) {
			if (!isDelegateSrcInit && mDelegatePicker != null) {
				mDelegatePicker.setPicker(EnterCustomerController.mDelegateVos, EnterCustomerController.getChildDelegateList(), true);
				mDelegatePicker.setCyclic(false);
				if (mIsEditState) {
					initSelectedDelegateSourceIndex();
				}
			}
			return isDelegateSrcInit = true;
		}
		isDelegateSrcInit = false;
		if (isShowToast) {
			ToastUtil.toast(getActivity(), R.string.data_delegetsrc_error);
		}
		EnterCustomerController.getInstance().getDelegateRes();
		return false;
	}

	//委托来源回调
	@Override
	public void onOptionsSelect(int options1, int options2, int options3) {
		// The picker positions are recorded before any range check. The form is written only when
		// both positions are in range; a first level without children, or an option2 past the end
		// of its children, leaves the label and form unchanged. The label is the first-level name
		// alone when the second level's text is empty, and both names joined by a dash otherwise.
		mSelectedDelegateSourceIndex[0] = options1;
		mSelectedDelegateSourceIndex[1] = options2;
		if (options1 < EnterCustomerController.mDelegateVos.size()) {
			DelegateVo element = EnterCustomerController.mDelegateVos.get(options1);
			if (element.childDelegateList == null || options2 >= element.childDelegateList.size()) {
				return;
			}
			DelegateInfoVo delegate = element.childDelegateList.get(options2);
			String typeName = delegate.getPickerViewText();
			String showName;
			if (StringUtil.isEmpty(typeName)) {
				showName = element.name;
			} else {
				showName = element.name + "-" + typeName;
			}
			mTvDelegateSource.setText(showName);
			mCustomerAddForm.delegateFirstLevel = element.id;
			mCustomerAddForm.delegateSecondLevel = delegate.id;
		}
	}

	/**
	 * Finds the stored first-level id, then the second-level id under it; on a match it records
	 * both positions, sets the label and preselects the picker. The search stops at the first
	 * first-level match, and if no child matches, only the first position is recorded and the
	 * label stays as it was.
	 */
	public void initSelectedDelegateSourceIndex() {
		List<DelegateVo> delegates = EnterCustomerController.mDelegateVos;
		if (CollectionUtil.isNotEmpty(delegates)) {
			for (int i = 0; i < delegates.size(); i++) {
				if (delegates.get(i).id.equals(mCustomerAddForm.delegateFirstLevel)) {
					mSelectedDelegateSourceIndex[0] = i;
					ArrayList<DelegateInfoVo> childDelegateList = delegates.get(i).childDelegateList;
					if (childDelegateList == null) {//可能没有子级委托来源
						return;
					}
					for (int j = 0; j < childDelegateList.size(); j++) {
						if (childDelegateList.get(j).id.equals(mCustomerAddForm.delegateSecondLevel)) {
							mSelectedDelegateSourceIndex[1] = j;
							//初始化委托来源文本
							String str;
							if (StringUtil.isEmpty(childDelegateList.get(j).getPickerViewText())) {
								str = delegates.get(i).getPickerViewText();
							} else {
								str = delegates.get(i).getPickerViewText() + "-" + childDelegateList.get(j).getPickerViewText();
							}
							if (mTvDelegateSource != null) {
								mTvDelegateSource.setText(str);
							}
							if (mDelegatePicker != null) {
								mDelegatePicker.setSelectOptions(mSelectedDelegateSourceIndex[0],
										mSelectedDelegateSourceIndex[1]);
							}
							return;
						}
					}
					return;
				}
			}
		}
	}

	/**
	 * Shows the tag dialog with the form; the chosen tags come back through the listener set in
	 * init.
	 */
	private void showChooseTagDialog() {
		//同步数据到弹框
		mChooseTagDialog.showDialog(mCustomerAddForm);
	}

	/**
	 * Same pattern as the district check: true when the controller reports tag data, otherwise an
	 * optional toast and a new tag request.
	 */
	private boolean checkTagsDataSuccess(boolean isShowToast) {
		if (EnterCustomerController.getInstance().isTagDataSuccess()) {
			return true;
		}
		if (isShowToast) {
			ToastUtil.toast(getActivity(), R.string.data_tags_error);
		}
		EnterCustomerController.getInstance().getTagsList();
		return false;
	}

	@Override
	public void onCheckStateChanged(RadioGroup radioGroup, int checkedPosition) {
		switch (radioGroup.getId()) {
			case R.id.rg_own_sex:
				// Position 0 stores sex 1 and any other position stores 2, matching initEditData,
				// which checks the male button for 1 and the female button for 2.
				mCustomerAddForm.sex = (checkedPosition == 0) ? 1 : 2;
				break;
		}
	}

	@Override
	public void onSingleItemClick(ChooseDialog chooseDialog, int position, ChooseDialogInfo chooseDialogInfo, boolean isReselect) {
		//单选不处理重复点击
		if (isReselect) {
			return;
		}
		// Only the marital type writes a value to the form; choices of other types fall through.
		switch (chooseDialogInfo.type) {
			case TYPE_MARITALSTATUS://婚姻状况
				mCustomerAddForm.maritalStatus = (int) chooseDialogInfo.value;
				break;
		}
	}

	/**
	 * Applies a picked contact: a non-empty name replaces the form's name and the name field. For
	 * a new customer, handEditCallRecord rebuilds the phone list; in edit state, the contact's
	 * numbers are merged into the existing list instead.
	 */
	private void handCallRecord(ContactInfo item) {
		if (StringUtil.isNotEmpty(item.name)) {
			mCustomerAddForm.name = item.name;
			mEtOwnName.setText(mCustomerAddForm.name);
		}
		if (!mIsEditState) {//非编辑状态，默认添加到默认电话， 并且清空当前所有联系人
			handEditCallRecord(item);
		} else {//编辑状态，添加到空闲电话区域， 切换联系人不会清空当前所有联系人
			List<String> phones = item.phones;
			if (CollectionUtil.isNotEmpty(phones)) {
				// Below three entries, a lone empty entry 0 takes the first number, and later
				// numbers are appended unless already present, stopping at the limit. For example,
				// [empty] with numbers A, B and C becomes [A, B, C].
				if (mPhoneFormList.size() < 3) {
					for (String phone : phones) {
						if (mPhoneFormList.size() == 1 && StringUtil.isEmpty(mPhoneFormList.get(0).phone)) {
							mPhoneFormList.get(0).phone = phone;
						} else {
							//如果电话号码已经填过，那就不添加
							PhoneForm phoneForm = new PhoneForm().getDefaultTypePhone(phone);
							if (!mPhoneFormList.contains(phoneForm)) {
								mPhoneFormList.add(phoneForm);
							}
						}
						if (mPhoneFormList.size() == CONTACT_TYPE_LIMIT) {
							break;
						}
					}
				} else {//最多只有三条数据
					// With the list already full, entry 0 is kept and the entries from position 1
					// on are overwritten by numbers not already present. For example, [M, X, Y]
					// with numbers P, Q and R becomes [M, P, Q].
					int index = 0; //跳过联系人,如果从编辑状态切换新联系人，联系人不会清空。
					if (mIsEditState) {
						index = 1;
					}
					for (String phone : phones) {
						//某个电话已经填过
						PhoneForm phoneForm = new PhoneForm().getDefaultTypePhone(phone);
						if (!mPhoneFormList.contains(phoneForm)) {
							mPhoneFormList.set(index, phoneForm);
							index++;
						}
						if (index == CONTACT_TYPE_LIMIT) {
							break;
						}
					}
				}
				refreshAddContact();
			}
		}
	}

	/**
	 * Rebuilds the phone list from a contact's numbers for a new customer: the main field is
	 * cleared, the list is emptied, and then up to three numbers are added in order, with the
	 * first becoming the main phone. For example, a contact with four numbers keeps the first
	 * three.
	 */
	private void handEditCallRecord(ContactInfo info) {
		List<String> phones = info.phones;
		if (mPhoneFormList.size() > 0) {
			PhoneForm selectPhone = null;//清空所有联系人，但是要保存用户选中的联系人。
			if (mIsEditState) {
				selectPhone = mPhoneFormList.get(0);
			} else {//非编辑状态，通话记录需要清空，否则会保存手机号
				mEtOwnTelephone.setText("");
			}
			mPhoneFormList.clear();
			if (selectPhone != null) {
				mPhoneFormList.add(selectPhone);
			}
		}
		if (CollectionUtil.isNotEmpty(phones)) {
			for (int i = 0; i < phones.size(); i++) {
				mPhoneFormList.add(new PhoneForm().getDefaultTypePhone(phones.get(i)));
				if (mPhoneFormList.size() >= CONTACT_TYPE_LIMIT) {
					break;
				}
			}
		}
		refreshAddContact();
	}

	/**
	 * Two results arrive here: a picked contact under REQUEST_CODE, and the location selection
	 * under REQUEST_ACTIVITY_KEY.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
		if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE) {
			ContactInfo contactInfo = (ContactInfo) data.getSerializable("info");
			handCallRecord(contactInfo);
		}
		// REQUEST_ACTIVITY_KEY is the request code that goToLocation passes to LocationFilterMoreActivity.
		if (Activity.RESULT_OK == resultCode && LocationFilterMoreActivity.REQUEST_ACTIVITY_KEY == requestCode) {
			if (null != data) {
				// The selection maps a district key to the chosen area indexes. Each key is
				// shifted by 1 to index the controller's list, and only the first area index is
				// used, so with several keys the last one iterated sets addressInfo and the label.
				// For example, {2: [5, 7]} picks controller district 3 and its area 5.
				HashMap<Integer, List<Integer>> children = (HashMap) data.getSerializable("children");
				mCustomerAddForm.selectAdress = children;
				Set<Integer> keySet = null;
				if (children != null) {
					keySet = children.keySet();
				}
				if (CollectionUtil.isNotEmpty(keySet)) {
					for (Integer key : keySet) {
						int parantIndex = key + 1;//区域数据多了一级不限区域
						AddressInfo addressInfo = new AddressInfo();
						DistrictInfoVo districtInfoVo = EnterCustomerController.mDistrictInfoVo.get(parantIndex);
						addressInfo.districtId = districtInfoVo.id;
						List<BizcircleInfoVo> bizCircleInfoVos = districtInfoVo.bizCircleInfoVos;
						List<Integer> chilrens = children.get(key);
						if (null != chilrens && chilrens.size() > 0) {
							//仅仅获取第一个子集
							addressInfo.bizCircleId = bizCircleInfoVos.get(chilrens.get(0)).id;
							mCustomerAddForm.addressInfo = addressInfo;
							mTvWorkplace.setText(districtInfoVo.name + "-" + bizCircleInfoVos.get(chilrens.get(0)).name);
						}
					}
				} else {
					// An empty or missing selection resets the stored address to a blank
					// AddressInfo and the label to a fixed string.
					mCustomerAddForm.addressInfo = new AddressInfo();
					mTvWorkplace.setText("\u8bf7\u9009\u62e9");
				}
			}
		}
	}

	/**
	 * Taps in the inline call-record list take the same path as a contact returned from the list
	 * screens.
	 */
	@Override
	public void onItemClick(int position, ContactInfo item, View v) {
		handCallRecord(item);
	}

	/*------------------------获取通讯录以及客管里面的客户------------------------*/
	private void loadCallRecord() {
		// The call-records button stays disabled until loadFinished reports the helper's result.
		mBtnAddFromCallRecords.setEnabled(false);
		mContactsHelper.loadCallRecord(3);
	}

	/**
	 * Re-enables the button and shows the loaded records; the divider appears only when the helper
	 * has at least one record and is not hidden again here.
	 */
	@Override
	public void loadFinished(boolean hasMore, List<ContactInfo> data) {
		mBtnAddFromCallRecords.setEnabled(true);
		mCallRecordAdapter.setDatas(data);
		if (mContactsHelper.getTotalCount() > 0) {
			mDividerAddFromCallRecord.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps a location label back to its type code: the enter_customer_phone_local label gives 1,
	 * the hongkang label gives 4, the remote label gives 5, and any other text gives 1.
	 */
	private int getKeyFromValue(String s) {
		if (s.equals(UIUtil.getString(getActivity(), R.string.enter_customer_phone_local))) {
			return 1;
		} else if (s.equals(UIUtil.getString(getActivity(), R.string.enter_customer_phone_hongkang))) {
			return 4;
		} else if (s.equals(UIUtil.getString(getActivity(), R.string.enter_customer_phone_remote))) {
			return 5;
		} else {
			return 1;
		}
	}

	/**
	 * Turns a phone type into add-picker positions: location types 1, 4 and 5 give row 0 plus
	 * location 0, 1 or 2; types 2 and 3 give the single row 1 or 2; and any other type falls back
	 * to (0, 0).
	 */
	private List<Integer> getReturnPhoneIndex(int type) {
		List<Integer> index = new ArrayList<>();
		switch (type) {
			case 1:
				index.add(0);
				index.add(0);
				break;
			case 2:
				index.add(1);
				break;
			case 3:
				index.add(2);
				break;
			case 4:
				index.add(0);
				index.add(1);
				break;
			case 5:
				index.add(0);
				index.add(2);
				break;
			default:
				index.add(0);
				index.add(0);
				break;
		}
		return index;
	}

}
