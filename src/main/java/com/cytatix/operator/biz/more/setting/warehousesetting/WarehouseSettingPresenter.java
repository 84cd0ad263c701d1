/*
 * Drives the warehouse settings screen. It loads product and corporation settings through the
 * corporation manager and edits bit flags on a ModuleSettingReq when the user toggles stock
 * options or picks a module option. Every request is registered with addDisposable and reports
 * back to the view through callbacks. Module changes take one of two routes: submitModuleSetting
 * saves directly, while saveModuleSetting only checks the change and then asks the user to
 * confirm. Failed module requests pass through handleError.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import javax.inject.Inject;

public class WarehouseSettingPresenter extends BasePresenter<WarehouseSettingActivity> {
    @Inject
    DataManager dataManager;

    @Inject
    WarehouseSettingPresenter() {
    }

    /**
     * On failure the page is closed. On success the product setting goes to showOutWarehouseWay,
     * and no progress call is made in either case.
     */
    public void loadProductSetting() {
        addDisposable(
                dataManager.getCorporationManager().loadProductSetting(
                        new Callback<ProductSetting>() {
                            @Override
                            public void onError(Throwable t) {
                                view.finishPage();
                            }

                            @Override
                            public void onSuccess(ProductSetting value) {
                                view.showOutWarehouseWay(value);
                            }
                        }
                )
        );
    }

    public void loadCorporationSetting() {
        fetchCorporationSetting(false);
    }

    /**
     * isSave decides what success means: true reports onSaveSucceed without redrawing, and false
     * passes the fetched setting to showSetting. Any error closes the page.
     */
    public void fetchCorporationSetting(final boolean isSave) {
        view.showError("");

        addDisposable(
                dataManager.getCorporationManager().loadCorporationSetting(
                        new Callback<CorporationSetting>() {
                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                                view.finishPage();
                            }

                            @Override
                            public void onSuccess(CorporationSetting value) {
                                view.hideProgress();
                                if (isSave) {
                                    view.onSaveSucceed();
                                } else {
                                    view.showSetting(value);
                                }
                            }
                        }
                )
        );
    }

    /**
     * Keeps bit 1 of availableStockFlag consistent with bits 2 and 4, then submits. Item 3 drives
     * the sub-bits from bit 1, so 1 becomes 7 and 6 becomes 0. Item 4 clears bit 1 only once both
     * sub-bits are off, so 1 becomes 0 while 3 stays 3. Any other id submits unchanged.
     */
    public void onStockFlagChanged(ModuleSettingReq setting, int itemId) {
        switch (itemId) {
            case 3:
                if ((setting.availableStockFlag & 1) == 0) {
                    setting.availableStockFlag &= 0xFFFFFFFB;
                    setting.availableStockFlag &= 0xFFFFFFFD;
                } else {
                    setting.availableStockFlag |= 4;
                    setting.availableStockFlag |= 2;
                }
                break;
            case 4:
                if ((setting.availableStockFlag & 2) == 0 && (setting.availableStockFlag & 4) == 0) {
                    setting.availableStockFlag &= 0xFFFFFFFE;
                }
                break;
        }
        submitModuleSetting(setting, false);
    }

    public void onOptionSelected(ModuleSettingReq setting, CorporationSetting value, int which) {
        switch (which) {
            case 1:
                // When bit 1 of moduleFlag is set, bit 64 is added to stockOrderFlag on both the
                // shown value and the request, and the change is saved at once with
                // isOneKeyStorage true.
                if ((setting.moduleFlag & 1) != 0) {
                    value.stockOrderFlag |= 64;
                    setting.stockOrderFlag = value.stockOrderFlag;
                    submitModuleSetting(setting, true);
                } else {
                    // Otherwise bits 8 and 64 are cleared from moduleFlag and bit 64 from
                    // stockOrderFlag. Each mask is the complement of a single bit, so only that
                    // bit changes.
                    setting.moduleFlag &= 0xFFFFFFF7;
                    setting.moduleFlag &= 0xFFFFFFBF;
                    value.stockOrderFlag &= 0xFFFFFFFFFFFFFFBFL;
                    setting.stockOrderFlag = value.stockOrderFlag;

                    // The object returned by getProductSetting is modified directly: bit 64 of
                    // productFlag is set and bit 128 is cleared, and the request copies the
                    // result. The change then goes to the check-and-confirm route as option 1.
                    ProductSetting productSetting = dataManager.getCorporationManager().getProductSetting();
                    productSetting.productFlag |= 64;
                    productSetting.productFlag &= 0xFFFFFFFFFFFFFF7FL;
                    setting.productFlag = productSetting.productFlag;

                    setting.costCalculationType = 1;
                    saveModuleSetting(setting, 1);
                }
                break;
            case 2:
                // costCalculationType is set to 1 before the branch, so both routes send it. Bit 2
                // of moduleFlag chooses between a direct save and a confirmed one.
                setting.costCalculationType = 1;
                if ((setting.moduleFlag & 2) != 0) {
                    submitModuleSetting(setting, true);
                } else {
                    saveModuleSetting(setting, 2);
                }
                break;
            case 6:
                // Bit 64 of moduleFlag is cleared only while bit 8 is set.
                if ((setting.moduleFlag & 8) != 0) {
                    setting.moduleFlag &= 0xFFFFFFBF;
                }
                submitModuleSetting(setting, false);
                break;
            default:
                submitModuleSetting(setting, false);
                break;
        }
    }

    /**
     * Works on a deep copy, so the caller's value keeps its old stockOrderScan if the update
     * fails. On success the returned setting is shown.
     */
    public void saveStockOrderScan(CorporationSetting value, int which) {
        view.showError("");

        CorporationSetting setting = SerializeUtil.deepCopy(value);
        setting.stockOrderScan = which;

        addDisposable(
                dataManager.getCorporationManager().updateCorporationSetting(
                        setting,
                        new Callback<CorporationSetting>() {
                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                            }

                            @Override
                            public void onSuccess(CorporationSetting value) {
                                view.hideProgress();
                                view.showSetting(value);
                            }
                        }
                )
        );
    }

    /**
     * Only checks the change through checkForModule and saves nothing here. Success opens
     * showCloseConfirm with the request and option number, and failures go to handleError.
     */
    public void saveModuleSetting(ModuleSettingReq value, int moduleSetting) {
        view.showError("");

        addDisposable(
                dataManager.getCorporationManager().checkForModule(
                        value,
                        new Callback<ApiVoidResp>() {
                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                                handleError(t);
                            }

                            @Override
                            public void onSuccess(ApiVoidResp resp) {
                                view.hideProgress();
                                view.showCloseConfirm(value, moduleSetting);
                            }
                        }
                )
        );
    }

    /**
     * Codes 160013 to 160019 show the server message in a warning dialog. Any other code refreshes
     * the screen.
     */
    private void handleError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        switch (exception.getCode()) {
            case 160013:
            case 160014:
            case 160015:
            case 160016:
            case 160017:
            case 160018:
            case 160019:
                view.showWarningDialog(exception.getRespMsg());
                break;
            default:
                view.refreshSetting();
                break;
        }
    }

    /**
     * On failure the screen is refreshed before handleError runs. On success a toast is shown and
     * isOneKeyStorage is passed on to onOneKeyStorageChanged.
     */
    public void submitModuleSetting(ModuleSettingReq req, final boolean isOneKeyStorage) {
        view.showError("");

        addDisposable(
                dataManager.getCorporationManager().updateForModule(
                        req,
                        new Callback<ApiVoidResp>() {
                            @Override
                            public void onError(Throwable t) {
                                view.hideProgress();
                                view.refreshSetting();
                                handleError(t);
                            }

                            @Override
                            public void onSuccess(ApiVoidResp value) {
                                view.showToastRes(R.string.save_success);
                                view.hideProgress();
                                view.onOneKeyStorageChanged(isOneKeyStorage);
                            }
                        }
                )
        );
    }
}
