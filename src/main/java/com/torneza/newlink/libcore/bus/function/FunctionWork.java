/*
 * Declares two calls one module offers the others. One starts a phone call to a customer from a
 * list of phones, reporting the click to an analytics listener. The other opens a chat with a
 * receiver after a check.
 */
package com.torneza.newlink.libcore.bus.function;

import android.app.Activity;

import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.model.bean.NewhouseReportUserBean;
import com.torneza.newlink.libcore.model.bean.PhoneWrap;

import java.util.List;

public interface FunctionWork {


    void goToCall(String customerId,List<PhoneWrap> stringPhoneSet,String dealId,String phoneType,int callDigClickEvent,Activity activity, DigOnTelephoneClickListener mCallListener);


    void gotoChatWithCheck(String receiverId, NewhouseReportUserBean userBean);
}
