/*
 * Syncs stores: fetched records are split by sysStatus into Size rows to save, keyed by store id
 * with the record as JSON in name, and store ids to delete, then both lists are handed to
 * replaceRecords.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Size;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncStore;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StoreSyncLoader extends AbstractSyncLoader<List<SyncStore>> {
    public StoreSyncLoader(LoadCallback callback) {
        super(callback, 2);
    }

    @Override
    Observable<ApiRespExt<List<SyncStore>, OfflineExtend>> createCall() {
        return apiProvider.get().syncStore(request);
    }

    @Override
    void saveLocally(List<SyncStore> remoteRecord, OfflineExtend syncJson) {
        // Saved rows and deleted ids are collected first, so local storage is touched only once,
        // in replaceRecords.
        List<Size> saveList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        // 分别添加新增的和删除的
        for (SyncStore remote : remoteRecord) {
            // Status 0 saves, 1 deletes, and other values are ignored; an empty response reaches
            // replaceRecords with two empty lists.
            switch (remote.sysStatus) {
                case 0:
                    Size size = new Size();
                    size.setId(remote.storeId);
                    size.setName(toJson(remote));

                    saveList.add(size);
                    break;
                case 1:
                    deleteIds.add(remote.storeId);
                    break;
                default:
                    break;
            }
        }

        replaceRecords(saveList, deleteIds, Size.class);
    }
}
