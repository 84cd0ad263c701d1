/*
 * Syncs customers: createCall sends the inherited request to the customer sync endpoint, and
 * saveLocally splits the returned records by status into rows to save and ids to delete, then
 * applies both in one replaceRecords call. Each saved row is a Unit keyed by customer id.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Unit;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncCustomer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CustomerSyncLoader extends AbstractSyncLoader<List<SyncCustomer>> {

    public CustomerSyncLoader(LoadCallback callback) {
        super(callback, 4);
    }

    @Override
    Observable<ApiRespExt<List<SyncCustomer>, OfflineExtend>> createCall() {
        return apiProvider.get().syncCustomer(request);
    }

    @Override
    void saveLocally(List<SyncCustomer> remoteRecord, OfflineExtend syncJson) {
        List<Unit> saveList = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        // 分别添加新增的和删除的
        for (Customer remote : remoteRecord) {

            Customer.CustomerInfo customerEntity = remote.customerEntity;
            // Status 0 stores the record, 1 deletes it by customer id, and any other value is
            // skipped, so that customer's local row is left as it is.
            switch (customerEntity.sysStatus) {
                case 0:
                    Unit unit = new Unit();
                    unit.setId(remote.customerEntity.customerId);
                    // The whole SyncCustomer is serialised here, not only its customerEntity.
                    unit.setName(toJson(remote));

                    saveList.add(unit);
                    break;
                case 1:
                    deleteIds.add(customerEntity.customerId);
                    break;
                default:
                    break;
            }
        }

        replaceRecords(saveList, deleteIds, Unit.class);
    }
}
