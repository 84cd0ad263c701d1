/*
 * Syncs products: each record with status 0 becomes an Address row keyed by product id, with spec
 * details and SKU models serialised into separate fields, and each record with status 1 queues its
 * id for deletion; both lists then go to replaceRecords.
 */
package com.cytatix.operator.offline.sync;

import com.annimon.stream.Stream;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Address;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncProduct;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductSyncLoader extends AbstractSyncLoader<List<SyncProduct>> {
    public ProductSyncLoader(LoadCallback callback) {
        super(callback, 5);
    }

    @Override
    void saveLocally(List<SyncProduct> remoteRecord, OfflineExtend syncJson) {
        List<Address> saveList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        for (SyncProduct remote : remoteRecord) {
            // Status values other than 0 and 1 are skipped.
            switch (remote.sysStatus) {
                case 0:
                    Address address = new Address();
                    address.setCode(toJson(remote.specDetailList));
                    address.setRemark(toJson(remote.productSkuModels));
                    // status bit 0x100: also store the distinct barcodes of all SKUs
                    if ((remote.productStatus & 0x100L) != 0L) {
                        // The set drops barcodes repeated across SKUs, so the alias JSON lists
                        // each value once, in no fixed order.
                        Set<String> barCodeSet = new HashSet<>();
                        Stream.of(remote.productSkuModels)
                                .forEach(productSkuModel -> {
                                    Stream.of(productSkuModel.skuBarcodes)
                                            .forEach(barcode -> {
                                                barCodeSet.add(barcode.barcodeValue);
                                            });
                                });
                        // Without the 0x100 bit, alias is not set on this row.
                        address.setAlias(toJson(new ArrayList<>(barCodeSet)));
                    }
                    // These two lists are cleared on the passed-in record after being stored in
                    // code and remark, so the JSON written to name does not repeat them; this also
                    // changes the records in the caller's list.
                    remote.specDetailList = null;
                    remote.productSkuModels = null;

                    address.setId(remote.productId);
                    address.setName(toJson(remote));

                    saveList.add(address);
                    break;
                case 1:
                    deleteIds.add(remote.productId);
                    break;
                default:
                    break;
            }
        }

        replaceRecords(saveList, deleteIds, Address.class);
    }

    @Override
    Observable<ApiRespExt<List<SyncProduct>, OfflineExtend>> createCall() {
        return apiProvider.get().syncProduct(request);
    }
}
