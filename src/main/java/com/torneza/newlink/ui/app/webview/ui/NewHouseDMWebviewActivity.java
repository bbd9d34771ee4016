/*
 * Extends the base web view screen to show a page opened from the parent's DM-scheme branch, with
 * a header action that opens a preview. It keeps the project, dynamic and agent ids plus the url2
 * preview URL from the extras, and forwards them to the share screen when the right header area is
 * tapped.
 */
package com.torneza.newlink.ui.app.webview.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyTextView;

public class NewHouseDMWebviewActivity extends NewHouseBaseWebviewActivity {

    private String projectId;
    private LinearLayout btn_msg;
    private String dynamicId;
    private String agId;
    private TextView mRightView;
    private String mJumpUrl;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Unlike the parent, this reads the bundle without a null check, so the extras must be
        // present.
        super.initIntentData(bundle);
        projectId = bundle.getString("projectId");
        dynamicId = bundle.getString("dynamicId");
        agId = bundle.getString("agId");
        mJumpUrl = bundle.getString("url2");
    }

    /**
     * The parent's onCreate runs this version, so a fixed preview label is shown in place of the
     * value passed in.
     */
    protected void addRightView(String value) {
        btn_msg = findViewByIdExt(R.id.btn_msg);
        btn_msg.setOnClickListener(this);
        mRightView = new MyTextView(this);
        mRightView.setText(getString(R.string.newhouse_generate_DM));
        mRightView.setTextColor(getResources().getColor(R.color.white));
        mRightView.setTextSize(15);
        btn_msg.addView(mRightView);
    }

    @Override
    public void onClick(View view) {
        // The parent handles the back button first. For the right area, fromType 1 and the stored
        // ids are sent on.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_msg:
                Bundle iBundle = new Bundle();
                iBundle.putString("name", getString(R.string.newhouse_DM_preview));
                iBundle.putInt("fromType", 1);
                iBundle.putString("url", mJumpUrl);
                iBundle.putString("projectId", projectId);
                iBundle.putString("dynamicId", dynamicId);
                iBundle.putString("agId", agId);
                goToOthers(NewHouseShareWebviewActivity.class, iBundle);
                break;
            default:
                break;
        }
    }
}
