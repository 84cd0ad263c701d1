/*
 * Dagger members injector that fills TransferOrderDetailPresenter's two repository fields from
 * their providers. injectMembers asks each provider once per call, the transfer repository first
 * and then the warehouse one. The static inject methods each set a single field and can be called
 * on their own.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOrderDetailPresenterMembersInjector implements MembersInjector<TransferOrderDetailPresenter> {
  private final Provider<TransferManager> transferRepositoryProvider;
  private final Provider<CorporationManager> warehouseRepositoryProvider;

  public TransferOrderDetailPresenterMembersInjector(Provider<TransferManager> transferRepositoryProvider,
      Provider<CorporationManager> warehouseRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
  }

  @Override
  public void injectMembers(TransferOrderDetailPresenter instance) {
    injectTransferRepository(instance, transferRepositoryProvider.get());
    injectWarehouseRepository(instance, warehouseRepositoryProvider.get());
  }

  /**
   * This is a plain field assignment, so the presenter's field must be accessible from this
   * package.
   */
  public static void injectTransferRepository(TransferOrderDetailPresenter instance, TransferManager transferRepository) {
    instance.transferRepository = transferRepository;
  }

  public static void injectWarehouseRepository(TransferOrderDetailPresenter instance,
      CorporationManager warehouseRepository) {
    instance.warehouseRepository = warehouseRepository;
  }
}
