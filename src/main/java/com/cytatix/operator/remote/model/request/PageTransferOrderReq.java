package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

/**
 * <p>
 *   调拨页面请求参数
 * </p>
 */
public class PageTransferOrderReq extends PageRequest {
  //调出仓库id
  public Long fromWarehouseId;
  //调入仓库id
  public Long toWarehouseId;
  //开单员工
  public Long staffId;
  //配送员
  public Long followerId;
}
