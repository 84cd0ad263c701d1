/*
 * Runs the periodic offline data download on one background handler thread. start() posts a poll
 * that walks the loader list from index 0. The shared listener reacts to the end of each run by
 * recording progress and posting the next poll after the stored interval. stop() and requestSync()
 * are posted to the same handler, so polling, stopping and the corp-only refresh run one at a time
 * on it, while the volatile running flag keeps a second chain from starting. ensureSyncRecord
 * adjusts the per-corp sync cursors and flags in the local Realm, and syncOrder2 uploads one
 * offline order and deletes its local copy on success.
 */
package com.cytatix.operator.k.presenter;

import android.os.Handler;
import android.os.HandlerThread;

import com.cytatix.operator.data.BackgroundThreads;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.offline.sync.CategorySyncLoader;
import com.cytatix.operator.offline.sync.CorpSyncLoader;
import com.cytatix.operator.offline.sync.CustomFlowTypeSyncLoader;
import com.cytatix.operator.offline.sync.CustomerSyncLoader;
import com.cytatix.operator.offline.sync.CustomerTagSyncLoader;
import com.cytatix.operator.offline.sync.LoaderChainStep;
import com.cytatix.operator.offline.sync.LoaderController;
import com.cytatix.operator.offline.sync.ProductSyncLoader;
import com.cytatix.operator.offline.sync.StaffSyncLoader;
import com.cytatix.operator.offline.sync.StoreSyncLoader;
import com.cytatix.operator.offline.sync.WarehouseSyncLoader;
import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.offline.sync.callback.Loader;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.f.g.Preference;
import com.cytatix.operator.f.g.Settings2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.response.VoidResp;

