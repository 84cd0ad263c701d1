/*
 * Process-wide registry that holds one instance of each of five Lifecycle2 managers, keyed by
 * class and created together by ManagerMapProvider. reload refreshes session-wide state and then
 * calls load on every manager. destroy calls onDestroy on each and drops the map, so the next
 * reload builds fresh instances. getManager and the typed getters look up the current map, and
 * isAllReady reports whether every manager says it is ready. destroy and reload are synchronized
 * against each other, while lookups are not.
 */
package com.cytatix.operator.k.presenter;

import com.cytatix.operator.data.BulletinManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.PushManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.data.ui.Lifecycle2;
import com.cytatix.operator.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class ManagerRegistry {
    /**
     * volatile, together with the second null check under the class lock, makes the lazily built
     * singleton visible fully constructed to every thread.
     */
    private volatile static ManagerRegistry instance;

    public static ManagerRegistry getInstance() {
        if (instance == null) {
            synchronized (ManagerRegistry.class) {
                if (instance == null) {
                    instance = new ManagerRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * volatile because destroy sets it under the lock while isDestroyed reads it without one.
     */
    private volatile boolean destroyed;

    private Provider<Map<Class<?>, Lifecycle2>> managerProvider = new ManagerMapProvider();

    private Map<Class<?>, Lifecycle2> managers;

    private static class ManagerMapProvider implements Provider<Map<Class<?>, Lifecycle2>> {
        @Override
        public Map<Class<?>, Lifecycle2> get() {
            Map<Class<?>, Lifecycle2> map = new HashMap<>();
            map.put(OfflineCorpManager.class, new OfflineCorpManager());
            map.put(OfflineProductManager.class, new OfflineProductManager());
            map.put(OfflineOrderManager.class, new OfflineOrderManager());
            map.put(PrintManager.class, new PrintManager());
            map.put(BulletinManager.class, new BulletinManager());
            return map;
        }
    }

    private ManagerRegistry() {
        initManagers();
    }

    private void initManagers() {
        managers = managerProvider.get();
        destroyed = false;
    }

    public synchronized void destroy() {
        Map<Class<?>, Lifecycle2> managers_ = this.managers;
        if (managers_ != null) {
            for (Lifecycle2 lifecycle : managers_.values()) {
                lifecycle.onDestroy();
            }
        }
        // A null map is the signal reload uses to build new managers; until then getManager and
        // isAllReady have no map to read.
        managers = null;
        destroyed = true;
    }

    public <T extends Lifecycle2> T getManager(Class<T> managerClass) {
        // A class that is not a key yields null, since cast passes null through.
        return managerClass.cast(managers.get(managerClass));
    }

    public OfflineCorpManager getCorpManager() {
        return getManager(OfflineCorpManager.class);
    }

    public OfflineProductManager getProductSyncManager() {
        return getManager(OfflineProductManager.class);
    }

    public OfflineOrderManager getOfflineOrderManager() {
        return getManager(OfflineOrderManager.class);
    }

    public PrintManager getPrintManager() {
        return getManager(PrintManager.class);
    }

    public BulletinManager getBulletinManager() {
        return getManager(BulletinManager.class);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // 其他调用者使用的名字
    public boolean isLoadComplete() {
        return isAllReady();
    }

    public boolean isReleased() {
        return isDestroyed();
    }

    public void loadAll() {
        reload();
    }

    public boolean isAllReady() {
        // One not-ready manager makes this false. OfflineCorpManager, for one, becomes ready only
        // after its posted initData finishes, so this can be false right after reload returns.
        for (Lifecycle2 manager : managers.values()) {
            if (!manager.isReady()) {
                return false;
            }
        }
        return true;
    }

    // 刷新所有数据
    public synchronized void reload() {
        // Scanning is enabled only when the session status is exactly 1.
        DeviceInfo.setScanEnabled(SessionManager.getInstance().getSession().getStatus() == 1);
        // The corp Realm config is refreshed before any manager loads, so initData reads through
        // the refreshed config. Managers that survived without destroy are reused, because only a
        // null map is rebuilt.
        RealmSessionManager.getInstance().refreshCorpConfig();
        PushManager.getInstance().init();
        StringCache.getInstance().clear();
        if (managers == null) {
            initManagers();
        }
        for (Lifecycle2 lifecycle : managers.values()) {
            lifecycle.load();
        }
    }
}
