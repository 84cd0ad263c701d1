/*
 * Provider that builds the presenter with its no-argument constructor; get and create both return
 * a new instance with nothing injected yet.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import javax.inject.Provider;

public final class ComboProductQtyPresenterImpl_Factory implements Provider<ComboProductQtyPresenterImpl> {
    @Override
    public ComboProductQtyPresenterImpl get() {
        return new ComboProductQtyPresenterImpl();
    }

    public static ComboProductQtyPresenterImpl create() {
        return new ComboProductQtyPresenterImpl();
    }
}
