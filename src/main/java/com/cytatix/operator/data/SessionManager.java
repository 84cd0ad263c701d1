/*
 * Keeps the signed-in operator session as a process-wide singleton and runs the account calls
 * against the remote API: verification codes, validation, corporation binding, staff login, token
 * exchange, password and account changes, and logout. The session record is a Product2 loaded from
 * Realm at construction. Success handlers change it, and saveSession writes it back together with
 * the in-memory status code. Requests are subscribed on a private looper thread and observed on
 * the Android main thread, where handlers update the session, re-run the API manager's config()
 * and then call the caller's Callback. The expected order is validate, then getLoginCorporations
 * and bindCorp, then a login call, with exchangeToken renewing the token later. Device identity is
 * kept apart from this, in a signed file under the data directory.
 */
package com.cytatix.operator.data;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.f.Product2;
import com.cytatix.operator.pojo.AppJiaXinInfo;
import com.cytatix.operator.pojo.Device;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.pojo.StaffRead;
import com.cytatix.operator.pojo.VersionConfig;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.RetryWithDelayFunc;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.ExchangeResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.ValidateResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.wxapi.WxApiManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import com.branovo.operator.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class SessionManager {
    /**
     * Lazily created by getInstance; volatile so the double-checked locking there publishes a
     * fully constructed manager to other threads.
     */
    private volatile static SessionManager instance = null;

    /**
     * Current session record: tokens, corporation, staff, port and login time. Success handlers
     * change it in place, and saveSession persists it. logoutCorporation and restoreLastSession
     * replace it, and recoverSession puts back the copy held in backupSession.
     */
    private Product2 session;
    /**
     * StaffRead is built over this source, so its reads go through the singleton's currentStaff
     * field rather than a snapshot.
     */
    private StaffSource staffSource = new StaffSource();
    private StaffRead staffRead = new StaffRead(staffSource);

    /**
     * In-memory status code that saveSession copies into the record. The shown code sets 0 at
     * start and corporation logout, 1 after validate, 3 after bind and local staff logout, and 4
     * only in saveLoginSession; exchangeToken requires 4.
     */
    private int sessionStatus;
    private AppJiaXinInfo customerApp;
    private Scheduler looperScheduler;
    private HandlerThread sessionThread;
    /**
     * Copy of the session taken by restoreLastSession just before it swaps in the stored record,
     * so that recoverSession can return to it.
     */
    private Product2 backupSession;
    /**
     * Tips map from the last login response; null until a login succeeds.
     */
    private Map tips;
    private boolean vipFlag;
    private VersionConfig versionConfig;
    // Bit flags checked by hasFunction
    private int functionFlag = 0;
    private String showSuperRoles;
    private Device device;

    /**
     * Stays null until applyUrls first runs, which getConfigVersionString reports as an empty
     * string.
     */
    private Integer configVersion = null;

    /**
     * Staff loaded by refreshStaff or set directly. getMiniScene and getMiniToken read its
     * staffId, so it must be loaded before they are called.
     */
    private Staff currentStaff;

    /**
     * Counts how many OtherDeviceEvent posts exchangeToken has made. From 3 on, calls that skip
     * the exchange show a toast instead.
     */
    private int otherDeviceRetryCount = 0;

    /**
     * Restores the newest stored session, ordered by lastLoginTime descending, then starts the
     * session looper and an empty LoginState.
     */
    private SessionManager() {
        // Logged transition from the default 0, before the real status is known.
        setSessionStatus(0);
        Realm realm = RealmSessionManager.getInstance()
                .getCommRealm();
        try {
            RealmQuery<Product2> realmQuery = realm.where(Product2.class);
            realmQuery.sort("lastLoginTime", Sort.DESCENDING);
            List<Product2> records = realmQuery.findAll();
            // With no stored rows, or when the newest stored row has status 0, a blank Product2 is
            // used. logoutCorporation saves status 0 right before clearing, so after a corporation
            // logout the next start comes up with an empty session.
            if (records.size() > 0) {
                session = (Product2) RealmSessionManager.getInstance()
                        .copyFromRealm(1, records.get(0));
                if (session.getStatus() == 0) {
                    session = new Product2();
                }
            } else {
                session = new Product2();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // Mirrors the loaded status, so a session saved after login (status 4) resumes as logged
        // in, and exchangeToken can run without a new login.
        setSessionStatus(session.getStatus());
        // Must run before any request method, since every request subscribes on looperScheduler.
        resetSessionThread();
        loginState = new LoginState();
    }

    /**
     * Double-checked locking: the unsynchronized null test covers the common path, and the second
     * test inside the lock stops two threads that both saw null from each building a manager.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the background thread that requests are subscribed on. The old thread is asked to
     * quit safely, so messages already queued on it are handled before it stops. It runs at
     * construction and again inside saveLoginSession.
     */
    void resetSessionThread() {
        if (sessionThread != null) {
            sessionThread.quitSafely();
        }
        // The thread is named after this class's simple name.
        sessionThread = BackgroundThreads.getInstance()
                .startThread(this.getClass()
                        .getSimpleName());
        new Handler(sessionThread.getLooper());
        // Rebuilt on every reset. Streams subscribed after this call run on the new looper;
        // earlier subscriptions keep the scheduler they captured.
        looperScheduler = io.reactivex.android.schedulers.AndroidSchedulers.from(sessionThread.getLooper());
    }

    /**
     * Replaced by validate at the start of each login flow and filled in by onValidateSuccess.
     * getLoginCorporations and bindCorp read it, so they only make sense after validation has
     * succeeded.
     */
    private LoginState loginState;

    /**
     * Validation type and the identifier the server matched, carried from validate into the
     * corporation list and bind requests.
     */
    public static class LoginState {
        public int loginType;
        public String loginData = "";
    }

    /**
     * Binds this device to the chosen corporation using the validated login type and data. The
     * corporation id is written to the session before the request is sent. Device type is 3 on a
     * POS device and 1 otherwise, the same split used by login, switchLogin and exchangeToken.
     */
    public Disposable bindCorp(LoginCorpResp corp, @Nullable final Callback<BindResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", corp.corpId);
        session.setCorpId(corp.corpId);
        params.put("type", loginState.loginType);
        params.put("data", loginState.loginData);
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            params.put("deviceType", 3);
        } else {
            params.put("deviceType", 1);
        }
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        params.put("deviceInfo", DeviceInfo.getDeviceModel());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).bind(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onBind(callback, kpCache), new SimpleErrorConsumer(callback));
    }

    /**
     * After a successful WeChat bind, staff data is reloaded in the background before the caller
     * gets the bind result; the caller does not wait for that reload.
     */
    private void onBindWxSuccess(@Nullable final Callback<BindWxResp> callback, ApiResp<BindWxResp> kpCache) throws Exception {
        refreshStaff();
        if (callback != null) {
            callback.onSuccess(kpCache.data);
        }
    }

    private void onBind(@Nullable Callback<BindResp> callback, final ApiResp<BindResp> kpCache) throws Exception {
        applyBind(callback, kpCache);
    }

    /**
     * Copies the bind credentials (big token, staff, account, password, corporation) into the
     * session and sets status 3, then re-runs config(). The session is not persisted here. The
     * response is marked with status 2 and the server's timestamp before it is handed to the
     * callback.
     */
    private void applyBind(@Nullable Callback<BindResp> callback, ApiResp<BindResp> kpCache) {
        setSessionStatus(3);
        session.setBigToken(kpCache.data.bigToken);
        session.setStaffId(kpCache.data.staffId);
        session.setAccountId(kpCache.data.accountId);
        session.setStaffPassword(kpCache.data.staffPassword);
        session.setCorpId(kpCache.data.corpId);

        KpOperatorApiManager.getInstance()
                .config();

        kpCache.data.status = 2;
        kpCache.data.serverTime = kpCache.currentTimeMillis;
        callback.onSuccess(kpCache.data);
    }

    /**
     * Links a WeChat account, using the authorization code and app id, to the session's account
     * id.
     */
    public Disposable bindWx(final String code, String appId, @Nullable final Callback<BindWxResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("accountId", session.getAccountId());
        params.put("appId", appId);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).bindWx(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onBindWxSuccess(callback, kpCache), new SimpleErrorConsumer(callback));
    }

    /**
     * Removes the WeChat link from the session's account and reloads the staff on success.
     */
    public Disposable unbindWx(@Nullable final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", session.getAccountId());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).unbindWx(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onUnbindWxSuccess(callback, kpCache), new SimpleErrorConsumer(callback));
    }

    private void onUnbindWxSuccess(@Nullable Callback<VoidResp> callback, ApiVoidResp kpCache) throws Exception {
        refreshStaff();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Changes the account's phone or email number after code verification. On success the session
     * takes the account id that the server returned.
     */
    public Disposable updateAccount(int type, String number, String code, @Nullable Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("code", code);
        params.put("number", number);
        params.put("staffId", session.getStaffId());
        params.put("accountId", session.getAccountId());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).updateAccount(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onUpdateAccountSuccess(callback, kpCache), new SimpleErrorConsumer(callback));
    }

    private void onUpdateAccountSuccess(@Nullable Callback<VoidResp> callback, ApiResp<AccountResp> kpCache) throws Exception {
        session.setAccountId(kpCache.data.accountId);
        refreshStaff();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Fire-and-forget form of fetchClusterConfig with no callback.
     */
    public Disposable getClusterConfig() {
        return fetchClusterConfig(null);
    }

    /**
     * Asks the server which API and report URLs to use. The error consumer here is built with two
     * extra false flags, unlike the other requests in this class.
     */
    public Disposable fetchClusterConfig(@Nullable final Callback<ClusterConfigResp> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).getClusterConfig(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onClusterConfigSuccess(callback, kpCache), new SimpleErrorConsumer(callback, false, false));
    }

    private void onClusterConfigSuccess(@Nullable Callback<ClusterConfigResp> callback, ApiResp<ClusterConfigResp> kpCache) throws Exception {
        ClusterConfigResp data = kpCache.data;
        // Only the API and report URLs come from the cluster config. The other three URLs are
        // passed as empty strings, which applyUrls skips, so their current values stay in place.
        applyUrls(data.apiUrl, data.reportUrl, "", "","",data.configVersion);
        if (callback != null) {
            callback.onSuccess(kpCache.data);
        }
    }

    public void applyUrls(String apiUrl, String reportUrl, String superUrl, String miniCustomerUrl, String vipUrl,int configVersion) {
        Logger.logInfoFormat("SessionManager", "apiUrl %s", apiUrl);
        Logger.logInfoFormat("SessionManager", "reportUrl %s", reportUrl);
        Logger.logInfoFormat("SessionManager", "superUrl %s", superUrl);
        Logger.logInfoFormat("SessionManager", "miniCustomUrl %s", miniCustomerUrl);
        Logger.logInfoFormat("SessionManager", "vipUrl %s", vipUrl);
        Logger.logInfoFormat("SessionManager", "configVersion %s", configVersion);

        this.configVersion = configVersion;
        if (!TextUtils.isEmpty(apiUrl)) {
            KpOperatorApiManager.getInstance()
                    .setBaseUrl(apiUrl);
        }
        if (!TextUtils.isEmpty(reportUrl)) {
            KpOperatorApiManager.getInstance()
                    .setReportUrl(reportUrl);
        }
        if (!TextUtils.isEmpty(superUrl)) {
            KpOperatorApiManager.getInstance()
                    .setSuperUrl(superUrl);
        }
        if (!TextUtils.isEmpty(miniCustomerUrl)) {
            KpOperatorApiManager.getInstance()
                    .setMiniCustomerUrl(miniCustomerUrl);
        }
        if (!TextUtils.isEmpty(vipUrl)) {
            KpOperatorApiManager.getInstance()
                    .setVipUrl(vipUrl);
        }

        KpOperatorApiManager.getInstance()
                .config();
    }

    /**
     * Password change with type 2, using a verification code.
     */
    public Disposable changePassword(String code, String password, Callback<VoidResp> callback) {
        return updatePassword(2, code, password, callback);
    }

    /**
     * Sends the MD5 hex of the plain password, never the plain text. The same hash goes into the
     * session on success, so loginAuto can resend it later.
     */
    private Disposable updatePassword(int type, String code, String password, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        final String encryptPassword = HashUtils.md5HexOfString(password);
        params.put("type", type);
        params.put("code", code);
        params.put("staffId", session.getStaffId());
        params.put("staffPassword", encryptPassword);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).updatePwd(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onUpdatePasswordSuccess(encryptPassword, callback, kpCache),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Writes the new hash straight away, so a restart resumes with the changed password.
     */
    private void onUpdatePasswordSuccess(String encryptPassword, Callback<VoidResp> callback, ApiVoidResp kpCache) throws Exception {
        session.setStaffPassword(encryptPassword);
        saveSession();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Verifies a phone or email with a code. On success the session takes the returned account id
     * and the staff is reloaded.
     */
    public Disposable validateAccount(int type, String number, String code, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("code", code);
        params.put("number", number);
        params.put("staffId", session.getStaffId());
        params.put("accountId", session.getAccountId());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).validateAccount(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onValidateAccountSuccess(callback, kpCache), new SimpleErrorConsumer(callback));
    }

    /**
     * Logs each change as "old -> new". This only changes memory; saveSession is what persists it.
     */
    public void setSessionStatus(int sessionStatus) {
        Logger.logInfoFormat("SessionManager", "setSessionStatus %s -> %s", this.sessionStatus, sessionStatus);
        this.sessionStatus = sessionStatus;
    }

    private void onValidateAccountSuccess(Callback callback, ApiResp<AccountResp> kpCache) throws Exception {
        session.setAccountId(kpCache.data.accountId);
        refreshStaff();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    /**
     * Sets status 1 and stores the validation token, then re-runs config(). The callback gets the
     * token string.
     */
    private void onValidateSuccess(int type, String data, Callback callback, ApiResp<ValidateResp> kpCache) throws Exception {
        setSessionStatus(1);
        session.setToken(kpCache.data.token);
        KpOperatorApiManager.getInstance()
                .config();

        // WeChat validation binds by the returned openId instead of the submitted account
        if (type == 3) {
            loginState.loginData = kpCache.data.openId;
        } else {
            loginState.loginData = data;
        }
        callback.onSuccess(kpCache.data.token);
    }

    /**
     * Validates a WeChat code as type 3. The open flag picks the open app id instead of the
     * regular app id.
     */
    public Disposable validateWx(boolean open, String code, @Nullable Callback<String> callback) {
        if (open) {
            return validate(3, WxApiManager.getOpenAppId(), code, callback);
        }
        return validate(3, WxApiManager.getAppId(), code, callback);
    }

    /**
     * Starts a login flow from scratch. Before the request, it creates a fresh LoginState, clears
     * the token and corporation id, and re-runs config(), so the request is not sent with
     * credentials left over from an earlier flow.
     */
    public Disposable validate(int type, final String number, final String code, final Callback<String> callback) {
        loginState = new LoginState();
        loginState.loginType = type;
        session.setToken("");
        session.setCorpId(0L);
        KpOperatorApiManager.getInstance()
                .config();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("account", number);
        params.put("code", code);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).validate(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onValidateSuccess(type, number, callback, kpCache), new SimpleErrorConsumer(callback));
    }

    /**
     * The in-memory status is copied onto the record before writing, and the constructor reads it
     * back from the record. Any change to sessionStatus that is not followed by saveSession is
     * lost on restart.
     */
    public void saveSession() {
        session.setStatus(sessionStatus);
        RealmSessionManager.getInstance()
                .saveOrUpdate(1, session);
    }

    /**
     * Fire-and-forget reload of the session's staff. The Disposable is dropped, and errors go to a
     * consumer with no callback. The result arrives later through onStaffLoaded.
     */
    public void refreshStaff() {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", session.getStaffId());
        ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).getStaff(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onStaffLoaded, new SimpleErrorConsumer(null));
    }

    /**
     * Authorities are pre-processed before the staff is stored. Listeners get a StaffChangedEvent
     * only after currentStaff has been replaced.
     */
    private void onStaffLoaded(ApiResp<Staff> kpCache) throws Exception {
        kpCache.data.preProcessAuthority();
        this.currentStaff = kpCache.data;
        Logger.logInfoFormat("SessionManager", "current login staff %s", JsonHelper.getInstance()
                .toJson(currentStaff));
        EventDispatcher.getInstance()
                .postEvent(new StaffChangedEvent());
    }

    /**
     * Sets the staff directly without a server round trip; unlike onStaffLoaded, it posts no
     * event.
     */
    public void setStaff(Staff staff) {
        staff.preProcessAuthority();
        this.currentStaff = staff;
    }

    /**
     * WeChat login through switchLogin with type 3. A forceLogin of 0 sends no staff id, so
     * applyLoginAccount falls back to the staff id in the response. Any other value pins the
     * session's current staff.
     */
    public Disposable loginByWx(String code, int forceLogin, boolean open, @Nullable Callback<String> callback) {
        if (forceLogin == 0) {
            return switchLogin(open ? WxApiManager.getOpenAppId() : WxApiManager.getAppId(), null, code, 3,
                    forceLogin, callback);
        }
        return switchLogin(open ? WxApiManager.getOpenAppId() : WxApiManager.getAppId(), session.getStaffId(), code,
                3, forceLogin, callback);
    }

    /**
     * Logs in again with the stored staff id and the stored password hash, using login type 1.
     */
    public Disposable loginAuto(int forceLogin, @Nullable Callback<String> callback) {
        Logger.logInfo("SessionManager", "loginAuto");
        return login(session.getStaffId(), session.getStaffPassword(), 1, forceLogin, callback);
    }

    public long getStaffId() {
        return session.getStaffId();
    }

    /**
     * Login type 2. The password is hashed only when it is non-empty and not already encrypted:
     * "abc" is sent as its MD5 hex, while "" or an already hashed value is sent unchanged.
     */
    public Disposable loginManual(int forceLogin, long staffId, @NonNull String password,
                                    boolean isPasswordEncrypted, @Nullable final Callback<String> callback) {
        Logger.logInfoFormat("SessionManager", "loginManual %s", staffId);
        String finalPassword;
        if (TextUtils.isEmpty(password) || isPasswordEncrypted) {
            finalPassword = password;
        } else {
            finalPassword = HashUtils.md5HexOfString(password);
        }
        return login(staffId, finalPassword, 2, forceLogin, callback);
    }

    /**
     * Chooses the switchLogin type from the account text: any "@" gives type 2, and anything else,
     * such as a phone number, gives type 1.
     */
    @NonNull
    public Disposable loginByAccount(String account, String password, @NonNull long staffId,
                                       int forceLogin, @Nullable final Callback<String> callback) {
        int loginType = account.contains("@") ? 2 : 1;
        return switchLogin(account, staffId, password, loginType, forceLogin, callback);
    }

    /**
     * The response goes through a ResponseApplier built with this manager and the staff id. That
     * mapping runs before the hop to the main thread. The callback receives forceMsg;
     * applyLoginAccount treats an empty forceMsg as a completed login.
     */
    @NonNull
    private Disposable switchLogin(String account, Long staffId, String password, int loginType,
                                      int forceLogin, @Nullable final Callback<String> callback) {
        SwitchLoginRequest requestOrderInfo = new SwitchLoginRequest();
        requestOrderInfo.account = account;
        requestOrderInfo.bigToken = session.getBigToken();
        // The code field carries the password or WeChat code, whichever this login type uses.
        requestOrderInfo.code = password;
        requestOrderInfo.corpId = session.getCorpId();
        requestOrderInfo.forceLogin = forceLogin;
        requestOrderInfo.portId = session.getPortId();
        requestOrderInfo.staffId = staffId;
        requestOrderInfo.type = loginType;
        requestOrderInfo.deviceInfo = DeviceInfo.getDeviceModel();
        requestOrderInfo.imei = DeviceInfo.getImei2();
        requestOrderInfo.snNo = DeviceInfo.getSnNo();
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            requestOrderInfo.deviceType = 3;
        } else {
            requestOrderInfo.deviceType = 1;
        }

        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).switchLogin(requestOrderInfo)
                .subscribeOn(looperScheduler)
                .map(new ResponseApplier(this, staffId))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loginResp -> callback.onSuccess(loginResp.data.forceMsg), new SimpleErrorConsumer(callback));
    }

    /**
     * Staff login with a password that is already in final form. The response goes through a
     * ResponseCacheWriter built with this manager, the password and the staff id before the hop to
     * the main thread. The callback gets the new token.
     */
    @NonNull
    private Disposable login(@NonNull long staffId, @NonNull String password,
                                int loginType, int forceLogin, @Nullable final Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        params.put("loginType", loginType);
        params.put("bigToken", session.getBigToken());
        params.put("password", password);
        params.put("forceLogin", forceLogin);
        params.put("portId", session.getPortId());
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            params.put("deviceType", 3);
        } else {
            params.put("deviceType", 1);
        }
        params.put("deviceInfo", DeviceInfo.getDeviceModel());

        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).login(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .map(new ResponseCacheWriter(this, password, staffId))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loginResp -> callback.onSuccess(loginResp.data.token), new SimpleErrorConsumer(callback));
    }

    private ApiResp applyLoginResult(String password, long staffId, ApiResp<LoginResp> loginResp) {
        saveLoginSession(loginResp, password, staffId);
        return loginResp;
    }

    /**
     * Public entry to saveLoginSession that returns the same response, so it can sit inside a
     * mapping step.
     */
    public ApiResp applyLoginResultSafe(String password, long staffId, ApiResp<LoginResp> loginResp) {
        applyLoginResult(password, staffId, loginResp);
        return loginResp;
    }

    /**
     * Applies a successful login. It sets status 4, stores credentials, port and expiry, takes the
     * login time from the server (falling back to the local calendar when the server sends 0), and
     * persists the record. It then applies URLs and feature flags, reloads data, restarts the
     * session thread, reloads the staff, records login order and clears any other-device flag.
     */
    private void saveLoginSession(ApiResp<LoginResp> loginResp, String password, @Nullable Long staffId) {
        setSessionStatus(4);

        session.setStaffPassword(password);
        session.setStaffId(staffId);
        session.setToken(loginResp.data.token);

        session.setAccountId(loginResp.data.accountId);
        session.setPortCode(loginResp.data.portCode);
        session.setPortId(loginResp.data.portId);
        session.setPortStatus(loginResp.data.portStatus);
        session.setExpireTime(loginResp.data.expireTime);
        session.setExpireType(loginResp.data.expireType);
        session.setWhiteSnStatus(loginResp.data.whiteSnStatus);

        // A server time of 0 is taken as missing, so the local calendar time is used instead.
        session.setLoginTime(loginResp.currentTimeMillis == 0 ? LocaleManager.getInstance()
                .getCurrentCalendar()
                .getTime()
                .getTime() : loginResp.currentTimeMillis);

        // Saved before the rest of the fan-out, so the credentials are persisted even if a later
        // step throws.
        saveSession();
        tips = loginResp.data.tips;
        vipFlag = loginResp.data.vipFlag;
        showSuperRoles = loginResp.data.showSuperRoles;
        functionFlag = loginResp.data.functionFlag;

        // Login can replace all five endpoints; any empty URL keeps the current value.
        applyUrls(loginResp.data.apiUrl, loginResp.data.reportUrl, loginResp.data.superUrl, loginResp.data.miniCustomUrl, loginResp.data.vipUrl,loginResp.data.configVersion);

        // The feature config is a JSON object whose "android" member holds the VersionConfig. If
        // the text is empty, or the key or JSON is bad, versionConfig becomes null instead of
        // keeping the previous login's value.
        if (!TextUtils.isEmpty(loginResp.data.functionConfig)) {
            try {
                JSONObject object = new JSONObject(loginResp.data.functionConfig);
                versionConfig = JsonHelper.getInstance()
                        .fromJson(object.getString("android"), VersionConfig.class);
            } catch (Exception e) {
                Logger.logThrowable(e);
                versionConfig = null;
            }
        } else {
            versionConfig = null;
        }

        DataManager.getInstance()
                .reloadAll();
        // Placed after reloadAll and before refreshStaff, so the staff request goes out on the
        // newly started looper.
        resetSessionThread();
        refreshStaff();

        customerApp = loginResp.data.customerConfigMap.app;

        saveLoginTime(staffId);

        // Scanning is turned on only when the white-list SN status is exactly 1.
        DeviceInfo.setScanEnabled(loginResp.data.whiteSnStatus == 1);

        // Clears the other-device flag and message, so the next exchangeToken takes the exchange
        // branch again.
        LocalManager.getInstance()
                .saveStringWithScope("local.staff.login_other_device", "false", false);
        LocalManager.getInstance()
                .saveStringWithScope("local.staff.login_other_device_msg", "", false);

        Logger.logInfoFormat("SessionManager", "login staffId %s accountId %s", session.getStaffId(),
                session.getAccountId());

        // A scan port of 0 leaves the current default print port unchanged.
        if (loginResp.data.scanPort != 0) {
            PrintManager.defaultPort = loginResp.data.scanPort;
            Logger.logInfoFormat("SessionManager", "default port:  %s", loginResp.data.scanPort);
        }

        uploadPrintSetting();
    }

    /**
     * Keeps one entry per staff, newest first. Existing entries for this staff are removed, and
     * the new one is inserted at index 0. Example: stored staff order [7, 3] and staff 3 logs in,
     * giving [3, 7].
     */
    private void saveLoginTime(long staffId) {
        List<StaffLoginTime> staffLoginTimeList = LocalManager.getInstance()
                .getList("local.corporation.login.login_time", StaffLoginTime.class);
        StaffLoginTime staffLoginTime = new StaffLoginTime();
        staffLoginTime.staffId = staffId;
        staffLoginTime.time = session.getLoginTime();
        Iterator<StaffLoginTime> iterator = staffLoginTimeList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().staffId == staffLoginTime.staffId) {
                iterator.remove();
            }
        }

        staffLoginTimeList.add(0, staffLoginTime);
        LocalManager.getInstance()
                .saveList("local.corporation.login.login_time", staffLoginTimeList);
    }

    /**
     * Uploads the print settings only until one upload succeeds. The success handler stores true
     * under the same key, and the next call reads it back with parseBoolean and returns early. A
     * failed upload leaves the key unset, so the next login tries again.
     */
    private void uploadPrintSetting() {
        String isUpload = LocalManager.getInstance()
                .getString("upload.device.print.setting");
        if (Boolean.parseBoolean(isUpload)) {
            return;
        }
        DataManager.getInstance()
                .getPrintManager()
                .savePrintSetting(new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp data) {
                        LocalManager.getInstance()
                                .saveObject("upload.device.print.setting", true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        //错误不做处理
                    }
                });
    }

    /**
     * Each call goes through getInstance, so the returned staff is whatever the singleton holds at
     * that moment.
     */
    public static class StaffSource {
        public Staff getStaff() {
            return SessionManager.getInstance().currentStaff;
        }
    }

    /**
     * Password set with type 1 and a fixed code of "0".
     */
    public Disposable updatePasswordWithCode(String password, Callback<VoidResp> callback) {
        return updatePassword(1, "0", password, callback);
    }

    /**
     * Replaces the current session with the newest stored record and keeps a copy of the old one
     * for recoverSession. Unlike the constructor, it does not drop a record with status 0. Returns
     * false, leaving session and backup untouched, when nothing is stored.
     */
    public boolean restoreLastSession() {
        boolean result = false;
        Realm realm = RealmSessionManager.getInstance()
                .getCommRealm();

        try {
            RealmQuery<Product2> realmQuery = realm.where(Product2.class);
            realmQuery.sort("lastLoginTime", Sort.DESCENDING);
            List<Product2> records = realmQuery.findAll();
            if (records.size() > 0) {
                backupSession = SerializeUtil.deepCopy(session);

                session = (Product2) RealmSessionManager.getInstance()
                        .copyFromRealm(1, records.get(0));
                Logger.logInfoFormat("SessionManager", "switch use last sessionExt corpID:%s staffId:%s",
                        session.getCorpId(), session.getStaffId());
                result = true;
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return result;
    }

    /**
     * True only when a staff is loaded and belongs to the session's staff id. On false it starts a
     * background reload but still returns false, so callers have to wait for the
     * StaffChangedEvent.
     */
    public boolean isCurrentStaffValid() {
        boolean isValid = currentStaff != null && currentStaff.staffId == session.getStaffId();
        if (!isValid) {
            refreshStaff();
        }
        return isValid;
    }

    /**
     * Replaces the held staff only when the ids match, after pre-processing authorities as
     * setStaff does.
     */
    public void updateStaffIfCurrent(Staff data) {
        if (data.staffId == currentStaff.staffId) {
            data.preProcessAuthority();
            this.currentStaff = data;
        }
    }

    /**
     * Does nothing until restoreLastSession has stored a backup. A backup is reused, not cleared,
     * so later calls restore the same state again.
     */
    public void recoverSession() {
        if (backupSession != null) {
            session = SerializeUtil.deepCopy(backupSession);
            Logger.logInfo("SessionManager", "recover use old sessionExt");
        }
    }

    public static class LogoutEvent {
    }

    public static class StaffChangedEvent {
    }

    public static class SessionChangedEvent {
    }

    public static class LoginEvent {
    }

    /**
     * Checks a password against the server using its MD5 hex. On success the callback gets the
     * code from the response.
     */
    public Disposable validatePassword(String password, final Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        final String encryptPassword = HashUtils.md5HexOfString(password);
        params.put("staffId", session.getStaffId());
        params.put("staffPassword", encryptPassword);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).validatePwd(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(kpCache.data.code);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Bit test against the flags from the last login or token exchange. With functionFlag 5
     * (binary 101), hasFunction(4) is true and hasFunction(2) is false. A mask with several bits
     * is true if any one of them is set.
     */
    public boolean hasFunction(int function) {
        return (function & functionFlag) != 0;
    }

    public Disposable checkServerError(@Nullable final Callback<VoidResp> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).checkServerError(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public boolean isVip() {
        return vipFlag;
    }

    /**
     * Clears the stored password hash and persists it, so a later loginAuto sends an empty
     * password.
     */
    private void onDeletePasswordSuccess(final Callback<VoidResp> callback, ApiVoidResp kpCache) throws Exception {
        session.setStaffPassword("");
        saveSession();
        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    public Disposable deletePassword(String code, final Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("staffId", session.getStaffId());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).delPwd(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onDeletePasswordSuccess(callback, kpCache), new SimpleErrorConsumer(callback));
    }

    /**
     * Renews the token only while logged in (status 4) and not flagged as logged in elsewhere.
     * When the flag is set, the first three calls post an OtherDeviceEvent carrying the stored
     * message. From then on, any call that does not exchange shows a toast. For example, flagged
     * calls 1 to 3 post events and call 4 shows the toast.
     */
    @SuppressLint("CheckResult")
    public void exchangeToken(@Nullable final Callback<String> callback) {
        Logger.logInfoFormat("SessionManager", "exchange status %s", sessionStatus);

        // The flag is stored as text; a missing value counts as "false".
        boolean loginOtherDevice = Boolean.parseBoolean(LocalManager.getInstance()
                .getStringOrDefaultWithScope("local.staff.login_other_device", false, "false"));
        // The exchange is retried through RetryWithDelayFunc built with 3 and 3000. Its errors go
        // to a consumer with no callback, so the caller's callback runs only on success.
        if (sessionStatus == 4 && !loginOtherDevice) {
            Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("staffId", session.getStaffId());
            bodyMap.put("accountId", session.getAccountId());
            bodyMap.put("bigToken", session.getBigToken());
            bodyMap.put("portId", session.getPortId());

            if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
                bodyMap.put("deviceType", 3);
            } else {
                bodyMap.put("deviceType", 1);
            }
            bodyMap.put("imei", DeviceInfo.getImei2());
            bodyMap.put("snNo", DeviceInfo.getSnNo());
            bodyMap.put("deviceInfo", DeviceInfo.getDeviceModel());

            ((KpOperatorApi) KpOperatorApiManager.getInstance()
                    .getKpApi()).exchangeToken(KpOperatorApiManager.create(bodyMap))
                    .subscribeOn(looperScheduler)
                    .retryWhen(new RetryWithDelayFunc(3, 3000))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(kpCache -> onExchangeSuccess(callback, kpCache), new SimpleErrorConsumer(null));
        } else if (loginOtherDevice && otherDeviceRetryCount < 3) {
            String loginDeviceMessage = LocalManager.getInstance()
                    .getStringOrDefaultWithScope("local.staff.login_other_device_msg", false, "");
            EventDispatcher.getInstance()
                    .postEvent(new OtherDeviceEvent(loginDeviceMessage));

            // This counter is not reset in this class, not even by the successful login that
            // clears the flag.
            otherDeviceRetryCount++;
        } else if (otherDeviceRetryCount >= 3) {
            ToastUtils.showShortToastRes(R.string.login_other_device_toast_hint);
        }
    }

    /**
     * Carries the stored other-device message to subscribers of the event dispatcher.
     */
    public static class OtherDeviceEvent {

        public String message;

        public OtherDeviceEvent(String message) {
            this.message = message;
        }
    }

    /**
     * Takes the new token, feature flags, super roles and SN status from the exchange. Super and
     * mini customer URLs are applied only when non-empty. It posts SessionChangedEvent, re-runs
     * config() and persists the record before the callback gets the token.
     */
    private void onExchangeSuccess(@Nullable Callback<String> callback, ApiResp<ExchangeResp> kpCache) throws Exception {
        session.setToken(kpCache.data.token);
        functionFlag = kpCache.data.functionFlag;
        showSuperRoles = kpCache.data.showSuperRoles;
        session.setWhiteSnStatus(kpCache.data.whiteSnStatus);
        if (!TextUtils.isEmpty(kpCache.data.superUrl)) {
            KpOperatorApiManager.getInstance()
                    .setSuperUrl(kpCache.data.superUrl);
        }
        if (!TextUtils.isEmpty(kpCache.data.miniCustomUrl)) {
            KpOperatorApiManager.getInstance()
                    .setMiniCustomerUrl(kpCache.data.miniCustomUrl);
        }
        EventDispatcher.getInstance()
                .postEvent(new SessionChangedEvent());
        KpOperatorApiManager.getInstance()
                .config();
        saveSession();
        if (callback != null) {
            callback.onSuccess(kpCache.data.token);
        }
    }

    public String getShowSuperRoles() {
        return showSuperRoles;
    }

    /**
     * Requests an email verification code; the type is passed through unchanged.
     */
    public Disposable sendEmailCode(String email, int type, @Nullable Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("type", type);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).sendEmail(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * Requests an SMS verification code; the type is passed through unchanged.
     */
    public Disposable sendSmsCode(String phone, int type, @Nullable Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).sendSms(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> callback.onSuccess(VoidResp.DEFAULT), new SimpleErrorConsumer(callback));
    }

    /**
     * Resets a password for any staff id, sending the MD5 hex of the new password with the
     * verification data.
     */
    public Disposable resetPassword(int type, String code, String password, String data,
                                      long staffId, @Nullable Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        final String encryptPassword = HashUtils.md5HexOfString(password);
        params.put("type", type);
        params.put("code", code);
        params.put("staffPassword", encryptPassword);
        params.put("member", data);
        params.put("staffId", staffId);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).resetPwd(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> onResetPasswordSuccess(staffId, encryptPassword, callback, kpCache),
                        new SimpleErrorConsumer(callback));
    }

    /**
     * Lists the corporations that match the validated login, using the LoginState filled in by
     * validate and onValidateSuccess.
     */
    public Disposable getLoginCorporations(@Nullable final Callback<List<LoginCorpResp>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", loginState.loginType);
        params.put("data", loginState.loginData);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).getLoginCorporations(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> callback.onSuccess(kpCache.data), new SimpleErrorConsumer(callback));
    }

    public Map getTips() {
        return tips;
    }

    /**
     * Returns the status stored on the record, which is the value as of the last saveSession, not
     * necessarily the current sessionStatus.
     */
    public int getLoginType() {
        return session.getStatus();
    }

    private void onResetPasswordSuccess(long staffId, String encryptPassword, Callback callback, ApiVoidResp kpCache) throws Exception {
        // Only a reset of the signed-in staff's own password changes the stored hash; resets for
        // other staff leave the session alone.
        if (staffId == this.getStaffId()) {
            session.setStaffPassword(encryptPassword);
            saveSession();
        }

        if (callback != null) {
            callback.onSuccess(VoidResp.DEFAULT);
        }
    }

    public ApiResp applyLoginAccountSafe(Long staffId, ApiResp<LoginResp> loginResp) {
        applyLoginAccount(staffId, loginResp);
        return loginResp;
    }

    /**
     * An empty forceMsg means the switch login went through, and the full login state is saved
     * with the password the server returned. A non-empty forceMsg only records the staff id, so a
     * retry with forceLogin can target that staff. In both cases a null staffId falls back to the
     * response's staffId.
     */
    private ApiResp applyLoginAccount(Long staffId, ApiResp<LoginResp> loginResp) {

        if (TextUtils.isEmpty(loginResp.data.forceMsg)) {
            saveLoginSession(loginResp, loginResp.data.staffPassword,
                    staffId == null ? loginResp.data.staffId : staffId);
        } else {
            session.setStaffId(staffId == null ? loginResp.data.staffId : staffId);
        }
        return loginResp;
    }

    /**
     * Requests a mini-program code for the given scene path and passes the server data on to the
     * callback.
     */
    public Disposable getMiniFlowCode(String path, @Nullable Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("scene", path);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).getKPMiniFlowCode(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(kpCache.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Requests a mini-program scene for the loaded staff with extra data and a type; currentStaff
     * must already be loaded.
     */
    public Disposable getMiniScene(String scene, int type, @Nullable Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", currentStaff.staffId);
        params.put("extra", scene);
        params.put("type", type);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).getKPMiniScene(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(kpCache.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Requests a mini-program token for the loaded staff; currentStaff must already be loaded.
     */
    public Disposable getMiniToken(final Callback<KPMiniToken> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", currentStaff.staffId);
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).getKPMiniToken(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(kpCache.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Customer app settings from the last login response; null before any login.
     */
    public AppJiaXinInfo getAppInfo() {
        return customerApp;
    }

    /**
     * Writes the device as Base64 JSON to "uuid", then signs it. The signature is the SHA-1 hex of
     * the JSON's MD5 hex followed by the file's last-modified time, and it is written to
     * "uuid_sign". Any later change to the uuid file's modification time makes the signature stop
     * matching. Failures are only logged.
     */
    private void saveDeviceFile() {
        try {
            String jsonInfo = JsonHelper.getInstance()
                    .toJson(device);
            MediaFileUtil.writeFileText(MediaFileUtil.getDataDir() + "/uuid", HashUtils.encodeStringBase64(jsonInfo));

            File file = new File(MediaFileUtil.getDataDir() + "/uuid");
            String sign = HashUtils.sha1HexOfString(HashUtils.md5HexOfBytes(jsonInfo.getBytes()) + file.lastModified());
            MediaFileUtil.writeFileText(MediaFileUtil.getDataDir() + "/uuid_sign", sign);

            Logger.logInfoFormat("SessionManager", "device file save %s %s %d/%d %s", device.uuid, device.imei,
                    device.modifyTime, file.lastModified(), sign);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Lazily loads the device identity under a lock on this manager. A stored file is reused when
     * its recomputed signature matches "uuid_sign". On one device model a stored file is also
     * accepted without a match. Otherwise a new random id is made and saved.
     */
    public Device getDevice() {
        if (device == null) {
            boolean saveUuid = false;
            synchronized (this) {
                if (device == null) {
                    File uuidFile = new File(MediaFileUtil.getDataDir() + "/uuid");
                    if (device == null && uuidFile.exists()) {
                        try {
                            byte[] uuidInfoBytes = HashUtils.toBase64Bytes(MediaFileUtil.readFileText(MediaFileUtil.getDataDir() + "/uuid"));
                            String uuidInfoJson = new String(uuidInfoBytes);
                            Device fileDevice = JsonHelper.getInstance()
                                    .fromJson(uuidInfoJson, Device.class);
                            // Recomputed the same way saveDeviceFile signs, from the decoded bytes
                            // and the file's current modification time.
                            String uuidSign = HashUtils.sha1HexOfString(HashUtils.md5HexOfBytes(uuidInfoBytes) + uuidFile.lastModified());
                            String sign = MediaFileUtil.readFileText(MediaFileUtil.getDataDir() + "/uuid_sign");
                            // The stored device is only reused when its signature matches
                            if (!TextUtils.isEmpty(sign)) {
                                if (uuidSign.equals(sign)) {
                                    Logger.logInfoFormat("SessionManager", "device file valid %s %d/%d", fileDevice.uuid,
                                            fileDevice.modifyTime, uuidFile.lastModified());
                                    device = fileDevice;
                                } else if (DeviceModelUtils.DeviceChecker.isKB2A3V100Device() && fileDevice != null) {
                                    Logger.logInfoFormat("SessionManager", "device file invalid but isV5Pda %s %d/%d",
                                            fileDevice.uuid, fileDevice.modifyTime, uuidFile.lastModified());
                                    device = fileDevice;
                                } else {
                                    Logger.logInfoFormat("SessionManager", "device file invalid %s %d/%d", fileDevice.uuid,
                                            fileDevice.modifyTime, uuidFile.lastModified());
                                    saveUuid = true;
                                }
                            } else {
                                Logger.logInfoFormat("SessionManager", "device file invalid no sign %s %d/%d", fileDevice.uuid,
                                        fileDevice.modifyTime, uuidFile.lastModified());
                                saveUuid = true;
                            }
                        } catch (Exception e) {
                            Logger.logThrowable(e);
                        }
                    }

                    // Reached when there is no file, the signature is missing or wrong, or reading
                    // threw. In each of these cases the identity is replaced by a new one.
                    if (device == null) {
                        // A random UUID with dashes removed, lower-cased: 32 hex characters.
                        String uuid = UUID.randomUUID()
                                .toString()
                                .replaceAll("-", "")
                                .toLowerCase();
                        device = new Device();
                        device.uuid = uuid;
                        device.platform = 1;
                        device.model = Build.MODEL;
                        device.os = Build.VERSION.RELEASE;
                        device.name = DeviceInfo.getBluetoothName();
                        device.modifyTime = System.currentTimeMillis();
                        Logger.logInfoFormat("SessionManager", "device file generate %s %d", device.uuid,
                                device.modifyTime);
                        saveUuid = true;
                    }
                }
                // The file is rewritten only when the stored copy was rejected or a new id was
                // generated. An accepted file is left as it is, so its timestamp and signature
                // stay in step.
                if (saveUuid) {
                    saveDeviceFile();
                }
            }
        }
        return device;
    }

    /**
     * Empty before any URLs were applied; otherwise the decimal version, such as "12".
     */
    public String getConfigVersionString() {
        return configVersion == null ? "" : String.valueOf(configVersion);
    }

    public Product2 getSession() {
        return session;
    }

    // 其他名字的会话信息（公司、登录、端口都在会话里）
    public Product2 getCorpInfo() {
        return getSession();
    }

    public Product2 getCurrentCorp() {
        return getSession();
    }

    public Product2 getCorp() {
        return getSession();
    }

    public Product2 getLoginInfo() {
        return getSession();
    }

    public long getCurrentStaffId() {
        return getStaffId();
    }

    /**
     * The corporation data (settings, tags, stores) of the signed-in session.
     */
    public CorporationManager getDataManager() {
        return DataManager.getInstance().getCorporationManager();
    }

    public PrintManager getPrintManager() {
        return DataManager.getInstance().getPrintManager();
    }

    /**
     * Tells the server the staff logged out; local session state is changed separately by
     * logoutStaffLocally.
     */
    public Disposable logoutStaff(@Nullable Callback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", session.getStaffId());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).logoutStaff(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    public VersionConfig getVersionConfig() {
        return versionConfig;
    }

    /**
     * Tells the server that this device, identified by IMEI and SN, has left the corporation;
     * local state is cleared by logoutCorporation.
     */
    public Disposable logoutCorp(@Nullable Callback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("imei", DeviceInfo.getImei2());
        params.put("snNo", DeviceInfo.getSnNo());
        return ((KpOperatorApi) KpOperatorApiManager.getInstance()
                .getKpApi()).logoutCorp(KpOperatorApiManager.create(params))
                .subscribeOn(looperScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(kpCache -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Drops back to status 3 and persists it. The binding and big token stay, so a later login can
     * run without binding again. Corporation data is paused, not reset.
     */
    public void logoutStaffLocally() {
        Logger.logInfo("SessionManager", "logoutStaff");
        setSessionStatus(3);
        saveSession();
        DataManager.getInstance()
                .pauseAll();
    }

    /**
     * Status 0 is saved onto the old record before it is replaced with a blank one. That stored 0
     * makes the constructor ignore the record at the next start. Corporation data is then reset.
     */
    public void logoutCorporation() {
        Logger.logInfo("SessionManager", "logoutCorporation");
        setSessionStatus(0);
        saveSession();
        session = new Product2();
        DataManager.getInstance()
                .resetAll();
    }

    public Staff getCurrentStaff() {
        return SerializeUtil.deepCopy(currentStaff);
    }

    public StaffRead getStaffRead() {
        return staffRead;
    }
}
