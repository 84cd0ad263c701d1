/*
 * Polls for Sophix hot-fix patches and restarts the process to apply one once the app goes to the
 * background. start() registers for EventBus events and schedules scheduledCheck every ten
 * minutes. Each check queries only if the last query time stored in shared preferences is more
 * than two hours old. onForegroundEvent reads the patchLoaded flag that SophixStubApplication
 * sets.
 */
package com.cytatix.operator.base;

import android.content.SharedPreferences;

import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.taobao.sophix.SophixManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotfixManager {

    public static final String TAG = "HotfixManager";

    private int checkCount = 0;

    private ScheduledExecutorService scheduler;

    @Inject
    public HotfixManager() {

    }

    private void scheduledCheck() {
        Logger.logInfoFormat(TAG, "schedule check %s", checkCount++);

        queryAndLoadPatch();
    }

    private void queryAndLoadPatch() {
        final SharedPreferences spf = SharedPrefsUtil.getDefaultPreferences();
        final long lastQueryTime = spf.getLong("last_query_patch_time", 0);
        // 2 * 60 * 60 * 1000 ms is two hours. With nothing stored, the default 0 makes the first
        // check query. After a query at minute 0, the ten-minute checks skip until one finds more
        // than 120 minutes elapsed.
        if (System.currentTimeMillis() - lastQueryTime > 2 * 60 * 60 * 1000) {
            Logger.logInfo(TAG, "queryAndLoadNewPatch");
            SophixManager.getInstance().queryAndLoadNewPatch();

            spf.edit().putLong("last_query_patch_time", System.currentTimeMillis()).apply();
        }
    }

    public void start() {
        // The null check turns repeated start() calls into no-ops, so registration and the
        // scheduler are set up once.
        if (null == scheduler) {
            Logger.logInfo(TAG, "init HotfixManager");
            EventBus.getDefault().register(this);

            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(() -> scheduledCheck(), 0, 600, TimeUnit.SECONDS);
        }
    }

    @Subscribe
    public void onForegroundEvent(ActivityStackManager.ForegroundEvent event) {
        if (!event.foreground && SophixStubApplication.patchLoaded) {
            Logger.logInfo(TAG, "killProcessSafely apply patch");
            SophixManager.getInstance().killProcessSafely();
        }
    }
}
