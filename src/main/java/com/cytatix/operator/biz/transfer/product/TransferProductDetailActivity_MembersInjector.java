package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

/**
 * Dagger writes presenter and then transferRepository by direct field assignment, so neither field
 * may be private.
 */
public final class TransferProductDetailActivity_MembersInjector
    implements MembersInjector<TransferProductDetailActivity> {
  @Override
  public void injectMembers(TransferProductDetailActivity instance) {
    injectPresenter(instance, instance.presenter);
    injectTransferRepository(instance, instance.transferRepository);
  }

  public static void injectPresenter(TransferProductDetailActivity instance,
      TransferProductPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTransferRepository(TransferProductDetailActivity instance,
      TransferManager transferRepository) {
    instance.transferRepository = transferRepository;
  }
}
