/*
 * Category record as received in sync, extended with a sysStatus value.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Category;


public class SyncCategory extends Category {
  public int sysStatus;
}
