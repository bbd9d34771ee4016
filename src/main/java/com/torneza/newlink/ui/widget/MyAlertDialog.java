/*
 * Alert dialog configured through chained setters that store text, icon, buttons, list data and a
 * custom view in an AlertDialogInfo. No view is touched until onCreate, which shows or hides each
 * section depending on which fields are set. Setters therefore only take effect if they are called
 * before the dialog is first created. Button and list clicks come back through onClick and
 * onItemClick, which may dismiss the dialog and then call the DialogInterface listeners stored by
 * the setters. The message area, the list and the custom view can all appear together.
 */
package com.torneza.newlink.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.AlertDialogInfo;
import com.torneza.newlink.libcore.adapter.AlertListAdapter;

import java.util.Arrays;
import java.util.List;

public class MyAlertDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private AlertDialogInfo mAlertDialogInfo;

    /**
     * When true, which is the default, positive-button and list clicks dismiss before their
     * listener runs. The negative button cancels no matter what this is set to.
     */
    private boolean isAutoDismiss = true;

    public MyAlertDialog(Context context) {
        super(context, R.style.dialog);
        mAlertDialogInfo = new AlertDialogInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        // Each init step reads only mAlertDialogInfo and changes only its own views, so their
        // order does not change the result.
        initIcon(mAlertDialogInfo);
        initButton(mAlertDialogInfo);
        initMessageDialog(mAlertDialogInfo);
        initListDialog(mAlertDialogInfo);
        initCustomViewDialog(mAlertDialogInfo);
    }

    private void initCustomViewDialog(AlertDialogInfo alertDialogInfo) {
        LinearLayout ll_view_container = (LinearLayout) findViewById(R.id.ll_view_container);
        // The container starts visible and is hidden only when neither a layout id nor a view is
        // set. If both are set, the layout id wins.
        ll_view_container.setVisibility(View.VISIBLE);
        if (alertDialogInfo.layoutResId > 0) {
            initLayoutDialog(alertDialogInfo, ll_view_container);
        } else if (alertDialogInfo.view != null) {
            initViewLayout(alertDialogInfo, alertDialogInfo.view, ll_view_container);
        } else {
            ll_view_container.setVisibility(View.GONE);
        }
    }

    private void initListDialog(AlertDialogInfo alertDialogInfo) {
        ListView lv_content = (ListView) findViewById(R.id.lv_content);
        // Items take precedence over an adapter. Both share one listener field, so whichever of
        // setItems or setAdapter was called last decides the listener.
        lv_content.setVisibility(View.VISIBLE);
        if (alertDialogInfo.items != null) {
            initItemDialog(alertDialogInfo, lv_content);
        } else if (alertDialogInfo.adapter != null) {
            initAdapterDialog(alertDialogInfo, alertDialogInfo.adapter, lv_content);
        } else {
            lv_content.setVisibility(View.GONE);
        }
    }

    public void setAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
    }

    private void initMessageDialog(AlertDialogInfo alertDialogInfo) {
        LinearLayout ll_message_container = (LinearLayout) findViewById(R.id.ll_message_container);
        // The container stays visible if either part is set; for example, a message with no
        // subtitle shows the container with only the subtitle hidden.
        boolean hasTitle = initSubTitle(mAlertDialogInfo);
        boolean hasMessage = initMessage(mAlertDialogInfo);
        if (hasTitle || hasMessage) {
            ll_message_container.setVisibility(View.VISIBLE);
        } else {
            ll_message_container.setVisibility(View.GONE);
        }
    }


    private void initItemDialog(AlertDialogInfo alertDialogInfo, ListView lv_content) {
        // Arrays.asList wraps the array without copying it. The adapter path is reused so that
        // plain item lists also report clicks through onItemClick.
        List<CharSequence> data = Arrays.asList(alertDialogInfo.items);
        AlertListAdapter adapter = new AlertListAdapter(getContext());
        adapter.setDatas(data);
        initAdapterDialog(alertDialogInfo, adapter, lv_content);
    }

    private void initAdapterDialog(AlertDialogInfo alertDialogInfo, ListAdapter adapter, ListView lv_content) {
        lv_content.setAdapter(adapter);
        // The list position received in onItemClick is passed unchanged to the stored listener as
        // its which argument.
        lv_content.setOnItemClickListener(this);
    }

    private void initLayoutDialog(AlertDialogInfo alertDialogInfo, LinearLayout ll_view_container) {
        // Inflating with a null root drops the root's own layout params; initViewLayout applies
        // match-parent width and wrap-content height instead.
        View view = LayoutInflater.from(getContext()).inflate(alertDialogInfo.layoutResId, null);
        initViewLayout(alertDialogInfo, view, ll_view_container);
    }

    private void initViewLayout(AlertDialogInfo alertDialogInfo, View view, LinearLayout ll_view_container) {
        // A view passed to setView must not already have a parent, or addView throws
        // IllegalStateException.
        ll_view_container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    private void initIcon(AlertDialogInfo alertDialogInfo) {
        ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
        // Only a positive resource id shows the icon; 0 or a negative value hides it.
        if (alertDialogInfo.iconResId > 0) {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(alertDialogInfo.iconResId);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
    }

    private boolean initSubTitle(AlertDialogInfo alertDialogInfo) {
        boolean isShow = false;
        TextView tv_sub_title = (TextView) findViewById(R.id.tv_sub_title);
        // Any non-null subtitle shows the row, even an empty one.
        if (alertDialogInfo.subTitle != null) {
            isShow = true;
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(alertDialogInfo.subTitle);
        } else {
            tv_sub_title.setVisibility(View.GONE);
        }
        return isShow;
    }

    private boolean initMessage(AlertDialogInfo alertDialogInfo) {
        boolean isShow = false;
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        if (alertDialogInfo.message != null) {
            isShow = true;
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(alertDialogInfo.message);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        return isShow;
    }

    private void initButton(AlertDialogInfo alertDialogInfo) {
        TextView btn_sure = (TextView) findViewById(R.id.btn_sure);
        TextView btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        ImageView iv_divider_vertical = (ImageView) findViewById(R.id.iv_divider_vertical);
        // Counts the buttons that have text, which then decides the footer styling below.
        int buttonSize = 0;
        if (alertDialogInfo.positiveButtonText != null) {
            buttonSize++;
            btn_sure.setText(alertDialogInfo.positiveButtonText);
            btn_sure.setOnClickListener(this);
        } else {
            btn_sure.setVisibility(View.GONE);
        }
        if (alertDialogInfo.negativeButtonText != null) {
            buttonSize++;
            btn_cancel.setText(alertDialogInfo.negativeButtonText);
            btn_cancel.setOnClickListener(this);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        // With zero or one button the vertical divider is hidden. For example, if only positive
        // text is set, buttonSize is 1 and the lone button gets the bottom item selector. Two
        // buttons keep the layout's defaults.
        switch (buttonSize) {
            case 0:
                iv_divider_vertical.setVisibility(View.GONE);
                break;
            case 1:
                iv_divider_vertical.setVisibility(View.GONE);
                // Visibility shows which button remains, since the button without text was set to
                // GONE above.
                if (btn_sure.getVisibility() == View.VISIBLE) {
                    btn_sure.setBackgroundResource(R.drawable.dialog_item_bottom_selector);
                }
                if (btn_cancel.getVisibility() == View.VISIBLE) {
                    btn_cancel.setBackgroundResource(R.drawable.dialog_item_bottom_selector);
                }
                break;
            case 2:
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // On the positive button, the dialog dismisses first if auto-dismiss is on, and
                // then the listener is called with which = 0.
                if (isAutoDismiss) {
                    dismiss();
                }
                if (mAlertDialogInfo.positiveButtonListener != null) {
                    mAlertDialogInfo.positiveButtonListener.onClick(MyAlertDialog.this, 0);
                }
                break;
            case R.id.btn_cancel:
                // cancel() also runs any OnCancelListener set on the dialog and dismisses it
                // before the negative listener gets which = 1.
                cancel();
                if (mAlertDialogInfo.negativeButtonListener != null) {
                    mAlertDialogInfo.negativeButtonListener.onClick(MyAlertDialog.this, 1);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same order as the positive button: optional dismiss first, then the listener with the
        // clicked position.
        if (isAutoDismiss) {
            dismiss();
        }
        if (mAlertDialogInfo.listener != null) {
            mAlertDialogInfo.listener.onClick(this, position);
        }
    }

    /**
     * Every setter returns this so that calls can be chained before show().
     */
    public MyAlertDialog setIcon(int iconResId) {
        mAlertDialogInfo.iconResId = iconResId;
        return this;
    }

    /**
     * The resource overloads resolve text straight away through getContext(), so they store the
     * same CharSequence the direct overloads would.
     */
    public MyAlertDialog setSubTitle(int titleId) {
        mAlertDialogInfo.subTitle = getContext().getText(titleId);
        return this;
    }

    public MyAlertDialog setSubTitle(CharSequence title) {
        mAlertDialogInfo.subTitle = title;
        return this;
    }

    public MyAlertDialog setMessage(int messageId) {
        mAlertDialogInfo.message = getContext().getText(messageId);
        return this;
    }

    public MyAlertDialog setMessage(CharSequence message) {
        mAlertDialogInfo.message = message;
        return this;
    }

    /**
     * Null text leaves this button hidden. A null listener still shows the button, which then only
     * dismisses.
     */
    public MyAlertDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.positiveButtonText = getContext().getText(textId);
        mAlertDialogInfo.positiveButtonListener = listener;
        return this;
    }

    public MyAlertDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.positiveButtonText = text;
        mAlertDialogInfo.positiveButtonListener = listener;

        return this;
    }

    public MyAlertDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.negativeButtonText = getContext().getText(textId);
        mAlertDialogInfo.negativeButtonListener = listener;
        return this;
    }

    public MyAlertDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.negativeButtonText = text;
        mAlertDialogInfo.negativeButtonListener = listener;
        return this;
    }

    /**
     * Shares the listener field with setAdapter, and items win over an adapter in initListDialog.
     */
    public MyAlertDialog setItems(int itemsId, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.items = getContext().getResources().getTextArray(itemsId);
        mAlertDialogInfo.listener = listener;
        return this;
    }

    public MyAlertDialog setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.items = items;
        mAlertDialogInfo.listener = listener;
        return this;
    }

    public MyAlertDialog setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.adapter = adapter;
        mAlertDialogInfo.listener = listener;
        return this;
    }

    /**
     * A positive layout id here takes precedence over a view given to setView(View).
     */
    public MyAlertDialog setView(int layoutResId) {
        mAlertDialogInfo.layoutResId = layoutResId;
        return this;
    }

    public MyAlertDialog setView(View view) {
        mAlertDialogInfo.view = view;
        return this;
    }


}
