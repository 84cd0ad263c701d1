/*
 * Supplies multi-select presenters; createPresenter and get both call the no-argument constructor,
 * so each call returns a new instance.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import javax.inject.Provider;

public final class OfflineProductMultipleSelectPresenterImpl_Factory  implements Provider {

    public static OfflineProductMultipleSelectPresenterImpl createPresenter() {
        return new OfflineProductMultipleSelectPresenterImpl();
    }

    @Override
    public OfflineProductMultipleSelectPresenterImpl  get() {
        return createPresenter();
    }
}
