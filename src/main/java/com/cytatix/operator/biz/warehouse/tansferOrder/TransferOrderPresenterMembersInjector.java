/*
 * Fills in the two injected manager fields of TransferOrderPresenter after it is constructed.
 * injectMembers takes one instance from each provider on every call. The static setters assign the
 * fields directly; this works because the fields are package-private and this class is in the same
 * package.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.TransferManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TransferOrderPresenterMembersInjector implements MembersInjector<TransferOrderPresenter> {
    private final Provider<TransferManager> provideTransferOrderManagerProvider;
    private final Provider<CorporationManager> provideStaffWarehouseManagerProvider;

    public TransferOrderPresenterMembersInjector(Provider<TransferManager> provideTransferOrderManagerProvider,
            Provider<CorporationManager> provideStaffWarehouseManagerProvider) {
        this.provideTransferOrderManagerProvider = provideTransferOrderManagerProvider;
        this.provideStaffWarehouseManagerProvider = provideStaffWarehouseManagerProvider;
    }

    /**
     * Calls get() on each provider once per presenter. Whether repeated calls hand back the same
     * manager depends on how the providers are scoped.
     */
    @Override
    public void injectMembers(TransferOrderPresenter instance) {
        injectTransferOrderManager(instance, provideTransferOrderManagerProvider.get());
        injectStaffWarehouseManager(instance, provideStaffWarehouseManagerProvider.get());
    }

    public static void injectTransferOrderManager(TransferOrderPresenter instance, TransferManager transferOrderManager) {
        instance.transferOrderManager = transferOrderManager;
    }

    public static void injectStaffWarehouseManager(TransferOrderPresenter instance,
            CorporationManager staffWarehouseManager) {
        instance.staffWarehouseManager = staffWarehouseManager;
    }
}
