/*
 * Syncs warehouses: records with status 0 become Grade rows keyed by warehouse id, with the record
 * as JSON in name, records with status 1 become ids to delete, and replaceRecords applies both
 * lists.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Grade;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncWarehouse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WarehouseSyncLoader extends AbstractSyncLoader<List<SyncWarehouse>> {

    public WarehouseSyncLoader(LoadCallback callback) {
        super(callback, 3);
    }

    @Override
    Observable<ApiRespExt<List<SyncWarehouse>, OfflineExtend>> createCall() {
        return apiProvider.get().syncWarehouse(request);
    }

    @Override
    void saveLocally(List<SyncWarehouse> remoteRecord, OfflineExtend syncJson) {

        List<Grade> saveList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        for (Warehouse remote : remoteRecord) {
            // Other status values fall through to default and are skipped.
            switch (remote.sysStatus) {
                case 0:
                    Grade grade = new Grade();
                    // The same warehouseId serves as the row id on save and as the key on delete,
                    // so a later delete matches an earlier save.
                    grade.setId(remote.warehouseId);
                    grade.setName(toJson(remote));

                    saveList.add(grade);
                    break;
                case 1:
                    deleteIds.add(remote.warehouseId);
                    break;
                default:
                    break;
            }
        }

        replaceRecords(saveList, deleteIds, Grade.class);
    }
}
