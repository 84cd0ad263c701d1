package com.cytatix.operator.pojo;

/**
 * Customer tag with its local sync state, using the codes 0 to 2 listed above.
 */
public class OfflineCustomerTag extends CustomerTag {

  /**
   * 表示SQLite本地数据的状态
   * 0 : 等待同步到云端
   * 1 : 已同步到云端
   * 2 : 已从云端拉取下来，并且保存到本地
   */
  public int sysStatus;
}
