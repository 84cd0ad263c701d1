/*
 * Store record for sync, extending Store with a sysStatus value.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Store;


public class SyncStore extends Store {
  public int sysStatus;
}
