/*
 * Bottom-styled dialog offering four choices. Every tap, including one on the outer container,
 * dismisses the dialog first; the four choice views then call the matching IResetActionListener
 * method.
 */
package com.torneza.newlink.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.itf.IResetActionListener;

/**
 * 更改房源状态弹窗对话框
 */
public class ResetHouseStateDialog extends Dialog implements View.OnClickListener {

    private Activity context;

    private IResetActionListener shareListener;

    public ResetHouseStateDialog(Activity context,
                                 IResetActionListener shareListener) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        // The listener is called in onClick without a null check, so it must not be null.
        this.shareListener = shareListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_reset_house_state);

        TextView tv_recorded = (TextView) this.findViewById(R.id.tv_recorded);
        TextView tv_repeat = (TextView) this.findViewById(R.id.tv_repeat);
        TextView tv_pendding = (TextView) this.findViewById(R.id.tv_pendding);
        TextView tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);

        tv_recorded.setOnClickListener(this);
        tv_repeat.setOnClickListener(this);
        tv_pendding.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // The container has no case of its own in onClick, so it falls through to default and only
        // dismisses.
        this.findViewById(R.id.rl_container).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means the dialog is already closed when a callback runs,
        // whichever view was tapped.
        this.dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.shareListener.cancel();
                break;
            case R.id.tv_recorded:
                this.shareListener.recordedSE();
                break;
            case R.id.tv_repeat:
                this.shareListener.repeatSE();
                break;
            case R.id.tv_pendding:
                this.shareListener.pendding();
                break;
            default:
                break;
        }
    }
}
