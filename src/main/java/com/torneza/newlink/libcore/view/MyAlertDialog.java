/*
 * Builds a dialog from chained setters that fill one AlertDialogInfo, then lays that data out when
 * the dialog is created. Every setter returns this and only stores data. onCreate reads the stored
 * data once, so the setters must be called before the dialog is first shown. onCreate runs icon,
 * buttons, subtitle and message, list, then custom view. Each section is hidden when its data is
 * absent. Button and list clicks first go through an analytics bridge that can consume them. If
 * the bridge does not consume a click, the dialog optionally auto-dismisses and then reports the
 * click to the stored DialogInterface listener.
 */
package com.torneza.newlink.libcore.view;

import android.app.Activity;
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

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.adapter.AlertListAdapter;
import com.torneza.newlink.libcore.base.PluginWindowContext;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.AlertDialogInfo;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Arrays;
import java.util.List;

/**
 * 弹出框，提供类似系统的流式构造方法
 * 可组合的内容：
 * 1、带标题、内容、确定取消按钮
 * 2、带标题和item
 * 3、带pic标题、确定按钮
 * 4、带pic标题、内容、确定按钮
 * 5、带SubTitle、LinearLayout、确定取消按钮
 */
public class MyAlertDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Applies to the positive button and list items only; the negative button always cancels.
     */
    private boolean isAutoDismiss = true;//默认都自动关闭
    /**
     * Holds everything the setters collect; onCreate and the click handlers read it.
     */
    private AlertDialogInfo mAlertDialogInfo = new AlertDialogInfo();


    /**
     * constructor
     */
    public MyAlertDialog(Context context) {
        // The argument must be an Activity; it is wrapped with Entry.getContext() and shown with
        // the current app dialog theme.
        super(new PluginWindowContext((Activity) context, Entry.getContext()), ThemeHelper.getCurrentAppDialogTheme());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each init step needs the views of this layout, so setContentView must come first.
        setContentView(R.layout.dialog_alert);
        initIcon(mAlertDialogInfo);
        initButton(mAlertDialogInfo);
        initMessageDialog(mAlertDialogInfo);
        initListDialog(mAlertDialogInfo);
        initCustomViewDialog(mAlertDialogInfo);
    }

    private void initCustomViewDialog(AlertDialogInfo alertDialogInfo) {
        // The container is made visible first and hidden again only when there is neither a layout
        // id nor a view.
        LinearLayout ll_view_container = (LinearLayout) findViewById(R.id.ll_view_container);
        ll_view_container.setVisibility(View.VISIBLE);
        // A positive layout id takes precedence: if both setView overloads were used, the View
        // object is ignored.
        if (alertDialogInfo.layoutResId > 0) {
            initLayoutDialog(alertDialogInfo,ll_view_container);
        } else if (alertDialogInfo.view != null) {
            initViewLayout(alertDialogInfo, alertDialogInfo.view, ll_view_container);
        } else {
            ll_view_container.setVisibility(View.GONE);
        }
    }

    private void initListDialog(AlertDialogInfo alertDialogInfo) {
        ListView lv_content = (ListView) findViewById(R.id.lv_content);
        lv_content.setVisibility(View.VISIBLE);
        // Items take precedence over an adapter. Both routes share the same listener field, so the
        // last setItems or setAdapter call decides which listener runs.
        if (alertDialogInfo.items != null) {
            initItemDialog(alertDialogInfo, lv_content);
        } else if (alertDialogInfo.adapter != null) {
            initAdapterDialog(alertDialogInfo, alertDialogInfo.adapter, lv_content);
        } else {
            lv_content.setVisibility(View.GONE);
        }
    }

    /**
     * 设置自动关闭
     */
    public void setAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
    }

    private void initMessageDialog(AlertDialogInfo alertDialogInfo) {
        LinearLayout ll_message_container = (LinearLayout) findViewById(R.id.ll_message_container);
        // Both helpers run regardless of order so each TextView gets its own visibility; the
        // container is hidden only when both return false.
        boolean hasTitle = initSubTitle(mAlertDialogInfo);
        boolean hasMessage = initMessage(mAlertDialogInfo);
        if (!hasTitle && !hasMessage) {
            ll_message_container.setVisibility(View.GONE);
        } else {
            ll_message_container.setVisibility(View.VISIBLE);
        }
    }

    private void initItemDialog(AlertDialogInfo alertDialogInfo, ListView lv_content) {
        // Arrays.asList gives a fixed-size list view of the items array without copying it.
        List<CharSequence> data = Arrays.asList(alertDialogInfo.items);
        AlertListAdapter adapter = new AlertListAdapter(getContext());
        adapter.setDatas(data);
        initAdapterDialog(alertDialogInfo, adapter, lv_content);
    }

    private void initAdapterDialog(AlertDialogInfo alertDialogInfo, ListAdapter adapter, ListView lv_content) {
        lv_content.setAdapter(adapter);
        // Item taps reach onItemClick, which passes the tapped position to the listener.
        lv_content.setOnItemClickListener(this);
    }

    private void initLayoutDialog(AlertDialogInfo alertDialogInfo, LinearLayout ll_view_container) {
        // Inflated with the dialog's context and no parent; initViewLayout then adds it at full
        // width and wrap height.
        View view = LayoutInflater.from(getContext()).inflate(alertDialogInfo.layoutResId, null);
        initViewLayout(alertDialogInfo, view, ll_view_container);
    }

    private void initViewLayout(AlertDialogInfo alertDialogInfo, View view, LinearLayout ll_view_container) {
        ll_view_container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void initIcon(AlertDialogInfo alertDialogInfo) {
        ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
        // Zero or a negative id means there is no icon, and the ImageView is then removed from
        // layout.
        if (alertDialogInfo.iconResId > 0) {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(alertDialogInfo.iconResId);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
    }

    private boolean initSubTitle(AlertDialogInfo alertDialogInfo) {
        boolean hasText = false;
        TextView tv_sub_title = (TextView) findViewById(R.id.tv_sub_title);
        // Only null hides the subtitle; an empty CharSequence still shows an empty line and counts
        // as text.
        if (alertDialogInfo.subTitle != null) {
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(alertDialogInfo.subTitle);
            hasText = true;
        } else {
            tv_sub_title.setVisibility(View.GONE);
        }
        return hasText;
    }

    private boolean initMessage(AlertDialogInfo alertDialogInfo) {
        boolean hasText = false;
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        if (alertDialogInfo.message != null) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(alertDialogInfo.message);
            hasText = true;
        } else {
            tv_content.setVisibility(View.GONE);
        }
        return hasText;
    }

    private void initButton(AlertDialogInfo alertDialogInfo) {
        TextView btn_sure = (TextView) findViewById(R.id.btn_sure);
        TextView btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        ImageView iv_divider_vertical = (ImageView) findViewById(R.id.iv_divider_vertical);
        // Counts the buttons that have text. The count chooses the divider and background handling
        // below.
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
        switch (buttonSize) {
            case 0:
                iv_divider_vertical.setVisibility(View.GONE);
                break;
            // Example: only setPositiveButton was called, so the count is 1. btn_cancel is GONE
            // and the divider is hidden. btn_sure stays visible and gets the bottom-row selector
            // background.
            case 1:
                iv_divider_vertical.setVisibility(View.GONE);
                if (btn_sure.getVisibility() == View.VISIBLE) {
                    btn_sure.setBackgroundResource(R.drawable.dialog_item_bottom_selector);
                }
                if (btn_cancel.getVisibility() == View.VISIBLE) {
                    btn_cancel.setBackgroundResource(R.drawable.dialog_item_bottom_selector);
                }
                break;
            // With two buttons the layout's own backgrounds and divider are kept as they are.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // If the analytics bridge returns 1 the click is treated as consumed and nothing below
        // runs.
        if (1 == (AnalyticsEventsBridge.onViewClick(v, this))) return;

        if (v.getId() == R.id.btn_sure) {
            // Dismissal happens before the listener call, so the listener runs with the dialog
            // already dismissed when auto-dismiss is on.
            if (isAutoDismiss) {
                dismiss();
            }
            if (mAlertDialogInfo.positiveButtonListener != null) {
                mAlertDialogInfo.positiveButtonListener.onClick(this, 0);
            }
        } else if (v.getId() == R.id.btn_cancel) {
            // Called regardless of isAutoDismiss, so the negative button always closes the dialog.
            cancel();
            if (mAlertDialogInfo.negativeButtonListener != null) {
                // The positive button reports 0 as the which argument and the negative button
                // reports 1.
                mAlertDialogInfo.negativeButtonListener.onClick(this, 1);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The analytics bridge can consume the tap here as well, which skips both dismissal and
        // the listener.
        if (1 == (AnalyticsEventsBridge.onItemClick(parent, view, position, id))) return;

        if (isAutoDismiss) {
            dismiss();
        }
        if (mAlertDialogInfo.listener != null) {
            // The list position is passed as the which argument, so callers index their own items
            // with it.
            mAlertDialogInfo.listener.onClick(this, position);
        }
    }





    /****************************************************************************************************/
    /*************************************** 外部构造方法  start ****************************************/
    /**
     * 设置icon
     */
    public MyAlertDialog setIcon(int iconResId) {
        mAlertDialogInfo.iconResId = iconResId;
        return this;
    }
    /**
     * 设置子标题
     */
    public MyAlertDialog setSubTitle(int titleId) {
        // The text is resolved through the dialog's context at call time, so the resource must
        // exist in that context.
        mAlertDialogInfo.subTitle = getContext().getText(titleId);
        return this;
    }

    /**
     * 设置子标题
     */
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

    public MyAlertDialog setPositiveButton(int textId,
                                         DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.positiveButtonText = getContext().getText(textId);
        mAlertDialogInfo.positiveButtonListener = listener;
        return this;
    }

    public MyAlertDialog setPositiveButton(CharSequence text,
                                         DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.positiveButtonText = text;
        mAlertDialogInfo.positiveButtonListener = listener;
        return this;
    }

    public MyAlertDialog setNegativeButton(int textId,
                                         DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.negativeButtonText = getContext().getText(textId);
        mAlertDialogInfo.negativeButtonListener = listener;
        return this;
    }

    public MyAlertDialog setNegativeButton(CharSequence text,
                                         DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.negativeButtonText = text;
        mAlertDialogInfo.negativeButtonListener = listener;
        return this;
    }

    /**
     * 设置展示的内容
     */
    public MyAlertDialog setItems(int itemsId,
                                DialogInterface.OnClickListener listener) {
        // The text array is resolved immediately through the dialog's resources and stored like a
        // direct setItems call.
        mAlertDialogInfo.items = getContext().getResources().
                getTextArray(itemsId);
        mAlertDialogInfo.listener = listener;
        return this;
    }

    /**
     * 设置展示的内容
     */
    public MyAlertDialog setItems(CharSequence[] items,
                                DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.items = items;
        mAlertDialogInfo.listener = listener;
        return this;
    }

    /**
     * 设置adapter
     */
    public MyAlertDialog setAdapter(ListAdapter adapter,
                                  DialogInterface.OnClickListener listener) {
        mAlertDialogInfo.adapter = adapter;
        mAlertDialogInfo.listener = listener;
        return this;
    }

    /**
     * 设置view
     */
    public MyAlertDialog setView(int layoutResId) {
        // Must be a positive id to be used; zero or a negative value falls back to the View set by
        // setView(View).
        mAlertDialogInfo.layoutResId = layoutResId;
        return this;
    }

    /**
     * 设置view
     */
    public MyAlertDialog setView(View view) {
        mAlertDialogInfo.view = view;
        return this;
    }
    /*************************************** 外部构造方法  end ****************************************/
    /****************************************************************************************************/
}
