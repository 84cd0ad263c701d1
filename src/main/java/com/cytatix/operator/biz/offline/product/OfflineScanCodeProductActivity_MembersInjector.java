/*
 * Assigns a product manager into the scan-code activity's barcodeProductRepository field; the
 * static setter sets only that one field, whatever the parameter is named.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.k.presenter.OfflineProductManager;

import dagger.MembersInjector;

public final class OfflineScanCodeProductActivity_MembersInjector implements MembersInjector<OfflineScanCodeProductActivity> {

    @Override
    public void injectMembers(OfflineScanCodeProductActivity instance) {
    }

    public static void injectProductRepository(OfflineScanCodeProductActivity instance, OfflineProductManager barcodeProductRepository) {
        instance.barcodeProductRepository = barcodeProductRepository;
    }
}
