/*
 * Retrofit asks this factory for a converter for each declared type. Both directions use a Gson
 * TypeAdapter looked up for that type. Outgoing values are serialised to JSON request bodies.
 * Incoming bodies are read in full and parsed, and Gson parse or state errors are turned into an
 * ApiException carrying PARSE_ERROR. I/O errors while reading propagate unchanged.
 */
package com.cytatix.operator.remote.converter;

import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.base.BaseApiManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts request objects to JSON bodies and response bodies to the declared type with the app's
 * Gson (JsonHelper). A body that cannot be parsed becomes an ApiException with
 * NetworkErrorCode.PARSE_ERROR. Responses with a failure code never get here:
 * KpRequestSuccessInterceptor has already turned them into an ApiException.
 */
public final class KpGsonConverterFactory extends Converter.Factory {

    /**
     * A single Gson instance is shared by all converters this factory creates.
     */
    private final Gson gson;

    private KpGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static KpGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new KpGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once per declared type when Retrofit builds the converter, not
        // on every call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(adapter);
    }

    private static final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final TypeAdapter<T> adapter;

        RequestConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) {
            // The JSON string is wrapped with the media type that BaseApiManager declares, so
            // every request body carries the same content type.
            return RequestBody.create(BaseApiManager.sMediaType, adapter.toJson(value));
        }
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // value.string() reads the whole body into memory before parsing, so the body must
                // fit in memory.
                return adapter.fromJson(value.string());
            } catch (JsonParseException | IllegalStateException e) {
                // 解析失败
                throw new ApiException(ApiException.NetworkErrorCode.PARSE_ERROR, e.getMessage(), e);
            } finally {
                // The body is closed in finally whether parsing succeeds or fails, which releases
                // the connection in both cases.
                value.close();
            }
        }
    }
}
