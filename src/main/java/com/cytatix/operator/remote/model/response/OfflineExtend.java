/*
 * Offline sync metadata: last id and modify time, a SyncStatus code from 0 to 3, a server online
 * flag, two sleep times and a nullable version.
 */
package com.cytatix.operator.remote.model.response;


public class OfflineExtend {

  public interface SyncStatus {

    int DO_CONTINUE = 0;
    int DONE = 1;
    int PRODUCT_TOO_MANY = 2;
    int OUT_OF_RANGE = 3;
  }

  public Long lastId;
  public Long modifyTime;
  public int syncStatus;
  public boolean serverOnlineStatus;
  public long scheduleSleepTime;
  public long requestSleepTime;
  public Integer version;
}
