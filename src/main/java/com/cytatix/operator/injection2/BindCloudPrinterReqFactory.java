/*
 * Obtains a BindCloudPrinterReq from RequestModule for a given SessionManager through a static
 * call, with no Provider wrapper or caching around it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

public final class BindCloudPrinterReqFactory {
  /**
   * Each call invokes the module again, so two callers receive whatever the module returns on each
   * invocation.
   */
  public static BindCloudPrinterReq provideBindCloudPrinterReq(RequestModule instance,
      SessionManager sessionManager) {
    BindCloudPrinterReq req = instance.provideBindCloudPrinterReq(sessionManager);
    // The module's request is passed to dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(req);
    return req;
  }
}
