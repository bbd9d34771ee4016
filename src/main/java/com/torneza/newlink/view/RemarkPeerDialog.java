/*
 * Bottom-style dialog that collects a name, an optional remark and a company for a given mobile
 * number, and hands the result back as a VocationForm. Tapping the company label opens
 * FriendlyCompanyListActivity. A FriendlyCompanyEvent posted on the default EventBus then fills
 * companyEvent and the label through refreshCompanyName. Confirm validates the inputs in
 * commitVocation and passes a built form to the listener, while cancel only dismisses. EventBus
 * registration starts in initData during onCreate, is kept by onAttachedToWindow and ends in
 * onDetachedFromWindow.
 */
package com.torneza.newlink.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.VocationForm;
import com.torneza.newlink.model.event.FriendlyCompanyEvent;
import com.torneza.newlink.ui.app.message.FriendlyCompanyListActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RemarkPeerDialog extends Dialog implements View.OnClickListener {

    /**
     * Shown read-only in the mobile label and copied unchanged into the form's phone.
     */
    String userDisplayMobile;
    private MyTextView tv_mobile;
    private MyEditText et_name;
    private MyEditText et_remark;
    private MyTextView tv_company;
    /**
     * Latest company received from the EventBus. It stays null until the first event arrives and
     * supplies the form's company name and id.
     */
    private FriendlyCompanyEvent companyEvent;
    /**
     * Receives the finished form on confirm.
     */
    OnItemClickListener onItemClickListener;

    public RemarkPeerDialog(Context context, OnItemClickListener onItemClickListener, String userDisplayMobile) {
        super(context, R.style.dialog_bottom);
        this.onItemClickListener = onItemClickListener;
        this.userDisplayMobile = userDisplayMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reamrk_peer);
        initView();
        // Runs after initView because it writes into tv_mobile, which initView looks up.
        initData();
    }

    private void initView() {
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        tv_mobile = (MyTextView) findViewById(R.id.tv_user_mobile);
        et_name = (MyEditText) findViewById(R.id.et_name);
        et_remark = (MyEditText) findViewById(R.id.et_remark_more);
        tv_company = (MyTextView) findViewById(R.id.tv_company);
        tv_company.setOnClickListener(this);
    }

    private void initData() {
        tv_mobile.setText(userDisplayMobile);
        // Registering here makes the subscriber live before the window attaches; the isRegistered
        // check in onAttachedToWindow then stops it registering twice.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                VocationForm temp = commitVocation();
                if (temp != null) {
                    // Position 0 and a null view are passed along with the form; the dialog does
                    // not dismiss itself here.
                    onItemClickListener.onItemClick(0, temp, null);
                }
                break;
            case R.id.tv_company:
                Intent intent = new Intent(getContext(), FriendlyCompanyListActivity.class);
                // When a company has already been chosen, it is sent as "data" with "type" true so
                // the list can see the current choice; otherwise only "type" false is sent.
                if (companyEvent != null) {
                    intent.putExtra("data", companyEvent);
                    intent.putExtra("type", true);
                } else {
                    intent.putExtra("type", false);

                }
                getContext().startActivity(intent);


        }
    }

    private VocationForm commitVocation() {
        VocationForm mVocationForm = null;
        // Name is checked before company, so with both empty only the name toast appears and null
        // is returned.
        if (Tools.isEmpty(et_name.getText().toString().trim())) {
            ToastUtil.toast("请输入姓名");
        } else if (Tools.isEmpty(tv_company.getText().toString().trim())) {
            ToastUtil.toast("请输入公司");
        } else {
            // The company check above reads the label text, but the values copied here come from
            // companyEvent, the most recently received event.
            mVocationForm = new VocationForm();
            mVocationForm.company = companyEvent.company;
            mVocationForm.companyId = companyEvent.id;
            mVocationForm.phone = userDisplayMobile;
            mVocationForm.remark = et_remark.getText().toString().trim();
            mVocationForm.name = et_name.getText().toString().trim();
        }
        return mVocationForm;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers when the dialog is shown again after a detach, since onCreate, and with it
        // initData, runs only once per dialog.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching the views of a dialog that is no
        // longer shown.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates tv_company.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshCompanyName(FriendlyCompanyEvent event) {
        companyEvent = event;
        tv_company.setText(companyEvent.company);
    }
}
