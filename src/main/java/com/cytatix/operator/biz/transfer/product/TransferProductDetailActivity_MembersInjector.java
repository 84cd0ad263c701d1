/*
 * Fills the activity's presenter and transfer manager: the presenter comes from a new factory
 * instance, the manager from the application component, and that manager is then written into the
 * presenter. The order matters, because the last step reads instance.presenter and
 * instance.transferRepository, which the two lines before it set.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

public final class TransferProductDetailActivity_MembersInjector
    implements MembersInjector<TransferProductDetailActivity> {
  @Override
  public void injectMembers(TransferProductDetailActivity instance) {
    injectPresenter(instance, TransferProductPresenter_Factory.newInstance());
    injectTransferRepository(instance, KpApp.getAppComponent().getDataManager().getTransferManager());
    // The factory leaves the presenter's warehouseStore unset; it gets the same transfer manager.
    TransferProductPresenter_MembersInjector.injectWarehouseStore(instance.presenter, instance.transferRepository);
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
