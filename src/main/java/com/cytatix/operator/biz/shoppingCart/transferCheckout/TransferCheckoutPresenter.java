/*
 * Drives the transfer checkout screen. attach loads the warehouse list, the current staff and the
 * transfer cart and creates empty caches, so it must run before any other method. Staff loading
 * has two stages: loadStaffList records which staff ids are enabled, then each selected source
 * warehouse's staff are fetched, filtered to those ids, cached per warehouse and handed to the
 * view with a default operator. saveOrder validates input, writes the choices into the cart,
 * builds the request from it and submits it; saveCart resets the cart and, when editing, obsoletes
 * the order.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TransferCheckoutPresenter extends BasePresenter<TransferCheckOutActivity> {

    /**
     * Set in attach; isWarehouseEnabled searches it.
     */
    private List<Warehouse> warehouses;
    /**
     * Maps a warehouse id to whether it is in the list; filled lazily by isWarehouseEnabled.
     */
    private LongSparseArray<Boolean> warehouseEnabledCache;
    /**
     * Staff already loaded and filtered, per warehouse id, so choosing a warehouse again skips the
     * network call.
     */
    private LongSparseArray<List<Staff>> staffCache;
    /**
     * Ids from loadStaffList; only presence matters, and the stored value is always true.
     */
    private LongSparseArray<Boolean> enabledStaffIds;
    /**
     * Logged-in staff, used as the order's staffId and as the fallback operator.
     */
    private Staff currentStaff;
    /**
     * Set only in edit mode, to the staff matching the cart's follower; otherwise it stays null.
     */
    private Staff selectedStaff;
    /**
     * Warehouse chosen before loadStaffList finished; its staff are loaded once the enabled ids
     * arrive.
     */
    private Warehouse pendingWarehouse;
    private TransferCart editingCart;

    @Inject
    DataManager dataManager;

    @Inject
    public TransferCheckoutPresenter() {
    }

    /**
     * Writes the selections into the cart from the transfer manager; the operator becomes the
     * follower while currentStaff becomes staffId, so both must be non-null, as must both
     * warehouses.
     */
    private TransferCart buildTransferCart(Warehouse fromWarehouse, Warehouse toWarehouse, String remark, Staff operator) {
        TransferCart transferCart = KpApp.getAppComponent().getDataManager().getTransferManager().getTransferCart();
        transferCart.followerId = operator.staffId;
        transferCart.followerName = operator.staffName;
        transferCart.fromWarehouseId = fromWarehouse.warehouseId;
        transferCart.toWarehouseId = toWarehouse.warehouseId;
        transferCart.toWarehouseName = toWarehouse.warehouseName;
        transferCart.fromWarehouseName = fromWarehouse.warehouseName;
        transferCart.remark = remark;
        transferCart.staffId = currentStaff.staffId;
        return transferCart;
    }

    /**
     * Copies cart fields into the request; corpId, cartId and orderId come from the cart as it
     * already is, not from the method arguments.
     */
    private AddTransferOrderReq buildTransferRequest(int orderStatus, TransferCart transferCart) {
        AddTransferOrderReq addTransferOrderReq = new AddTransferOrderReq();
        addTransferOrderReq.toWarehouseId = transferCart.toWarehouseId;
        addTransferOrderReq.fromWarehouseId = transferCart.fromWarehouseId;
        addTransferOrderReq.remark = transferCart.remark;
        addTransferOrderReq.orderStatus = orderStatus;
        addTransferOrderReq.staffId = transferCart.staffId;
        addTransferOrderReq.followerId = transferCart.followerId;
        addTransferOrderReq.followerName = transferCart.followerName;
        addTransferOrderReq.corpId = transferCart.corpId;
        addTransferOrderReq.cartId = transferCart.cartId;
        addTransferOrderReq.orderId = transferCart.orderId;
        return addTransferOrderReq;
    }

    /**
     * Any other error code gets no handling here beyond the progress hidden in onError.
     */
    private void handleApiError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        // error 410003: reset the cart and show the message in a dialog that closes the page
        if (apiException.getCode() == 410003) {
            KpApp.getAppComponent().getDataManager().getTransferManager().resetCart(null);
            view.showErrorDialog(apiException.getMsg());
        }
    }

    /**
     * Success and failure both close the page; only success shows the obsoleted toast.
     */
    public void obsoleteOrder(long orderId) {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getTransferManager().obsoleteOrder(orderId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.finishPage();
            }

            @Override
            public void onSuccess(VoidResp data) {
                ToastUtils.showShortToastRes(R.string.order_is_obsoleted);
                view.finishPage();
            }
        }));
    }

    /**
     * A missing warehouse is reported before a missing operator, each with its own message and no
     * network call.
     */
    public void saveOrder(Warehouse fromWarehouse, Warehouse toWarehouse, String remark, int orderStatus, Staff operator) {
        if (fromWarehouse == null || toWarehouse == null) {
            view.showMessage(view.getString(R.string.plz_select_warehouse));
            return;
        }

        if (operator == null) {
            view.showMessage(view.getString(R.string.please_choose_handler));
            return;
        }

        view.setStatus(R.string.saving);

        // Empty remarks are not added to history; non-empty ones become available in the
        // activity's remark history dialog.
        if (!TextUtils.isEmpty(remark)) {
            LocalManager.getInstance().addRecent("local.order.transfer.orderRemark", remark, false);
        }

        TransferCart transferCart = buildTransferCart(fromWarehouse, toWarehouse, remark, operator);

        AddTransferOrderReq req = buildTransferRequest(orderStatus, transferCart);

        // The third argument is true only for a cart that is not in edit mode.
        addDisposable(dataManager.getTransferManager().saveTransferOrder(req, transferCart, !transferCart.isEdit(), new Callback<AddTransferOrderResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                handleApiError(e);
            }

            @Override
            public void onSuccess(AddTransferOrderResp data) {
                view.hideProgress();
                view.onSaveSuccess(data.transferOrderEntity);
            }
        }));
    }

    /**
     * Loads the corporation's staff with the arguments true and 1024 to fill enabledStaffIds; on
     * failure the page closes.
     */
    public void loadStaffList() {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getCorporationManager().loadStaffs(true, 1024L, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.finishPage();
            }

            @Override
            public void onSuccess(List<Staff> data) {
                for (int i = 0; i < data.size(); i++) {
                    Staff staff = data.get(i);
                    enabledStaffIds.put(staff.staffId, true);
                }

                // If the source warehouse was chosen while this load was running, its staff load
                // starts now and hides the progress itself.
                if (pendingWarehouse != null) {
                    loadStaffOfWarehouse(pendingWarehouse);
                } else {
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * With no enabled ids yet, the warehouse is only remembered; an empty staff result keeps the
     * map empty, so every later choice is only stored as pending.
     */
    public void selectWarehouse(Warehouse warehouse) {
        if (enabledStaffIds.size() == 0) {
            pendingWarehouse = warehouse;
            return;
        }

        // An uncached warehouse goes to the network; a cached list is reused after its selection
        // is marked again.
        if (staffCache.indexOfKey(warehouse.warehouseId) < 0) {
            loadStaffOfWarehouse(warehouse);
            return;
        }

        List<Staff> staffList = staffCache.get(warehouse.warehouseId);
        markSelectedStaff(staffList);
        view.showStaffs(staffList, (selectedStaff == null) ? currentStaff : selectedStaff);
    }

    /**
     * On success the list is filtered in place, cached, marked and shown; on failure the view
     * closes the page.
     */
    public void loadStaffOfWarehouse(Warehouse warehouse) {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getCorporationManager().loadWarehouseStaffs(warehouse.warehouseId, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onLoadWarehouseFailed(warehouse);
            }

            @Override
            public void onSuccess(List<Staff> data) {
                removeUnavailableStaff(data);
                staffCache.put(warehouse.warehouseId, data);
                markSelectedStaff(data);
                view.showStaffs(data, (selectedStaff == null) ? currentStaff : selectedStaff);
                view.hideProgress();
            }
        }));
    }

    /**
     * Example: the first call for id 5 scans warehouses and stores the result; later calls for 5
     * return the cached Boolean without scanning.
     */
    public boolean isWarehouseEnabled(long warehouseId) {

        if (warehouseEnabledCache.indexOfKey(warehouseId) < 0) {
            boolean enabled = hasWarehouse(warehouseId);
            warehouseEnabledCache.put(warehouseId, enabled);
            return enabled;
        }

        return warehouseEnabledCache.get(warehouseId);
    }

    private boolean hasWarehouse(long warehouseId) {
        for (Warehouse warehouse : warehouses) {
            if (warehouse.warehouseId == warehouseId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes through the iterator, so the list passed in must support removal; example: enabled
     * ids {3, 7} and staff [3, 5, 7] leave [3, 7].
     */
    private void removeUnavailableStaff(List<Staff> staffs) {
        Iterator<Staff> iterator = staffs.iterator();
        while (iterator.hasNext()) {
            Staff staff = iterator.next();
            if (enabledStaffIds.indexOfKey(staff.staffId) < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Example: editing with follower 7 and staff ids [3, 7] marks 7 and sets selectedStaff to it;
     * with [3, 5] nothing matches, selectedStaff stays null and the second loop marks the current
     * staff. Outside edit mode only the current staff is marked.
     */
    private void markSelectedStaff(List<Staff> staffs) {
        if (editingCart.isEdit()) {
            selectedStaff = null;
            for (int i = 0; i < staffs.size(); i++) {
                Staff staff = staffs.get(i);
                staff.setSelected(false);
                if (staff.staffId == editingCart.followerId) {
                    staff.setSelected(true);
                    selectedStaff = staff;
                }
            }
        }

        if (!editingCart.isEdit() || selectedStaff == null) {
            for (int i = 0; i < staffs.size(); i++) {
                Staff staff = staffs.get(i);
                staff.setSelected(false);
                if (staff.staffId == currentStaff.staffId) {
                    staff.setSelected(true);
                }
            }
        }
    }

    /**
     * Creates fresh caches on each attach, so cached staff lists and warehouse flags do not carry
     * over to a later attach.
     */
    @Override
    public void attach(TransferCheckOutActivity mvpView) {
        super.attach(mvpView);
        warehouses = dataManager.getCorporationManager().getWarehouses(true);
        warehouseEnabledCache = new LongSparseArray<>();
        staffCache = new LongSparseArray<>();
        enabledStaffIds = new LongSparseArray<>();
        currentStaff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        editingCart = dataManager.getTransferManager().getTransferCart();
    }

    /**
     * Runs from the reset dialog; the order is obsoleted only after resetCart succeeds, and a
     * failure only hides the progress and leaves the page open.
     */
    public void saveCart() {
        view.setStatus(R.string.saving);
        addDisposable(dataManager.getTransferManager().resetCart(new Callback<TransferCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(TransferCart data) {
                view.hideProgress();
                if (editingCart.isEdit()) {
                    obsoleteOrder(editingCart.orderId);
                } else {
                    view.finishPage();
                }
            }
        }));
    }

}
