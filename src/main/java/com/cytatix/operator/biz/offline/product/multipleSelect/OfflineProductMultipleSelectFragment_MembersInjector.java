/*
 * Static setters for the multi-select fragment's presenter and its two managers. createPresenter
 * returns the presenter field, so injectPresenter must run before the base fragment asks for it.
 * placeOrder reads both managers.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

public final class OfflineProductMultipleSelectFragment_MembersInjector implements MembersInjector<OfflineProductMultipleSelectFragment> {

    @Override
    public void injectMembers(OfflineProductMultipleSelectFragment instance) {
    }

    /**
     * Supplies the object createPresenter hands to the base fragment.
     */
    public static void injectPresenter(OfflineProductMultipleSelectFragment instance, OfflineProductMultipleSelectPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectShoppingCartManager(OfflineProductMultipleSelectFragment instance, OfflineOrderManager shoppingCartManager) {
        instance.shoppingCartManager = shoppingCartManager;
    }

    public static void injectProductRepository(OfflineProductMultipleSelectFragment instance, OfflineProductManager productRepository) {
        instance.productRepository = productRepository;
    }
}
