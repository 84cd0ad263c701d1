/*
 * Logs each HTTP call through the OkHttp interceptor chain, with the level read once per call.
 * NONE passes the request straight through. BASIC logs the request line before proceeding and the
 * status line with elapsed time after. BODY also logs headers and bodies, which bodyText renders
 * as text or as a byte count. A failed call is logged and its IOException rethrown unchanged.
 */
package com.cytatix.operator.remote.base;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * Logs each request and its response through a Logger (BaseApiManager.XLogger writes them to the
 * app log). BASIC logs the request line and the response status with its duration; BODY also logs
 * the headers and the text bodies.
 */
public class KpHttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /**
         * 不打印
         */
        NONE,
        /**
         * 请求行和响应状态
         */
        BASIC,
        /**
         * 加上头和请求体、响应体
         */
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Text bodies longer than this are logged only by size.
     */
    private static final long MAX_LOG_BODY = 64 * 1024;

    private final Logger logger;
    /**
     * The level is volatile because setLevel may run on another thread while calls are in flight.
     */
    private volatile Level level = Level.NONE;

    public KpHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public KpHttpLoggingInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The level is copied once so a single call logs consistently even if setLevel changes it
        // mid-call.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;

        logger.log("--> " + request.method() + ' ' + request.url());
        if (logBody) {
            logger.log(request.headers().toString().trim());
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                // The request body is written into a separate buffer only for logging, and all of
                // it is written; bodyText later omits the text when it exceeds MAX_LOG_BODY.
                requestBody.writeTo(buffer);
                logger.log(bodyText(requestBody.contentType(), buffer));
            }
            logger.log("--> END " + request.method());
        }

        // Timing starts after the request is logged, so the reported milliseconds cover only the
        // network call and the rest of the chain.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            // The exception is rethrown so the caller's error handling still sees the failure.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        if (logBody) {
            logger.log(response.headers().toString().trim());
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                Buffer buffer = new Buffer();
                // peekBody copies up to MAX_LOG_BODY + 1 bytes without consuming the body the
                // caller reads. A 100 KB body peeks 65537 bytes, which is over 65536, so it logs
                // as a 65537-byte body omitted; the count shown is the peeked size, not the full
                // length.
                buffer.write(response.peekBody(MAX_LOG_BODY + 1).bytes());
                logger.log(bodyText(responseBody.contentType(), buffer));
            }
            logger.log("<-- END HTTP");
        }
        return response;
    }

    private static String bodyText(MediaType contentType, Buffer buffer) {
        boolean text = contentType == null || "text".equals(contentType.type())
                || "json".equals(contentType.subtype()) || contentType.subtype().contains("form");
        if (!text || buffer.size() > MAX_LOG_BODY) {
            return "(" + buffer.size() + "-byte body omitted)";
        }
        // Without a charset parameter the body is decoded as UTF-8.
        Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
        return buffer.readString(charset);
    }
}
