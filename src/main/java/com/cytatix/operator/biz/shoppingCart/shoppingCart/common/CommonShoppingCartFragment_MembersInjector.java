/*
 * Fills the fragment's two injected fields from providers, setting the presenter first and then
 * the data manager. Each provider is asked for a value on every injection. The static methods set
 * one field each and can be called without an injector instance.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonShoppingCartFragment_MembersInjector implements MembersInjector<CommonShoppingCartFragment> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CommonShoppingCartPresenter> presenterProvider;

    public CommonShoppingCartFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
                                                      Provider<CommonShoppingCartPresenter> presenterProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CommonShoppingCartFragment instance) {
        // The presenter set here is the one createPresenter hands to the base fragment.
        injectPresenter(instance, presenterProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectPresenter(CommonShoppingCartFragment instance,
                                       CommonShoppingCartPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataManager(CommonShoppingCartFragment instance,
                                         DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
