/*
 * Shows the agent's authority status together with a switch for automatic dispatch. prepareData
 * loads the status, fills the authority view and passes the switch data to updateDispatchSwitch,
 * which shows or hides the switch row and wires up its listeners. Turning the switch on calls
 * switchForApi directly. Turning it off first runs a check request and shows the confirm dialog
 * from doClose. A successful switch reloads everything through prepareData, while a failed one
 * sets the checkbox back. The isAuto flag keeps setChecked calls made by this code from starting
 * new requests, and onDestroy cancels every pending call.
 */
package com.torneza.newlink.ui.app.self;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.api.NetApiService;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.view.MyAlertDialog;
import com.torneza.newlink.model.bean.AgentAuthorityStatusBean;
import com.torneza.newlink.model.bean.AgentDispatchCheckBean;
import com.torneza.newlink.model.event.AgentAuthorityEvent;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.ui.view.StateView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AgentAuthorityStatusActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    View mBtnBack;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.agent_authority_view)
    AgentAuthorityView mAgentAuthorityView;
    @BindView(R.id.dispatch_layout)
    LinearLayout mDispatchLayout;
    @BindView(R.id.cb_dispatch)
    CheckBox mCheckBox;
    @BindView(R.id.dispatch_rule)
    CommonTextView mDispatchRule;
    /**
     * Each of the three call fields holds at most one pending request of its kind; it is cancelled
     * before being replaced and again in onDestroy.
     */
    private HttpCall<Result<AgentAuthorityStatusBean>> mCall;
    private HttpCall<Result<AgentDispatchCheckBean>> mCheckCall;
    private HttpCall<Result> mSwitchCall;
    /**
     * Set to true when a user change starts a request, and reset only by the next touch; while it
     * is true, the checked-change listener ignores the setChecked calls this code uses to revert
     * or refresh the box.
     */
    private boolean isAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_agent_authority);
        ButterKnife.bind(this);
        setTitle(com.torneza.newlink.R.string.newhouse_agent_authority_title);
        setRightTitle(com.torneza.newlink.R.string.newhouse_agent_authority_history);
        mTvRight.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        EventBus.getDefault().post(new AgentAuthorityEvent(false));
        prepareData();
    }

    private void prepareData() {

        // A reload after a successful switch replaces any status request still in flight.
        if (mCall != null) {
            mCall.cancel();
        }
        mStateView.setState(StateView.STATE_LOADING);
        mCall = ServiceGenerator.createService(NetApiService.class).getAgentAuthorityStatus();
        mCall.enqueue(new SimpleCallBackAdapter<Result<AgentAuthorityStatusBean>>() {
            @Override
            public void onResponse(Result<AgentAuthorityStatusBean> entity, Response<?> response, Throwable throwable) {

                // Only a response with errno 0 and data fills the screen; a failed call, any other
                // errno or null data shows the no-data state instead.
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    mStateView.normal();
                    mAgentAuthorityView.setVisibility(View.VISIBLE);
                    mAgentAuthorityView.update(entity.data,false);
                    updateDispatchSwitch(entity.data.dispatchSwitch);
                } else {
                    mStateView.noDate(AgentAuthorityStatusActivity.this);
                }


            }
        });
    }

    private void updateDispatchSwitch(AgentAuthorityStatusBean.DispatchSwitch dispatchSwitch) {
        // When the response has no dispatch switch, the row is hidden and no listeners are
        // attached.
        if (dispatchSwitch == null) {
            mDispatchLayout.setVisibility(View.GONE);
            return;
        }
        mDispatchLayout.setVisibility(View.VISIBLE);
        // A status of 1 means on, and any other value shows the box unchecked. On a reload the
        // listener from the previous load is still attached here, and isAuto is what stops this
        // call from sending a request.
        mCheckBox.setChecked(dispatchSwitch.status == 1);
        mCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch marks the next checked change as user-made; returning false leaves
                // the checkbox to handle the touch as usual.
                isAuto = false;
                return false;
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (1 == AnalyticsEventsBridge.onCompoundButtonCheckedChange(buttonView, isChecked)) {
                    return;
                }
                // Skips changes made by this code, such as reverting after a failure or refreshing
                // after a reload.
                if(isAuto){
                    return;
                }
                // The box stays disabled until the request's response comes back, so the user
                // cannot start a second switch request.
                mCheckBox.setEnabled(false);
                isAuto = true;
                // Turning dispatch on needs no confirmation; turning it off first asks the server
                // whether closing is allowed.
                if (isChecked) {
                    switchForApi(true, null);
                } else {
                    if(mCheckCall!=null){
                        mCheckCall.cancel();
                    }
                    mCheckCall = ServiceGenerator.createService(NetApiService.class).checkAgentDispatch();
                    mCheckCall.enqueue(new SimpleCallBackAdapter<Result<AgentDispatchCheckBean>>() {
                        @Override
                        public void onResponse(Result<AgentDispatchCheckBean> entity, Response<?> response, Throwable throwable) {
                            mCheckBox.setEnabled(true);
                            // A valid check result leads to the confirm dialog. Otherwise the box
                            // goes back to checked, and the toast shows the server's error text,
                            // or the fallback string when no response body was parsed.
                            if (entity != null && entity.errno == 0 && entity.data != null) {
                                doClose(entity.data);
                            } else {
                                mCheckBox.setChecked(true);
                                String error = entity != null ? entity.error :
                                        getResources().getString(com.torneza.newlink.R.string.customer_dispatch_check_failed);
                                ToastUtil.toast(MyApplication.getInstance(), error);
                            }
                        }
                    });

                }
            }
        });
        // Empty rule text leaves whatever text the rule view already shows.
        if(!TextUtils.isEmpty(dispatchSwitch.rule_text)) {
            mDispatchRule.setText(dispatchSwitch.rule_text);
        }

    }

    /**
     * Confirms closing dispatch based on the check result. With status 1, the positive button
     * closes dispatch through switchForApi and passes the dialog so it is dismissed once the
     * response arrives, and a cancel button restores the checked box. With any other status, only
     * the positive button is offered; it restores the checked box and dismisses the dialog.
     */
    private void doClose(final AgentDispatchCheckBean data) {
        MyAlertDialog alert = new MyAlertDialog(this)
                .setIcon(com.torneza.newlink.R.drawable.icon_alert_prompt)
                .setMessage(data.msg)
                .setPositiveButton(com.torneza.newlink.R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }
                        if (data.status == 1) {
                            switchForApi(false, dialog);
                        } else {
                            mCheckBox.setChecked(true);
                            dialog.dismiss();
                        }
                    }
                });
        if (data.status == 1) {
            alert.setNegativeButton(com.torneza.newlink.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        return;
                    }
                    mCheckBox.setChecked(true);
                }
            });
        }
        // Back presses and outside taps cannot dismiss the dialog, so the box cannot be left
        // unchecked without a button choice.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();

    }

    private void switchForApi(final boolean open, final DialogInterface dialog) {
        // Maps open to status 1 and close to 0, the same encoding updateDispatchSwitch reads.
        int status = 0;
        if (open) {
            status = 1;
        }
        if(mSwitchCall!=null){
            mSwitchCall.cancel();
        }
        mSwitchCall = ServiceGenerator.createService(NetApiService.class).switchAgentDispatch(status);
        mSwitchCall.enqueue(new SimpleCallBackAdapter<Result>() {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                // Re-enables the box and dismisses any confirm dialog whatever the outcome.
                mCheckBox.setEnabled(true);
                if (dialog != null)
                    dialog.dismiss();
                if (entity != null && entity.errno == 0) {
                    // On success, the screen reloads the state from the server instead of trusting
                    // the local checkbox.
                    prepareData();
                } else {
                    if (open) {
                        //打开失败，按钮恢复为【已关闭】
                        mCheckBox.setChecked(false);
                    } else {
                        //关闭失败，按钮恢复为【已打开】
                        mCheckBox.setChecked(true);
                    }
                    // The fallback message is used only when no response body was parsed.
                    String error = entity != null ? entity.error :
                            getResources().getString(com.torneza.newlink.R.string.customer_dispatch_switch_failed);
                    ToastUtil.toast(Entry.getContext(), error);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == com.torneza.newlink.R.id.btn_back) {
            finish();
        } else if (id == com.torneza.newlink.R.id.tv_bar_right) {
            goToOthers(AgentAuthorityHistoryActivity.class);
        }

    }

    @Override
    protected void onDestroy() {
        // All three requests are cancelled so that none of their callbacks touch views after
        // destroy.
        if(mCall!=null){
            mCall.cancel();
        }
        if(mCheckCall!=null){
            mCheckCall.cancel();
        }
        if(mSwitchCall!=null){
            mSwitchCall.cancel();
        }
        super.onDestroy();
    }
}
