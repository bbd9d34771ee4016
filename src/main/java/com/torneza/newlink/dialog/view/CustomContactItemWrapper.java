/*
 * Binds one plain phone entry into a reusable list row showing a numbered label, the number, call
 * and text buttons and a do-not-disturb note. inflateConvertView caches the child views on first
 * use, and fillDataToView fills them from a ContactCustomItemBean, using the row position for the
 * label and the type argument for texting. Unlike the backup row it shows no name, and call taps
 * report the raw number to the optional listener.
 */
package com.torneza.newlink.dialog.view;

import android.content.Context;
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
public class CustomContactItemWrapper extends ListViewBaseWrapper {

    private TextView phone_txt;
    private TextView phone_num;
    private TextView donot_disturb;
    private ImageView contact_tele;
    private ImageView contact_sms;
    private DigOnTelephoneClickListener mDigOnTelephoneClickListener;

    /**
     * The listener may be null; call taps then only dial.
     */
    public CustomContactItemWrapper(Context context,DigOnTelephoneClickListener digOnTelephoneClickListener) {
        super(context);
        this.mDigOnTelephoneClickListener = digOnTelephoneClickListener;
    }

    @Override
    public View inflateConvertView(LayoutInflater inflater, int positon, ViewGroup parent) {
        // Inflates only when no view is cached; later calls return the same view, and a null
        // inflater with nothing cached returns null.
        if (inflater != null && convertView == null) {
            convertView = inflater.inflate(R.layout.view_newhouse_custom_contact_item, parent, false);
            phone_txt = (TextView) convertView.findViewById(R.id.phone_txt);
            phone_num = (TextView) convertView.findViewById(R.id.phone_num);
            contact_tele = (ImageView) convertView.findViewById(R.id.contact_tele);
            contact_sms = (ImageView) convertView.findViewById(R.id.contact_sms);
            donot_disturb = (TextView) convertView.findViewById(R.id.donot_disturb);
        }
        return convertView;
    }

    @Override
    public void fillDataToView(Object data, int position, int type) {
        // Anything other than a ContactCustomItemBean, including null, is ignored and the row
        // keeps its previous content.
        if (data != null && data instanceof ContactCustomItemBean) {
            final ContactCustomItemBean item = (ContactCustomItemBean) data;
            // The label is the phone_txt string filled with the 1-based position, so position 0
            // shows 1 and position 2 shows 3.
            phone_txt.setText(StringUtil.getFromHtmlString(context.getString(R.string.phone_txt), new String[]{"" + (position + 1)}));
            // Channel agents see a masked number, while dialing always uses the full number.
            if (AgentConfig.isFromChannel()) {
                phone_num.setText(ContactUtils.hideNumber(StringUtil.trim(item.telNum)));
            } else {
                phone_num.setText(StringUtil.trim(item.telNum));
            }

            contact_tele.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Both branches dial the same trimmed number; the listener then receives the
                    // untrimmed number.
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
            // Texting is offered for types 0 and 1 outside channel mode; otherwise the icon is
            // hidden.
            if ((type == 0 || type == 1) && !AgentConfig.isFromChannel()) {
                contact_sms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactUtils.goToSms(context, Tools.trimTele(item.telNum));
                    }
                });
            } else {
                contact_sms.setVisibility(View.GONE);
            }
            // is_enable 0 disables the call button and shows the do-not-disturb note; any other
            // value enables it with the themed icon.
            if (item.is_enable == 0) {
                contact_tele.setEnabled(false);
                contact_tele.setImageResource(R.drawable.phone_disable);
                donot_disturb.setVisibility(View.VISIBLE);
            } else {
                contact_tele.setEnabled(true);
                donot_disturb.setVisibility(View.GONE);
                contact_tele.setImageDrawable(ThemeHelper.getDrawable(context, R.attr.theme_drawable_customer_detail_tele));
            }
        }
    }
}
