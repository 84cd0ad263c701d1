/*
 * Company module settings. Each setting field is boxed and stays null until it is set, unlike the
 * primitive corpId.
 */
package com.cytatix.operator.remote.model.request;

public class ModuleSettingReq {
  public long corpId;
  // 模块编码
  public Integer moduleFlag;
  // 可用库存设置
  public Integer availableStockFlag;
  // 成本计算设置
  public Integer costCalculationType;
  // 开单商品配置
  public Long productFlag;
  // 盘点开关
  public Long stockOrderFlag;
}
