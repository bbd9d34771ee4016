/*
 * Shows the list of opportunity customers and drives the calling workflow for each one. getDatas
 * fetches the list and records an empty result in mHasNoCustomer, so the next refresh sends 1 to
 * the server instead of 0. A tap on a row's call button arrives from OpportunityAdapter in
 * onItemClick, which asks for confirmation. goToCall then shows the number and dials, and
 * confirmDialResult opens a dialog that offers to add the customer, mark it invalid or redial.
 * Adding or marking starts another activity for result; a RESULT_OK return closes that dialog and
 * reloads the list.
 */
package com.torneza.newlink.ui.app.opportunity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.api.CustomerApi;
import com.torneza.newlink.libcore.adapter.BaseListAdapter;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.libcore.base.BaseListActivityL;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.NewHouseAddCustomerCheckBean;
import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;
import com.torneza.newlink.model.bean.PhoneForm;
import com.torneza.newlink.model.response.OpportunityResponse;
import com.torneza.newlink.ui.app.customer.EnterCustomerActivity;
import com.torneza.newlink.ui.app.customer.MarkInvalidationActivity;
import com.torneza.newlink.utils.ContactUtils;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 机会客源列表
 */

public class OpportunityActivity extends BaseListActivityL<OpportunityResponse.OpportunityCustomer>
        implements OnItemClickListener<OpportunityResponse.OpportunityCustomer> {

    /**
     * The list request in flight, kept so that a new load or onDestroy can cancel it.
     */
    private HttpCall<Result<OpportunityResponse>> mCall;
    /**
     * The add-customer permission check in flight, replaced and cancelled the same way as mCall.
     */
    private HttpCall<Result<NewHouseAddCustomerCheckBean>> mNewHouseAddCustomerCheckCall;
    /**
     * Request code used to open both EnterCustomerActivity and MarkInvalidationActivity;
     * onActivityResult does not compare it, so a RESULT_OK return from either screen causes the
     * same refresh.
     */
    public static int REQUESTCODE = 1;
    /**
     * The dial-result dialog from the latest confirmDialResult call; earlier instances are no
     * longer referenced, so dismissIfNecessary reaches only this one.
     */
    private MyAlertDialog mConfirmDialResultDialog;

    // 上次返回无机会客源时，下一次刷新请求参数传1
    private boolean mHasNoCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the page view, then sets the empty-state image and pull-to-refresh hint for when
        // the list has no rows.
        DigStatisticsManager.savePvEvent("home/opportunity");
        mStateView.initNoDataRes(R.drawable.img_no_data, R.string.str_pull_list, -1);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A return value of 1 from the analytics bridge consumes the click, so the page
                // stays open; every click handler here makes the same check first.
                if (1 == AnalyticsEventsBridge.onViewClick(view,this)) {
                    return;
                }
                finish();
            }
        });

        setTitle(R.string.title_opportunity);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_opportunity);
    }

    @Override
    protected BaseListAdapter<OpportunityResponse.OpportunityCustomer> getAdapter() {
        return new OpportunityAdapter(this, this);
    }

    /**
     * Loads the whole opportunity list in one request and passes the outcome to setDatas; the
     * empty-result flag is cleared before the request, so only the newest response can set it
     * again.
     */
    @Override
    protected void getDatas() {
        // Drops a load still in flight, so two list requests are never pending at once.
        if (mCall != null) {
            mCall.cancel();
        }
        // The server gets 1 only on a refresh that follows an empty response: a refresh returning
        // count 0 sets mHasNoCustomer, and the next pull-to-refresh sends 1 and clears the flag; a
        // non-refresh load always sends 0.
        boolean isNeedNext = (isRefresh && mHasNoCustomer);
        mHasNoCustomer = false;
        mCall = ServiceGenerator.createService(CustomerApi.class).getOpportunityList(isNeedNext ? 1 : 0);
        mCall.enqueue(new SimpleCallBackAdapter<Result<OpportunityResponse>>() {
            @Override
            public void onResponse(Result<OpportunityResponse> result, Response<?> response, Throwable throwable) {
                List<OpportunityResponse.OpportunityCustomer> list = null;

                if (result != null) {
                    if (result.errno == 0) {
                        if (result.data != null) {
                            // Rows are shown only when count is positive and the list exists; the
                            // toast includes count, and setTotalPages(1) marks the result as a
                            // single page.
                            if (result.data.count > 0 && result.data.list != null) {
                                ToastUtil.toast(MyApplication.getInstance(), getString(R.string.toast_has_some_opportunity, result.data.count));
                                setTotalPages(1);
                                list = result.data.list;
                            } else {
                                mHasNoCustomer = true;
                                list = new ArrayList<>();
                            }
                        } else {
                            list = new ArrayList<>();
                        }
                    } else {
                        // Error codes 20040 through 20060 show the server's own message and empty
                        // the list; any other error shows a generic busy toast and leaves list
                        // null, as a null result does.
                        if (result.errno >= 20040 && result.errno <= 20060) {
                            ToastUtil.toast(MyApplication.getInstance(), result.error);
                            list = new ArrayList<>();
                        } else {
                            ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                        }
                    }
                }
                // Runs on every response path, including failures where list is still null.
                setDatas(list);
            }
        });
    }

    /**
     * Invoked through the adapter's call button and asks whether to dial before anything else
     * happens. Confirming records an event with the trimmed phone, closes this dialog and hands
     * over to goToCall; cancelling only records a different event.
     */
    @Override
    public void onItemClick(int position, final OpportunityResponse.OpportunityCustomer item, View view) {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setIcon(R.drawable.icon_alert_prompt)
                .setMessage(R.string.confirm_whether_dial)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) {
                            return;
                        }
                        DigStatisticsManager.saveClickEventWithAction("home/opportunity", new DigActionParams.Builder()
                                .put("linkxinfangapp_click", "10004_1")
                                .put("customerphone", Tools.trimTele(item.phone)).build());
                        dialog.dismiss();
                        goToCall(mContext, Tools.trimTele(item.phone), null, null, item);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) {
                    return;
                }
                dialog.dismiss();
                DigStatisticsManager.saveClickEventWithAction("home/opportunity", new DigActionParams.Builder()
                        .put("linkxinfangapp_click", "10004_2")
                        .put("customerphone", Tools.trimTele(item.phone)).build());
            }
        });
        dialog.show();
        // The event for the dialog being shown is recorded right after show, whichever button is
        // pressed later.
        DigStatisticsManager.saveClickEventWithAction("home/opportunity", new DigActionParams.Builder()
                .put("linkxinfangapp_click", "10004")
                .put("customerphone", Tools.trimTele(item.phone)).build());
    }


    /**
     * Asks the server whether a customer may be added and shows a loading bar until the answer
     * arrives; a previous check that is still pending is cancelled first.
     */
    private void checkAddCustomer(final OpportunityResponse.OpportunityCustomer bean) {
        showLoadingBar();
        if (mNewHouseAddCustomerCheckCall != null) {
            mNewHouseAddCustomerCheckCall.cancel();
        }

        mNewHouseAddCustomerCheckCall = ServiceGenerator.createService(CustomerApi.EnterCustomerApi.class).getCheckAddCustomerResult();
        mNewHouseAddCustomerCheckCall.enqueue(new SimpleCallBackAdapter<Result<NewHouseAddCustomerCheckBean>>() {
            @Override
            public void onResponse(final Result<NewHouseAddCustomerCheckBean> result, Response<?> response, Throwable throwable) {
                dismissLoadingBar();
                // A null result or one without data is treated as a network failure: only a toast
                // appears, and the dial-result dialog stays open so the user can try again.
                if (result == null || !result.hasData()) {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.newhouse_net_busy);
                    return;
                }

                // workable must be exactly 1; any other value shows a notice and closes the
                // dial-result dialog instead of opening the entry form.
                if (result.data.workable == 1) { // 可以加客
                    addCustomer(bean);
                } else {
                    ToastUtil.toast(MyApplication.getInstance(), R.string.add_customer_check_notice);
                    dismissIfNecessary();
                }
            }
        });
    }

    /**
     * Prefills the customer entry form from the opportunity: recommendType copies the item type,
     * an empty name becomes the unknown-name string, and the phone is added as a single
     * default-type entry. The bundle also gets the key_from_opportunity flag, and the form opens
     * for result so that onActivityResult can refresh the list.
     */
    private void addCustomer(OpportunityResponse.OpportunityCustomer bean) {
        NewHouseCustomerInfoForm newHouseCustomerInfoForm = new NewHouseCustomerInfoForm();
        newHouseCustomerInfoForm.recommendType = bean.type;
        newHouseCustomerInfoForm.name = TextUtils.isEmpty(bean.name) ? getString(R.string.string_unknown_name) : bean.name;
        List<PhoneForm> phone = new ArrayList<>();
        phone.add(new PhoneForm().getDefaultTypePhone(bean.phone));
        newHouseCustomerInfoForm.phone = phone;
        Bundle bundle = EnterCustomerActivity.transF(true, null, newHouseCustomerInfoForm);
        bundle.putBoolean("key_from_opportunity", true);
        goToOthersForResult(EnterCustomerActivity.class, bundle, REQUESTCODE);
    }

    /**
     * Opens the dial-result dialog after a call attempt; this is skipped while the activity is
     * finishing.
     */
    public void confirmDialResult(final OpportunityResponse.OpportunityCustomer customer) {

        if (!isFinishing()) {
            mConfirmDialResultDialog = new MyAlertDialog(this);

            View v = LayoutInflater.from(this).inflate(R.layout.opportunity_dialog_layout, null);
            v.findViewById(R.id.btn_add_private).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view,this)) {
                        return;
                    }
                    // 点击添加私客，先做可加客检测
                    checkAddCustomer(customer);

                }
            });
            v.findViewById(R.id.btn_invalid_private).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view,this)) {
                        return;
                    }
                    // 点击无效私客
                    Bundle markBundle = new Bundle();
                    // MarkInvalidationActivity receives the trimmed phone under the key query.
                    markBundle.putString("query", Tools.trimTele(customer.phone));
                    goToOthersForResult(MarkInvalidationActivity.class, markBundle, REQUESTCODE);
                }
            });
            // Redial calls ContactUtils.goToCall directly, without the confirmation dialog, and
            // leaves this dialog open.
            v.findViewById(R.id.btn_redial).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == AnalyticsEventsBridge.onViewClick(view,this)) {
                        return;
                    }
                    // 点击再次拨打
                    ContactUtils.goToCall(mContext, Tools.trimTele(customer.phone), null, null);
                }
            });


            // Back and outside taps cannot close the dialog, and none of its buttons dismisses it;
            // it is closed through dismissIfNecessary after a RESULT_OK return, a refused add
            // check, or onDestroy.
            mConfirmDialResultDialog.setCancelable(false);
            mConfirmDialResultDialog.setCanceledOnTouchOutside(false);
            mConfirmDialResultDialog.setIcon(R.drawable.icon_alert_positive)
                    .setMessage(R.string.deal_private_dial)
                    .setView(v)
                    .show();
        }


    }

    /**
     * Checks for null and only acts when the tracked dialog is showing, so each caller can use it
     * without knowing the dialog's state.
     */
    private void dismissIfNecessary() {
        if (null != mConfirmDialResultDialog && mConfirmDialResultDialog.isShowing()) {
            mConfirmDialResultDialog.dismiss();
        }
    }

    /**
     * Any RESULT_OK return from the entry or invalidation screen closes the dial-result dialog and
     * reloads the list; other result codes leave both as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            dismissIfNecessary();
            onLoadingRefresh();
        }
    }

    /**
     * Closes the dial-result dialog and cancels both pending requests before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {
        dismissIfNecessary();
        if (mCall != null) {
            mCall.cancel();
        }
        if (mNewHouseAddCustomerCheckCall != null) {
            mNewHouseAddCustomerCheckCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the trimmed number in a second confirmation built from the call_prompt HTML template;
     * an empty phone only shows a toast and never reaches the dial-result dialog. from and
     * projectName are used only for analytics, and onItemClick passes null for both.
     */
    public void goToCall(final Activity activity, String phone, final String from, final String projectName, final OpportunityResponse.OpportunityCustomer item) {

        if (!StringUtil.isEmpty(phone)) {
            final String phoneNum = StringUtil.trim(phone);

            new MyAlertDialog(activity)
                    .setIcon(R.drawable.icon_alert_prompt)
                    .setMessage(StringUtil.getFromHtmlString(UIUtil.getString(activity, R.string.call_prompt), phoneNum).toString())
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) {
                                return;
                            }
                            // The detail-page event is recorded only when from equals
                            // newHouseDetail, so calls started from this list record nothing here.
                            if (!StringUtil.isEmpty(from) && from.equals("newHouseDetail")) {
                                if (!StringUtil.isEmpty(from)) {
                                    DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder()
                                            .put("project_name", projectName)
                                            .put("linkxinfangapp_click", "10035_1").build());
                                }
                            }

                            // Dials the number and then opens the dial-result dialog at once; the
                            // cancel button below also opens it, but without dialing.
                            IntentUtil.goToCall(activity, Tools.trimTele(phoneNum));
                            confirmDialResult(item);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) {
                        return;
                    }
                    if (!StringUtil.isEmpty(from) && from.equals("newHouseDetail")) {
                        if (!StringUtil.isEmpty(from)) {
                            DigStatisticsManager.saveClickEventWithAction("newh/detail", new DigActionParams.Builder()
                                    .put("project_name", projectName)
                                    .put("linkxinfangapp_click", "10035_2").build());
                        }
                    }
                    confirmDialResult(item);
                }
            })
                    .show();
        } else {
            ToastUtil.toast(activity, R.string.no_tele_prompt);
        }
    }
}
