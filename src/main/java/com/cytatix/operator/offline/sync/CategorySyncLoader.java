/*
 * Downloads categories with sync type 6 and mirrors them into Brand records. Status 0 upserts a
 * Brand with the category id and the whole category as JSON in its name, status 1 deletes that id,
 * and other statuses are ignored. Both steps happen in one transaction per response.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.f.g.Brand;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncCategory;

import io.reactivex.Observable;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public class CategorySyncLoader extends AbstractSyncLoader<List<SyncCategory>> {

  public CategorySyncLoader(LoadCallback listener) {
    super(listener, 6);
  }

  @Override
  Observable<ApiRespExt<List<SyncCategory>, OfflineExtend>> createCall() {
    return apiProvider.get().syncCategory(request);
  }

  @Override
  void saveLocally(List<SyncCategory> data, OfflineExtend extend) {
    // Either list may end up empty; replaceRecords skips an empty step.
    List<RealmModel> save = new ArrayList<>();
    List<Long> delete = new ArrayList<>();
    for (SyncCategory category : data) {
      switch (category.sysStatus) {
        case 0:
          Brand brand = new Brand();
          brand.setId(category.categoryId);
          brand.setName(toJson(category));
          save.add(brand);
          break;
        case 1:
          delete.add(Long.valueOf(category.categoryId));
          break;
      }
    }
    replaceRecords(save, delete, Brand.class);
  }
}
