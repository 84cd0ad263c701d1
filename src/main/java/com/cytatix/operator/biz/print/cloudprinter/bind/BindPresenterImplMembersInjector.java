/*
 * Assigns the three injected fields of BindPresenterImpl: the print manager, the bind request
 * object and the session manager. injectMembers takes one instance from each provider per call, so
 * the request object the presenter reuses is whatever the provider returns. The static helpers
 * each set a single field. All three must be set before bindDevice runs, because it queries the
 * print manager, fills the request object and, on success, reads the corporation id from the
 * session manager.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPresenterImplMembersInjector implements MembersInjector<BindPresenterImpl> {
  private final Provider<PrintManager> printerRepositoryProvider;

  private final Provider<BindCloudPrinterReq> bindReqProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BindPresenterImplMembersInjector(
      Provider<PrintManager> printerRepositoryProvider,
      Provider<BindCloudPrinterReq> bindReqProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.printerRepositoryProvider = printerRepositoryProvider;
    this.bindReqProvider = bindReqProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(BindPresenterImpl instance) {
    injectPrinterRepository(instance, printerRepositoryProvider.get());
    injectBindReq(instance, bindReqProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectPrinterRepository(
      BindPresenterImpl instance, PrintManager printerRepository) {
    instance.printerRepository = printerRepository;
  }

  public static void injectBindReq(
      BindPresenterImpl instance, BindCloudPrinterReq bindReq) {
    instance.bindReq = bindReq;
  }

  public static void injectSessionManager(
      BindPresenterImpl instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
