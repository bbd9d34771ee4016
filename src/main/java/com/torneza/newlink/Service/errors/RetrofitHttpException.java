package com.torneza.newlink.Service.errors;

import retrofit2.Response;

/**
 * A non-2xx answer delivered to an Rx subscriber of the services made by ServiceGenerator.
 */
public class RetrofitHttpException extends retrofit2.HttpException {

    public RetrofitHttpException(Response<?> response) {
        super(response);
    }
}
