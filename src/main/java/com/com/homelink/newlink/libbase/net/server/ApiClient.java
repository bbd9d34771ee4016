/*
 * Hands out Retrofit service proxies for the link base URI. A shared Retrofit is built once when
 * the class loads, right after the logging flag is set, and create rebuilds it whenever the
 * configured base URI no longer matches its base URL. The progress variant builds a separate
 * Retrofit on each call, and its client also carries an UploadInterceptor.
 */
package com.com.homelink.newlink.libbase.net.server;

import com.com.homelink.newlink.libbase.net.core.BaseRetrofitCreator;
import com.com.homelink.newlink.libbase.net.interceptor.UploadInterceptor;
import com.com.homelink.newlink.libbase.net.upload.ProgressListener;
import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.config.UriConfig;
import com.cydetec.httpservice.HttpService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {

    /**
     * Shared instance, replaced by create(Class) after the host changes.
     */
    private static Retrofit sRetrofit;

    static {
        HttpService.loggable(Config.IS_LOG_ENABLE);
        sRetrofit = createRetrofit();
    }

    private static Retrofit createRetrofit() {
        return new BaseRetrofitCreator() {

            @Override
            public OkHttpClient getHttpClient() {
                return new HttpCreator().create();
            }

            @Override
            public String getBaseUri() {
                return UriConfig.getLinkUriBase();
            }
        }.create();
    }

    /**
     * 初始化或HOST切换后 创建
     *
     * @param service Service
     * @return T
     */
    public static <S> S create(final Class<S> service) {

        // Compared as parsed HttpUrl values; if the configured string cannot be parsed,
        // HttpUrl.parse gives null, equals fails and a new Retrofit is built on every call.
        if (!sRetrofit.baseUrl().equals(HttpUrl.parse(UriConfig.getLinkUriBase()))) {
            sRetrofit = createRetrofit();
        }
        return sRetrofit.create(service);
    }


    /**
     * 创建带上传进度监听的Service
     *
     * @param service          service
     * @param progressListener 上传进度监听
     * @param <S>              S
     * @return retrofit.create(service)
     */
    public static <S> S create(final Class<S> service, final ProgressListener progressListener) {

        final UploadInterceptor progressInterceptor = new UploadInterceptor(progressListener);
        final Retrofit retrofit = new BaseRetrofitCreator() {

            @Override
            public OkHttpClient getHttpClient() {
                return new HttpCreator() {
                    @Override
                    public OkHttpClient.Builder customize(OkHttpClient.Builder builder) {
                        // Keeps what the base customize adds, then appends the upload interceptor
                        // as a network interceptor so it wraps the body of the request actually
                        // sent.
                        return super.customize(builder).addNetworkInterceptor(progressInterceptor);
                    }
                }.create();
            }

            @Override
            public String getBaseUri() {
                return UriConfig.getLinkUriBase();
            }
        }.create();

        return retrofit.create(service);
    }


}
