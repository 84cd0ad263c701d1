/*
 * Runs the three server calls behind the stock-out mode screen and routes their results back to
 * the activity. validateStockMode checks whether the fast mode may be used, then either asks for
 * confirmation or shows the refusal message. saveSetting sends the new flag and, on success, calls
 * loadSetting so the activity redraws from the stored setting. Failures restore the icons, or
 * close the screen if the setting fails to load.
 */
package com.cytatix.operator.biz.more.setting.outwarehouseway;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;

/**
 * @description 出仓方式
 */
public class OutWarehouseWayPresenter extends BasePresenter<OutWarehouseWayActivity> {

    public void validateStockMode(ProductSetting deepCopy) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().checkCanUseFastStockManger(new Callback<ValidateResult>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // The activity has already flipped the icons, so they are redrawn from the
                // unchanged setting.
                view.resetStockIcons();
            }

            @Override
            public void onSuccess(ValidateResult validateResult) {
                view.hideProgress();
                if (validateResult.result) {
                    view.showFastStockConfirm(deepCopy);
                } else {
                    view.showMessage2(validateResult.msg);
                    view.resetStockIcons();
                }
            }
        })
        );
    }

    public void loadSetting() {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                // Without a setting the screen has nothing to show, so it closes.
                view.finishOnLoadError();
            }

            @Override
            public void onSuccess(ProductSetting productSetting) {
                view.hideProgress();
                view.onSettingLoaded(productSetting);
            }
        }));
    }

    public void saveSetting(ProductSetting deepCopy) {
        view.showError("");

        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateProductFlag(deepCopy, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.resetStockIcons();
                ApiException exception = ApiException.wrap(throwable);
                // Only these two codes have their server message shown in a dialog; other failures
                // just restore the icons.
                if (exception.getCode() == 150059 || exception.getCode() == 150058) view.showMessage2(exception.getMsg());
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                StatisticsUtils.reserveHook("Set_Warehouse_OutboundwayMod");
                // Progress is not hidden here; the reload's own callbacks hide it.
                loadSetting();
            }
        }));
    }
}
