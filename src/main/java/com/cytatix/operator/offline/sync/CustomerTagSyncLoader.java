/*
 * Syncs customer tags: fetched tags are sorted by sysStatus into Department rows to save and tag
 * ids to delete, and both lists go to replaceRecords together.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Department;
import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CustomerTagSyncLoader extends AbstractSyncLoader<List<OfflineCustomerTag>> {

    public CustomerTagSyncLoader(LoadCallback callback) {
        super(callback, 7);
    }

    @Override
    Observable<ApiRespExt<List<OfflineCustomerTag>, OfflineExtend>> createCall() {
        return apiProvider.get().syncCustomerTag(request);
    }

    @Override
    void saveLocally(List<OfflineCustomerTag> remoteRecord, OfflineExtend syncJson) {
        List<Department> saveList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        // 分别添加新增的和删除的
        for (OfflineCustomerTag remote : remoteRecord) {

            // Status 0 saves the tag, 1 deletes it by tagId, and other values are ignored.
            switch (remote.sysStatus) {
                case 0:
                    Department department = new Department();
                    department.setId(remote.tagId);
                    // The name field carries the full tag as JSON, while id holds its tagId.
                    department.setName(toJson(remote));

                    saveList.add(department);
                    break;
                case 1:
                    deleteIds.add(remote.tagId);
                    break;
                default:
                    break;
            }
        }

        // Called even when both lists are empty, for example when the server returns no tags.
        replaceRecords(saveList, deleteIds, Department.class);
    }
}
