/*
 * Syncs staff: fetched records with sysStatus 0 become Color2 rows keyed by staff id, with the
 * record as JSON in name; records with status 1 add their id to the delete list, and both lists go
 * to replaceRecords in one call.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Color2;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncStaff;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StaffSyncLoader extends AbstractSyncLoader<List<SyncStaff>> {

    public StaffSyncLoader(LoadCallback callback) {
        super(callback, 1);
    }

    @Override
    Observable<ApiRespExt<List<SyncStaff>, OfflineExtend>> createCall() {
        return apiProvider.get().syncStaff(request);
    }

    @Override
    void saveLocally(List<SyncStaff> remoteRecord, OfflineExtend syncJson) {

        List<Color2> saveList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        // 分别添加新增的和删除的
        for (Staff remote : remoteRecord) {
            // Any status other than 0 or 1 is skipped, leaving that staff member's local row as it
            // was.
            switch (remote.sysStatus) {
                case 0:
                    Color2 color = new Color2();
                    color.setId(remote.staffId);
                    color.setName(toJson(remote));

                    saveList.add(color);
                    break;
                case 1:
                    deleteIds.add(remote.staffId);
                    break;
                default:
                    break;
            }
        }

        // Saves and deletes are passed together, so one call applies the whole batch.
        replaceRecords(saveList, deleteIds, Color2.class);
    }
}
