/*
 * Sets the presenter, DataManager and ProductManager fields of ComboProductQtyActivity from their
 * providers. injectMembers must run before the activity's createPresenter returns comboPresenter,
 * or that call would return null.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboProductQtyActivity_MembersInjector implements MembersInjector<ComboProductQtyActivity> {
    private final Provider<ComboProductQtyPresenterImpl> comboPresenterProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ProductManager> productManagerProvider;

    public ComboProductQtyActivity_MembersInjector(Provider<ComboProductQtyPresenterImpl> comboPresenterProvider, Provider<DataManager> dataManagerProvider, Provider<ProductManager> productManagerProvider) {
        this.comboPresenterProvider = comboPresenterProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.productManagerProvider = productManagerProvider;
    }

    /**
     * Each call pulls a fresh value from every provider and assigns them in the order presenter,
     * data manager, product manager.
     */
    @Override
    public void injectMembers(ComboProductQtyActivity instance) {
        injectPresenter(instance, comboPresenterProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectProductManager(instance, productManagerProvider.get());
    }

    /**
     * These static setters write the activity's package-private fields directly, which is why
     * those fields cannot be private.
     */
    public static void injectPresenter(ComboProductQtyActivity instance, ComboProductQtyPresenterImpl comboPresenter) {
        instance.comboPresenter = comboPresenter;
    }

    public static void injectDataManager(ComboProductQtyActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectProductManager(ComboProductQtyActivity instance, ProductManager productManager) {
        instance.productManager = productManager;
    }
}
