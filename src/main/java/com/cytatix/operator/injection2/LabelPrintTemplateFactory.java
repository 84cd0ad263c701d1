/*
 * Supplies a LabelPrintTemplate to Dagger by delegating to RequestModule with a SessionManager and
 * a CorporationManager. Both managers are pulled from their providers on every get(), and this
 * class never caches a template, so each get() returns whatever the module builds from the
 * managers then current, after the non-null check.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import javax.inject.Provider;

public final class LabelPrintTemplateFactory implements Provider<LabelPrintTemplate> {
  private final RequestModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CorporationManager> corporationManagerProvider;

  /**
   * Stores the module and both providers without calling them; nothing is resolved until get()
   * runs.
   */
  public LabelPrintTemplateFactory(RequestModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<CorporationManager> corporationManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.corporationManagerProvider = corporationManagerProvider;
  }

  public static LabelPrintTemplateFactory create(RequestModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<CorporationManager> corporationManagerProvider) {
    return new LabelPrintTemplateFactory(module, sessionManagerProvider, corporationManagerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both managers. The module's
   * template is passed to dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static LabelPrintTemplate provideLabelPrintTemplate(RequestModule instance,
      SessionManager sessionManager, CorporationManager corporationManager) {
    LabelPrintTemplate template = instance.provideLabelPrintTemplate(sessionManager, corporationManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(template);
    return template;
  }

  @Override
  public LabelPrintTemplate get() {
    // The session manager is fetched before the corporation manager, matching the parameter order;
    // a null template from the module throws here instead of reaching the injection site.
    return provideLabelPrintTemplate(module, sessionManagerProvider.get(), corporationManagerProvider.get());
  }
}
