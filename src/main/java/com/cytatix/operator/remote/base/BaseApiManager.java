/*
 * Builds and holds a Retrofit client of API type T for one environment key. init formats a base
 * URL from the env's template, builds an OkHttp client with the subclass's header interceptor, a
 * logging interceptor and a success interceptor, and creates the T proxy. Subclasses supply the
 * interceptor and the API interface class. init must run first: config, configToken,
 * getBaseApiUrl, refreshLanguage and setBaseUrl dereference headerInterceptor or retrofit. The
 * class also holds caller-set URLs, a substring whitelist check, and per-thread request id and URL
 * slots filled by the header interceptor.
 */
package com.cytatix.operator.remote.base;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.remote.converter.KpGsonConverterFactory;
import com.cytatix.operator.utils.JsonHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseApiManager<T> {

    public static final String TAG = "ApiManager";

    /**
     * 各种Domain
     */
    public static final String DOMAIN_WEBVIEW = "webview.";
    /**
     * Domain prefixes are substituted for the %s at the start of each BASE_URL_MAP template host,
     * so DOMAIN_API turns the template into the "api." host.
     */
    public static final String DOMAIN_AGENT = "agent.";
    public static final String DOMAIN_API = "api.";
    public static final String PERF_DOMAIN_API = "perf-api.";
    public static final String DOMAIN_REPORT = "report.";
    public static final String DOMAIN_HOME = "www.";

    /**
     * System property that points every host at one local server, e.g. "http://127.0.0.1:8080/"
     * (ending in '/'); each domain becomes a path segment there, e.g. ".../api./".
     */
    public static final String LOCAL_BASE_URL = "kp.api.base";

    /**
     * ok连接最长延迟
     */
    private static final int DEFAULT_TIME_OUT = 10 * 1000;

    /**
     * Keyed by the env passed to init. An env missing from the map makes get return null, and
     * String.format then throws NullPointerException.
     */
    private static final Map<String, String> BASE_URL_MAP;
    /**
     * Used as-is, not formatted; the domain argument only matters when LOCAL_BASE_URL redirects to
     * a local server.
     */
    private static final Map<String, String> CLUSTER_CONFIG_BASE_URL_MAP;

    // 通用的请求体的类型。
    public static MediaType sMediaType = MediaType.parse("application/json; charset=utf-8");

    private String env;
    private BaseHeaderInterceptor headerInterceptor;
    private T kpApi;

    private Retrofit retrofit;

    /**
     * Filled by BaseHeaderInterceptor.intercept on the thread executing the request, before the
     * call proceeds; a value stays until the next request on that thread overwrites it.
     */
    private final static ThreadLocal<String> sReqIdThreadLocal = new ThreadLocal<>();
    private final static ThreadLocal<String> sReqUrlThreadLocal = new ThreadLocal<>();

    /**
     * Matched by substring in isInWhiteUrl, so any URL that contains one of these hosts anywhere
     * passes.
     */
    public static final List<String> WHITE_URL_LIST = new ArrayList<>();
    /**
     * Per-instance additions; setOtherWhiteUrlList replaces the whole list each time.
     */
    private final List<String> otherWhiteUrlList = new ArrayList<>();

    private String superUrl;
    private String miniCustomUrl;
    private String vipUrl;
    private String reportUrl;

    public static ThreadLocal<String> getReqIdThreadLocal() {
        return sReqIdThreadLocal;
    }

    public static ThreadLocal<String> getReqUrlThreadLocal() {
        return sReqUrlThreadLocal;
    }

    static {
        BASE_URL_MAP = new HashMap<>();
        BASE_URL_MAP.put("debug", "https://%sstage-one.example/");
        BASE_URL_MAP.put("_test", "https://%sstage-two.example/");
        BASE_URL_MAP.put("_yun", "https://%sprod-site.example/");
        BASE_URL_MAP.put("release", "https://%sprod-site.example/");
        BASE_URL_MAP.put("_perfTest", "https://%sstage-two.example/");

        CLUSTER_CONFIG_BASE_URL_MAP = new HashMap<>();
        CLUSTER_CONFIG_BASE_URL_MAP.put("debug", "https://config.stage-one.example/");
        CLUSTER_CONFIG_BASE_URL_MAP.put("_test", "https://config.stage-two.example/");
        CLUSTER_CONFIG_BASE_URL_MAP.put("_yun", "https://config.prod-site.example/");
        CLUSTER_CONFIG_BASE_URL_MAP.put("release", "https://config.prod-site.example/");
        CLUSTER_CONFIG_BASE_URL_MAP.put("_perfTest", "https://perf-config.stage-two.example");

        WHITE_URL_LIST.add("prod-site.example");
        WHITE_URL_LIST.add("stage-two.example");
        WHITE_URL_LIST.add("stage-one.example");
    }

    protected abstract BaseHeaderInterceptor getHeaderInterceptor();

    protected abstract Class<T> getKpApiClass();

    public void config() {
        headerInterceptor.config();
    }

    public void configToken(String uuid, String language, String token, long corporationId) {
        headerInterceptor.config(uuid, language, token, corporationId);
    }

    public String getBaseApiUrl() {
        return retrofit.baseUrl().toString();
    }

    /**
     * Uses the env stored by init; before init env is null and the lookup fails as described for
     * BASE_URL_MAP.
     */
    public String getBaseUrl(String domain) {
        return localUrl(domain, String.format(BASE_URL_MAP.get(env), domain));
    }

    public String getClusterConfigBaseUrl() {
        return localUrl("config.", CLUSTER_CONFIG_BASE_URL_MAP.get(env));
    }

    /**
     * The given url, or the local server's address for the domain while LOCAL_BASE_URL is set.
     */
    public static String localUrl(String domain, String url) {
        String base = System.getProperty(LOCAL_BASE_URL);
        return base == null ? url : base + domain + "/";
    }

    public T getKpApi() {
        return kpApi;
    }

    public String getMiniCustomUrl() {
        return miniCustomUrl;
    }

    /**
     * A null or empty reportUrl falls back to the report domain URL for the current env.
     */
    public String getReportUrl() {
        if (!TextUtils.isEmpty(reportUrl)) {
            return reportUrl;
        }
        return getBaseUrl(BaseApiManager.DOMAIN_REPORT);
    }

    public String getSuperUrl() {
        return superUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void init(String env) {
        this.env = env;

        String baseApi;
        // The performance-test env swaps in the perf-api prefix; every other env uses the plain
        // api prefix.
        if ("_perfTest".equals(env)) {
            baseApi = getBaseUrl(PERF_DOMAIN_API);
        } else {
            baseApi = getBaseUrl(DOMAIN_API);
        }

        // Must be assigned before config() at the end of init, which calls into this interceptor.
        headerInterceptor = getHeaderInterceptor();

        KpHttpLoggingInterceptor logging = new KpHttpLoggingInterceptor(new XLogger());

        // Test mode logs full request and response bodies; otherwise only the basic request and
        // response lines are logged.
        logging.setLevel(AppConfig.getInstance().isTestMode() ?
                KpHttpLoggingInterceptor.Level.BODY : KpHttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        // OkHttp runs application interceptors in the order added, so the logger sees the headers,
        // request id and rewritten URL produced by the header interceptor.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(logging);
        builder.addInterceptor(new KpRequestSuccessInterceptor());

        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseApi);
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(KpGsonConverterFactory.create(JsonHelper.getInstance().getGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        retrofit = retrofitBuilder.build();
        // The proxy is bound to this Retrofit instance; setBaseUrl must recreate it for a new base
        // URL to take effect.
        kpApi = retrofit.create(getKpApiClass());

        config();
    }

    public boolean isInWhiteUrl(String url) {
        return Stream.of(WHITE_URL_LIST).anyMatch(url::contains)
                || Stream.of(otherWhiteUrlList).anyMatch(url::contains);
    }

    public void refreshLanguage() {
        headerInterceptor.refreshLanguage();
    }

    /**
     * Retrofit rejects a base URL without a trailing slash, hence the append. newBuilder keeps the
     * client, converter and call adapter. Callers holding a proxy from an earlier getKpApi still
     * use the old base URL.
     */
    public void setBaseUrl(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl += '/';
        }

        Retrofit.Builder builder = this.retrofit.newBuilder();
        builder.baseUrl(baseUrl);

        this.retrofit = builder.build();
        kpApi = retrofit.create(getKpApiClass());
    }

    public void setMiniCustomerUrl(String miniCustomUrl) {
        this.miniCustomUrl = miniCustomUrl;
    }

    /**
     * Splits on commas and drops empty pieces, so "a.example,,b.example" yields two entries.
     */
    public void setOtherWhiteUrlList(String str) {
        this.otherWhiteUrlList.clear();
        String[] urls = str.split(",");
        for (String url : Arrays.asList(urls)) {
            if (!url.isEmpty()) {
                this.otherWhiteUrlList.add(url);
            }
        }
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSuperUrl(String superUrl) {
        this.superUrl = superUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    /**
     * Same formatting as getBaseUrl(String) but with an explicit env, leaving the stored env
     * untouched.
     */
    public String getBaseUrl(String domain, String env) {
        return localUrl(domain, String.format(BASE_URL_MAP.get(env), domain));
    }

    /**
     * Routes HTTP log lines to the app Logger at info level under TAG.
     */
    public class XLogger implements KpHttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Logger.logInfo(TAG, message);
        }
    }
}
