/*
 * Keeps one process-wide registry of data managers, each held as a Lifecycle and looked up by its
 * class, and drives them all through shared lifecycle steps. The first getInstance() call builds
 * the map through ManagerProvider and reloads the language; reloadAll() then configures networking
 * and session services and reloads every manager, while pauseAll(), resetAll() and destroy()
 * pause, rebuild or tear them down. destroy(), and the synchronized(this) blocks in reloadAll(),
 * resetAll() and pauseAll(), share this object's monitor, so those four never overlap. The typed
 * getters and handleAction() reach managers through getManager().
 */
package com.cytatix.operator.data;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.k.presenter.OfflineSyncManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.Lifecycle;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public class DataManager {
    /**
     * Volatile so that a thread reading a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    private static volatile DataManager instance = null;
    /**
     * Null between destroy() and the next reloadAll(); getManager(), pauseAll() and resetAll()
     * read it without a null check and need it present.
     */
    private Map<Class<?>, Lifecycle> managers;
    private Provider<Map<Class<?>, Lifecycle>> managerProvider = new ManagerProvider();
    /**
     * Wall-clock time of construction, used only for the uptime that logAppStatus() reports.
     */
    private long startTime;

    private DataManager() {
        startTime = System.currentTimeMillis();
        init();
    }

    public static DataManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    private void init() {
        // Each call to the provider returns a brand-new map of new manager instances, so calling
        // init() again replaces every manager.
        managers = managerProvider.get();
        LocaleManager.getInstance().reloadLanguage(LocaleUtils.getCurrentLocale().getLanguage());
    }

    public synchronized void destroy() {
        if (managers != null) {
            for (Lifecycle manager : managers.values()) {
                manager.onDestroy();
            }
        }
        managers = null;
        // Offline sync is stopped only after all managers have run onDestroy().
        OfflineSyncManager.getInstance().stop();
    }

    @SuppressWarnings("unchecked")
    public <T extends Lifecycle> T getManager(Class<T> type) {
        // Returns null when the class was never registered in ManagerProvider; Class.cast(null)
        // yields null rather than throwing.
        return type.cast(managers.get(type));
    }

    public BulletinManager getBulletinManager() {
        return getManager(BulletinManager.class);
    }

    public CorporationManager getCorporationManager() {
        return getManager(CorporationManager.class);
    }

    public DeliveryManager getDeliveryManager() {
        return getManager(DeliveryManager.class);
    }

    public FileUploadManager getFileUploadManager() {
        return getManager(FileUploadManager.class);
    }

    public FinanceManager getFinanceManager() {
        return getManager(FinanceManager.class);
    }

    public OrderManager getOrderManager() {
        return getManager(OrderManager.class);
    }

    public PrintManager getPrintManager() {
        return getManager(PrintManager.class);
    }

    public ProductManager getProductManager() {
        return getManager(ProductManager.class);
    }

    public StatisticManager getStatisticManager() {
        return getManager(StatisticManager.class);
    }

    public StockManager getStockManager() {
        return getManager(StockManager.class);
    }

    public TransferManager getTransferManager() {
        return getManager(TransferManager.class);
    }

    // 以下为其他名字的同一管理者

    // Corporation, its settings, warehouses, stores, staff, customers, suppliers, categories and pay types
    // Bulletins, app releases and region lists
    // The sale cart and sale orders
    // The stock-in cart, stock orders and inventory counts
    // The transfer cart and transfer orders
    // Delivery tasks and orders
    // File uploads
    // Finance flows and rebates
    // Printers and print templates
    // Products, their stock and searches
    // Local key-value data (LocalManager)
    public LocalManager getLocalCacheManager() {
        // Comes from LocalManager's own singleton, not from the managers map, so it survives
        // destroy() and resetAll().
        return LocalManager.getInstance();
    }

    // The session, the login and the current staff (SessionManager)
    public SessionManager getSessionManager() {
        // Likewise held outside the map, so getManager(SessionManager.class) would not find it.
        return SessionManager.getInstance();
    }

    public void reloadAll() {
        synchronized (this) {
            // API, network, corporation-config and push setup run before any manager reloads.
            KpOperatorApiManager.getInstance().config();
            NetworkManager.getInstance().start();
            RealmSessionManager.getInstance().refreshCorpConfig();
            PushManager.getInstance().init();

            // Rebuilds the managers after destroy(), so reloadAll() is how the registry comes back
            // to life.
            if (managers == null) {
                init();
            }

            for (Lifecycle manager : managers.values()) {
                manager.reload();
            }
            StringCache.getInstance().clear();

            OfflineSyncManager.getInstance().ensureSyncRecord();
            OfflineSyncManager.getInstance().start();
        }
    }

    public void resetAll() {
        synchronized (this) {
            // Every old manager gets onDestroy() before init() swaps in fresh instances, so no old
            // manager is reloaded or reused.
            for (Lifecycle manager : managers.values()) {
                manager.onDestroy();
            }
            init();
            SessionManager.getInstance().resetSessionThread();
            OfflineSyncManager.getInstance().stop();
        }
    }

    public void pauseAll() {
        synchronized (this) {
            for (Lifecycle manager : managers.values()) {
                manager.pause();
            }
        }
    }

    public void logAppStatus() {
        // Uptime is whole minutes from integer division: 7,260,000 ms gives 7,260 s and then 121
        // min. The size is File.length() of the current corporation's data path, which is 0 if
        // that path does not exist.
        Logger.logInfoFormat("DataManager", "app status ver %s(build %s) uptime %dmin database size %s",
                AppConfig.getInstance().getServerUrl(), AppConfig.getInstance().getAppCode(),
                (System.currentTimeMillis() - startTime) / 1000 / 60,
                new File(MediaFileUtil.getDataDirPath() + "/files/corp_" +
                        SessionManager.getInstance().getSession().getCorpId()).length());
    }

    public void handleAction(int action) {
        // Codes not listed fall through with no effect; every load here passes a null callback, so
        // results are not reported back to the caller.
        switch (action) {
            case 1:
                SessionManager.getInstance().refreshStaff();
                // Case 1 refreshes the staff and then both staff-dependent lists, warehouses and
                // stores; cases 6 and 7 reload the full list before the staff-filtered one.
                getCorporationManager().loadStartWarehouses(null);
                getCorporationManager().loadStoresForStaff(null);
                break;
            case 2: {
                getCorporationManager().loadCorporation(null);
                break;
            }
            case 3:
                getCorporationManager().loadCorporationSetting(null);
                break;
            case 4:
                getCorporationManager().loadProductSetting(null);
                break;
            case 5:
                getPrintManager().fetchTemplatesAndSetup();
                break;
            case 6:
                getCorporationManager().loadWarehouses(null);
                getCorporationManager().loadStartWarehouses(null);
                break;
            case 7:
                getCorporationManager().loadStores(null);
                getCorporationManager().loadStoresForStaff(null);
                break;
            case 8:
                getCorporationManager().loadCustomerTags(null);
                break;
            case 9: {
                getCorporationManager().loadUnitRules(null);
                break;
            }
            case 10:
                getPrintManager().fetchCloudTemplates(true, null);
                break;
            case 11:
                getCorporationManager().loadCorpTemplate();
                break;
            case 12:
                // Cases 12 and 13 post the same event type, differing only in the boolean flag.
                EventDispatcher.getInstance().postEvent(new CorporationManager.ShowStatusEvent(true));
                break;
            case 13:
                EventDispatcher.getInstance().postEvent(new CorporationManager.ShowStatusEvent(false));
                break;
        }
    }

    public boolean isSupported() {
        return true;
    }

    private static class ManagerProvider implements Provider<Map<Class<?>, Lifecycle>> {

        @Override
        public Map<Class<?>, Lifecycle> get() {
            // Keys must be the exact manager classes, because getManager() looks them up by the
            // Class passed in; a new manager needs an entry here to be found. Eleven managers are
            // registered.
            Map<Class<?>, Lifecycle> managers = new HashMap<>();
            managers.put(CorporationManager.class, new CorporationManager());
            managers.put(ProductManager.class, new ProductManager());
            managers.put(PrintManager.class, new PrintManager());
            managers.put(FileUploadManager.class, new FileUploadManager());
            managers.put(BulletinManager.class, new BulletinManager());
            managers.put(OrderManager.class, new OrderManager());
            managers.put(StockManager.class, new StockManager());
            managers.put(TransferManager.class, new TransferManager());
            managers.put(FinanceManager.class, new FinanceManager());
            managers.put(StatisticManager.class, new StatisticManager());
            managers.put(DeliveryManager.class, new DeliveryManager());
            return managers;
        }
    }
}
