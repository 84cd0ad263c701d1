package com.cytatix.operator.remote.base;

import com.cytatix.operator.remote.ApiException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Lets a response through only when the request succeeded: a JSON body whose "code" is not
 * SUCCESS_CODE is thrown as an ApiException with the server's code, msg, requestId and data, so
 * every caller's error path (SimpleErrorConsumer, GlobalErrorHandler) sees the server's code.
 * Bodies that are not a JSON object with a code (files, plain text) pass unchanged.
 */
public class KpRequestSuccessInterceptor implements Interceptor {

    /**
     * 请求成功的code
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * Bodies larger than this are not inspected.
     */
    private static final long MAX_PEEK_BYTES = 16L * 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null || body.contentType() == null
                || !"json".equals(body.contentType().subtype())) {
            return response;
        }
        String json = response.peekBody(MAX_PEEK_BYTES).string();
        JsonObject envelope;
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonObject()) {
                return response;
            }
            envelope = element.getAsJsonObject();
        } catch (RuntimeException e) {
            // Not JSON after all: the converter reports it as a parse error.
            return response;
        }
        JsonElement code = envelope.get("code");
        if (code == null || !code.isJsonPrimitive() || !code.getAsJsonPrimitive().isNumber()
                || code.getAsInt() == SUCCESS_CODE) {
            return response;
        }
        response.close();
        throw new ApiException(code.getAsInt(), stringOf(envelope.get("msg")), stringOf(envelope.get("requestId")),
                envelope.has("data") ? envelope.get("data").toString() : null);
    }

    private static String stringOf(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
