/*
 * Hosts a screen that runs in one of two modes, registration or password reset, chosen by the
 * integer newInstance puts in the arguments and onAttach reads back. onCreateView binds the views,
 * creates the presenter and shapes the layout for the mode. One text watcher then keeps the submit
 * and get-code buttons enabled or disabled as the user types. Clicks build request objects and
 * hand them to the presenter, which reports back through the View callbacks below. Those callbacks
 * drive the countdown text, toasts, the update dialog and navigation. After a successful
 * registration, loadConfigInfo is called once the update dialog returns.
 */
package com.telreza.fxb.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telreza.fxb.login.R;
import com.telreza.fxb.login.activity.CityListActivity;
import com.telreza.fxb.login.dialog.AppUpdateDialog;
import com.telreza.fxb.login.model.AppGetAuthCode;
import com.telreza.fxb.login.model.AppLoginRequest;
import com.telreza.fxb.login.model.LoginResultInfo;
import com.telreza.fxb.login.model.ResetPasswordRequest;
import com.com.homelink.newlink.libbase.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.base.BaseOldFragment;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.CommonTextView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DensityUtil;

/**
 * 类描述：注册/找回密码Fragment
 */

public class RegisterFindPasswordFragment extends BaseOldFragment implements RegisterFindPasswordContract.View {

    public static final String TAG = RegisterFindPasswordFragment.class.getName();

    private static final String EXTRA_KEY = "extra_key";
    /**
     * Mode values for newInstance; every branch in this class treats any value other than
     * TYPE_REGISTER as find-password mode.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FIND_PASSWORD = 2;

    /**
     * Request codes that onActivityResult uses to tell the city picker's result from the update
     * dialog's.
     */
    private static final int REQUEST_CODE_SELECT_CITY = 1;
    private static final int REQUEST_CODE_UPGRADE = 2;

