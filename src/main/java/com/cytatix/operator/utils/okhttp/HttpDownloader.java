/*
 * Downloads a file with an asynchronous GET and reports progress while the body is read. download
 * builds a per-call client with a network interceptor that wraps the response body in
 * ProgressResponseBody. Every read of that body adds the bytes read to a running total and passes
 * it to the listener. Progress only advances while the callback's code reads the body, and on that
 * same thread.
 */
package com.cytatix.operator.utils.okhttp;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Downloads a file with a GET and reports its progress while the body is read: the callback's
 * onResponse reads the body, and every chunk read reports the bytes so far to the listener.
 */
public class HttpDownloader {

    public interface ProgressListener {
        /**
         * total is the Content-Length, -1 when the server sends none.
         */
        void onProgress(long progress, long total, boolean done);
    }

    /**
     * The field is volatile so the double-checked locking in getInstance never publishes a
     * half-built instance.
     */
    private static volatile HttpDownloader instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static HttpDownloader getInstance() {
        if (instance == null) {
            synchronized (HttpDownloader.class) {
                if (instance == null) {
                    instance = new HttpDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Runs asynchronously; callback is called on OkHttp's thread.
     */
    public Call download(String url, ProgressListener listener, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        // newBuilder shares the base client's connection pool and dispatcher, and the interceptor
        // is added only to this copy so each listener sees only its own download.
        OkHttpClient progressClient = client.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
        Call call = progressClient.newCall(request);
        // enqueue returns at once; the returned Call lets the caller cancel the download.
        call.enqueue(callback);
        return call;
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * The source is created once and cached, so every read by the caller goes through the same
         * tracked stream and the running total never restarts.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(track(body.source()));
            }
            return source;
        }

        private Source track(Source delegate) {
            return new ForwardingSource(delegate) {
                // The running total belongs to this one wrapped source.
                long read = 0L;

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // At end of stream read returns -1, which adds nothing, so the total stays at
                    // the bytes actually received.
                    read += count != -1 ? count : 0;
                    if (listener != null) {
                        // For a 1000-byte body read with 8192-byte requests, the first call
                        // reports (1000, 1000, false). The next returns -1 and reports (1000,
                        // 1000, true). Without a Content-Length, total is -1 throughout.
                        listener.onProgress(read, contentLength(), count == -1);
                    }
                    return count;
                }
            };
        }
    }
}