import io.reactivex.disposables.Disposable;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfflineSyncManager {
  /**
   * True from the moment a chain starts until the listener reports its end or a cancel; volatile
   * because start() reads it outside the handler thread.
   */
  private volatile boolean running = false;
  private List<Loader> tasks;
  /**
   * Holds only the corp-only loader made by syncCorpNow, so stopSync and a later syncCorpNow can
   * cancel it; the polled loaders live in tasks.
   */
  private Loader currentTask;
  private HandlerThread thread;
  private Handler handler;

  private static volatile OfflineSyncManager instance;

  /**
   * The listener and the three runnables are instance field initializers, so they are already set
   * when this body passes them on, even though they are declared further down.
   */
  private OfflineSyncManager() {
    thread = BackgroundThreads.getInstance().startThread(getClass().getSimpleName());
    handler = new Handler(thread.getLooper());
    initTasks();
    // LoaderController is appended after the nine loaders, so it is the last step of every polled
    // chain.
    tasks.add(new LoaderController(listener));
  }

  public static OfflineSyncManager getInstance() {
    // Double-checked locking: the volatile field lets the unsynchronized first read skip the lock
    // once the instance exists.
    if (instance == null) {
      synchronized (OfflineSyncManager.class) {
        if (instance == null) {
          instance = new OfflineSyncManager();
        }
      }
    }
    return instance;
  }

  /**
   * Loaders run in this list order, and every one reports to the shared listener.
   */
  private void initTasks() {
    tasks = new ArrayList<>();
    tasks.add(new CorpSyncLoader(listener));
    tasks.add(new StaffSyncLoader(listener));
    tasks.add(new StoreSyncLoader(listener));
    tasks.add(new WarehouseSyncLoader(listener));
    tasks.add(new CustomerSyncLoader(listener));
    tasks.add(new CategorySyncLoader(listener));
    tasks.add(new ProductSyncLoader(listener));
    tasks.add(new CustomerTagSyncLoader(listener));
    tasks.add(new CustomFlowTypeSyncLoader(listener));
  }

  private void startPolling() {
    // A poll that fires while a chain is still running is dropped rather than starting a second
    // chain.
    if (running) {
      return;
    }
    setRunning(true);
    new LoaderChainStep(tasks, 0).proceed();
  }

  private void stopSync() {
    // The corp-only loader is cancelled even when no polled chain is running.
    if (currentTask != null) {
      currentTask.cancel();
      currentTask = null;
    }
    if (!running) {
      return;
    }
    // A loader whose subscription is already disposed sends no callback, so the listener's cancel
    // comes only from loaders still loading.
    for (Loader task : tasks) {
      task.cancel();
    }
    setRunning(false);
  }

  private void syncCorpNow() {
    if (currentTask != null) {
      currentTask.cancel();
    }
    // A null listener means this run reports nothing, so it neither touches running nor schedules
    // a poll; the local list shadows the tasks field and holds just this loader and a controller.
    currentTask = new CorpSyncLoader(null);
    List<Loader> tasks = Arrays.asList(currentTask, new LoaderController(null));
    new LoaderChainStep(tasks, 0).proceed();
  }

  private void setRunning(boolean running) {
    this.running = running;
  }

  public void ensureSyncRecord() {
    synchronized (this) {
      try (Realm realm = RealmSessionManager.getInstance().getCorpRealm()) {
        realm.beginTransaction();
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        Preference pref =
            realm
                .where(Preference.class)
                .equalTo("id", corpId)
                .findFirst();
        if (pref == null) {
          pref = realm.createObject(Preference.class, SessionManager.getInstance().getSession().getCorpId());
        }
        Settings2 record =
            realm
                .where(Settings2.class)
                .equalTo("id", corpId)
                .findFirst();

        // Without a sync record there is no cursor to rewind, so only the two flags are set.
        if (record == null) {
          pref.setEnabled(true);
          pref.setVisible(true);
        } else {
          // On an existing record with the enabled flag off, the type 5 cursor is moved back to
          // the fixed cutoff only if it is past it, with its lastId restarted at 0, so the next
          // type 5 request starts from there.
          if (!pref.isEnabled()) {
            // move the sync position of sync type 5 back to the cutoff time
            if (record.getType5ModifyTime() > 1615910400000L) {
              record.setType5ModifyTime(1615910400000L);
              record.setType5LastId(0L);
            }
            pref.setEnabled(true);
          }
          if (!pref.isVisible()) {
            // This is the same key name that the listener's onSuccess sets to true.
            LocalManager.getInstance().saveObject("local.offline.sync.success2", false);
            pref.setVisible(true);
          }
        }
        // All of the changes above are one transaction, and the method is synchronized on this, so
        // concurrent callers run it one after another.
        realm.commitTransaction();
      }
    }
  }

  public synchronized void start() {
    if (running) {
      return;
    }
    // Removing any pending poll first, such as the delayed one from scheduleNext, leaves exactly
    // one poll queued.
    handler.removeCallbacks(pollRunnable);
    handler.post(pollRunnable);
  }

  public synchronized void stop() {
    // Queued polls and corp-only runs are dropped before the stop is queued, so they do not run
    // after it.
    handler.removeCallbacks(pollRunnable);
    handler.removeCallbacks(cancelRunnable);
    handler.post(stopRunnable);
  }

  public void requestSync() {
    // Only runs the corp loader and the controller; it neither checks nor changes running.
    handler.post(cancelRunnable);
  }

  private void scheduleNext() {
    // Running is cleared before the next poll is queued, so startPolling's guard does not drop
    // that poll. The interval is in milliseconds and defaults to 3600000, one hour. CorpSyncLoader
    // stores extend.scheduleSleepTime under the same key name. A non-numeric stored value makes
    // parseLong throw.
    setRunning(false);
    long pollTime =
        Long.parseLong(
            LocalManager.getInstance().getStringOrDefaultWithScope("local.offline.poll.time", true, "3600000"));
    handler.postDelayed(pollRunnable, pollTime);
  }

  public Disposable syncOrder2(OfflineOrder order, Callback<VoidResp> callback) {
    // OrderSaveMapper deletes the local order inside map, so the delete runs only after the server
    // call succeeds and before the switch to the main thread. Both callbacks then run on the main
    // thread, and disposing the returned Disposable drops them.
    return KpOperatorApiManager.getInstance().getKpApi()
        .syncOrder(order)
        .map(new OrderSaveMapper(order))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            resp -> {
              callback.onSuccess(VoidResp.DEFAULT);
            },
            new SimpleErrorConsumer(callback));
  }

  /**
   * These runnables are only ever posted to handler, so the three private actions always run on
   * its thread.
   */
  private Runnable pollRunnable = this::startPolling;

  private Runnable stopRunnable = this::stopSync;

  private Runnable cancelRunnable = this::syncCorpNow;

  private final LoadCallback listener =
      new LoadCallback() {
        @Override
        public void onProgress(int code) {
          Logger.logInfoFormat("SyncLoader", "data load discontinue , code is : %d", code);
          // Code -1 comes only from a corp loader whose server reported offline, and it is never
          // stored; other codes are stored only while the success flag is not true.
          if (code != -1 && !Boolean.parseBoolean(LocalManager.getInstance()
              .getStringOrDefaultWithScope("local.offline.sync.success2", true, "false"))) {
            LocalManager.getInstance().saveObjectWithScope("local.offline.sync.discontinue", code, true);
          }
          scheduleNext();
        }

        @Override
        public void onSuccess() {
          Logger.logInfo("SyncLoader", "data load done!");
          // A successful run stores discontinue code 0, clearing any code kept from an earlier
          // run.
          LocalManager.getInstance().saveObject("local.offline.sync.success2", true);
          LocalManager.getInstance().saveObjectWithScope("local.offline.sync.discontinue", 0, true);
          scheduleNext();
        }

        @Override
        public void onError(Throwable e) {
          Logger.logInfoFormat("SyncLoader", "data load error: %s", e.getMessage());
          // Errors are only logged; the next poll is still scheduled.
          scheduleNext();
        }

        @Override
        public void cancel() {
          Logger.logInfo("SyncLoader", "data load cancel");
          // Unlike the other callbacks, this schedules no further poll.
          setRunning(false);
        }
      };
}
