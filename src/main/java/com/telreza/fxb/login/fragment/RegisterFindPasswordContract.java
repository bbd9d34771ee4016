/*
 * Defines the two interfaces of the register and find-password screen. The fragment implements
 * View to show countdowns, errors and results, and calls Presenter with request objects to fetch a
 * code, register or reset a password.
 */
package com.telreza.fxb.login.fragment;

import com.telreza.fxb.login.model.AppGetAuthCode;
import com.telreza.fxb.login.model.AppLoginRequest;
import com.telreza.fxb.login.model.LoginResultInfo;
import com.telreza.fxb.login.model.ResetPasswordRequest;
import com.torneza.newlink.libcore.base.BasePresenter;
import com.torneza.newlink.libcore.base.BaseView;

public class RegisterFindPasswordContract {
    public interface View extends BaseView<Presenter> {
        void authcodeCountDown(int second);

        void authCodeReset();

        void authCodeFail(String msg);

        void showErrorMsg(String errorMsg);

        void registerSuccess(LoginResultInfo loginResultInfo);

        void resetPasswordSuccess();

        void finishActivity();
    }

    public interface Presenter extends BasePresenter {
        void getAuthCode(AppGetAuthCode appGetAuthCode);

        /**
         * The fragment calls this when the update dialog it opens after a successful registration
         * returns.
         */
        void loadConfigInfo();

        void register(AppLoginRequest loginRequest);

        void resetPassword(ResetPasswordRequest passwordRequest);
    }
}
