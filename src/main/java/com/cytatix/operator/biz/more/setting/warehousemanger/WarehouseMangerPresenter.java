/*
 * Backs the warehouse management screen: loading the warehouse list, checking whether a warehouse
 * may be stopped, and submitting status changes. stopWarehouse only asks the server whether
 * stopping is allowed. Its answer decides between handing the ids and count to the view's
 * checkAndStopWarehouse, or showing the server's reason in a dialog. saveWarehouseSettings sends
 * the status change and, on success, reloads the list so the screen shows the new state.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

import java.util.List;

public class WarehouseMangerPresenter extends BasePresenter<WarehouseMangerActivity> {

    /**
     * 停用仓库
     */
    public void stopWarehouse(String warehouseName, long warehouseId, long transferWarehouseId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkStopWarehouse(warehouseId, new Callback<CloseWarehouseResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CloseWarehouseResp dataResp) {
                view.hideProgress();
                // Both branches use the same title, stop_warehouse_format filled with
                // warehouseName. When result is true, the view also gets both ids and the server's
                // count; otherwise it gets the server's msg.
                if (dataResp.result) {
                    view.checkAndStopWarehouse(warehouseId, transferWarehouseId, String.format(view.getString(R.string.stop_warehouse_format), warehouseName), dataResp.count);
                } else {
                    view.showMessageDialog(String.format(view.getString(R.string.stop_warehouse_format), warehouseName), dataResp.msg);
                }
            }
        }));
    }

    /**
     * 加载仓库列表
     */
    public void loadWarehouseList() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadWarehouses(new Callback<List<Warehouse>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // If the list cannot be loaded, the screen is left rather than shown empty.
                view.goBack();
            }

            @Override
            public void onSuccess(List<Warehouse> warehouseList) {
                view.hideProgress();
                view.onWarehouseListLoaded(warehouseList);
            }
        }));
    }

    /**
     * 保存仓库设置
     */
    public void saveWarehouseSettings(long transferWarehouseId, long selectId, long stopId, String warehouseName) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateWarehouseStatus(transferWarehouseId, selectId, stopId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException exception = ApiException.wrap(e);
                // A transferWarehouseId of 0 means no transfer target. The dialog appears only
                // when there is a target and the code is 150046; other failures only hide
                // progress.
                if (transferWarehouseId != 0 && exception.getCode() == 150046) {
                    view.showMessageDialog(String.format(view.getString(R.string.stop_warehouse_format), warehouseName), exception.getMsg());
                }
            }

            @Override
            public void onSuccess(VoidResp warehouseSettingResp) {
                // The stop hint is shown only when a transfer target was given. Submits without
                // one go straight to the statistics hook and the reload.
                if (transferWarehouseId != 0) {
                    view.showMessageDialog("", view.getString(R.string.stop_warehouse_hint));
                }
                StatisticsUtils.reserveHook("Set_EnterpriseManagement_WarehouseSubmit");
                // The reload's own callback hides progress, which is why this success path does
                // not.
                loadWarehouseList();
            }
        }));
    }
}
