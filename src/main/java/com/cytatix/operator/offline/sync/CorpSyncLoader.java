/*
 * Downloads the corp configuration with sync type 0, the only type that stops when the server is
 * offline, and stores it along with the poll interval, saved under the key name that
 * OfflineSyncManager reads.
 */
package com.cytatix.operator.offline.sync;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.offline.sync.callback.LoadCallback;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import io.reactivex.Observable;

public class CorpSyncLoader extends AbstractSyncLoader<CorpSyncResp> {
  public CorpSyncLoader(LoadCallback listener) {
    super(listener, 0);
  }

  @Override
  Observable<ApiRespExt<CorpSyncResp, OfflineExtend>> createCall() {
    return apiProvider.get().syncCorp(request);
  }

  @Override
  void saveLocally(CorpSyncResp data, OfflineExtend extend) {
    // save offline sync poll interval
    LocalManager.getInstance().saveObject("local.offline.poll.time", extend.scheduleSleepTime);

    if (data == null) {
      return;
    }

    LocalManager.getInstance().saveObject("local.offline.corp.config", data);
  }
}
