/*
 * Injects a PrintManager into FinanceTemplateActivity: injectMembers fetches one from the Provider
 * on each call and the static injectTemplateRepository stores it in the activity's
 * templateRepository field.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.data.PrintManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceTemplateActivityInjector implements
    MembersInjector<FinanceTemplateActivity> {
  private final Provider<PrintManager> templateRepositoryProvider;

  public FinanceTemplateActivityInjector(Provider<PrintManager> templateRepositoryProvider) {
    this.templateRepositoryProvider = templateRepositoryProvider;
  }

  @Override
  public void injectMembers(FinanceTemplateActivity instance) {
    injectTemplateRepository(instance, templateRepositoryProvider.get());
  }

  /**
   * Static so callers can assign the field directly with an instance they already hold, without
   * the Provider.
   */
  public static void injectTemplateRepository(FinanceTemplateActivity instance,
      PrintManager templateRepository) {
    instance.templateRepository = templateRepository;
  }
}
