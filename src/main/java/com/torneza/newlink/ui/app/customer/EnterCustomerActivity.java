/*
 * Runs the screen that creates or edits one customer record. The record is held as a single
 * NewHouseCustomerInfoForm, which two child fragments reach through the CustomerTransFAction
 * methods. Start-up reads the extras and restores the form and edit flag before the base onCreate.
 * It then reuses restored fragments, loads the record from the server in edit mode, or adds fresh
 * fragments at once. The confirm button in the title bar checks both fragments and posts the form
 * as JSON. On success it sends a customer refresh and finishes with RESULT_OK, and onDestroy
 * cancels pending requests.
 */
package com.torneza.newlink.ui.app.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.EnterSaveInfo;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.ui.app.customer.fragment.EnterCustomerBuyDemandFragment;
import com.torneza.newlink.ui.app.customer.fragment.EnterCustomerPersonalFragment;
import com.torneza.newlink.ui.app.customer.iview.CustomerTransFAction;
import com.torneza.newlink.utils.EventBusManager;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * 录入客户: adds a customer, or edits one (route local://entercustomer). The personal information
 * and the buy demand fragments fill one form, which is saved as a whole.
 */
public class EnterCustomerActivity extends BaseActivity implements CustomerTransFAction {

    /**
     * These keys are shared by transF, initIntentData and the saved state; the form and the edit
     * flag are saved under the same keys as the extras.
     */
    public static final String KEY_IS_EDIT = "key_is_edit";
    public static final String KEY_ID = "id";
    public static final String KEY_FORM = "key_form";

    private boolean mIsEdit;
    private String mCustomerId;
    /**
     * Not null once initIntentData has run, which falls back to an empty form; loadCustomer
     * replaces it only with non-null server data.
     */
    private NewHouseCustomerInfoForm mCustomerAddForm;

    private EnterCustomerPersonalFragment mPersonalFragment;
    private EnterCustomerBuyDemandFragment mBuyDemandFragment;

    /**
     * Kept so that onDestroy can cancel both requests and submit can cancel an earlier submission
     * before sending a new one.
     */
    private HttpCall<Result<NewHouseCustomerInfoForm>> mEditCall;
    private HttpCall<Result<EnterSaveInfo>> mSubmitCall;

    /**
     * Extras for this screen: edit state, the id of the customer to load and a form to start
     * from (both may be null).
     */
    public static Bundle transF(boolean isEdit, String customerId, NewHouseCustomerInfoForm form) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_EDIT, isEdit);
        bundle.putString(KEY_ID, customerId);
        bundle.putSerializable(KEY_FORM, form);
        return bundle;
    }

    /**
     * Missing extras read as false and null, so a bundle without KEY_IS_EDIT opens in add mode;
     * the id under "id" wins, and "customerId" is read only when "id" is absent or null.
     */
    @Override
    protected void initIntentData(Bundle bundle) {
        mIsEdit = bundle.getBoolean(KEY_IS_EDIT);
        // The conversion route hands its query on as it is, with the id under "customerId".
        mCustomerId = bundle.getString(KEY_ID, bundle.getString("customerId"));
        // A form restored from the saved state (see onCreate) stays.
        if (mCustomerAddForm == null) {
            mCustomerAddForm = (NewHouseCustomerInfoForm) bundle.getSerializable(KEY_FORM);
        }
        if (mCustomerAddForm == null) {
            mCustomerAddForm = new NewHouseCustomerInfoForm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments restored from the saved state are attached inside super.onCreate and take the
        // form and the edit flag there, so both are put in place first.
        if (savedInstanceState != null) {
            mCustomerAddForm = (NewHouseCustomerInfoForm) savedInstanceState.getSerializable(KEY_FORM);
            mIsEdit = savedInstanceState.getBoolean(KEY_IS_EDIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_costomer);
        setTitle(R.string.enter_customer_submit_title);
        setRightTitle(R.string.enter_customer_sure);
        if (mTvRight != null) {
            mTvRight.setOnClickListener(this);
        }
        // Restored fragments are looked up by their container id; when both exist, the screen is
        // already built and neither a request nor new fragments are made.
        if (savedInstanceState != null) {
            mPersonalFragment = (EnterCustomerPersonalFragment) getSupportFragmentManager().findFragmentById(R.id.fl_personal_info);
            mBuyDemandFragment = (EnterCustomerBuyDemandFragment) getSupportFragmentManager().findFragmentById(R.id.fl_buy_demand);
        }
        // If the state was saved while loadCustomer was still pending, no fragments had been
        // added, so both lookups return null and the record is loaded again.
        if (mPersonalFragment != null && mBuyDemandFragment != null) {
            return;
        }
        // Loading needs both edit mode and a non-empty id; edit mode with an empty id falls
        // through to addFragments and edits whatever form the extras carried.
        if (mIsEdit && StringUtil.isNotEmpty(mCustomerId)) {
            loadCustomer();
        } else {
            addFragments();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_FORM, mCustomerAddForm);
        outState.putBoolean(KEY_IS_EDIT, mIsEdit);
    }

    private void loadCustomer() {
        mProgressBar.show();
        mEditCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class)
                .doNewHouseCustomerEdit(mCustomerId);
        mEditCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseCustomerInfoForm>>() {
            @Override
            public void onResponse(Result<NewHouseCustomerInfoForm> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                // Success needs a non-null result, errno 0 and data; any other outcome, including
                // a failed call with a null entity, shows the busy toast and closes the screen,
                // because there is no form to edit.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    mCustomerAddForm = entity.data;
                    // The loaded form is stamped with the id it was requested by, so the JSON that
                    // submit posts carries this customer's id.
                    mCustomerAddForm.customerId = mCustomerId;
                    addFragments();
                } else {
                    ToastUtil.toast(mContext, R.string.newhouse_net_busy);
                    finish();
                }
            }
        });
    }

    /**
     * commitAllowingStateLoss lets this run from the network callback even after the state was
     * saved, where commit() would throw; fragments added then are missing from that saved state,
     * and onCreate's null checks recover from that.
     */
    private void addFragments() {
        mPersonalFragment = new EnterCustomerPersonalFragment();
        mBuyDemandFragment = new EnterCustomerBuyDemandFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_personal_info, mPersonalFragment)
                .add(R.id.fl_buy_demand, mBuyDemandFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Returns the form object itself, not a copy, so whatever state this object holds is what
     * submit serializes.
     */
    @Override
    public NewHouseCustomerInfoForm getCustomerAddForm() {
        return mCustomerAddForm;
    }

    @Override
    public boolean isEditState() {
        return mIsEdit;
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click stops here.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.tv_bar_right) {
            submit();
        }
    }

    private void submit() {
        // Nothing is sent before the fragments exist, for example while loadCustomer is pending,
        // or when a check fails; the buy demand check runs only after the personal check passes.
        if (mPersonalFragment == null || !mPersonalFragment.checkValues() || !mBuyDemandFragment.checkValues()) {
            return;
        }
        // Cards emptied by the check are gone; one blank card stays to write in.
        mBuyDemandFragment.addDefaultDemand();
        // A still-pending earlier submission is cancelled, so only the newest request is in
        // flight.
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }
        mProgressBar.show();
        mSubmitCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class)
                .getNewHouseCustomerSubmitData(DataUtil.toJson(mCustomerAddForm));
        mSubmitCall.enqueue(new SimpleCallBackAdapter<Result<EnterSaveInfo>>() {
            @Override
            public void onResponse(Result<EnterSaveInfo> entity, Response<?> response, Throwable throwable) {
                mProgressBar.dismiss();
                // A null entity gives the generic busy toast and a non-zero errno shows the
                // server's own error text; in both cases the screen stays open for another try.
                if (entity == null) {
                    ToastUtil.toast(mContext, R.string.newhouse_net_busy);
                } else if (entity.errno != 0) {
                    ToastUtil.toast(mContext, entity.error);
                } else if (entity.data != null && StringUtil.isNotEmpty(entity.data.integrityMessage)) {
                    new MyAlertDialog(mContext).setMessage(entity.data.integrityMessage)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finishSaved();
                                }
                            }).show();
                } else {
                    finishSaved();
                }
            }
        });
    }

    /**
     * Shared by both success paths: a toast, a customer refresh event through EventBusManager,
     * RESULT_OK for the caller, then finish.
     */
    private void finishSaved() {
        ToastUtil.toast(mContext, R.string.submit_success);
        EventBusManager.handleCustomerRefresh();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both requests are cancelled before the base teardown, so neither keeps running for a
        // closed screen.
        if (mEditCall != null) {
            mEditCall.cancel();
        }
        if (mSubmitCall != null) {
            mSubmitCall.cancel();
        }
        super.onDestroy();
    }
}
