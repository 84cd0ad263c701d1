/*
 * Drives the product-setting screen against CorporationManager: it loads the settings, checks
 * proposed flag changes with the server, and saves flags or attributes, reporting each outcome
 * back to the attached ProductSettingActivity. The two check methods only report success through
 * view.onSaveRequested with a type code (the close flag, or 2 for the auxiliary check).
 * saveProductSettingWithCopy performs the flag update, then either reloads through
 * loadProductSetting (closeFlag 0) or hands closeFlag back through view.checkCloseFlag. Every
 * request is registered with addDisposable and starts by calling view.showError with an empty
 * string.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SettingFlagUtils;
import com.cytatix.operator.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductSettingPresenter extends BasePresenter<ProductSettingActivity> {

    @Inject
    CorporationManager corporationManager;

    @Inject
    ProductSettingPresenter() {
    }

    /**
     * When closeFlag is 1, bits 65536 and 131072 are both set (enabled) or both cleared; other
     * closeFlag values leave them as they are. Example: flag 98304 (32768 + 65536) with closeFlag
     * 1 and enabled false becomes 32768 after the clears, then the block below clears 32768 too,
     * giving 0.
     */
    public void updateProductFlag(final ProductSetting setting, int closeFlag, final boolean enabled) {
        long flag = setting.productFlag;
        if (closeFlag == 1) {
            if (enabled) {
                flag = SettingFlagUtils.setFlag(flag, 65536);
                flag = SettingFlagUtils.setFlag(flag, 131072);
            } else {
                flag = SettingFlagUtils.clearFlag(flag, 65536);
                flag = SettingFlagUtils.clearFlag(flag, 131072);
            }
        }

        // 两个标志都未开启时，同时清除 32768 标志，并按类型 1 处理
        if (!(SettingFlagUtils.hasFlag(flag, 65536)
                || SettingFlagUtils.hasFlag(flag, 131072))) {
            flag = SettingFlagUtils.clearFlag(flag, 32768);
            // Forcing 1 here means onSaveRequested receives 1 even when the caller passed another
            // value.
            closeFlag = 1;
        }

        // The passed object is changed before the server check, and neither callback restores the
        // old value, so after a failed check setting still holds the new flag.
        setting.productFlag = flag; // 保存即将修改的属性,但此时只是属性被修改,并没有提交

        view.showError("");
        List<Integer> flags = new ArrayList<>();
        flags.add(160039);
        flags.add(160038);
        flags.add(160042);

        // Copied into a final local because the anonymous callback can only capture effectively
        // final values, and closeFlag may have been reassigned above.
        final int flagType = closeFlag;
        addDisposable(corporationManager.checkForBatch(flag, flags,
                new Callback<ApiResp<CheckProductFlagResp>>() {
                    @Override
                    public void onError(Throwable t) {
                        ApiException exception = ApiException.wrap(t);
                        // Failures here report code 1 to onServerError while checkProductFlag
                        // reports 2, which tells the two checks apart.
                        view.onServerError(1, exception.getCode(), exception.getRespMsg());
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ApiResp<CheckProductFlagResp> data) {
                        view.hideProgress();
                        view.onSaveRequested(setting, flagType);
                    }
                }));
    }

    /**
     * Sends the current productFlag unchanged, with the single id 160041, to checkForAuxiliary;
     * success requests a save of type 2.
     */
    public void checkProductFlag(final ProductSetting setting, final int closeFlag) {
        view.showError("");
        List<Integer> flags = new ArrayList<>();
        flags.add(160041);
        addDisposable(corporationManager.checkForAuxiliary(setting.productFlag, flags,
                new Callback<ApiResp<CheckProductFlagResp>>() {
                    @Override
                    public void onError(Throwable t) {
                        view.hideProgress();
                        ApiException exception = ApiException.wrap(t);
                        view.onServerError(2, exception.getCode(), exception.getRespMsg());
                    }

                    @Override
                    public void onSuccess(ApiResp<CheckProductFlagResp> data) {
                        view.hideProgress();
                        view.onSaveRequested(setting, 2);
                    }
                }));
    }

    /**
     * On failure the screen is left through view.goBack instead of showing an error. On success
     * the fresh ProductSetting goes to onSettingUpdated, and this is also the reload step after
     * the save methods succeed.
     */
    public void loadProductSetting() {
        view.showError("");
        addDisposable(corporationManager.loadProductSetting(new Callback<ProductSetting>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.goBack();
            }

            @Override
            public void onSuccess(ProductSetting data) {
                view.hideProgress();
                view.onSettingUpdated(data);
            }
        }));
    }

    /**
     * A plain save with closeFlag 0, which makes the success path reload the settings instead of
     * calling checkCloseFlag.
     */
    public void saveProductSetting(ProductSetting setting, String source) {
        saveProductSettingWithCopy(setting, source, 0);
    }

    /**
     * Sends only setting.attrList through updateProductAttr. On success it records source with
     * StatisticsUtils.reserveHook and reloads; on failure it hides progress and asks the view to
     * refresh.
     */
    public void saveAttrListAndCopy(ProductSetting setting, String source) {
        view.showError("");
        addDisposable(corporationManager.updateProductAttr(setting.attrList, new Callback<VoidResp>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.refreshSettings();
            }

            @Override
            public void onSuccess(VoidResp data) {
                StatisticsUtils.reserveHook(source);
                loadProductSetting();
            }
        }));
    }

    /**
     * closeFlag 0 means finish by reloading. Any other value hides progress and passes closeFlag
     * and the saved setting back through view.checkCloseFlag. A null source skips the statistics
     * call.
     */
    public void saveProductSettingWithCopy(final ProductSetting setting, final String source, final int closeFlag) {
        view.showError("");
        addDisposable(corporationManager.updateProductFlag(setting, new Callback<VoidResp>() {

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.refreshSettings();
            }

            @Override
            public void onSuccess(VoidResp data) {
                if (source != null) {
                    StatisticsUtils.reserveHook(source);
                }
                if (closeFlag == 0) {
                    loadProductSetting();
                } else {
                    view.hideProgress();
                    view.checkCloseFlag(closeFlag, setting);
                }
            }
        }));
    }
}
