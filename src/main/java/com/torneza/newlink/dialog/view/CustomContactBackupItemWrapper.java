/*
 * Binds one contact entry into a reusable list row with a name block, a labelled number, call and
 * text buttons and a do-not-disturb note. inflateConvertView inflates and caches the child views
 * once per wrapper, and fillDataToView then fills them from a ContactCustomItemBean, using the
 * type argument to pick the title and whether texting is offered. Call taps dial the trimmed
 * number and report the raw number to the optional click listener.
 */
package com.torneza.newlink.dialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.DigOnTelephoneClickListener;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.util.Tools;
import com.torneza.newlink.model.bean.ContactCustomItemBean;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.view.ListViewBaseWrapper;
import com.cydetec.common.utils.base.StringUtil;

/**
 * des:拨打电话弹出框-item(联系人)
 */
public class CustomContactBackupItemWrapper extends ListViewBaseWrapper {

    private TextView backupname;
    private TextView phone_txt;
    private TextView phone_num;
    private ImageView contact_tele;
    private ImageView contact_sms;
    private TextView donot_disturb;
    private View ll_back_info;
    private DigOnTelephoneClickListener mDigOnTelephoneClickListener;

    /**
     * The listener may be null; call taps then only dial.
     */
    public CustomContactBackupItemWrapper(Context context,DigOnTelephoneClickListener digOnTelephoneClickListener) {
        super(context);
        this.mDigOnTelephoneClickListener = digOnTelephoneClickListener;
    }

    /**
     * Inflates only when no view is cached; later calls return the same view, and a null inflater
     * with nothing cached returns null.
     */
    @Override
    public View inflateConvertView(LayoutInflater inflater, int positon, ViewGroup parent) {
        if (inflater != null && convertView == null) {
            convertView = inflater.inflate(R.layout.view_newhouse_custom_contact_backup_item, parent, false);
            backupname = (TextView) convertView.findViewById(R.id.backupname);
            phone_txt = (TextView) convertView.findViewById(R.id.phone_txt);
            phone_num = (TextView) convertView.findViewById(R.id.phone_num);
            donot_disturb = (TextView) convertView.findViewById(R.id.donot_disturb);
            contact_tele = (ImageView)convertView.findViewById(R.id.contact_tele);
            contact_sms = (ImageView)convertView.findViewById(R.id.contact_sms);
            ll_back_info = convertView.findViewById(R.id.ll_back_info);
        }
        return convertView;
    }

    @Override
    public void fillDataToView(Object data, int position, int type) {
        // Anything other than a ContactCustomItemBean, including null, is ignored and the row
        // keeps whatever it showed before.
        if (data != null && data instanceof ContactCustomItemBean) {
            final ContactCustomItemBean item = (ContactCustomItemBean) data;
            if (TextUtils.isEmpty(item.name)) {
                ll_back_info.setVisibility(View.GONE);
            } else {
                backupname.setText(item.name);
            }
            // Type 0 picks the plain phone title; any other type picks the backup title.
            if (type == 0) {
                phone_txt.setText(R.string.phone_txt_title);
            } else {
                phone_txt.setText(R.string.back_phone_txt_title);
            }
            // Channel agents see a masked number, while dialing always uses the full number.
            if (AgentConfig.isFromChannel()) {
                phone_num.setText(ContactUtils.hideNumber(StringUtil.trim(item.telNum)));
            } else {
                phone_num.setText(StringUtil.trim(item.telNum));
            }
            if (item.is_enable == 0) {
                contact_tele.setEnabled(false);
                contact_tele.setImageResource(R.drawable.phone_disable);
                donot_disturb.setVisibility(View.VISIBLE);
            } else {
                contact_tele.setEnabled(true);
                contact_tele.setImageDrawable(ThemeHelper.getDrawable(context, R.attr.theme_drawable_customer_detail_tele));
                donot_disturb.setVisibility(View.GONE);
            }
            // Both branches dial the same trimmed number; the listener then receives the untrimmed
            // number.
            contact_tele.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (AgentConfig.isFromChannel()) {
                        ContactUtils.goToCall(context, Tools.trimTele(item.telNum));
                    } else {
                        ContactUtils.goToCall(context, Tools.trimTele(item.telNum));
                    }
                    if (mDigOnTelephoneClickListener != null) {
                        mDigOnTelephoneClickListener.onTelephoneClick(item.telNum);
                    }

                }
            });

            // Texting is offered only for type 0 outside channel mode; otherwise the icon is
            // hidden.
            if (type == 0  && !AgentConfig.isFromChannel()) {
                contact_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactUtils.goToSms(context, Tools.trimTele(item.telNum));
                    }
                });
            } else {
                contact_sms.setVisibility(View.GONE);
            }
        }
    }

}
