/*
 * Provider for the presenter that needs no arguments; each get call builds a new instance whose
 * fields are left for the members injector.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import javax.inject.Provider;

public final class OfflineOrderReceiptPresenterImpl_Factory implements Provider<OfflineOrderReceiptPresenterImpl> {
    @Override
    public OfflineOrderReceiptPresenterImpl get() {
        return newInstance();
    }

    public static OfflineOrderReceiptPresenterImpl newInstance() {
        return new OfflineOrderReceiptPresenterImpl();
    }
}
