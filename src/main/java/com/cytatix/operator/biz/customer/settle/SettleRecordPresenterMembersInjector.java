/*
 * Dagger members injector that fills SettleRecordPresenter's two repository fields, FinanceManager
 * for records and CorporationManager for staff, each from its own provider.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettleRecordPresenterMembersInjector implements MembersInjector<SettleRecordPresenter> {
  private final Provider<FinanceManager> settleRepositoryProvider;
  private final Provider<CorporationManager> staffRepositoryProvider;

  public SettleRecordPresenterMembersInjector(Provider<FinanceManager> settleRepositoryProvider,
      Provider<CorporationManager> staffRepositoryProvider) {
    this.settleRepositoryProvider = settleRepositoryProvider;
    this.staffRepositoryProvider = staffRepositoryProvider;
  }

  @Override
  public void injectMembers(SettleRecordPresenter instance) {
    // Both fields must be set before loadRecords or loadStaffs runs; the two assignments are
    // independent, so their order does not matter.
    injectSettleRepository(instance, settleRepositoryProvider.get());
    injectStaffRepository(instance, staffRepositoryProvider.get());
  }

  public static void injectStaffRepository(SettleRecordPresenter instance,
      CorporationManager staffRepository) {
    instance.staffRepository = staffRepository;
  }

  /**
   * The static setters let one field be set from an existing instance without a provider.
   */
  public static void injectSettleRepository(SettleRecordPresenter instance,
      FinanceManager settleRepository) {
    instance.settleRepository = settleRepository;
  }
}
