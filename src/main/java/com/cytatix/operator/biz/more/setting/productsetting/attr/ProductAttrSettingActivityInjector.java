/*
 * Dagger members injector that writes the activity's two @Inject fields from providers.
 * injectMembers sets the presenter and then the corporation manager, calling each provider's get
 * once per injection. The static inject methods each assign one field and can be called on their
 * own.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductAttrSettingActivityInjector implements MembersInjector<ProductAttrSettingActivity> {
    private final Provider<ProductAttrSettingPresenter> presenterProvider;
    private final Provider<CorporationManager> corporationManagerProvider;

    public ProductAttrSettingActivityInjector(Provider<ProductAttrSettingPresenter> presenterProvider,
                                              Provider<CorporationManager> corporationManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.corporationManagerProvider = corporationManagerProvider;
    }

    @Override
    public void injectMembers(ProductAttrSettingActivity instance) {
        // Both fields must be set before the activity uses them, since createPresenter returns the
        // presenter field directly.
        injectPresenter(instance, presenterProvider.get());
        injectCorporationManager(instance, corporationManagerProvider.get());
    }

    public static void injectCorporationManager(ProductAttrSettingActivity activity, CorporationManager corporationManager) {
        activity.corporationManager = corporationManager;
    }

    public static void injectPresenter(ProductAttrSettingActivity activity, ProductAttrSettingPresenter presenter) {
        activity.productAttrSettingPresenter = presenter;
    }
}
