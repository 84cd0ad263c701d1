/*
 * Flat record of one sale order: customer snapshot, amounts, payment, warehouse and store, sync
 * state and delivery state. Two helpers derive flags: isDraft from the order id and number, and
 * isVisitor from one bit of customerStatus.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class OfflineSaleEntity {

  public long cartId;
  public String uuid;
  public String orderNum;
  public long orderId;
  public long corpId;
  public long accountId;
  public long creatorId;
  public String creatorName;
  public long followId;
  public String followName;
  public long customerId;
  public String customerName;
  public String customerPhone;
  public String customerEmail;
  public String customerCompany;
  public long customerProvinceId;
  public String customerProvince;
  public long customerCityId;
  public String customerCity;
  public long customerCountryId;
  public String customerCountry;
  public long customerDistrictId;
  public String customerDistrict;
  public String customerAddress;
  public long customerStatus;
  public long customerTagId;
  public double customerTagPriceRatio;
  public double customerDebt;
  public int customerDefaultPriceIndex;
  public int selectCustomer;
  public long orderTag;
  public long orderStatus;
  public long payTypeId;
  public String payTypeName;
  public double received;
  public double amount;
  public double totalCost;  //订单的总成本
  public double receivable;
  public String remark;
  public String draftKey;
  public long warehouseId;
  public String warehouseName;
  public long storeId;
  public String storeName;
  public long payStatus;
  public int source;              //微信，安卓，电脑打单
  public long sysSequence;         //同步时靠此序列排序生成最新订单号
  public long createTime;
  public long completeStatusTime;
  public long modifyTime;
  public int sysVersion;
  public long sysStatus;         // 表示单据状态 0：本地单据  1：已同步(表示最新 此状态永远不会同步)
  /////////////////////////////////////////////////////////////////////////////////////////////////////
  // [到付,寄付]   [0.所有, 5.已发货, 10.物流中, 15.已摘件, 20.已取件, 25.已收件, 30.已拒收]
  /////////////////////////////////////////////////////////////////////////////////////////////////////
  public int printCount;//打印次数
  public int deliveryType;//0:到付,1:预付
  public double freeProductQuantity;//赠品数
  public String sortKey;   //用于查询不同条件下的订单数据，目前只有一个
  public int sortDirection;//排序方向 0 是倒叙 1要单独记录
  public String unitAggregate;//用于防止同一会话下多层嵌套
  public int deliveryStatus;//0:不标记(当前配送方式为预付时使用),5:待配送,10:配送中,15:已摘件,20:已取件,25:已收件(分批、统购),30:已拒收
  public DistributionInfo orderExtendEntity;
  public double discountAmount; // 优惠金额
  public double quantity;//总数量
  public double deliveryRatio;//连锁店共享配置
  public int productCount;//产品数量(产品SKU)
  public int batchDeliveryType;// 分批配送类型

  // 是否草稿单据
  public boolean isDraft() {
    // True when orderId is 0 or orderNum is null or empty. Either alone suffices, so an order with
    // an id but no number still counts as a draft.
    return orderId == 0 || TextUtils.isEmpty(orderNum);
  }

  // 客户状态第3位表示游客
  public boolean isVisitor() {
    // Masks value 4. For example, status 5 (binary 101) is a visitor and 3 (binary 011) is not,
    // whatever the other bits hold.
    return (customerStatus & 4L) != 0;
  }
}
