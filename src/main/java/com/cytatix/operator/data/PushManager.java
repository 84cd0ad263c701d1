/*
 * Keeps the app in step with server messages. A single-thread scheduler ticks every ten seconds to
 * reload settings, exchange the token, report location and log app status, and in login type 4 it
 * also pulls pending messages. In login type 4 the push SDK is registered and its token uploaded,
 * with retries. Messages are JSON with a type, a timestamp t and a data object, and
 * handlePushMessage turns each accepted type into an event or a manager call. lastSyncTime is the
 * shared watermark: pulls send it, and handlePushMessage uses it to drop stale messages.
 */
package com.cytatix.operator.data;

import android.location.Location;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.DefaultCallback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.PushMsg;
import com.cytatix.operator.pojo.RemotePrintTask;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.response.PushBulletin;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocationHelper;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.NetworkUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import com.google.gson.Gson;

import com.branovo.operator.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送管理类
 */

public class PushManager {

    /**
     * 推送同步事件
     */
    public static class PushSyncEvent {
    }

    /**
     * 每日重置日期事件
     */
    public static class DailyResetEvent {

    }

    private static final String TAG = "PushManager";

    private static volatile PushManager instance;

    /**
     * Created once by startScheduler; it runs onTick and also the delayed registration retries.
     */
    private ScheduledExecutorService scheduler = null;
    /**
     * Counts ticks since the scheduler was created; the modulo checks in onTick read it to space
     * out periodic work.
     */
    private int tickCount;

    /**
     * Holds the data.type of the last applied type 13 message, so a type 13 message at the same
     * timestamp but with a new value still gets through.
     */
    private int onlineStatusType = 0;
    /**
     * The highest t seen in any parsed message; it goes out as t in pullMessageList so the server
     * can return only newer messages.
     */
    private long lastSyncTime;
    /**
     * Registration attempts since the last init; registerPush stops after five.
     */
    private int retryCount;

    private PushManager() {
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    Callback<List<PushMsg>> pushMsgCallback = new DefaultCallback<List<PushMsg>>() {

        @Override
        public void onSuccess(List<PushMsg> messages) {
            // Sorts the received list in place by PushMsg's natural ordering, then re-serializes
            // each message and handles it with fromPush false.
            Collections.sort(messages);

            for (PushMsg message : messages) {
                handlePushMessage(JsonHelper.getInstance().toJson(message), false);
            }
        }
    };

    private void handleMessageList(boolean modeOffline, ApiRespList resp) throws Exception {
        // Only a true serverOnlineStatus posts the sticky flag; false posts nothing.
        Boolean status = (Boolean) resp.extend.get("serverOnlineStatus");

        if (status) {
            EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(true));
        }

        // This argument carries the local offline setting from pullMessageList, not
        // pullMessageList's own argument, so pulled messages are handled only when that setting is
        // off.
        if (!modeOffline) {
            pushMsgCallback.onSuccess(resp.data);
        }
    }

