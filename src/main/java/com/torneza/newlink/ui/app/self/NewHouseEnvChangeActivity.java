package com.torneza.newlink.ui.app.self;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.UserLoginActivity;
import com.torneza.newlink.ui.app.webview.H5URLConstants;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.UriUtil;

/**
 * Screen for switching server environments. Any switch restarts the app at the login screen in a
 * fresh task.
 */
public class NewHouseEnvChangeActivity extends BaseActivity {

  /**
   * These are bound by NewHouseEnvChangeActivity_ViewBinding, so they must stay non-private and keep these ids.
   */
  @BindView(R.id.tv_titile_name) TextView vTitle;
  @BindView(R.id.env_address) TextView vAddress;
  @BindView(R.id.env_current) TextView vAddrCurrent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_env_change);
    ButterKnife.bind(this);
    vTitle.setText("环境切换");
    final StringBuilder builder = new StringBuilder();
    // Shows the current base URIs. The h5 line lists two bases joined by "或".
    builder.append("mobile: ").append(UriUtil.getMobileUriBase()).append("\n")
        .append("link: ").append(UriUtil.getLinkUriBase()).append("\n")
        .append("h5: ").append(H5URLConstants.getBaseUri()).append(" 或 ").append(H5URLConstants.getMBaseUri());
    vAddrCurrent.setText(builder.toString());
  }

  @OnClick(R.id.btn_back) void back() {
    onBackPressed();
  }

  @OnClick(R.id.env_save) void save() {
    new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
        .setMessage("确定保存这个地址")
        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            changeEnv(0);
          }
        }).setNegativeButton(R.string.cancel, null).show();

  }

  @OnClick(R.id.env_dev) void changeEnv2Dev() {
    new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
        .setMessage("确定切换到开发环境吗")
        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            changeEnv(0);
          }
        }).setNegativeButton(R.string.cancel, null).show();

  }

  @OnClick(R.id.env_qa) void changeEnv2QA() {
    new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
        .setMessage("确定切换到QA测试环境吗")
        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            changeEnv(1);
          }
        }).setNegativeButton(R.string.cancel, null).show();

  }

  @OnClick(R.id.env_preline) void changeEnv2Preline() {
    new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
        .setMessage("确定切换到预线上环境吗")
        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            changeEnv(2);
          }
        }).setNegativeButton(R.string.cancel, null).show();

  }

  /**
   * Codes: 0 sets only the debug flag, 1 sets debug and QA, and 2 sets only preline. The flags are
   * static fields on UriUtil.
   */
  private void changeEnv(int env) {
    switch (env) {
      case 0:
        UriUtil.isDebugEnv = true;
        UriUtil.isQAEnv = false;
        UriUtil.isPrelineEnv = false;
        break;
      case 1:
        UriUtil.isDebugEnv = true;
        UriUtil.isQAEnv = true;
        UriUtil.isPrelineEnv = false;
        break;
      case 2:
        UriUtil.isDebugEnv = false;
        UriUtil.isQAEnv = false;
        UriUtil.isPrelineEnv = true;
        break;
      default:
        vAddress.getText().toString();
    }

    Intent intent = new Intent(this, UserLoginActivity.class);
    // NEW_TASK together with CLEAR_TASK empties the back stack, so no open screen keeps state from
    // the previous environment.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }
}
