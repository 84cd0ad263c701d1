/*
 * Offline sync request for a company. deviceType defaults to 1 and deviceInfo to android, while
 * lastId and modifyTime start at zero.
 */
package com.cytatix.operator.remote.model.request;

public class OfflineReq {
  public long corpId;
  public boolean firstSync;
  public int deviceType = 1;
  public String deviceInfo = "android";
  public String uuid;
  public int version;
  public long lastId;
  public long modifyTime;
}
