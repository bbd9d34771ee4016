/*
 * Shows every phone entry except the first as an editable row with a number field, a type label
 * and a delete button. Each row writes typed text straight back into its PhoneForm. Type selection
 * and deletion go to the OnHandlePhoneListener with the entry's index in the full list, which is
 * the row position plus one. When there are fewer than two entries, no rows are shown.
 */
package com.torneza.newlink.ui.app.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.fulllist.FullListAdapter;
import com.torneza.newlink.model.bean.PhoneForm;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class AddContactWayAdapter extends FullListAdapter<PhoneForm> {

    /**
     * May be null, in which case the type and delete clicks do nothing.
     */
    private OnHandlePhoneListener mOnHandlePhoneListener;

    public AddContactWayAdapter(Context context, OnHandlePhoneListener onHandlePhoneListener) {
        super(context);
        this.mOnHandlePhoneListener = onHandlePhoneListener;
        context.getResources().getStringArray(R.array.phone_type);
    }

    @Override
    public int getCount() {
        // The first entry is left out of the rows: three entries give a count of 2, while one
        // entry or a null list gives 0.
        return mInfos != null && mInfos.size() >= 2 ? mInfos.size() - 1 : 0;
    }


    @Override
    public PhoneForm getItem(int position) {
        // Row positions are shifted past the first entry, so position 0 reads mInfos.get(1); the
        // size check keeps this in step with getCount.
        return mInfos != null && mInfos.size() >= 2 ? mInfos.get(position+1) : null;
    }

    @Override
    public View getView(ViewGroup parent,final int position,final PhoneForm info) {
        // A new row is inflated on every call, so each text watcher below is attached to a fresh
        // EditText only.
        View view = mInflate.inflate(R.layout
                .item_add_contact_way, parent, false);
        ImageView btnDeletePhone = findViewById(view,R.id.btn_delete_phone);
        final TextView tvPhoneType = findViewById(view,R.id.tv_phone_type);
        EditText etPhoneNum = findViewById(view,R.id.et_phone_num);
        // The text is filled before the watcher is added, so filling it does not trigger a
        // write-back.
        etPhoneNum.setText(info.phone);
        etPhoneNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Typing updates the PhoneForm held in the adapter's list, so the list always
                // holds the latest input without a separate save step.
                info.phone = s;
            }
        });


        tvPhoneType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click is consumed here and the listener
                // is not called.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (mOnHandlePhoneListener != null) {
                    // Adding 1 turns the row position back into the index in the full list,
                    // matching getItem's shift.
                    mOnHandlePhoneListener.selectPhoneType(tvPhoneType, position + 1, info);
                }
            }
        });
        tvPhoneType.setText(getTypeStr(info.type));

        btnDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                if (mOnHandlePhoneListener != null) {
                    // Passes the same full-list index as selectPhoneType, so the listener can
                    // remove that entry from the list.
                    mOnHandlePhoneListener.deletePhone(position + 1, info);
                }
            }
        });
        return view;
    }

    /**
     * Maps a phone type code to its label. Codes 2 and 3 give a single string, while 1, 4 and 5
     * join the default string and a second string with "/". Any unlisted code, such as 0 or 9,
     * falls back to the same label as code 1.
     */
    private String getTypeStr(int type) {
        String typeStr;
        switch (type) {
            case 1:
                typeStr = UIUtil.getString(mContext, R.string.enter_customer_phone_default) + "/" + UIUtil.getString(mContext, R.string.enter_customer_phone_local);
                break;
            case 2:
                typeStr = UIUtil.getString(mContext, R.string.enter_customer_phone_live_hosue);
                break;
            case 3:
                typeStr = UIUtil.getString(mContext, R.string.enter_customer_phone_office);
                break;
            case 4:
                typeStr = UIUtil.getString(mContext, R.string.enter_customer_phone_default) + "/" + UIUtil.getString(mContext, R.string.enter_customer_phone_hongkang);
                break;
            case 5:
                typeStr = UIUtil.getString(mContext, R.string.enter_customer_phone_default) + "/" + UIUtil.getString(mContext, R.string.enter_customer_phone_remote);
                break;
            default:
                typeStr = UIUtil.getString(mContext, R.string.enter_customer_phone_default) + "/" + UIUtil.getString(mContext, R.string.enter_customer_phone_local);
                break;
        }
        return typeStr;
    }

    /**
     * Receives row actions. Each position it is given is an index into the full list, including
     * the first entry that has no row.
     */
    public interface OnHandlePhoneListener {

        void selectPhoneType(TextView textView, final int position, PhoneForm phoneForm);

        void deletePhone(final int position, PhoneForm item);

    }
}
