/*
 * Shows a dialog that lists a contact's phone numbers with call and text buttons, plus a chat
 * shortcut that first looks up the user behind the contact's own number. Factory methods pack the
 * name, number list, contact type and user flag into the argument bundle, which onCreate unpacks
 * before onCreateView builds the views. initPhoneDatas moves one backup-type entry out of a copy
 * of the list into a custom list footer and hands the rest to CusomContactListAdapter, while the
 * chat button reads the full, uncopied list. The contact type decides which of chat, texting and
 * the two phone titles appear. One lookup request is held in mUserInfoCall and cancelled on a
 * repeat tap or when the view is destroyed.
 */
package com.torneza.newlink.dialog.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.service.ServiceGenerator;
import com.torneza.newlink.libcore.service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.ui.adapter.CusomContactListAdapter;
import com.torneza.newlink.utils.ContactUtils;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.f.LoaderDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * des:自定义弹出框
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ContactCustomDialogFragment extends LoaderDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreate from getPluginContext and used for dialing, texting, toasts and the adapter.
     */
    private Context mContext;
    private ListView lv_contact_info;
    private String mName;
    /**
     * Decides which controls appear in onCreateView and initPhoneDatas, and is also passed to the
     * adapter.
     */
    private int contactType;// 拨打电话来源类型

    private TextView custom_name;
    private CusomContactListAdapter mAdapter;
    /**
     * Full number list from the arguments, including any backup entry; only a local copy has that
     * entry removed, so getUserInfo still sees every item.
     */
    private List<ContactCustomItemBean> mTeleInfos;
    private ImageView iv_chat;
    private MyProgressBar myProgressBar;
    /**
     * Pending user lookup; replaced on each chat tap and cancelled in onDestroyView.
     */
    private HttpCall<Result<NewhouseReportUserBean>> mUserInfoCall;
    private boolean mIsUser;// 是否是登陆用户
    /**
     * Held only on the instance, not in the argument bundle, and handed to the adapter once in
     * initPhoneDatas.
     */
    private DigOnTelephoneClickListener mDigOnTelephoneClickListener;

    /**
     * Same as the four-argument form with isUser set to false.
     */
    public static ContactCustomDialogFragment newInstance(String name, List<ContactCustomItemBean> telInfo, int type) {
        return  newInstance(name, telInfo,type,false);
    }

    public static ContactCustomDialogFragment newInstance(String name, List<ContactCustomItemBean> teleInfos,
                                                          int contactType,boolean isUser) {
        ContactCustomDialogFragment frg = new ContactCustomDialogFragment();
        Bundle iBundle = new Bundle();
        iBundle.putString("name", name);
        // The cast needs a Serializable list implementation such as ArrayList or it throws
        // ClassCastException; a null list passes through and leaves mTeleInfos null later.
        iBundle.putSerializable("data", (Serializable) teleInfos);
        iBundle.putInt("type", contactType);
        iBundle.putBoolean("isUser", isUser);
        frg.setArguments(iBundle);
        return frg;
    }

    /**
     * 埋点
     */
    public static ContactCustomDialogFragment newInstance(String name, List<ContactCustomItemBean> teleInfos,
                                                          int contactType, DigOnTelephoneClickListener digOnTelephoneClickListener) {
        return newInstance(name, teleInfos, contactType, false, digOnTelephoneClickListener);
    }

    public static ContactCustomDialogFragment newInstance(String name, List<ContactCustomItemBean> teleInfos,
                                                          int contactType,boolean isUser, DigOnTelephoneClickListener digOnTelephoneClickListener) {
        ContactCustomDialogFragment frg = new ContactCustomDialogFragment();
        // The listener is set on the instance rather than stored in the bundle; the remaining
        // arguments are packed exactly as in the four-argument factory.
        frg.setDigOnTelephoneClickListener(digOnTelephoneClickListener);
        Bundle iBundle = new Bundle();
        iBundle.putString("name", name);
        iBundle.putSerializable("data", (Serializable) teleInfos);
        iBundle.putInt("type", contactType);
        iBundle.putBoolean("isUser", isUser);
        frg.setArguments(iBundle);
        return frg;
    }

    /**
     * Prefers the context from Entry and falls back to the host activity when Entry returns null.
     */
    @Override
    public Context getPluginContext() {
        Context c = Entry.getContext();
        return c != null ? c : getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getPluginContext();
        Bundle iBundle = getArguments();
        // Without arguments every field keeps its default: null list and name, type 0 and isUser
        // false, and type 0 still enables chat.
        if (iBundle != null) {
            mTeleInfos = (List<ContactCustomItemBean>) iBundle.getSerializable("data");
            mName = iBundle.getString("name");
            contactType = iBundle.getInt("type");
            mIsUser = iBundle.getBoolean("isUser");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, because Window.requestFeature throws
        // once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater pluginInflater = ThemeHelper.getPluginThemeWrappedInflater(getPluginContext());
        View view = pluginInflater.inflate(R.layout.dialog_newhouse_contact_custom, container, false);
        custom_name = (TextView) view.findViewById(R.id.custom_name);
        lv_contact_info = (ListView) view.findViewById(R.id.lv_contact_info);
        custom_name.setText(mName);
        iv_chat = (ImageView) view.findViewById(R.id.iv_chat);
        // Chat is offered only for types 0, 2 and 3; for any other type the icon is removed from
        // layout.
        if (contactType == 0 || contactType == 2 || contactType == 3) {
            iv_chat.setOnClickListener(this);
        } else {
            iv_chat.setVisibility(View.GONE);
        }

        // Runs after lv_contact_info is bound, because it attaches the footer and the adapter to
        // that list.
        initPhoneDatas(pluginInflater);
        return view;
    }

    /**
     * Copies mTeleInfos, pulls the backup entry out into a hand-built footer row, then feeds the
     * remaining entries to the adapter.
     */
    private void initPhoneDatas(LayoutInflater inflater) {
        ContactCustomItemBean backBean = null;
        // Works on a copy so removing the backup entry leaves mTeleInfos intact for getUserInfo.
        List<ContactCustomItemBean> teleInfos = new ArrayList<ContactCustomItemBean>();
        if (mTeleInfos != null) {
            teleInfos.addAll(mTeleInfos);
        }
        // There is no break, so with several backup-type entries the last one wins and is the only
        // one removed; the earlier ones stay as ordinary rows.
        for (ContactCustomItemBean bean : teleInfos) {
            if (bean.type == ContactCustomItemBean.CONTACT_BACK_TYPE) {
                backBean = bean;
            }
        }
        if (backBean != null) {
            teleInfos.remove(backBean);
            // 用于展示备用电话的PANEL
            View footerView = inflater.inflate(R.layout.view_newhouse_custom_contact_backup_item, null);
            TextView backupname = (TextView) footerView.findViewById(R.id.backupname);
            TextView phone_txt = (TextView) footerView.findViewById(R.id.phone_txt);
            final TextView phone_num = (TextView) footerView.findViewById(R.id.phone_num);
            TextView donot_disturb = (TextView) footerView.findViewById(R.id.donot_disturb);
            ImageView contact_tele = (ImageView) footerView.findViewById(R.id.contact_tele);
            ImageView contact_sms = (ImageView) footerView.findViewById(R.id.contact_sms);
            View ll_back_info = footerView.findViewById(R.id.ll_back_info);
            final ContactCustomItemBean finalBackBean = backBean;
            // With no name the name block is hidden and the row gets 15dp side margins instead;
            // the cast assumes item_container sits in a LinearLayout, and the params are edited in
            // place before the footer is attached, so they take effect at first layout.
            if (TextUtils.isEmpty(backBean.name)) {
                ll_back_info.setVisibility(View.GONE);
                View contentView = footerView.findViewById(R.id.item_container);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 15), 0, DensityUtil.dip2px(getActivity(), 15), 0);
            } else {
                backupname.setText(StringUtil.trim(backBean.name));
            }

            // Type 0 uses the plain phone title; every other type uses the backup title.
            if (contactType == 0) {
                phone_txt.setText(R.string.phone_txt_title);
            } else {
                phone_txt.setText(R.string.back_phone_txt_title);
            }
            // Channel agents see the number masked by hideNumber, but the call and text actions
            // below still use the full number.
            if (AgentConfig.isFromChannel()) {
                phone_num.setText(ContactUtils.hideNumber(StringUtil.trim(backBean.telNum)));
            } else {
                phone_num.setText(StringUtil.trim(backBean.telNum));
            }
            // is_enable 0 disables the call button and shows the do-not-disturb note; any other
            // value enables it and hides the note.
            if (backBean.is_enable == 0) {
                contact_tele.setEnabled(false);
                contact_tele.setImageResource(R.drawable.phone_disable);
                donot_disturb.setVisibility(View.VISIBLE);
            } else {
                contact_tele.setEnabled(true);
                contact_tele.setImageDrawable(ThemeHelper.getDrawable(getPluginContext(), R.attr.theme_drawable_customer_detail_tele));
                donot_disturb.setVisibility(View.GONE);
            }
            // Dials the stored number after trimTele and does not notify
            // mDigOnTelephoneClickListener.
            contact_tele.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ContactUtils.goToCall(mContext, Tools.trimTele(finalBackBean.telNum));
                }
            });
            // Texting is offered for types 0 and 1 and never in channel mode; otherwise the icon
            // is hidden.
            if ((contactType == 0 || contactType == 1) && !AgentConfig.isFromChannel()) {
                contact_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactUtils.goToSms(mContext, Tools.trimTele(finalBackBean.telNum));
                    }
                });
            } else {
                contact_sms.setVisibility(View.GONE);
            }
            // Added before setAdapter, which ListView requires on releases before KitKat.
            lv_contact_info.addFooterView(footerView);
        }

        mAdapter = new CusomContactListAdapter(mContext, contactType);
        mAdapter.setDigOnTelephoneClickListener(mDigOnTelephoneClickListener);
        lv_contact_info.setAdapter(mAdapter);
        // With a null argument list the adapter gets no data and only the footer-less empty list
        // shows.
        if (mTeleInfos != null) {
            mAdapter.setDatas(teleInfos);
        }
    }

    /**
     * Only the chat icon registers this listener, so no other id reaches here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_chat) {
            getUserInfo();
        }
    }

    /**
     * Finds the first self-type entry with a non-empty number and requests the user behind that
     * number; with no such entry the tap does nothing.
     */
    private void getUserInfo() {

        ContactCustomItemBean userBean = null;
        if (mTeleInfos != null && mTeleInfos.size() > 0) {
            for (ContactCustomItemBean itemBean : mTeleInfos) {
                if (itemBean.type == ContactCustomItemBean.CONTACT_SELF_TYPE) {// 手机号
                    if (!TextUtils.isEmpty(itemBean.telNum)) {
                        userBean = itemBean;
                        break;
                    }
                }
            }
        }

        if (userBean != null) {
            // Cancels any earlier lookup before the reference is replaced, so repeated taps do not
            // leave an untracked request.
            if (mUserInfoCall != null) {
                mUserInfoCall.cancel();
            }
            mUserInfoCall = ServiceGenerator.createService(CoreApi.class).getNewHouseUserInfo(userBean.telNum);
            mUserInfoCall.enqueue(new SimpleCallBackAdapter<Result<NewhouseReportUserBean>>() {
                @Override
                public void onResponse(Result<NewhouseReportUserBean> entity, Response<?> response, Throwable throwable) {
                    if (myProgressBar == null && getActivity() != null) {
                        myProgressBar = new MyProgressBar(getActivity());
                    }
                    if (myProgressBar != null) {
                        myProgressBar.dismiss();
                    }
                    // entity.data is read only once isSuccess() passes; a failure, or success with
                    // no data, shows the busy-network toast, and chat opens with the inverse of
                    // mIsUser.
                    if (isSuccess() && entity.data != null) {
                        ContactUtils.gotoChat(!mIsUser,mName, entity.data);
                    } else {
                        ToastUtil.toast(mContext, R.string.newhouse_net_busy);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending lookup and dismisses any progress bar before super tears the view
        // down.
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        if (myProgressBar != null) {
            myProgressBar.dismiss();
        }
        super.onDestroyView();
    }
    /**
     * Must be called before the views are built, because initPhoneDatas copies the listener into
     * the adapter only once.
     */
    public void setDigOnTelephoneClickListener(DigOnTelephoneClickListener digOnTelephoneClickListener) {
        this.mDigOnTelephoneClickListener = digOnTelephoneClickListener;
    }
}
