/*
 * Fills the presenter and warehouseDialog fields of TransferOrderListFragment from two providers.
 * injectMembers calls get on each provider once per injection and hands the results to the static
 * setters. Those setters assign the fragment's package-visible fields directly.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TransferOrderListFragmentMembersInjector implements MembersInjector<TransferOrderListFragment> {
    private final Provider<TransferOrderPresenter> presenterProvider;
    private final Provider<WarehouseDialog> warehouseDialogProvider;

    public TransferOrderListFragmentMembersInjector(Provider<TransferOrderPresenter> presenterProvider,
                                                    Provider<WarehouseDialog> warehouseDialogProvider) {
        this.presenterProvider = presenterProvider;
        this.warehouseDialogProvider = warehouseDialogProvider;
    }

    @Override
    public void injectMembers(TransferOrderListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectWarehouseDialog(instance, warehouseDialogProvider.get());
    }

    /**
     * Writes the field directly, which works because the fragment's field is package-visible and
     * both classes share a package.
     */
    public static void injectPresenter(TransferOrderListFragment instance, TransferOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectWarehouseDialog(TransferOrderListFragment instance, WarehouseDialog warehouseDialog) {
        instance.warehouseDialog = warehouseDialog;
    }
}
