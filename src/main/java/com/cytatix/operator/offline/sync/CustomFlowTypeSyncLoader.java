/*
 * Syncs custom flow types: createCall requests the list through the inherited API provider and
 * request, and saveLocally hands the returned list to LocalManager under one fixed key.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import io.reactivex.Observable;

import java.util.List;

public class CustomFlowTypeSyncLoader extends AbstractSyncLoader<List<CustomFlowType>> {

    public CustomFlowTypeSyncLoader(LoadCallback callback) {
        super(callback, 10);
    }

    @Override
    Observable<ApiRespExt<List<CustomFlowType>, OfflineExtend>> createCall() {
        return apiProvider.get().syncCustomFlowType(request);
    }

    @Override
    void saveLocally(List<CustomFlowType> remoteRecord, OfflineExtend syncJson) {
        // Unlike the other loaders here, the records are not split by sysStatus; the list is
        // stored whole, exactly as it was received.
        LocalManager.getInstance().saveList("local.offline.corp.custom.flow", remoteRecord);
    }
}
