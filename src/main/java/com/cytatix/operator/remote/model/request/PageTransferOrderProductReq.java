package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

/**
 * <p>
 *   调拨详情请求类
 * </p>
 */
public class PageTransferOrderProductReq extends PageRequest {
  //调拨单id
  public long orderId;
}
