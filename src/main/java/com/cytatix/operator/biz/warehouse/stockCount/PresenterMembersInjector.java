/*
 * Dagger members injector that assigns the DataManager straight into a StockCountListPresenter's
 * field through injectDependency; injectMembers itself assigns nothing.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<StockCountListPresenter> {

    public static void injectDependency(StockCountListPresenter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(StockCountListPresenter instance) {
        // Members are injected through the static methods above.
    }
}
