/*
 * Adapts LinkCall's three-argument callback to the one-argument IDataCallback, and offers a shared
 * factory for the NetApiService client built by ServiceGenerator.
 */
package com.torneza.newlink.Service.adapter;

import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.io.net.NetApiService;

import retrofit2.Response;

public class LinkCallHelper {

    public static <L> void doPullData(LinkCall<L> call,final IDataCallback<L> callback) {
        // Only the entity reaches the callback; the raw response and any throwable are dropped
        // here.
        call.enqueue(new LinkCallbackAdapter<L>() {
            @Override
            public void onResponse(L entity, Response<?> response, Throwable throwable) {
                callback.onResponse(entity);
            }
        });
    }

    public static NetApiService getApiService(){
        return ServiceGenerator.createService(NetApiService.class);
    }

    public interface IDataCallback<L> {
        void onResponse(L date);
    }
}
