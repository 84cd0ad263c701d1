/*
 * Keeps, for each storage key, one shared warehouse list, the current selection, and the popups
 * that activities or fragments have bound to that key. bind creates a popup for an owner and key
 * and reports the initial selection at once. postView shows that owner's popups, and unbind drops
 * them and frees keys nobody uses any more. Picks pass through an optional ConfirmHandler and
 * rules that keep the in and out warehouses apart, and are then saved through LocalManager.
 * Warehouse-loaded events reload the lists, with list and popup updates posted to the main thread.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehouseDialog implements LifecycleObserver {

    private boolean registered = false;
    @Inject
    TransferManager transferRepository;
    /**
     * Maps each owner to the keys it has bound; postView and unbind use it to find that owner's
     * entries.
     */
    private Map<Object, List<String>> ownerKeys = new ConcurrentHashMap<>();
    /**
     * Maps each key to every binding for it; applySelection and refreshSelection notify all of
     * them.
     */
    private Map<String, List<WarehouseEntry>> entriesByKey = new ConcurrentHashMap<>();
    /**
     * Maps each key to the one list object shared by all popups for that key; refreshes replace
     * its contents on the main thread rather than swapping in a new list.
     */
    private Map<String, List<Warehouse>> warehousesByKey = new ConcurrentHashMap<>();
    /**
     * Maps each key to its current selection; the in/out conflict checks read the two allot keys
     * from here.
     */
    private Map<String, Warehouse> selectedByKey = new ConcurrentHashMap<>();
    /**
     * Moves list changes, popup work and callbacks onto the main thread, since data-change events
     * arrive on a background thread.
     */
    private Handler mainHandler;

    //region 注册相关
    @Inject
    WarehouseDialog() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void notifyEntries(Object owner, String key, View anchor) {
        // Popups are shown only for keys this owner has bound, and only the owner's own entries
        // are shown, anchored at the given view.
        List<String> tokens = ownerKeys.get(owner);
        if (tokens == null || !tokens.contains(key)) {
            return;
        }
        List<WarehouseEntry> entries = entriesByKey.get(key);
        for (WarehouseEntry entry : entries) {
            if (entry.getOwner() == owner) {
                entry.getPopup().show(entry.getActivity2(), anchor);
            }
        }
    }

    private void removeEntries(Object owner, String key) {
        List<WarehouseEntry> list = entriesByKey.get(key);
        Iterator<WarehouseEntry> ite = list.iterator();
        while (ite.hasNext()) {
            WarehouseEntry entry = ite.next();
            if (entry.getOwner() == owner) {
                // Marking the entry inactive before removing it stops runnables already posted by
                // refreshSelection from touching its popup or callback.
                entry.active = false;
                ite.remove();
            }
        }
    }

    private synchronized void registerEventBus() {
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    private synchronized void unregisterEventBus() {
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
    }

    //endregion

    //region 仓库数据改变
    private synchronized void onDataChanged(int type) {
        // Runs on the EventBus background thread, and only keys whose allot type matches are
        // reloaded. Example: a WarehousesLoadedEvent passes 1, so a key that resolves to 2 is left
        // alone.
        for (Map.Entry<String, List<Warehouse>> entry : warehousesByKey.entrySet()) {
            int inout = transferRepository.resolveAllotType(entry.getKey());
            if (inout == type) {
                refreshSelection(entry.getKey(), entry.getValue());
            }
        }
        // Posted after the refresh runnables, so the in/out check runs once the main thread has
        // applied the new lists and callbacks.
        mainHandler.post(this::clearIfSameAsOut);
    }

    private List<Warehouse> loadWarehouses(String key) {
        return transferRepository.loadWarehouseList(key);
    }

    private Warehouse findSelected(List<Warehouse> totalList, String key) {
        return transferRepository.selectWarehouse(totalList, key);
    }

    public void clearIfSameAsOut() {
        // If both allot keys hold warehouses with the same id, the in side is cleared; when either
        // side is unset, nothing changes.
        Warehouse in = selectedByKey.get("local.allot.warehouse_in");
        Warehouse out = selectedByKey.get("local.allot.warehouse_out");
        if (in == null || out == null) return;
        if (in.warehouseId != out.warehouseId) return;

        clearSelection("local.allot.warehouse_in");
    }

    //endregion

    //region 删除相关
    private void removeUnusedKeys() {
        // Drops the cached list and selection of every key with no bindings left, so a later bind
        // for that key reloads its list from the repository.
        Iterator<Map.Entry<String, List<Warehouse>>> it = warehousesByKey.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<Warehouse>> entry = it.next();
            List<WarehouseEntry> top = entriesByKey.get(entry.getKey());
            if (top == null || top.size() == 0) {
                it.remove();
                selectedByKey.remove(entry.getKey());
            }
        }
    }

    public void unbind(Object context) {
        // The whole unbind runs under the instance lock, as bindWithConfirm does, so bindings and
        // key maps change together.
        synchronized (this) {
            List<String> list = ownerKeys.get(context);
            if (list != null) {
                for (String key : list) {
                    removeEntries(context, key);
                }
            }
            ownerKeys.remove(context);
            removeUnusedKeys();
        }
    }

    //endregion

    //region 选择操作

    private void initSelection(WarehouseEntry entry, Warehouse warehouse) {
        // A null selection is not stored, yet the callback still receives null along with the
        // current list size.
        if (warehouse != null) {
            selectedByKey.put(entry.getKey(), warehouse);
        }
        // Runs on the binding thread inside bindWithConfirm's lock, before the entry has been
        // added to entriesByKey.
        entry.getCallback().accept(warehouse, warehousesByKey.get(entry.getKey()).size());
    }

    public void select(String key, Warehouse warehouse) {
        selectById(key, warehouse == null ? -1 : warehouse.warehouseId);
    }

    public synchronized void selectById(String key, long warehouseId) {
        List<Warehouse> list = warehousesByKey.get(key);
        // A key that has not been bound has no cached list and is ignored, and nothing is saved
        // for it.
        if (list == null) return;

        // The id is saved first; refreshSelection then recomputes the selection from the
        // repository.
        LocalManager.getInstance().saveObjectWithScope(key, warehouseId, false);
        refreshSelection(key, list);
    }

    private void refreshSelection(String key, List<Warehouse> list) {
        // The new list is loaded on the calling thread, but the shared list is refilled on the
        // main thread, where the popups read it.
        List<Warehouse> all = loadWarehouses(key);
        mainHandler.post(() -> {
            list.clear();
            list.addAll(all);
        });
        List<WarehouseEntry> entries = entriesByKey.get(key);

        // The selection is taken from the freshly loaded list, so it is current even before the
        // posted refill has run.
        Warehouse warehouse = findSelected(all, key);
        if (warehouse != null) {
            selectedByKey.put(key, warehouse);
        } else {
            selectedByKey.remove(key);
        }

        if (entries != null) {
            for (WarehouseEntry entry : entries) {
                // Each entry gets its own runnable, queued after the refill, so list.size() there
                // is the new count; entries unbound in the meantime are skipped through active.
                mainHandler.post(() -> {
                    if (entry.active) {
                        entry.getPopup().refresh();
                        entry.getCallback().accept(warehouse, list.size());
                    }
                });
            }
        }
    }

    private boolean resetInConflict(Warehouse warehouse) {
        // Choosing as in warehouse the one already selected as out shows a toast, re-selects the
        // previous in warehouse to restore the popup and callbacks, and returns true so
        // applySelection stops.
        Warehouse out = selectedByKey.get("local.allot.warehouse_out");
        if (out != null && out.warehouseId == warehouse.warehouseId) {
            ToastUtils.showShortToastRes(R.string.plz_reset_warehouse);
            select("local.allot.warehouse_in", selectedByKey.get("local.allot.warehouse_in"));
            return true;
        }
        return false;
    }

    private boolean clearInConflict(Warehouse warehouse) {
        Warehouse in = selectedByKey.get("local.allot.warehouse_in");
        // Choosing as out warehouse the one currently selected as in clears the in side.
        if (in != null && in.warehouseId == warehouse.warehouseId) {
            clearSelection("local.allot.warehouse_in");
        }
        // 不管清不清理，都要继续往下执行
        return false;
    }

    private void clearSelection(String key) {
        if (selectedByKey.get(key) != null) {
            selectedByKey.remove(key);
        }
        // Selecting null saves id -1 and refreshes the key's list and callbacks.
        select(key, null);
    }
    //endregion

    //region 对话框获取

    public void bind(Object owner, String key, ValueCallback2<Warehouse, Integer> callback) {
        bindWithConfirm(owner, key, callback, null);
    }

    public void bindWithConfirm(Object owner, String key, ValueCallback2<Warehouse, Integer> callback, ConfirmHandler confirmHandler) {
        // Only an Activity or a Fragment may own a binding; any other owner throws a
        // RuntimeException before any state changes.
        if (owner instanceof Activity || owner instanceof Fragment) {
            synchronized (this) {
                List<String> list = ownerKeys.get(owner);
                if (list == null) {
                    list = new ArrayList<>();
                    ownerKeys.put(owner, list);
                }
                // Binding the same owner and key again does nothing, so the first callback and
                // confirm handler stay in place.
                if (list.contains(key)) {
                    return;
                }
                WarehouseEntry entry = createEntry(owner, key, callback, confirmHandler);
                List<WarehouseEntry> entries = entriesByKey.get(key);
                if (entries == null) {
                    entries = new ArrayList<>();
                    entriesByKey.put(key, entries);
                }
                entries.add(entry);
                list.add(key);
            }
        } else {
            throw new RuntimeException("register type must activity or fragment");
        }
    }

    private WarehouseEntry createEntry(Object owner, String key, ValueCallback2<Warehouse, Integer> callback, ConfirmHandler confirmHandler) {
        Activity activity;
        if (owner instanceof Fragment) {
            activity = ((Fragment) owner).getActivity();
        } else if (owner instanceof Activity) {
            activity = (Activity) owner;
        } else {
            activity = null;
        }
        // The first bind for a key loads its list; later binds reuse that same list object, so
        // every popup for the key shows one set of items.
        List<Warehouse> list = warehousesByKey.get(key);
        if (list == null) {
            list = loadWarehouses(key);
            warehousesByKey.put(key, list);
        }

        SelectListPopup<Warehouse> popup = new SelectListPopup<>(activity, list);
        WarehouseEntry result = new WarehouseEntry(key, owner, popup, callback, confirmHandler);
        // The listener captures this entry, so a cancel redraws only the popup that made the pick.
        popup.setSelectListener((SelectListPopup.PopupSelectListener<Warehouse>) (pos, warehouse) -> onWarehouseChosen(confirmHandler, key, result, pos, warehouse));
        Warehouse selected = findSelected(list, key);
        initSelection(result, selected);
        return result;
    }

    private void onWarehouseChosen(ConfirmHandler confirmHandler, String key, WarehouseEntry result, int pos, Warehouse warehouse) {
        // With a confirm handler the pick waits for execute or cancel; without one it is applied
        // at once.
        if (confirmHandler != null) {
            confirmHandler.confirm(warehouse, new ConfirmHandler.ConfirmCallback() {
                @Override
                public void execute() {
                    applySelection(key, warehouse);
                }

                @Override
                public void cancel() {
                    // Cancel puts the selected flags back on the stored selection; with no stored
                    // selection the flags stay as the pick left them, and the popup is redrawn
                    // either way.
                    Warehouse old = selectedByKey.get(key);
                    List<Warehouse> list = warehousesByKey.get(key);
                    if (old != null) {
                        list.stream().forEach(w -> w.selected = w.warehouseId == old.warehouseId);
                    }
                    result.getPopup().refresh();
                }
            });
        } else {
            applySelection(key, warehouse);
        }
    }

    private void applySelection(String key, Warehouse warehouse) {
        boolean blocked;
        switch (key) {
            case "local.allot.warehouse_out":
                blocked = clearInConflict(warehouse);
                break;
            case "local.allot.warehouse_in":
                blocked = resetInConflict(warehouse);
                break;
            default:
                blocked = false;
                break;
        }
        if (blocked) {
            return;
        }
        // Every binding for the key is told, not only the one that picked, and then the id is
        // saved as a string.
        selectedByKey.put(key, warehouse);
        List<WarehouseEntry> dialogList = entriesByKey.get(key);
        for (WarehouseEntry dialogEntry : dialogList) {
            dialogEntry.getCallback().accept(warehouse, warehousesByKey.get(key).size());
        }
        LocalManager.getInstance().saveStringWithScope(key, String.valueOf(warehouse.warehouseId), false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        registerEventBus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterEventBus();
    }

    public void observeLifecycle(FragmentActivity activity) {
        // Must be called for the dialog to register with EventBus on create and unregister on
        // destroy; without it the data-change handlers are not registered.
        activity.getLifecycle().addObserver(this);
    }

    //endregion

    //region 视图触发回调
    public void postView(Object owner, String key, View anchor) {
        mainHandler.post(() -> dispatchView(owner, key, anchor));
    }

    private void dispatchView(Object context, String key, View anchor) {
        notifyEntries(context, key, anchor);
    }
    //endregion

    //region 事件总线
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void dataChange(CorporationManager.WarehousesLoadedEvent event) {
        // Both handlers run on a background thread and pass the allot type their event refreshes:
        // 1 here and 2 for staff warehouses.
        onDataChanged(1);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void staffDataChange(CorporationManager.StaffWarehousesLoadedEvent event) {
        onDataChanged(2);
    }
    //endregion
}
