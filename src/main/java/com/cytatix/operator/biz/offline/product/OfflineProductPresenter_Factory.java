/*
 * Creates OfflineProductPresenter2 through its no-argument constructor, and get returns a new
 * instance on each call.
 */
package com.cytatix.operator.biz.offline.product;

import javax.inject.Provider;

public final class OfflineProductPresenter_Factory  implements Provider {
    public static OfflineProductPresenter2 createPresenter() {
        return new OfflineProductPresenter2();
    }

    @Override
    public OfflineProductPresenter2 get() {
        return createPresenter();
    }
}
