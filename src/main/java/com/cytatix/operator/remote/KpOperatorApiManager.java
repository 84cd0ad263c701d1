/*
 * Provides the single API manager for the operator service. It plugs the Retrofit interface class
 * and a header interceptor into BaseApiManager and builds JSON request bodies that default to the
 * session's company id. It also formats query strings carrying the session's token, company, staff
 * and device ids, with locale and currency in most of them. Every builder reads SessionManager,
 * AppConfig and LocaleUtils at call time, so a string built before a login change keeps the old
 * values and must be rebuilt.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.base.BaseHeaderInterceptor;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;

import okhttp3.RequestBody;

import java.util.Map;

public class KpOperatorApiManager extends BaseApiManager<KpOperatorApi> {
    public static final String STORE_CODE = "https://api.wholesale-cloud.example/wxa/store/";
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static KpOperatorApiManager instance;

    private KpOperatorApiManager() {
    }

    public static KpOperatorApiManager getInstance() {
        if (instance == null) {
            synchronized (KpOperatorApiManager.class) {
                if (instance == null) {
                    instance = new KpOperatorApiManager();
                }
            }
        }
        return instance;
    }

    public static RequestBody create(Map<String, Object> itemParams) {
        // The caller's map is changed in place: corpId is added when the key is missing or maps to
        // null, while any value the caller set, even 0, is kept.
        if (itemParams.get("corpId") == null) {
            itemParams.put("corpId", SessionManager.getInstance().getSession().getCorpId());
        }
        // The map is serialized with JsonHelper and sent with the base class's shared media type.
        return RequestBody.create(sMediaType, JsonHelper.getInstance().toJson(itemParams));
    }

    public String getBaseParam() {
        // Placeholders are filled in order: api gets the base API URL, source gets AppConfig's
        // target SDK value, and the last two get the locale code and currency symbol.
        String getParam = "?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&currency=%s";
        return String.format(getParam,
                getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                AppConfig.getInstance().getTargetSdk(),
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LocaleUtils.getLocaleCode(), LocaleUtils.getCurrencySymbol());
    }

    public String getSuperParam() {
        // Unlike getBaseParam, this omits api, language and currency and fixes source to 1.
        String getParam = "?token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s";
        return String.format(getParam,
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                1,
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId());
    }

    @Override
    protected Class<KpOperatorApi> getKpApiClass() {
        return KpOperatorApi.class;
    }

    @Override
    protected BaseHeaderInterceptor getHeaderInterceptor() {
        // A new interceptor is created on each call, and its constructor reads the device uuid
        // from SessionManager at that moment.
        return new KpOperatorHeaderInterceptor();
    }

    public String getMessageParam() {
        // The sysVersion slot is filled with AppConfig's server URL and deviceName with the
        // session device's name; source is fixed to 1.
        String getParam = "?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&sysVersion=%s&deviceName=%s&currency=%s";

        return String.format(getParam,
                getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                1,
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LocaleUtils.getLocaleCode(),
                AppConfig.getInstance().getServerUrl(),
                SessionManager.getInstance().getDevice().name,
                LocaleUtils.getCurrencySymbol());
    }

    public String getDlParam(String params) {
        // params is placed straight after the language value with no separator, so it must start
        // with "&". For example, "&orderId=5" gives "...&language=X&orderId=5&currency=...".
        String getParam = "?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s%s&currency=%s";
        return String.format(getParam,
                getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                1,
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LocaleUtils.getLocaleCode(),
                params, LocaleUtils.getCurrencySymbol());
    }

    public String getContractDetailUrl(long orderId) {
        // Only source, token, uuid and the given order id are sent; type is fixed at 5, and there
        // is no company or staff id.
        String getParam = "?type=5&source=%s&token=%s&uuid=%s&orderId=%s";
        return String.format(getParam,
                AppConfig.getInstance().getTargetSdk(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getDevice().uuid,
                orderId
        );
    }

    public String getMiniProgramIncomeUrl() {
        // Carries only company, staff and token, with no device or locale data.
        String getParam = "?corpId=%s&staffId=%s&token=%s";
        return String.format(getParam,
                SessionManager.getInstance().getSession().getCorpId(),
                SessionManager.getInstance().getStaffId(),
                SessionManager.getInstance().getSession().getToken()
        );
    }

    public String getStatisticParam(String eventName) {
        // eventName fills the version parameter at the end of the string, after currency.
        String getParam = "?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&currency=%s&version=%s";
        return String.format(getParam,
                getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                AppConfig.getInstance().getTargetSdk(),
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LocaleUtils.getLocaleCode(), LocaleUtils.getCurrencySymbol(), eventName);

    }

    public String getLoansUrl() {
        // staffId comes before corpId in this string.
        String getParam = "?api=%s&token=%s&staffId=%s&corpId=%s&source=%s&uuid=%s";
        return String.format(getParam,
                getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getStaffId(),
                SessionManager.getInstance().getSession().getCorpId(),
                AppConfig.getInstance().getTargetSdk(),
                SessionManager.getInstance().getDevice().uuid
        );
    }
}
