/*
 * Fills the fragment's transferManager field with the transfer manager taken from the application
 * component; injectMembers must run before the fragment reads that field.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

public final class TransferOrderPlacingFragment_MembersInjector
    implements MembersInjector<TransferOrderPlacingFragment> {
  @Override
  public void injectMembers(TransferOrderPlacingFragment instance) {
    injectTransferRepository(instance, KpApp.getAppComponent().getDataManager().getTransferManager());
  }

  /**
   * Writes the given manager straight into the fragment's transferManager field, skipping the
   * application component lookup.
   */
  public static void injectTransferRepository(TransferOrderPlacingFragment instance,
      TransferManager transferRepository) {
    instance.transferManager = transferRepository;
  }
}
