/*
 * Loads a supplier's detail through the corporation manager and passes the result to
 * SupplierDetailActivity. While it is attached, it also listens on EventBus for supplier change
 * events, and each event either closes the screen or fetches again.
 */
package com.cytatix.operator.biz.supplier.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.SupplierExtend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierDetailPresenter extends BasePresenter<SupplierDetailActivity> {

    /**
     * Calls showError("") first. A load error hides progress and closes the screen; a success
     * hides progress and passes the result, which may be null, to showSupplier.
     */
    public void fetchSupplierDetail(long supplierId) {
        view.showError("");

        addDisposable(KpApp.getAppComponent().getDataManager().
                getCorporationManager().loadSupplier(supplierId, new Callback<SupplierExtend>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.close();
            }

            @Override
            public void onSuccess(SupplierExtend supplierExtend) {
                view.hideProgress();
                view.showSupplier(supplierExtend);
            }
        }));
    }

    @Override
    public void attach(SupplierDetailActivity view) {
        super.attach(view);
        // Registered on attach and unregistered in onDestroy, so events reach it only during that
        // span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 供应商变化事件
     */
    @Subscribe
    public void onSupplierUpdateEvent(CorporationManager.SupplierChangedEvent event) {
        // Action code 3 closes the screen; any other action refetches using the supplier id
        // carried by the event.
        if (event.action == 3) {
            view.close();
        } else {
            fetchSupplierDetail(event.supplierId);
        }
    }

}
