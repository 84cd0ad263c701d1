/*
 * Base for loaders that download one kind of record in repeated requests. start() reads the saved
 * cursor for this loader's sync type from the corp's Settings2 row, then calls createCall() again
 * and again until the server's status says to stop. For each response, the subclass's saveLocally
 * stores the data, saveExtend advances the cursor in both request and Settings2, and handleExtend
 * sleeps, stops or marks a failure. On completion the chain moves to next unless a failure was
 * marked, in which case the code goes to onProgress; errors left after retries go to onError.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.offline.sync.callback.Loader;
import com.cytatix.operator.f.g.Settings2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.RetryWithDelayFunc;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.realm.RealmQuery;
import io.realm.RealmModel;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

/**
 * abstract offline load model, send request until receive finished sign
 *
 * @param <T> record type that the loader should handle
 */
abstract class AbstractSyncLoader<T> implements Loader {
    /**
     * May be null; every callback checks it, so a null listener makes the loader silent.
     */
    private LoadCallback listener;
    /**
     * Selects the Settings2 columns that hold this loader's cursor: 0 corp, 6 category, 1 to 5 and
     * 7 typed columns with a modify time, and 8 to 11 typed columns with a version instead.
     */
    private int syncType;

    /**
     * Rebuilt by each start(); saveExtend updates its cursor fields in place, and this same object
     * is what createCall() passes to the API.
     */
    OfflineReq request;


    // code reported to the listener when the load stops early
    private int retryCode = -1;

    // set when the server asks to stop loading
    private volatile boolean failed = false;

    /**
     * Both are providers, so the session Realm and the API are looked up on each use rather than
     * held.
     */
    private Provider<RealmSessionManager> dbProvider = RealmSessionManager::getInstance;
    protected Provider<KpOperatorApi> apiProvider = () -> KpOperatorApiManager.getInstance()
            .getKpApi();

    /**
     * The subscription of the current start(); notifyFinish and cancel dispose it.
     */
    private Disposable disposable;

    /**
     * sync type, determine which time field should be load
     *
     * @see Settings2
     */
    AbstractSyncLoader(LoadCallback listener, int type) {
        this.listener = listener;
        this.syncType = type;
    }

    /**
     * Builds the request observable from request; it is subscribed again for every repeat.
     */
    abstract Observable<ApiRespExt<T, OfflineExtend>> createCall();

    /**
     * Runs on the thread delivering the response, before the cursor is saved, so an exception here
     * leaves the cursor unchanged.
     */
    abstract void saveLocally(T data, OfflineExtend extend);

    /**
     * Needs an open write transaction, as Realm's createObject does; every first-sync flag starts
     * true, so each type's first request is sent as a first sync.
     */
    private Settings2 createSyncRecord(Realm realm) {
        Settings2 record = realm
                .createObject(Settings2.class,
                        SessionManager.getInstance().getSession().getCorpId());
        // default value
        record.setType1FirstSync(true);
        record.setCategoryFirstSync(true);
        record.setCorpFirstSync(true);
        record.setType4FirstSync(true);
        record.setType5FirstSync(true);
        record.setType3FirstSync(true);
        record.setType2FirstSync(true);
        record.setType7FirstSync(true);
        record.setType8FirstSync(true);
        record.setType9FirstSync(true);
        record.setType10FirstSync(true);
        record.setType11FirstSync(true);
        return record;
    }

