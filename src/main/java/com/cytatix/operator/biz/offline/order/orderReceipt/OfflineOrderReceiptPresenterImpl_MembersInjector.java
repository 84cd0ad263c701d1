/*
 * Fills the presenter's orderService and dataRepository fields from two providers, setting the
 * order service first. The static methods assign the package-visible fields directly.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineOrderReceiptPresenterImpl_MembersInjector implements MembersInjector<OfflineOrderReceiptPresenterImpl> {
    private final Provider<OfflineOrderManager> orderServiceProvider;
    private final Provider<OfflineCorpManager> dataRepositoryProvider;

    public OfflineOrderReceiptPresenterImpl_MembersInjector(Provider<OfflineOrderManager> orderServiceProvider,
                                                            Provider<OfflineCorpManager> dataRepositoryProvider) {
        this.orderServiceProvider = orderServiceProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public void injectMembers(OfflineOrderReceiptPresenterImpl instance) {
        // Both fields must be set before submitReceipt or loadPayTypes runs, since each of those
        // dereferences one of them.
        injectOrderService(instance, orderServiceProvider.get());
        injectDataRepository(instance, dataRepositoryProvider.get());
    }

    public static void injectOrderService(OfflineOrderReceiptPresenterImpl instance,
                                          OfflineOrderManager orderService) {
        instance.orderService = orderService;
    }

    public static void injectDataRepository(OfflineOrderReceiptPresenterImpl instance,
                                            OfflineCorpManager dataRepository) {
        instance.dataRepository = dataRepository;
    }
}
