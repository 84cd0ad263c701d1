/*
 * Backs the warehouse edit screen. It loads the whole staff list, then the staff already assigned
 * to the warehouse being edited, and submits either staff assignments or warehouse details through
 * the corporation manager. The two loads are chained: loadStaffList calls loadWarehouseStaff only
 * when view.warehouse is non-null, and progress is hidden at whichever step ends the chain. Every
 * request is registered with addDisposable, and its callbacks report back into the view.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.util.Collections;
import java.util.List;

public class EditWarehousePresenter extends BasePresenter<EditWarehouseActivity> {

    /**
     * 保存仓库的员工
     */
    public void saveWarehouseStaff(String offlineId, long warehouseId, List<Long> idsList) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().addWarehouse(offlineId, warehouseId, idsList, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(e);
                // Only error code 150044 shows the server's message in a dialog. Any other failure
                // just hides progress and leaves the screen as it is.
                if (exception.getCode() == 150044) {
                    view.showMessageDialog(exception.getMsg());
                }
            }

            @Override
            public void onSuccess(VoidResp dataResp) {
                // Unlike onError, this success path does not call hideProgress itself.
                view.onWarehouseSaved();
            }
        }));
    }

    /**
     * 加载员工
     */
    public void loadStaffList() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffList(true, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Any failure loading staff hides progress and leaves the screen, so the editor
                // never opens with a partial list.
                view.onBackPressed();
            }

            @Override
            public void onSuccess(List<Staff> staffList) {
                // Sorts ascending by role, and within the same role by newest createTime first,
                // because second is compared with first. Example: (role 2, t 1), (role 1, t 5),
                // (role 1, t 9) sorts to (1, 9), (1, 5), (2, 1).
                Collections.sort(staffList, (first, second) -> {
                    if (first.role != second.role) {
                        return Integer.compare(first.role, second.role);
                    }
                    return Long.compare(second.createTime, first.createTime);
                });
                // After the sort, the head is the lowest role and, among ties, the most recently
                // created staff; that entry is dropped before the list reaches the view.
                staffList.remove(0);    //按角色排序后去掉第一位员工
                view.onStaffLoaded(staffList);

                // Assigned staff can only be selected once the full list has been shown, so this
                // second load starts only after onStaffLoaded.
                if (view.warehouse != null) {
                    loadWarehouseStaff(view.warehouse.warehouseId);
                } else {
                    //没有仓库时不再加载仓库员工
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * 加载这个仓库的员工们
     */
    public void loadWarehouseStaff(long id) {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadWarehouseStaffs(id, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onBackPressed();
            }

            @Override
            public void onSuccess(List<Staff> staffList) {
                view.hideProgress();
                // Progress is hidden before selection, because this is the last step of the load
                // chain.
                view.setSelectedStaff(staffList);
            }
        }));
    }

    /**
     * 保存仓库信息
     */
    public void saveWarehouseDetail(Warehouse warehouse, List<Long> ids) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateWarehouseName(warehouse, ids, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                // A failed detail save hides progress with no message. Success hands off to
                // onWarehouseSubmitted.
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp dataResp) {
                view.onWarehouseSubmitted();
            }
        }));
    }
}
