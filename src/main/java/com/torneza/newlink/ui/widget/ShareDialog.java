/*
 * Share version of ContactDialog that swaps in share targets with their icons and sets a share
 * title. Without a column argument it shows four entries in four columns. With a positive column
 * count it drops one entry, leaving three, and uses that count for the grid.
 */
package com.torneza.newlink.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyGridLayout;

public class ShareDialog extends ContactDialog {
    int mColumes = 0;

    public ShareDialog(Context context, int screenWidth, MyGridLayout.OnItemClickListener onItemClickListener) {
        super(context, screenWidth, onItemClickListener);
    }

    public ShareDialog(Context context, int screenWidth, MyGridLayout.OnItemClickListener onItemClickListener, int columes) {
        this(context, screenWidth, onItemClickListener);
        // This is assigned after the super constructor, which still works because the overridden
        // init methods are read only in onCreate, and that runs later.
        mColumes = columes;
    }

    @Override
    protected int initColumns() {
        // Always positive, so ContactDialog always applies it; for example, 3 gives 3, while 0 or
        // a negative value gives 4.
        return mColumes > 0 ? mColumes : 4;
    }

    @Override
    protected int[] initFunction() {
        // The label and icon arrays below must keep the same length and order, because
        // ContactDialog pairs them by index.
        return mColumes > 0 ? new int[]{R.string.wechat, R.string.app_name, R.string.sms} : new int[]{R.string.wechat, R.string.wechat_circle, R.string.app_name, R.string.sms};
    }

    @Override
    protected int[] initFunctionIcon() {
        return mColumes > 0 ? new int[]{R.drawable.icon_wechat, R.drawable.icon_contact_im, R.drawable
                .icon_contact_sms} : new int[]{R.drawable.icon_wechat,
                R.drawable.icon_wechat_circle, R.drawable.icon_contact_im, R.drawable.icon_contact_sms};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the layout exists before tv_title is looked up.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.house_detail_share);
    }
}
