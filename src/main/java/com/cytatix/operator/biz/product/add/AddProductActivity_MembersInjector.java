package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.data.CorporationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of AddProductActivity. The static methods can also be called directly.
 */
public final class AddProductActivity_MembersInjector implements MembersInjector<AddProductActivity> {
  private final Provider<AddProductPresenter> presenterProvider;

  private final Provider<CorporationManager> settingManagerProvider;

  public AddProductActivity_MembersInjector(Provider<AddProductPresenter> presenterProvider, Provider<CorporationManager> settingManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  @Override
  public void injectMembers(AddProductActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectManager(instance, settingManagerProvider.get());
  }

  public static void injectPresenter(AddProductActivity instance, AddProductPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectManager(AddProductActivity instance, CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }
}
