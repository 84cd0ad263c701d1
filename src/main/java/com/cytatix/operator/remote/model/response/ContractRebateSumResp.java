/*
 * Finished and unfinished contract rebate totals for one corporation, as nullable Doubles.
 */
package com.cytatix.operator.remote.model.response;

public class ContractRebateSumResp {

  public Double totalFinishedRebate;
  public Double totalUnfinishedRebate;
  public long corpId;
}
