/*
 * Static helper that obtains a PrintManager from ServiceModule for a given DataManager and throws
 * NullPointerException if the module returns null.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PrintManager;

public final class PrintManagerFactory {
  public static PrintManager providePrintManager(ServiceModule appModule, DataManager dataManager) {
    PrintManager printManager = appModule.providePrintManager(dataManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(printManager);
    return printManager;
  }
}
