/*
 * Sets the presenter's two injected fields from the app component: managerProvider receives the
 * DataManager and productManager the SessionManager. injectMembers must run before
 * loadLocalTemplates, saveLocalTemplate or getLocalTemplate, because each of them goes through
 * managerProvider.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

import dagger.MembersInjector;

public final class LabelPrintTemplateListPresenter_MembersInjector
    implements MembersInjector<LabelPrintTemplateListPresenter> {
  @Override
  public void injectMembers(LabelPrintTemplateListPresenter instance) {
    injectManagerProvider(instance, KpApp.getAppComponent().getDataManager());
    injectProductManager(instance, KpApp.getAppComponent().getSessionManager());
  }

  public static void injectManagerProvider(LabelPrintTemplateListPresenter instance,
      DataManager managerProvider) {
    instance.managerProvider = managerProvider;
  }

  public static void injectProductManager(LabelPrintTemplateListPresenter instance,
      SessionManager productManager) {
    instance.productManager = productManager;
  }
}
