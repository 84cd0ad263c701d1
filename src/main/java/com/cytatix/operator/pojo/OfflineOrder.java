/*
 * Bundles an order saved offline with its products, operation records, finance flows, warehouse
 * and delivery mode.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class OfflineOrder {

    public Order saleEntity;//订单
    public List<OfflineProductExtend> products;//产品列表
    public List<OperationRecord> operations;//操作记录列表
    public List<FinanceFlow> financeFlows;//财务信息
    public long warehouseId;//仓库ID
    public int deliveryMode;//配送方式(0:全部,1:统购,2:分批)
}
