/*
 * Both directions go to Retrofit's Gson converter, built once around a Gson with default settings;
 * this wrapper adds no behavior besides fixing that Gson.
 */
package com.cydetec.httpservice.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON bodies through Gson, by Retrofit's Gson converter.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final retrofit2.converter.gson.GsonConverterFactory delegate;

    private GsonConverterFactory(Gson gson) {
        delegate = retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    public static GsonConverterFactory create() {
        // A default Gson has no custom type adapters, uses field names as declared and leaves null
        // fields out when writing.
        return new GsonConverterFactory(new GsonBuilder().create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit's Gson converter takes every type, so converters added after this one on the
        // same Retrofit builder are never asked.
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
