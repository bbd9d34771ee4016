/*
 * Builds Retrofit service proxies for three base URLs supplied by UriUtil. A static block
 * configures one shared OkHttpClient.Builder and three Retrofit builders, each given its own
 * client built from it. The plain factories cache one Retrofit per base URL and rebuild it
 * whenever UriUtil's current base no longer matches, so a changed base takes effect on the next
 * call. The progress variants build a fresh Retrofit on every call with one-minute timeouts and an
 * UploadProgressInterceptor, first removing any earlier progress interceptor from the shared
 * builder.
 */
package com.torneza.newlink.Service;

import com.torneza.plugin.newlink.BuildConfig;
import com.torneza.newlink.Service.adapter.LinkCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.torneza.newlink.Service.interceptor.HeaderInterceptor;
import com.torneza.newlink.Service.interceptor.LinkHttpLoggingInterceptor;
import com.torneza.newlink.Service.interceptor.UploadProgressInterceptor;
import com.torneza.newlink.Service.rxadapter.LinkRxCallAdapterFactory;
import com.torneza.newlink.utils.UriUtil;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ServiceGenerator {

    /**
     * Progress variants set timeouts and add interceptors on this builder in place; those changes
     * stay on it and reach every client built from it afterwards, but not the three clients built
     * in the static block.
     */
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    private static final Retrofit.Builder linkRetrofitBuilder;
    private static final Retrofit.Builder mobileRetrofitBuilder;
    private static final Retrofit.Builder cydetecRetrofitBuilder;
    private static Retrofit linkRetrofit;
    private static Retrofit mobileRetrofit;
    private static Retrofit cydetecRetrofit;

    static {
        // HAS_STETHO_INTERCEPTOR guards the reflective constructor, which returns null when it
        // fails.
        if (BuildConfig.DEBUG && Platform.HAS_STETHO_INTERCEPTOR) {
            httpClientBuilder.addNetworkInterceptor(StethoGenerator.generatorStethoInterceptor());
        }

        if (UriUtil.isDebugJsonLog) {
            httpClientBuilder.addNetworkInterceptor(LinkHttpLoggingInterceptor.createLoggingInterceptor().setLevel(LinkHttpLoggingInterceptor.Level.BODY));
        }

        // Added as an application interceptor, unlike the network interceptors above, so it runs
        // once per call rather than once per network request.
        httpClientBuilder.addInterceptor(new HeaderInterceptor());

        // Each build() on the shared builder produces a separate client with the configuration
        // present at that moment.
        linkRetrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(LinkCallAdapterFactory.created())
                .addCallAdapterFactory(LinkRxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build());

        mobileRetrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(LinkCallAdapterFactory.created())
                .addCallAdapterFactory(LinkRxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build());

        cydetecRetrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(LinkCallAdapterFactory.created())
                .addCallAdapterFactory(LinkRxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build());
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Compares parsed URLs; for example, if getLinkUriBase switches to a different host, the
        // cached instance no longer matches and is rebuilt from the builder with the new base.
        if (linkRetrofit == null || !linkRetrofit.baseUrl().equals(HttpUrl.parse(UriUtil.getLinkUriBase()))) {
            linkRetrofit = linkRetrofitBuilder.baseUrl(UriUtil.getLinkUriBase()).build();
        }
        return linkRetrofit.create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass, ProgressListener progressListener) {
        // Without this, each call would add another UploadProgressInterceptor to the shared
        // builder, and clients built later would report progress to every earlier listener as
        // well.
        clearProgressInterceptor();
        // A local variable, so the cached field is left unchanged. The upload client is set on a
        // copy of the shared Retrofit builder, so later rebuilds in createService keep the plain
        // client.
        Retrofit
                linkRetrofit = linkRetrofitBuilder
                .baseUrl(UriUtil.getLinkUriBase()).build().newBuilder()
                .client(httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(new UploadProgressInterceptor(progressListener))
                        .build())
                .baseUrl(UriUtil.getLinkUriBase()).build();
        // The returned proxy uses this per-call Retrofit; the cached linkRetrofit is neither read
        // nor replaced.
        return linkRetrofit.create(serviceClass);
    }

    public static <S> S createMobileService(Class<S> serviceClass) {
        // Same cache-and-compare rule as createService, keyed on the mobile base URL.
        if (mobileRetrofit == null || !mobileRetrofit.baseUrl().equals(HttpUrl.parse(UriUtil.getMobileUriBase()))) {
            mobileRetrofit = mobileRetrofitBuilder.baseUrl(UriUtil.getMobileUriBase()).build();
        }
        return mobileRetrofit.create(serviceClass);
    }

    public static <S> S createMobileService(Class<S> serviceClass, ProgressListener progressListener) {
        // Removes the previous progress interceptor before adding this call's one, as in the link
        // variant.
        clearProgressInterceptor();
        Retrofit
                mobileRetrofit = mobileRetrofitBuilder
                .baseUrl(UriUtil.getMobileUriBase()).build().newBuilder()
                .client(httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(new UploadProgressInterceptor(progressListener))
                        .build())
                .baseUrl(UriUtil.getMobileUriBase()).build();
        return mobileRetrofit.create(serviceClass);
    }

    public static <S> S createCydetecService(Class<S> serviceClass) {
        // Same cache-and-compare rule, keyed on the cydetec base URL.
        if (cydetecRetrofit == null || !cydetecRetrofit.baseUrl().equals(HttpUrl.parse(UriUtil.getUriBaseCydetec()))) {
            cydetecRetrofit = cydetecRetrofitBuilder.baseUrl(UriUtil.getUriBaseCydetec()).build();
        }
        return cydetecRetrofit.create(serviceClass);
    }

    public static <S> S createCydetecService(Class<S> serviceClass, ProgressListener progressListener) {
        // Removes the previous progress interceptor before adding this call's one, as in the link
        // variant.
        clearProgressInterceptor();
        Retrofit
                cydetecRetrofit = cydetecRetrofitBuilder
                .baseUrl(UriUtil.getUriBaseCydetec()).build().newBuilder()
                .client(httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(new UploadProgressInterceptor(progressListener))
                        .build())
                .baseUrl(UriUtil.getUriBaseCydetec()).build();
        return cydetecRetrofit.create(serviceClass);
    }

    /**
     * Removes only UploadProgressInterceptor instances; any Stetho or logging interceptors stay.
     * Removing through the iterator avoids ConcurrentModificationException while walking the list.
     */
    private static void clearProgressInterceptor(){
        Iterator<Interceptor> iterator = httpClientBuilder.networkInterceptors().iterator();
        while (iterator.hasNext()) {
            Interceptor interceptor = iterator.next();
            if (interceptor instanceof UploadProgressInterceptor){
                iterator.remove();
            }
        }
    }

}
