/*
 * Hands a CorporationManager to StockFlowActivity through the static injectShopManager, which
 * assigns the shopManager field directly; injectMembers throws UnsupportedOperationException.
 */
package com.cytatix.operator.biz.stock.stockflow;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

public final class StockFlowMembersInjector implements MembersInjector<StockFlowActivity> {

    public static void injectShopManager(StockFlowActivity instance, CorporationManager shopManager) {
        instance.shopManager = shopManager;
    }

    // Only the static injection method is used.
    @Override
    public void injectMembers(StockFlowActivity instance) {
        throw new UnsupportedOperationException();
    }
}
