/*
 * Submits feedback: interactor passes the URL and parameters to FeedbackService.submitFeedback and
 * returns its BaseResultDataInfo Observable. The constructor is private, so instances come only
 * from createdUseCase.
 */
package com.torneza.newlink.Service.domain;

import android.support.annotation.NonNull;

import com.torneza.newlink.io.service.FeedbackService;
import com.torneza.newlink.model.response.BaseResultDataInfo;

import java.util.Map;

import rx.Observable;

public class FeedbackUseCase<R> extends UseCase<R,BaseResultDataInfo> {

    private FeedbackService feedbackService;

    private FeedbackUseCase() {
        // Each instance calls FeedbackService.createdApi once, here.
        feedbackService = FeedbackService.createdApi();
    }

    public static <R> FeedbackUseCase<R> createdUseCase() {
        return new FeedbackUseCase<R>();
    }

    @Override
    protected Observable<BaseResultDataInfo> interactor(@NonNull String url, @NonNull Map<String, String> params) {
        return feedbackService.submitFeedback(url,params);
    }
}
