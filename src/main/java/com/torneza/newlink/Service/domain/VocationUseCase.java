/*
 * Checks vocation status: interactor hands the URL and parameters to
 * VocationService.checkIsVocation and returns its MarkedVocationInfoEntity Observable. Unlike
 * FeedbackUseCase, the request type is fixed to VocationRequest, and instances come only from
 * createdUseCase.
 */
package com.torneza.newlink.Service.domain;

import android.support.annotation.NonNull;

import com.torneza.newlink.io.service.VocationService;
import com.torneza.newlink.model.bean.MarkedVocationInfoEntity;
import com.torneza.newlink.model.request.VocationRequest;

import java.util.Map;

import rx.Observable;

public class VocationUseCase extends UseCase<VocationRequest,MarkedVocationInfoEntity> {

    private VocationService vocationService;

    private VocationUseCase() {
        // Each instance calls VocationService.createdApi once, here.
        vocationService = VocationService.createdApi();
    }

    public static VocationUseCase createdUseCase() {
        return new VocationUseCase();
    }

    @Override
    protected Observable<MarkedVocationInfoEntity> interactor(@NonNull String url, @NonNull Map<String, String> params) {
        return vocationService.checkIsVocation(url,params);
    }
}
