/*
 * Shows app version info for a logged-in user and starts an update check. onCreate sends users
 * without stored login info to login; otherwise it binds and fills the version labels. The update
 * button opens a routed dialog with request code 100, and that dialog's result code comes back
 * through onActivityResult as a toast.
 */
package com.telreza.fxb.platform.self;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telreza.fxb.platform.R;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;

@Route("lianjiaatom://about")
public class AboutActivity extends BaseOldActivity {

    @BindView(R.id.auto)
    TextView mTvVersion;

    @BindView(R.id.left)
    TextView mTvVersion2;

    private AgentInfoVo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored login info is the only gate. When it is null the layout is never set and the
        // ButterKnife fields stay unbound, so the early return must come before any view access.
        mUserInfo = BaseSharedPreferences.getInstance().getLoginResultInfo();
        if (mUserInfo == null) {
            BusUtil.goToLogin(mContext);
            return;
        }
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setTitle(R.string.about);
        // With a VERSION_NAME of 2.3.0 this label reads V2.3.0, while the next label formats the
        // same value through the app_version string.
        mTvVersion.setText("V" + Config.VERSION_NAME);
        mTvVersion2.setText(getString(R.string.app_version, Config.VERSION_NAME));
    }

    @OnClick(R.id.update_app)
    public void onCheckUpdate() {
        Router.create("lianjiaatom://common/updateDialog")
                .requestCode(100)
                .navigate(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. 10001 shows the latest_version toast, 10002 shows the
        // load-failure toast, and any other code shows nothing.
        if (resultCode == 10001) {
            ToastUtil.toast(mContext, R.string.latest_version);
        } else if (resultCode == 10002) {
            ToastUtil.toast(mContext, R.string.error_load_data_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
