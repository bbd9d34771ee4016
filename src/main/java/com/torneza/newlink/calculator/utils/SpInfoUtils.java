/*
 * Keeps the calculator's loan rate list as JSON in a private SharedPreferences file.
 * setLoanRateList writes it and getLoanRateList reads it back, both through GsonUtils.
 */
package com.torneza.newlink.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.newlink.calculator.model.LoanRateInfoList;
import com.torneza.newlink.libcore.config.LibConfig;

/**
 * 计算器本地存储：利率列表
 */
public class SpInfoUtils {

    private static final String SP_NAME = "calculator_info";
    private static final String KEY_LOAN_RATE_LIST = "loan_rate_list";

    private static SharedPreferences getSp() {
        return LibConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static LoanRateInfoList getLoanRateList() {
        // Before any save, the stored string is null, and that null is what goes to
        // GsonUtils.getData. The setter's apply() writes to disk in the background, but a read in
        // the same process sees the new value at once.
        return GsonUtils.getData(getSp().getString(KEY_LOAN_RATE_LIST, null), LoanRateInfoList.class);
    }

    public static void setLoanRateList(LoanRateInfoList loanRateInfoList) {
        getSp().edit().putString(KEY_LOAN_RATE_LIST, GsonUtils.toJson(loanRateInfoList)).apply();
    }
}
