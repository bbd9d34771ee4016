/*
 * Shows a title-less dialog listing new-house agents, each with chat and call actions. newInstance
 * stores the list as a Serializable argument, and onCreate reads it back. onCreateView binds the
 * list to an adapter that reports clicks back to this fragment. A chat tap opens chat by agent id
 * through ContactUtils. A call tap dials the agent's mobile number, or shows a toast when there is
 * none.
 */
package com.torneza.newlink.dialog.fragment;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.model.bean.NewHouseAgentItem;
import com.torneza.newlink.ui.adapter.NewHouseContactListAdapter;
import com.torneza.newlink.utils.ContactUtils;
import com.cydetec.common.ui.utils.ToastUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ContactCaseFieldDialogFragment extends DialogFragment implements OnItemClickListener {

    private List<NewHouseAgentItem> mLVDatas;
    private ListView lv_contact_info;

    private Context mContext;

    public static ContactCaseFieldDialogFragment newInstance(List<NewHouseAgentItem> lvDatas) {
        ContactCaseFieldDialogFragment frg = new ContactCaseFieldDialogFragment();
        Bundle iBundle = new Bundle();
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation such as ArrayList; otherwise the cast throws ClassCastException.
        iBundle.putSerializable("data", (Serializable) lvDatas);
        frg.setArguments(iBundle);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured here so the adapter built in onCreateView has a context.
        this.mContext = getActivity();
        BaseSharedPreferences.getInstance();
        //接收数据
        Bundle iBundle = getArguments();
        if (iBundle != null) {
            mLVDatas = (List<NewHouseAgentItem>) iBundle.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must be called before the dialog's content is set, which is why the title
        // bar is removed here rather than later.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.dialog_newhouse_contact_casefield, container, false);
        lv_contact_info = (ListView) view.findViewById(R.id.lv_contact_info);

        NewHouseContactListAdapter mAdapter = new NewHouseContactListAdapter(mContext, this, 1);
        lv_contact_info.setAdapter(mAdapter);

        // With no argument data the adapter is left empty instead of failing.
        if (mLVDatas != null) {
            mAdapter.setDatas(mLVDatas);
        }
        return view;
    }

    @Override
    public void onItemClick(int position, Object item, View v) {
        // The item is read from the adapter by position, and the clicked view's id picks the
        // action. Clicks on any other view do nothing.
        NewHouseAgentItem bean = (NewHouseAgentItem) lv_contact_info.getAdapter().getItem(position);
        switch (v.getId()) {
            case R.id.iv_chat:
                ContactUtils.gotoChat(getActivity(), bean.id);
                break;
            case R.id.iv_call:
                goToCall(bean);
                break;
        }
    }

    private void goToCall(NewHouseAgentItem bean) {
        // A null bean, a null mobile or an empty mobile string each produce the no-number toast.
        // Otherwise the single number is passed as a one-element list.
        if (bean != null && bean.mobile != null && bean.mobile.length() > 0) {
            ContactUtils.goToCall(getBaseActivity(), Collections.singletonList(bean.mobile));
        } else {
            ToastUtil.toast(getActivity(), R.string.no_phone_num);
        }
    }

    /**
     * Returns null rather than throwing when the host is not a BaseActivity, since the
     * ClassCastException is caught and logged. goToCall then passes that null on to ContactUtils.
     */
    public BaseActivity getBaseActivity() {
        BaseActivity activity = null;
        try {
            activity = (BaseActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }
}
