/*
 * Intercepts every OkHttp request to add identity headers, apply per-request timeouts given
 * through marker headers, and optionally replace the URL with a base URL plus path. Subclasses
 * fill uuid, language, token, corporationId and configVersion through the two config methods. Each
 * request gets a hex request id built from the uuid tail, the current second and a counter. The id
 * and the original URL are stored in BaseApiManager's thread-locals before the call proceeds.
 */
package com.cytatix.operator.remote.base;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.LocaleUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

public abstract class BaseHeaderInterceptor implements Interceptor {

    @SuppressWarnings("unused")
    private static final String TAG = "ApiManager";

    /**
     * Marker header names read by intercept. Timeout values are decimal milliseconds parsed with
     * Integer.parseInt, which throws NumberFormatException on anything else.
     */
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    public static final String BASE_URL_TYPE = "BASE_URL_TYPE";
    public static final String PATH = "PATH";

    private static final String KP_VERSION = "kp-version";
    private static final String KP_CONFIG_VERSION = "kp-config-version";
    private static final String KP_UUID = "kp-uuid";
    private static final String KP_LANGUAGE = "kp-language";
    private static final String KP_SOURCE = "kp-source";
    private static final String KP_TOKEN = "kp-token";
    private static final String KP_CORPORATION_ID = "kp-corporation-id";
    private static final String KP_REQUEST_ID = "kp-request-id";
    private static final String KP_DEVICE_NAME = "kp-device-name";

    /**
     * Only touched under the lock in getRequestId; cycles through 1..0xFFFF.
     */
    private long requestSequence = 0;
    protected long requestIdBase = 0;
    protected String uuid;
    protected String language;
    protected String token;
    protected long corporationId;
    protected String configVersion = "";

    public BaseHeaderInterceptor(String uuid) {
        this.uuid = uuid;
        // The uuid must have at least 8 characters and end in 8 hex digits; otherwise substring or
        // parseLong throws. For example, a tail of "0000abcd" gives 0xabcd.
        requestIdBase = Long.parseLong(uuid.substring(uuid.length() - 8), 16);
    }

    private String getCorporationId() {
        // Decimal string; "0" until a subclass sets corporationId.
        return corporationId + "";
    }

    private String getLanguage() {
        // Cached after the first lookup; refreshLanguage clears it so the next request rereads the
        // locale.
        if (language == null) {
            language = LocaleUtils.getLocaleCode();
        }
        return language;
    }

    /**
     * Layout: requestIdBase in bits 32 and up, low 16 bits of epoch seconds in bits 16–31,
     * sequence in bits 0–15. With base 0xabcd, seconds bits 0x1234 and sequence 5, the result is
     * 0xabcd12340005. After 0xFFFF the sequence resets to 0 and is incremented, so the next id
     * uses 1, never 0.
     */
    private long getRequestId() {
        synchronized (this) {
            if (requestSequence >= 0xFFFF)
                requestSequence = 0;
            requestSequence++;
            return (requestIdBase << 32) |
                   ((System.currentTimeMillis() / 1000L & 0xFFFF) << 16) |
                   (requestSequence & 0xFFFF);
        }
    }

    private String getToken() {
        // Null or empty becomes "", because OkHttp's header() rejects a null value; the kp-token
        // header is therefore always sent.
        if (TextUtils.isEmpty(token)) {
            return "";
        } else {
            return token;
        }
    }

    public abstract void config();

    public abstract void config(String uuid, String language, String token, long corporationId);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 实现自定义Timeout
        int newConnectTimeout = chain.connectTimeoutMillis();
        int newReadTimeout = chain.readTimeoutMillis();
        int newWriteTimeout = chain.writeTimeoutMillis();

        Request request = chain.request();
        String baseUrlType = request.header(BASE_URL_TYPE);
        String connectTimeout = request.header(CONNECT_TIMEOUT);
        String readTimeout = request.header(READ_TIMEOUT);
        String writeTimeout = request.header(WRITE_TIMEOUT);

        if (!TextUtils.isEmpty(connectTimeout)) {
            newConnectTimeout = Integer.parseInt(connectTimeout);
        }

        if (!TextUtils.isEmpty(readTimeout)) {
            newReadTimeout = Integer.parseInt(readTimeout);
        }

        if (!TextUtils.isEmpty(writeTimeout)) {
            newWriteTimeout = Integer.parseInt(writeTimeout);
        }

        String requestIdStr = String.format("%x", getRequestId());

        // 存储ThreadLocal
        BaseApiManager.getReqIdThreadLocal().set(requestIdStr);
        // Stores the URL before any base URL rewrite below.
        BaseApiManager.getReqUrlThreadLocal().set(request.url().toString());

        Request.Builder builder = request.newBuilder();
        builder.header(KP_REQUEST_ID, requestIdStr);
        builder.header(KP_VERSION, AppConfig.getInstance().getDeviceId());
        builder.header(KP_UUID, uuid);
        builder.header(KP_LANGUAGE, getLanguage());
        builder.header(KP_SOURCE, String.valueOf(AppConfig.getInstance().getTargetSdk()));
        builder.header(KP_TOKEN, getToken());
        builder.header(KP_CORPORATION_ID, getCorporationId());
        builder.header(KP_CONFIG_VERSION, configVersion);
        // URL-encoding keeps non-ASCII device names from being rejected by OkHttp's header value
        // checks.
        builder.header(KP_DEVICE_NAME, URLEncoder.encode(DeviceInfo.getBluetoothName(), "UTF-8"));
        request = builder.build();

        // 补充BaseUrl
        if (!TextUtils.isEmpty(baseUrlType)) {
            // Both branches discard the request's own URL and append the PATH header to a new
            // base. A missing PATH header is concatenated as "null".
            if ("clusterConfig".equals(baseUrlType)) {
                String baseUrl = KpOperatorApiManager.getInstance().getClusterConfigBaseUrl()
                                 + request.header(PATH);
                Request.Builder urlBuilder = request.newBuilder();
                urlBuilder.url(baseUrl);
                request = urlBuilder.build();
            } else if ("kpmini".equals(baseUrlType)) {
                // Always uses the api prefix, even in the performance-test env where init uses
                // perf-api.
                String baseUrl = KpOperatorApiManager.getInstance().getBaseUrl(BaseApiManager.DOMAIN_API)
                                 + request.header(PATH);
                Request.Builder urlBuilder = request.newBuilder();
                urlBuilder.url(baseUrl);
                request = urlBuilder.build();
            }
        }


        // The with* calls return a chain whose timeouts apply only to this call, leaving the
        // client's defaults unchanged.
        return chain
                .withConnectTimeout(newConnectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(newReadTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(newWriteTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }

    /**
     * The next intercept reloads the locale code through getLanguage.
     */
    public void refreshLanguage() {
        language = null;
    }
}
