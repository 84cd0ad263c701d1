/*
 * Corporation sync payload bundling the corporation, its settings, pay types, product attribute
 * and price type lists, and a showFlag value.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting;

import java.util.List;


public class CorpSyncResp {

  public Corporation corporation;
  public CorporationSetting setting;
  public List<PayType> payType;
  public List<ProductSetting.Attr> attrList;
  public List<ProductSetting.PriceType> priceTypeList;
  public long showFlag;
}
