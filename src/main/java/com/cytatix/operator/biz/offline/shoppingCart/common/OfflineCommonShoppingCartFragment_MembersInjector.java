/*
 * Member injector for OfflineCommonShoppingCartFragment whose injectMembers is empty; only
 * injectPresenter sets commonPresenter, so it must run before createPresenter returns that field.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import dagger.MembersInjector;

public final class OfflineCommonShoppingCartFragment_MembersInjector
        implements MembersInjector<OfflineCommonShoppingCartFragment> {
    @Override
    public void injectMembers(OfflineCommonShoppingCartFragment instance) {
        // Members are injected through the static methods.
    }

    public static void injectPresenter(
            OfflineCommonShoppingCartFragment instance, CommonShoppingCartPresenter presenter) {
        instance.commonPresenter = presenter;
    }
}
