/*
 * Response of a WeChat binding, returning the open id and the WeChat display name.
 */
package com.cytatix.operator.remote.model.response;


public class BindWxResp {

  public String openId;
  public String wechatName;
}
