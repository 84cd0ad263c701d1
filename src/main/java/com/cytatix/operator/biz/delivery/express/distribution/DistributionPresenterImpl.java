/*
 * Presenter that adds, updates or deletes an order's distribution record through OrderManager and
 * tells DistributionView when it is done. saveDistribution adds when extendId is 0 and updates
 * otherwise. deleteDistribution uses only the record's extendId and orderId. Each call first calls
 * showError with an empty string, and each subscription goes into the composite returned by
 * getDisposables. In all three cases success calls onDistributionSaved and failure only calls
 * hideProgress.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class DistributionPresenterImpl extends BasePresenter<DistributionView> implements DistributionPresenter {
    /**
     * Passed in through the constructor, unlike the field-injected presenters, so it is set before
     * any method runs.
     */
    private final OrderManager orderManager;

    @Inject
    public DistributionPresenterImpl(OrderManager orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public void saveDistribution(DistributionInfo distributionInfo) {
        view.showError("");
        // extendId 0 selects add. The record is sent as it is, without the address clearing below.
        if (distributionInfo.extendId == 0) {
            Disposable addSub = this.orderManager.addDistribute(distributionInfo, new Callback<ApiVoidResp>() {
                @Override
                public void onError(Throwable e1) {
                    DistributionPresenterImpl.this.view.hideProgress();
                }

                @Override
                public void onSuccess(ApiVoidResp apiVoidResp) {
                    // On success only onDistributionSaved is called. hideProgress is called only
                    // on failure.
                    DistributionPresenterImpl.this.view.onDistributionSaved();
                }
            });
            CompositeDisposable compositeDisposable = getDisposables();
            // addTo puts the subscription into the presenter's CompositeDisposable, so it is
            // disposed together with the others.
            RxDisposableKt.addTo(addSub, compositeDisposable);
            return;
        }
        // Self pickup: send a copy without the delivery address
        if (distributionInfo.distributeType == 1) {
            // The caller's object stays as it was and only the copy is blanked: names become empty
            // strings and ids become 0L.
            DistributionInfo info = (DistributionInfo) SerializeUtil.deepCopy(distributionInfo);
            info.distributeAddress = "";
            info.distributeCountry = "";
            info.distributeCountryId = 0L;
            info.distributeProvince = "";
            info.distributeProvinceId = 0L;
            info.distributeCity = "";
            info.distributeCityId = 0L;
            info.distributeDistrictId = 0L;
            info.distributeDistrict = "";
            // From here on, distributionInfo refers to the copy, and updateDistribute receives the
            // copy.
            distributionInfo = info;
        }
        Disposable updateSub = this.orderManager.updateDistribute(distributionInfo, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e1) {
                DistributionPresenterImpl.this.view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp o) {
                DistributionPresenterImpl.this.view.onDistributionSaved();
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        RxDisposableKt.addTo(updateSub, compositeDisposable);
    }

    @Override
    public void deleteDistribution(DistributionInfo distributionInfo) {
        view.showError("");
        // Only extendId and orderId are sent. The other fields of the record are not used.
        Disposable deleteSub = this.orderManager.deleteDistribute(distributionInfo.extendId, distributionInfo.orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e1) {
                DistributionPresenterImpl.this.view.hideProgress();
            }

            @Override
            public void onSuccess(ApiVoidResp o) {
                // A finished delete also reports through onDistributionSaved, because the view has
                // no separate deletion callback.
                DistributionPresenterImpl.this.view.onDistributionSaved();
            }
        });
        CompositeDisposable compositeDisposable = getDisposables();
        RxDisposableKt.addTo(deleteSub, compositeDisposable);
    }
}