    /**
     * At a ten-second period, 30 ticks are five minutes, 180 ticks thirty minutes and 360 ticks
     * one hour; tick 0 meets every modulo check.
     */
    private void onTick() {
        try {
            Logger.logInfoFormat(TAG, "scheduleAtFixedRate %d", tickCount);

            boolean isInStoreMode = SessionManager.getInstance().getLoginType() == 4;

            if (isInStoreMode && tickCount % 180 == 0 && !AppConfig.isDebug()) {
                DataManager.getInstance().getCorporationManager().reload();
            }

            if (tickCount % 360 == 0 && !AppConfig.isDebug()) {
                SessionManager.getInstance().exchangeToken(null);
                reportLocation();
                if (DataManager.getInstance().getCorporationManager().isSettingExpired()) {
                    DataManager.getInstance().getCorporationManager().refreshSetting();
                }
            }

            if (tickCount % 30 == 0) {
                DataManager.getInstance().logAppStatus();
            }

            if (isInStoreMode) {
                pullMessageList(true);
            }

            String currDateStr = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm:ss");
            // Matches clock times 05:01:00 to 05:01:09, a ten-second window, so a tick normally
            // lands in it about once a day.
            if (currDateStr.contains("05:01:0")
            ) {
                EventBus.getDefault().post(new DailyResetEvent());
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // The increment sits outside the try, so a failed tick still advances the count.
        tickCount++;
    }

    private void registerPush() {
        // The counter rises before the login-type check, so calls outside login type 4 also use up
        // attempts; the sixth call and later do nothing until init resets it.
        if (++retryCount > 5) {
            return;
        }

        if (SessionManager.getInstance().getLoginType() == 4) {
            XGPushConfig.enableDebug(AppConfig.getInstance().getContext(), AppConfig.getInstance().isTestMode());

            Logger.logInfo(TAG, "registerPush start");

            XGPushManager.registerPush(AppConfig.getInstance().getContext(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    Logger.logInfoFormat(TAG, "registerPush success %s flag %s", data, flag);
                    uploadPushToken(data.toString(), new Callback<VoidResp>() {

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed token upload retries the whole registration after three
                            // seconds on the scheduler, so startScheduler must already have run.
                            scheduler.schedule(() -> PushManager.this.registerPush(), 3, TimeUnit.SECONDS);
                        }

                        @Override
                        public void onSuccess(VoidResp voidResp) {
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    Logger.logErrorFormat(TAG, "registerPush failed %s msg %s", errCode, msg);
                    scheduler.schedule(() -> PushManager.this.registerPush(), 3, TimeUnit.SECONDS);
                }
            });
        }
    }

    /**
     * On success the callback gets VoidResp.DEFAULT rather than the server's body; a null callback
     * is allowed.
     */
    private io.reactivex.disposables.Disposable uploadPushToken(String pushToken, Callback<VoidResp> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", 1);
        params.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        params.put("portId", SessionManager.getInstance().getSession().getPortId());
        params.put("pushToken", pushToken);
        params.put("staffId", SessionManager.getInstance().getStaffId());

        return KpOperatorApiManager.getInstance().getKpApi().registerPush
                (KpOperatorApiManager.create(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(voidResp -> {
                    if (callback != null) {
                        callback.onSuccess(VoidResp.DEFAULT);
                    }
                }, new SimpleErrorConsumer(callback, false));
    }

    private void reportLocation() {
        boolean isInStoreMode = SessionManager.getInstance().getLoginType() == 4;

        if (isInStoreMode && ActivityStackManager.getInstance().isForeground()) {
            LocationHelper.requestLocation(new Callback<Location>() {
                @Override
                public void onError(Throwable throwable) {
                    Logger.logThrowable(throwable);
                }

                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        // The login type is checked again because it may have changed while the
                        // location request was pending.
                        if (SessionManager.getInstance().getLoginType() == 4) {
                            DataManager.getInstance().getFinanceManager().reportLocation(location.getLatitude(), location.getLongitude(), null);
                        }
                    }

                }
            }, 3000);
        }
    }

    private void updateLastSyncTime(String text) throws JSONException {
        JSONObject msgObj = new JSONObject(text);
        long t = msgObj.getLong("t");
        // The watermark never moves backwards: with lastSyncTime 2000 and t 1500 it stays 2000. A
        // message without t throws JSONException.
        lastSyncTime = Math.max(lastSyncTime, t);
    }

    public io.reactivex.disposables.Disposable pullMessageList(boolean modeOffline) {
        String modeConfig = LocalManager.getInstance().getStringOrDefault("local.offline.model", "false");
        boolean offlineMode = Boolean.parseBoolean(modeConfig);
        // When offline mode is set and there is no network, this posts the sticky
        // FlagHolder(false) and returns null. The toast appears only when the argument is false,
        // since onTick always passes true.
        if (offlineMode && !NetworkUtils.isNetworkConnected()) {
            EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(false));
            if (!modeOffline) {
                EventDispatcher.getInstance().postMain(() -> ToastUtils.showShortToastRes(R.string.network_and_enter_online_error));
            }
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("t", lastSyncTime);
        params.put("staffId", SessionManager.getInstance().getStaffId());
        // The server is told whether the local offline setting is on: "1" when it is, "0" when it
        // is not.
        params.put("onlineStatus", offlineMode ? "1" : "0");

        return KpOperatorApiManager.getInstance().getKpApi().getPushMessageList(KpOperatorApiManager.create(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(pushMsgListApiRespList -> handleMessageList(offlineMode, pushMsgListApiRespList),
                        new SimpleErrorConsumer(pushMsgCallback, false, false));
    }

    public void init() {
        Logger.logInfo(TAG, "PushManager init");
        // startScheduler must come before registerPush because registration retries are scheduled
        // on the executor.
        retryCount = 0;
        startScheduler();
        registerPush();
    }

    public void postEvent(Object event) {
        EventDispatcher.getInstance().postEvent(event);
    }

    @SuppressWarnings("unused")
    public void handlePushMessage(String msg, boolean fromPush) {
        JSONObject body;

        try {
            Logger.logInfoFormat(TAG, "fromPush %s msg %s", fromPush, msg);
            JSONObject msgObj = new JSONObject(msg);

            boolean validTimestamp = false;
            boolean isInStoreMode = SessionManager.getInstance().getLoginType() == 4;

            try {
                body = msgObj.getJSONObject("data");
            } catch (Exception e) {
                body = null;
                Logger.logThrowable(e);
            }

            // Example with lastSyncTime 1000 and onlineStatusType 1: a type 13 message at t 1000
            // with data.type 2 is accepted, and an identical one after it is rejected because
            // onlineStatusType is then 2. Outside login type 4, nothing is accepted.
            if (isInStoreMode && (msgObj.getLong("t") > lastSyncTime
                    || (msgObj.getLong("t") == lastSyncTime && msgObj.getInt("type") == 13
                    && onlineStatusType != body.getInt("type")))) {
                validTimestamp = true;
            }

            if (validTimestamp) {
                switch (msgObj.getInt("type")) {
                    case 1:
                        postEvent(new OrderManager.ClearEvent());
                        break;
                    case 2:
                        postEvent(new OrderManager.TextEvent(body.getString("msg")));
                        break;
                    case 3:
                        postEvent(new SessionManager.LogoutEvent());
                        postEvent(new OrderManager.SyncEvent());
                        CorporationManager.clearCorporationSettingCache();
                        break;
                    case 4:
                        postEvent(new CorporationManager.WarehouseChangedEvent());
                        break;
                    case 5:
                        postEvent(new StockManager.TextHolder(body.getString("msg")));
                        break;
                    case 7:
                    case 10:
                    case 12:
                        postEvent(new DeliveryManager.OrderHolder(body.getString("msg")));
                        break;
                    case 8:
                        // staffId arrives as a string and is parsed to a long, so a non-numeric
                        // value throws NumberFormatException.
                        postEvent(new OrderManager.OrderIdEvent(Long.parseLong(body.getString("staffId"))));
                        break;
                    case 11:
                        postEvent(new DeliveryManager.TaskHolder(body.getString("msg")));
                        break;
                    case 13:
                        onlineStatusType = body.getInt("type");
                        DataManager.getInstance().handleAction(onlineStatusType);
                        break;
                    case 14:
                        postEvent(new OrderManager.SearchTextEvent(body.getString("money")));
                        break;
                    case 15:
                        postEvent(new ApiException(1, body.getString("msg"),
                                "0", null));
                        break;
                    case 18:
                        if (body != null) {
                            PushBulletin bulletin = new Gson().fromJson(body.toString(), PushBulletin.class);
                            postEvent(bulletin);
                        }
                        break;
                    case 20:
                        postEvent(new OrderManager.RefreshEvent());
                        break;
                    case 22:
                        if (body != null) {
                            RemotePrintTask task = new Gson().fromJson(body.toString(), RemotePrintTask.class);
                            // The task is stamped with the message's t, read by parsing the raw
                            // string again.
                            task.time = new JSONObject(msg).getLong("t");
                            postEvent(task);
                        }
                        break;
                    case 23:
                        DataManager.getInstance().getTransferManager().loadCart(null);
                        postEvent(new TransferManager.StringHolder(body.getString("msg")));
                        break;
                    case 24:
                        DataManager.getInstance().getOrderManager().fetchCart(new Callback<ShoppingCart>() {
                            @Override
                            public void onSuccess(ShoppingCart shoppingCart) {
                                postEvent(new OrderManager.CartUpdateEvent(shoppingCart));
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                        //更新购物车
                        break;
                    case 26:
                    case 27:
                        // Unbind notices older than the current session's login time are ignored.
                        if (msgObj.getLong("t") > SessionManager.getInstance().getSession().getLoginTime()) {
                            postEvent(new CorporationManager.PortUnboundEvent(Long.parseLong(body.getString("portId")), body.getString("msg")));
                        }
                        break;
                    case 28:
                        if (msgObj.getLong("t") > SessionManager.getInstance().getSession().getLoginTime()) {
                            postEvent(new CorporationManager.SearchKeywordEvent(body.getString("msg")));
                        }
                        break;
                    case 29:
                        postEvent(new BulletinConfig.ConfigChange());
                        break;
                    case 30:
                        postEvent(new PushSyncEvent());
                        break;
                    case 32:
                        // Bit 5 (mask 32) of voiceBroadcast turns on spoken amounts: 33 enables
                        // it, 1 does not.
                        boolean enableVoiceBroadcast = (DataManager.getInstance().getCorporationManager().getStaffConfig().voiceBroadcast & (1 << 5)) != 0;
                        if (enableVoiceBroadcast) {
                            String number = body.getString("money");
                            MoneyVoiceHelper.speakAmount(number);
                        }
                        break;
                    default:
                        break;
                }
            }
            // The watermark rises for every parsed message, accepted or not, but a JSONException
            // earlier in the method skips it.
            updateLastSyncTime(msg);

        } catch (JSONException e) {
            Logger.logThrowable(e);
        }
    }

    public void startScheduler() {
        // Calling this again does nothing once the executor exists; tickCount resets only on
        // creation, and the first tick runs after three seconds, then every ten.
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
            tickCount = 0;
            scheduler.scheduleAtFixedRate(() -> onTick(), 3, 10, TimeUnit.SECONDS);
        }
    }
}
