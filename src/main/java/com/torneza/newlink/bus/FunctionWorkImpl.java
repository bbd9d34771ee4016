/*
 * Implements the FunctionWork contract. Chat requests go straight to ContactUtils. Call requests
 * turn a customer's phone numbers, plus an optional backup number, into entries for a contact
 * picker dialog. When no number is available at all, a toast is shown instead of an empty dialog.
 */
package com.torneza.newlink.bus;

import android.app.Activity;
import android.text.TextUtils;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.dialog.fragment.ContactCustomDialogFragment;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.bus.function.FunctionWork;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.utils.ContactUtils;
import com.cydetec.common.ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionWorkImpl implements FunctionWork {

    @Override
    public void gotoChatWithCheck(String customerName, NewhouseReportUserBean bean) {
        ContactUtils.gotoChat(customerName, bean);
    }

    @Override
    public void goToCall(String customerName, List<PhoneWrap> phone, String backName,
                         String backPhone, int backPhoneIsEnable, Activity activity, DigOnTelephoneClickListener customerDialogCallDigListener) {
        // Self numbers are added first, in the order given, all under the customer's name. A null
        // phone list simply adds nothing.
        List<ContactCustomItemBean> phoneList = new ArrayList<>();
        if (phone != null) {
            for (PhoneWrap phoneWrap : phone) {
                ContactCustomItemBean itemBean = new ContactCustomItemBean(customerName, phoneWrap, ContactCustomItemBean.CONTACT_SELF_TYPE);
                phoneList.add(itemBean);
            }
        }

        // The backup entry carries its own name and backPhoneIsEnable flag, goes last, and is
        // skipped when backPhone is null or empty. Example: two PhoneWraps plus a backup number
        // give a three-entry dialog, while null phones and an empty backPhone give the toast.
        if (!TextUtils.isEmpty(backPhone)) {
            ContactCustomItemBean itemBean = new ContactCustomItemBean(backName, backPhone, backPhoneIsEnable, ContactCustomItemBean.CONTACT_BACK_TYPE);
            phoneList.add(itemBean);
        }

        if (phoneList.size() > 0) {
            // The dialog receives the same click listener the caller passed in, so the caller's
            // analytics hook stays attached to the call actions.
            ContactCustomDialogFragment contactDialog = ContactCustomDialogFragment.newInstance(customerName, phoneList, 1, customerDialogCallDigListener);
            contactDialog.show(activity.getFragmentManager(), "tag");
        } else {
            ToastUtil.toast(MyApplication.getInstance(), R.string.no_phone_num);
        }
    }
}
