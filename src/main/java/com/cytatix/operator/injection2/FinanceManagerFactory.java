/*
 * Static helper that gets a FinanceManager from ServiceModule for a given DataManager and throws
 * NullPointerException if the module returns null.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.FinanceManager;

public final class FinanceManagerFactory {
  public static FinanceManager provideFinanceManager(ServiceModule appModule, DataManager dataManager) {
    FinanceManager financeManager = appModule.provideFinanceManager(dataManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(financeManager);
    return financeManager;
  }
}
