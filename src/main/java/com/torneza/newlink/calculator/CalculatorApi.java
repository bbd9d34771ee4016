/*
 * Retrofit endpoint that fetches the loan-rate tables as a LoanRateInfoList wrapped in a Result.
 */
package com.torneza.newlink.calculator;

import com.torneza.newlink.calculator.model.LoanRateInfoList;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.http.GET;

public interface CalculatorApi {

    @GET("/agent/common/loanrate")
    HttpCall<Result<LoanRateInfoList>> getLoanRate();
}
