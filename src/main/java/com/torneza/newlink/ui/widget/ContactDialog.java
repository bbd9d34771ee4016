/*
 * Bottom-styled dialog that shows a grid of contact actions, each drawn as an icon with a label;
 * tapping an item dismisses the dialog and then forwards the click to the listener given to the
 * constructor. onCreate fills the grid from initFunction, initFunctionIcon and initColumns, which
 * subclasses override to change the entries and the column count. The grid then pulls cells
 * through getView and getCount. The label and icon arrays are matched by index, so any override
 * must return two arrays of equal length.
 */
package com.torneza.newlink.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyGridLayout;

public class ContactDialog extends Dialog implements MyGridLayout.GridAdatper, MyGridLayout.OnItemClickListener,
        View.OnClickListener {

    private int[] function;

    private MyGridLayout gl_contact;

    private MyGridLayout.OnItemClickListener onItemClickListener;
    private int screenWidth;

    private int[] function_icon;

    public ContactDialog(Context context, int screenWidth, MyGridLayout.OnItemClickListener onItemClickListener) {
        super(context, R.style.dialog_bottom);
        this.screenWidth = screenWidth;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact);
        gl_contact = (MyGridLayout) this.findViewById(R.id.gl_contact);
        function = initFunction();
        function_icon = initFunctionIcon();
        // The grid's height is a third of the screen width, for example 1080 px gives 360 px, and
        // its width fills the parent.
        int itemWidth = screenWidth / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth);
        this.gl_contact.setLayoutParams(params);
        // Only a positive value is applied, so the base class's 0 leaves the grid's column setting
        // untouched.
        if (initColumns() > 0) {
            gl_contact.setColums(initColumns());
        }
        this.gl_contact.setGridAdapter(this);
        this.gl_contact.setOnItemClickListener(this);
        // A tap on the outer container reaches onClick and only dismisses the dialog.
        this.findViewById(R.id.rl_container).setOnClickListener(this);
        this.setCanceledOnTouchOutside(true);
    }


    protected int[] initFunction() {
        return new int[]{R.string.cydetec_im, R.string.tele, R.string.sms};
    }

    protected int[] initFunctionIcon() {
        return new int[]{R.drawable.icon_contact_im, R.drawable.icon_contact_tele, R.drawable.icon_contact_sms};
    }

    protected int initColumns() {
        return 0;
    }

    @Override
    public void onItemClick(View item, int position) {
        // The dialog is dismissed first, so the listener can open another window without this one
        // still showing.
        dismiss();
        this.onItemClickListener.onItemClick(item, position);
    }

    @Override
    public View getView(int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contact_item, null);
        TextView tv_source = (TextView) view.findViewById(R.id.tv_source);
        ImageView iv_source = (ImageView) view.findViewById(R.id.iv_source);
        tv_source.setText(this.function[index]);
        iv_source.setImageResource(this.function_icon[index]);
        // The tag holds the label's string resource id, so a listener that receives this view can
        // tell which action was picked.
        view.setTag(this.function[index]);
        return view;
    }

    @Override
    public int getCount() {
        // The cell count comes from the label array, so the icon array must be at least as long.
        return this.function.length;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }


}
