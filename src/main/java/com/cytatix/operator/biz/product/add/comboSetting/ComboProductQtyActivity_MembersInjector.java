package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

/**
 * Assigns the activity's injected fields directly, which is why those fields are package-private
 * rather than private.
 */
public final class ComboProductQtyActivity_MembersInjector implements MembersInjector<ComboProductQtyActivity> {
    /**
     * The presenter is stored in comboPresenter, which createPresenter returns.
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
