package com.cydetec.httpservice.errors;

import retrofit2.Response;

/**
 * A non-2xx answer delivered to an Rx subscriber of this HTTP layer.
 */
public class HttpException extends retrofit2.HttpException {

    public HttpException(Response<?> response) {
        super(response);
    }
}
