/*
 * Presenter contract for the copy-settings screen: load the current settings, or save an edited
 * entity.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public interface CopyProductSettingPresenter extends Presenter<CopyProductSettingView> {
    void loadProductSetting();

    void saveProductSetting(CpProductSettingEntity product);
}
