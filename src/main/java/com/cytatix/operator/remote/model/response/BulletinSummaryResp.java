/*
 * Bulletin counts per category: function, activity, borrow, product change, system and protocol.
 */
package com.cytatix.operator.remote.model.response;


public class BulletinSummaryResp {

  public long functionCount;
  public long activityCount;
  public long borrowCount;
  public long productChangeCount;
  public long systemCount;
  public long protocolCount;
}
