/*
 * Plain request holding a type, a business id and name, exhibition details and a phone number.
 */
package com.cytatix.operator.remote.model.request;

public class FlowerCodeIdReq {
  public int type;
  public String bizId;
  public String name, exhibitionName;
  public Long exhibitionId;
  public String phone;

}