    @BindView(R.id.tv_city)
    CommonTextView mTvCity;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_auth_code)
    EditText mEtAuthCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    CommonTextView mBtnLogin;
    @BindView(R.id.tv_get_auth_code)
    CommonTextView mTvGetAuthcode;
    @BindView(R.id.tv_title)
    CommonTextView mTvTitle;
    @BindView(R.id.tv_city_tip)
    CommonTextView mTvCityTip;
    @BindView(R.id.tv_city_divider)
    ImageView mIvCityDivider;
    @BindView(R.id.tv_phone_tip)
    CommonTextView mTvPhoneTip;

    /**
     * Overwritten in onAttach from the arguments before any view is built.
     */
    private int mCurrentType = TYPE_REGISTER;
    /**
     * Filled from the city picker's result and sent only with register requests; it stays 0 if no
     * city was ever picked.
     */
    private long mCityId;
    /**
     * Non-null only after registerSuccess; it decides whether returning from the update dialog
     * loads config info.
     */
    private LoginResultInfo mLoginResultInfo;
    private AppGetAuthCode mAuthCode;
    private AppLoginRequest mLoginRequest;
    private ResetPasswordRequest mPasswordRequest;

    /**
     * Assigned only through setPresenter, so every presenter call below is null-checked.
     */
    private RegisterFindPasswordContract.Presenter mPresenter;

    private Unbinder unbinder;

    /**
     * Puts the mode in the arguments Bundle rather than in a field, so onAttach can read it back.
     */
    public static RegisterFindPasswordFragment newInstance(int type) {
        RegisterFindPasswordFragment fragment = new RegisterFindPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getInt returns 0 for a missing key, and 0 falls into the find-password branches.
        mCurrentType = getArguments().getInt(EXTRA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_register_find_password, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        new RegisterFindPasswordPresenter(mActivity, this);
        initView();
        initListener();
        return contentView;
    }

    private void initView() {
        // The phone label's top margin makes up for the city row: 25dp below the visible row in
        // register mode, 40dp when the row is gone.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvPhoneTip.getLayoutParams();
        if (mCurrentType == TYPE_REGISTER) {
            mTvTitle.setText(R.string.register_account);
            mEtPassword.setHint(R.string.please_input_password);
            mBtnLogin.setText(R.string.register);
            mTvCityTip.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mIvCityDivider.setVisibility(View.VISIBLE);
            params.topMargin = DensityUtil.dip2px(mActivity, 25);
        } else {
            mTvTitle.setText(R.string.find_password);
            mEtPassword.setHint(R.string.please_input_new_password_hint);
            mBtnLogin.setText(R.string.submit);
            mTvCityTip.setVisibility(View.GONE);
            mTvCity.setVisibility(View.GONE);
            mIvCityDivider.setVisibility(View.GONE);
            params.topMargin = DensityUtil.dip2px(mActivity, 40);
        }
        mTvPhoneTip.setLayoutParams(params);
        // The get-code button starts disabled; the watcher enables it once the phone field holds
        // 11 characters.
        getAuthCodeStatus(false);
    }

    private void initListener() {
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                // Register mode also needs city text. For example, an empty city, an 11-character
                // phone and a 10-character password leave the button disabled in register mode but
                // enable it in find-password mode.
                mBtnLogin.setEnabled((mCurrentType == TYPE_REGISTER && mTvCity.length() > 0 || mCurrentType != TYPE_REGISTER)
                        && mEtPhone.length() == 11 && mEtPassword.length() >= 8);
                // While a code countdown is running, mHasGetAuthCode keeps this false, so typing
                // cannot re-enable the button.
                getAuthCodeStatus(mEtPhone.length() == 11 && !mHasGetAuthCode);
            }
        };
        // The city field is filled by setText in onActivityResult, and that call also fires this
        // watcher.
        mTvCity.addTextChangedListener(watcher);
        mEtPhone.addTextChangedListener(watcher);
        mEtPassword.addTextChangedListener(watcher);
    }

    /**
     * Set true on each countdown tick and cleared on reset or failure.
     */
    private boolean mHasGetAuthCode = false;

    @OnClick({R.id.iv_close, R.id.tv_city, R.id.btn_login, R.id.tv_get_auth_code})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_city) {
            // The chosen city comes back through onActivityResult under REQUEST_CODE_SELECT_CITY.
            goToOthersForResult(CityListActivity.class, null, REQUEST_CODE_SELECT_CITY);
        } else if (id == R.id.tv_get_auth_code) {
            mProgressBar.show();
            // Disabled at once to block repeat requests; authcodeCountDown or authCodeFail ends
            // the progress bar.
            getAuthCodeStatus(false);
            String phone = StringUtil.trim(mEtPhone.getText().toString());
            // Sends "3" in register mode and "2" otherwise.
            mAuthCode = new AppGetAuthCode(mActivity, phone, mCurrentType == TYPE_REGISTER ? "3" : "2");
            if (mPresenter != null) {
                mPresenter.getAuthCode(mAuthCode);
            }
        } else if (id == R.id.btn_login) {
            mProgressBar.show();
            // Nothing in this class enables the button again except the text watcher on the next
            // edit.
            mBtnLogin.setEnabled(false);
            String phone = StringUtil.trim(mEtPhone.getText().toString());
            String authCode = StringUtil.trim(mEtAuthCode.getText().toString());
            String password = StringUtil.trim(mEtPassword.getText().toString());

            if (mPresenter != null) {
                // The city id goes only into the register request; the reset request carries
                // phone, password and code.
                if (mCurrentType == TYPE_REGISTER) {
                    mLoginRequest = new AppLoginRequest(mActivity, phone, password, authCode, mCityId);
                    mPresenter.register(mLoginRequest);
                } else {
                    mPasswordRequest = new ResetPasswordRequest(phone, password, authCode);
                    mPresenter.resetPassword(mPasswordRequest);
                }
            }
        } else if (id == R.id.iv_close) {
            mActivity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_CITY:
                if (Activity.RESULT_OK == resultCode) {
                    // Setting the city name fires the watcher, so the submit button's state is
                    // re-checked with the new city.
                    mCityId = data.getLong("city_id");
                    String city_name = data.getString("city_name");
                    mTvCity.setText(city_name);
                }
                break;
            case REQUEST_CODE_UPGRADE:
                // Only a return that follows registerSuccess triggers loadConfigInfo.
                if (mLoginResultInfo != null) {
                    mProgressBar.show();
                    if (mPresenter != null) {
                        mPresenter.loadConfigInfo();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void authcodeCountDown(int count) {
        // Each tick marks a code as pending and shows the seconds left in the prompt string.
        mHasGetAuthCode = true;
        mProgressBar.dismiss();
        mTvGetAuthcode.setText(getString(R.string.wait_auth_code_prompt, count));
    }

    @Override
    public void authCodeReset() {
        mHasGetAuthCode = false;
        // Enables the button without checking the phone length; the next edit applies the
        // watcher's rule again.
        getAuthCodeStatus(true);
        mTvGetAuthcode.setText(R.string.get_auth_code);
    }

    @Override
    public void authCodeFail(String error) {
        // Clears the pending flag so the user can request a code again right away.
        mHasGetAuthCode = false;
        mProgressBar.dismiss();
        ToastUtil.toast(mActivity, error);
        getAuthCodeStatus(true);
    }

    @Override
    public void registerSuccess(LoginResultInfo loginResultInfo) {
        mProgressBar.dismiss();
        ToastUtil.toast(mActivity, R.string.register_success);
        // Kept so that returning from the update dialog knows registration succeeded.
        mLoginResultInfo = loginResultInfo;
        mActivity.overridePendingTransition(0, 0);
        // The dialog is opened for a result; closing it reaches onActivityResult with
        // REQUEST_CODE_UPGRADE.
        goToOthersForResult(AppUpdateDialog.class, null, REQUEST_CODE_UPGRADE);
    }

    @Override
    public void resetPasswordSuccess() {
        ToastUtil.toast(mActivity, R.string.reset_password_success);
        // Goes to the login screen through BusUtil instead of finishing this activity.
        BusUtil.goToLogin(mActivity);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        mProgressBar.dismiss();
        ToastUtil.toast(mActivity, errorMsg);
    }

    @Override
    public void finishActivity() {
        mProgressBar.dismiss();
        mActivity.finish();
    }

    @Override
    public void setPresenter(RegisterFindPasswordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Sets both the enabled state and the text color, using one color resource when enabled and
     * another when disabled.
     */
    private void getAuthCodeStatus(boolean isEnable) {
        mTvGetAuthcode.setEnabled(isEnable);
        if (isEnable) {
            mTvGetAuthcode.setTextColor(getResources().getColor(R.color.color_ff7110));
        } else {
            mTvGetAuthcode.setTextColor(getResources().getColor(R.color.color_9297A6));
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before unbind nulls the view fields; a second unbind would
        // throw.
        if (mPresenter != null)
            mPresenter.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
