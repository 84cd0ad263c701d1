/*
 * Fills the activity's presenter and dataRepository fields from two providers. injectMembers takes
 * one value from each provider and assigns the presenter first. The static methods write the
 * package-visible fields directly, so those fields cannot be private.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.k.presenter.OfflineCorpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderReceiptActivityMembersInjector implements MembersInjector<OfflineOrderReceiptActivity> {
    private final Provider<OfflineOrderReceiptPresenterImpl> presenterProvider;
    private final Provider<OfflineCorpManager> dataRepositoryProvider;

    public OfflineOrderReceiptActivityMembersInjector(Provider<OfflineOrderReceiptPresenterImpl> presenterProvider,
                                                      Provider<OfflineCorpManager> dataRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public void injectMembers(OfflineOrderReceiptActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectDataRepository(instance, dataRepositoryProvider.get());
    }

    /**
     * Can be called on its own to set only the presenter field.
     */
    public static void injectPresenter(OfflineOrderReceiptActivity instance, OfflineOrderReceiptPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataRepository(OfflineOrderReceiptActivity instance, OfflineCorpManager dataRepository) {
        instance.dataRepository = dataRepository;
    }
}
