/*
 * Fetches a user's vocation state from a URL the caller gives and flattens it into a
 * MarkedVocationInfoEntity. The private Retrofit interface, created through ServiceGenerator,
 * performs the GET with the caller's map as query parameters. checkIsVocation then maps each reply
 * with concatMap. A reply with errno 0 yields one entity holding the blocked flag and, when
 * present, the vocation status, ucId and marked count. Any other errno ends the stream without
 * emitting a value or an error.
 */
package com.torneza.newlink.io.service;

import android.support.annotation.NonNull;

import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.model.bean.MarkedVocationInfoEntity;
import com.torneza.newlink.model.bean.VocationVo;
import com.torneza.newlink.model.response.BaseResultDataInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Func1;

public class VocationService {

    private final InternalService service;

    /**
     * Private constructor; createdApi returns a new instance on each call, each with its own
     * Retrofit proxy.
     */
    private VocationService() {
        service = ServiceGenerator.createService(InternalService.class);
    }

    public static VocationService createdApi() {
        return new VocationService();
    }

    public Observable<MarkedVocationInfoEntity> checkIsVocation(@NonNull String url, @NonNull Map<String,String> paramsMap) {
        return service.requestCheckVocation(url, paramsMap)
                .concatMap(new Func1<BaseResultDataInfo<VocationVo>, Observable<MarkedVocationInfoEntity>>() {
                    @Override
                    public Observable<MarkedVocationInfoEntity> call(BaseResultDataInfo<VocationVo> vocationVoResultInfo) {
                        if (vocationVoResultInfo.errno == 0){
                            // Fields stay at their defaults when the nested vocation info or inner
                            // data is missing. For example, a reply with no vocation info gives an
                            // entity with only blocked set.
                            MarkedVocationInfoEntity markedVocationInfoEntity = new MarkedVocationInfoEntity();
                            if (vocationVoResultInfo != null){
                                markedVocationInfoEntity.setBlocked(vocationVoResultInfo.data.blocked);
                                VocationVo.Vocation vocationInfo = vocationVoResultInfo.data.getVocationInfo();
                                if(vocationInfo !=null){
                                    markedVocationInfoEntity.setStatus(vocationInfo.status);
                                    VocationVo.Vocation.InnerData innerData = vocationInfo.getInnerData();
                                    if(innerData!=null){
                                        markedVocationInfoEntity.setUcId(innerData.ucId);
                                        markedVocationInfoEntity.setMarkCount(innerData.markedCount);
                                    }
                                }
                            }
                            return Observable.just(markedVocationInfoEntity);
                        }
                        // A non-zero errno completes the stream empty, unlike FeedbackService,
                        // which turns it into an error. The subscriber then sees only onCompleted
                        // with no onNext.
                        return Observable.empty();
                    }
                });
    }
    private interface InternalService {
        @GET
        Observable<BaseResultDataInfo<VocationVo>> requestCheckVocation(@Url String url, @QueryMap Map<String, String> paramMap);
    }
}