    /**
     * Used only for failures: the code reaches onProgress and next is not called, so the chain
     * stops here.
     */
    private void notifyFinish(int code) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (listener != null) {
            listener.onProgress(code);
        }
    }

    private void handleExtend(AtomicReference<Boolean> canceled, OfflineExtend extend) {
        Logger.logInfoFormat("SyncLoader",
                "loader: %s , requestSleepTime: %s, syncStatus: %d",
                getClass().getSimpleName(),
                extend.requestSleepTime + "", extend.syncStatus);
        // Only the corp loader checks the server's online status; when it is offline the loop
        // stops with code -1.
        if (syncType == 0 && !extend.serverOnlineStatus) {
            markFailed(-1);
            canceled.set(true);
        } else {
            // Example: status 0 with requestSleepTime 2000 waits 2000 ms and repeats; status 1
            // waits and then ends the loop normally; status 2 or 3 ends it with that code as the
            // failure; any other value repeats at once without waiting.
            switch (extend.syncStatus) {
                case 0:// normal
                    sleep(extend.requestSleepTime);
                    break;
                case 1:// task finished
                    // reset first sync flag
                    resetFirstSync();
                    sleep(extend.requestSleepTime);
                    // The flag is set inside onNext, before the upstream completes, so repeatUntil
                    // sees it when that request finishes and completes instead of resubscribing.
                    canceled.set(true);
                    Logger.logInfoFormat("SyncLoader", "loader: %s is load end",
                            getClass().getSimpleName());
                    break;
                case 2:
                case 3:
                    canceled.set(true);
                    markFailed(extend.syncStatus);
                    Logger.logInfoFormat("SyncLoader", "loader: %s is load discontinue",
                            getClass().getSimpleName());
                    break;
                default:
            }
        }
    }

    /**
     * Reports errors that remain after retryWhen, as well as exceptions thrown by the subscriber's
     * onNext; next is not called.
     */
    private void notifyError(Throwable error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * The cursor read from Settings2 and copied into the request.
     */
    public static class SyncState {
        public SyncState(boolean firstSync, long lastId, int version, long modifyTime) {
            this.firstSync = firstSync;
            this.lastId = lastId;
            this.version = version;
            this.modifyTime = modifyTime;
        }

        public boolean firstSync;
        public long lastId;
        public int version;
        public long modifyTime;
    }

    /**
     * A missing Settings2 row is created in its own transaction, so later reads and saveExtend
     * find it.
     */
    private SyncState loadState() {
        SyncState state;
        try (Realm realm = openRealm()) {
            // get or create setting
            Settings2 setting = realm
                    .where(Settings2.class)
                    .equalTo("id",
                            SessionManager.getInstance().getSession().getCorpId())
                    .findFirst();
            if (setting == null) {
                realm.beginTransaction();
                setting = createSyncRecord(realm);
                realm.commitTransaction();
            }
            boolean firstSync;
            long lastId;
            // Types 0 to 7 leave version at 0 and types 8 to 11 leave modifyTime at 0, because
            // each kind keeps only two of the three cursor values; the category loader, type 6,
            // reads the category columns.
            int version = 0;
            long modifyTime = 0;
            switch (this.syncType) {
                case 0:
                    modifyTime = setting.getCorpModifyTime();
                    lastId = setting.getCorpLastId();
                    firstSync = setting.isCorpFirstSync();
                    break;
                case 1:
                    modifyTime = setting.getType1ModifyTime();
                    lastId = setting.getType1LastId();
                    firstSync = setting.isType1FirstSync();
                    break;
                case 2:
                    modifyTime = setting.getType2ModifyTime();
                    lastId = setting.getType2LastId();
                    firstSync = setting.isType2FirstSync();
                    break;
                case 3:
                    modifyTime = setting.getType3ModifyTime();
                    lastId = setting.getType3LastId();
                    firstSync = setting.isType3FirstSync();
                    break;
                case 4:
                    modifyTime = setting.getType4ModifyTime();
                    lastId = setting.getType4LastId();
                    firstSync = setting.isType4FirstSync();
                    break;
                case 5:
                    modifyTime = setting.getType5ModifyTime();
                    lastId = setting.getType5LastId();
                    firstSync = setting.isType5FirstSync();
                    break;
                case 6:
                    modifyTime = setting.getCategoryModifyTime();
                    lastId = setting.getCategoryLastId();
                    firstSync = setting.isCategoryFirstSync();
                    break;
                case 7:
                    modifyTime = setting.getType7ModifyTime();
                    lastId = setting.getType7LastId();
                    firstSync = setting.isType7FirstSync();
                    break;
                case 8:
                    lastId = setting.getType8LastId();
                    firstSync = setting.isType8FirstSync();
                    version = setting.getType8Version();
                    break;
                case 9:
                    lastId = setting.getType9LastId();
                    firstSync = setting.isType9FirstSync();
                    version = setting.getType9Version();
                    break;
                case 10:
                    lastId = setting.getType10LastId();
                    firstSync = setting.isType10FirstSync();
                    version = setting.getType10Version();
                    break;
                case 11:
                    lastId = setting.getType11LastId();
                    firstSync = setting.isType11FirstSync();
                    version = setting.getType11Version();
                    break;
                default:
                    // An unknown type asks for a first sync from lastId 0.
                    firstSync = true;
                    lastId = 0;
                    break;
            }
            state = new SyncState(firstSync, lastId, version, modifyTime);
        }
        return state;
    }

    private Realm openRealm() {
        return dbProvider.get().getCorpRealm();
    }

    private RetryWithDelayFunc retryPolicy() {
        // Errors from any repeat go through this policy before reaching notifyError.
        return new RetryWithDelayFunc(3, 5000);
    }

    private void prepareRequest() {
        Logger.logInfoFormat("SyncLoader", "loader: %s is begin load",
                getClass().getSimpleName());
        // Reset because the loader objects in OfflineSyncManager's list are reused across polls
        // and may have failed last time.
        failed = false;
        OfflineReq req = new OfflineReq();
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        req.uuid = SessionManager.getInstance().getDevice().uuid;
        SyncState state = loadState();

        req.firstSync = state.firstSync;
        req.lastId = state.lastId;
        req.modifyTime = state.modifyTime;
        req.version = state.version;

        request = req;
    }

    private void onResponse(AtomicReference<Boolean> canceled, ApiRespExt<T, OfflineExtend> load) throws Exception {
        // Order matters: data is saved before the cursor moves and the status is handled last, so
        // a failure while saving never advances the cursor past unsaved records.
        saveLocally(load.data, load.extend);
        saveExtend(load.extend);
        handleExtend(canceled, load.extend);
    }

    private void onComplete(Next next) throws Exception {
        finish(next);
    }

    private void finish(Next next) {
        // A failed run reports its code instead of moving on, so later loaders in the chain do not
        // run in this poll.
        if (failed) {
            notifyFinish(retryCode);
        } else {
            next.proceed();
        }
    }

    private void resetFirstSync() {
        // Only a run that was sent as a first sync clears its flag; later runs already have it
        // false.
        if (!this.request.firstSync) {
            return;
        }
        try (Realm realm = openRealm()) {
            Settings2 record = realm
                    .where(Settings2.class)
                    .equalTo("id",
                            SessionManager.getInstance().getSession().getCorpId())
                    .findFirst();
            realm.beginTransaction();
            if (record == null) {
                return;
            }
            switch (this.syncType) {
                case 0:
                    record.setCorpFirstSync(false);
                    break;
                case 1:
                    record.setType1FirstSync(false);
                    break;
                case 2:
                    record.setType2FirstSync(false);
                    break;
                case 3:
                    record.setType3FirstSync(false);
                    break;
                case 4:
                    record.setType4FirstSync(false);
                    break;
                case 5:
                    record.setType5FirstSync(false);
                    break;
                case 6:
                    record.setCategoryFirstSync(false);
                    break;
                case 7:
                    record.setType7FirstSync(false);
                    break;
                case 8:
                    record.setType8FirstSync(false);
                    break;
                case 9:
                    record.setType9FirstSync(false);
                    break;
                case 10:
                    record.setType10FirstSync(false);
                    break;
                case 11:
                    record.setType11FirstSync(false);
                    break;
                default:
                    break;
            }
            realm.commitTransaction();
        }
    }

    /**
     * save sync time and sync service id, mapping to Settings2
     */
    private void saveExtend(OfflineExtend extend) {
        // Example: request has modifyTime 5000 and lastId 100, and the response has lastId 250 and
        // modifyTime null; both request and the row end with modifyTime 5000 and lastId 250.
        Long modifyTime = extend.modifyTime;
        Long lastId = extend.lastId;
        Integer version = extend.version;
        // A response with only version set is ignored as well, because this check looks only at
        // modifyTime and lastId.
        if (modifyTime == null && lastId == null) {
            // do not update when both modifyTime and lastId is null
            return;
        }
        if (modifyTime == null) {
            modifyTime = request.modifyTime;
        }
        if (lastId == null) {
            lastId = request.lastId;
        }
        if (version == null) {
            version = request.version;
        }
        // Updating request in place makes the next repeat of createCall() send the new cursor.
        request.modifyTime = modifyTime;
        request.lastId = lastId;
        request.version = version;

        try (Realm realm = openRealm()) {
            Settings2 setting = realm
                    .where(Settings2.class)
                    .equalTo("id",
                            SessionManager.getInstance().getSession().getCorpId())
                    .findFirst();
            realm.beginTransaction();
            if (setting == null) {
                setting = createSyncRecord(realm);
            }
            // Types 0 to 7 save modify time and lastId, and types 8 to 11 save lastId and version;
            // any other type saves nothing here, though request has already been updated.
            switch (this.syncType) {
                case 0:
                    setting.setCorpModifyTime(modifyTime);
                    setting.setCorpLastId(lastId);
                    break;
                case 1:
                    setting.setType1ModifyTime(modifyTime);
                    setting.setType1LastId(lastId);
                    break;
                case 2:
                    setting.setType2ModifyTime(modifyTime);
                    setting.setType2LastId(lastId);
                    break;
                case 3:
                    setting.setType3ModifyTime(modifyTime);
                    setting.setType3LastId(lastId);
                    break;
                case 4:
                    setting.setType4ModifyTime(modifyTime);
                    setting.setType4LastId(lastId);
                    break;
                case 5:
                    setting.setType5ModifyTime(modifyTime);
                    setting.setType5LastId(lastId);
                    break;
                case 6:
                    setting.setCategoryModifyTime(modifyTime);
                    setting.setCategoryLastId(lastId);
                    break;
                case 7:
                    setting.setType7ModifyTime(modifyTime);
                    setting.setType7LastId(lastId);
                    break;
                case 8:
                    setting.setType8LastId(lastId);
                    setting.setType8Version(version);
                    break;
                case 9:
                    setting.setType9LastId(lastId);
                    setting.setType9Version(version);
                    break;
                case 10:
                    setting.setType10LastId(lastId);
                    setting.setType10Version(version);
                    break;
                case 11:
                    setting.setType11LastId(lastId);
                    setting.setType11Version(version);
                    break;
                default:
                    break;
            }
            realm.commitTransaction();
        }
    }

    private void markFailed(int code) {
        // retryCode is read only while failed is true.
        this.failed = true;
        this.retryCode = code;
    }

    /**
     * make current thread wait the interval requested by the server
     *
     * @param milliseconds sleep interval
     */
    private void sleep(long milliseconds) {
        try {
            // The wait blocks the io thread delivering the response, which delays the next repeat;
            // a negative value makes Thread.sleep throw IllegalArgumentException, which goes to
            // notifyError.
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            // not-handled
        }
    }

    @Override
    public final void start(Next next) {
        prepareRequest();
        // A fresh flag for each start, shared by handleExtend and repeatUntil.
        AtomicReference<Boolean> canceled = new AtomicReference<>(false);
        AbstractSyncLoader<T> that = this;
        // Requests run on the io scheduler. repeatUntil resubscribes after each completed request
        // until the flag is set, and retryWhen hands errors to the retry policy, which can
        // resubscribe the whole repeating chain with the same flag.
        disposable = createCall()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .repeatUntil(canceled::get)
                .retryWhen(retryPolicy())
                .subscribe(load -> onResponse(canceled, load),
                        error -> that.notifyError(error),
                        () -> onComplete(next));
    }

    @Override
    public void cancel() {
        // listener.cancel is sent only when disposable exists and isDisposed() is false. Cancelling
        // a loader that never started sends no callback.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    /**
     * Writes and deletes happen inside one beginTransaction()/commitTransaction() pair. items must
     * not be null. An empty items list or a null or empty removeIds list skips that step.
     */
    void replaceRecords(List<? extends RealmModel> items, List<Long> removeIds, Class<? extends RealmModel> onDelete) {
        try (Realm realm = openRealm()) {
            realm.beginTransaction();


            // insertOrUpdate upserts by primary key, so a record sent again replaces its stored
            // copy.
            if (!items.isEmpty()) {
                realm.insertOrUpdate(items);
            }

            if (removeIds != null && !removeIds.isEmpty()) {
                // Deletes every onDelete record whose id field is in removeIds; ids with no match
                // are skipped.
                Long[] longs = new Long[removeIds.size()];
                RealmQuery<? extends RealmModel> deleted = realm
                        .where(onDelete);
                deleted.in("id",
                        removeIds.toArray(longs));
                deleted.findAll().deleteAllFromRealm();
            }
            realm.commitTransaction();
        }
    }

    protected String toJson(Object o) {
        // Serialises the whole object with fastjson; CategorySyncLoader stores this string in
        // Brand's name.
        return com.alibaba.fastjson.JSON.toJSONString(o);
    }
}
