/*
 * Posts form-encoded feedback to a URL the caller gives and turns the server's errno into Rx
 * success or failure. A private Retrofit interface built by ServiceGenerator makes the HTTP call.
 * submitFeedback then chains a concatMap: replies with errno 0 pass through, other errno values
 * become a WebServiceException carrying the server's error text, and a null reply completes the
 * stream without emitting.
 */
package com.torneza.newlink.io.service;

import android.support.annotation.NonNull;

import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.errors.WebServiceException;
import com.torneza.newlink.model.response.BaseResultDataInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

public class FeedbackService {

    private final InternalService service;

    /**
     * Private, so instances come only from createdApi, and each instance builds its own Retrofit
     * proxy.
     */
    private FeedbackService() {
        service = ServiceGenerator.createService(InternalService.class);
    }

    public static FeedbackService createdApi() {
        return new FeedbackService();
    }

    public Observable<BaseResultDataInfo> submitFeedback(@NonNull String url, @NonNull Map<String, String> feedbackMap) {
        return service.requestFeedBack(url, feedbackMap)
                .concatMap(new Func1<BaseResultDataInfo, Observable<BaseResultDataInfo>>() {
                    @Override
                    public Observable<BaseResultDataInfo> call(BaseResultDataInfo baseResultInfo) {
                        if (baseResultInfo != null) {
                            if (baseResultInfo.errno == 0) {
                                return Observable.just(baseResultInfo);
                            } else {
                                // This sends the reply down onError instead of onNext, so a
                                // subscriber sees a non-zero errno such as 1 as an exception.
                                return Observable.error(new WebServiceException(baseResultInfo.error));
                            }
                        }
                        return Observable.empty();
                    }
                });
    }

    private interface InternalService {
        @FormUrlEncoded
        @POST
        Observable<BaseResultDataInfo> requestFeedBack(@Url String url, @FieldMap Map<String, String> feedbackMap);
    }
}
