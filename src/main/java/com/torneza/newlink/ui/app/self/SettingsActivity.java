/*
 * Shows the settings screen: sound and vibration switches, the auto-reply status, and entries to
 * the auto-reply and blocked-list screens. The switches are loaded from PersonalConfigSP and
 * written back to it on each change. The auto-reply label is read again on every resume.
 */
package com.torneza.newlink.ui.app.self;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.config.PersonalConfigSP;
import com.torneza.newlink.ui.base.BaseActivity;

public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private LinearLayout btn_back;
    private RelativeLayout rl_auto_reply;
    private RelativeLayout rl_blocked_list;
    private CheckBox cb_voice;
    private CheckBox cb_vibration;
    private TextView tv_auto_reply_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
    }

    private void initView() {
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        cb_voice = (CheckBox) findViewById(R.id.cb_voice);
        // Listeners are attached before the stored values are applied. Because of that, setChecked
        // below can fire onCheckedChanged, which only writes the same stored value back.
        cb_voice.setOnCheckedChangeListener(this);
        cb_vibration = (CheckBox) findViewById(R.id.cb_vibration);
        cb_vibration.setOnCheckedChangeListener(this);

        cb_voice.setChecked(PersonalConfigSP.getInstance().getSoundSwitcher());
        cb_vibration.setChecked(PersonalConfigSP.getInstance().getVibrateSwitcher());

        rl_auto_reply = (RelativeLayout) findViewById(R.id.rl_auto_reply);
        rl_auto_reply.setOnClickListener(this);
        rl_blocked_list = (RelativeLayout) findViewById(R.id.rl_blocked_list);
        rl_blocked_list.setOnClickListener(this);
        tv_auto_reply_status = (TextView) findViewById(R.id.tv_auto_reply_status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, not only on create, so returning from AutoReplyActivity shows
        // any change made there.
        updateReplyStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateReplyStatus() {
        if (PersonalConfigSP.getInstance().getAutoReplySwitcher()) {
            tv_auto_reply_status.setText(getString(R.string.opened));
        } else {
            tv_auto_reply_status.setText(getString(R.string.not_open));
        }
    }

    /**
     * The activity is the click listener for the back button and both rows; any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_auto_reply:
                goToOthers(AutoReplyActivity.class);
                break;
            case R.id.rl_blocked_list:
                goToOthers(BlockedListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Each toggle is saved at once with no separate save step, so leaving the screen keeps
     * whatever was last checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_voice:
                PersonalConfigSP.getInstance().setSoundSwitcher(isChecked);
                break;
            case R.id.cb_vibration:
                PersonalConfigSP.getInstance().setVibrateSwitcher(isChecked);
                break;
            default:
                break;
        }
    }
}
