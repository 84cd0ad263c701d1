/*
 * Bundles a Product with the extra data a screen may need about it. This covers barcode match
 * state, a sale, transfer or stock-order line, customer trade statistics, a label, combo data, a
 * picking detail, an alarm, supplier stock, the last price and the latest warehouse entry. Any
 * slot left unset stays null.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductLabel;

public class ProductExtend {

    public interface MatchStatus {
        int NONE = 0;
        int SINGLE = 1;
        int MULTIPLE = 2;
    }

    public Product product;

    public int matchStatus; //0 无匹配的条码商品  1 有唯一一个匹配的条码商品  2 有多个匹配的条码商品


    public int sameProductStatus;           //名称编号相似商品的状态

    public SaleOrderData saleProduct;//销售订单
    public TransferOrderProduct transferOrderProductEntity;
    public StockOrderProduct stockOrderProduct;//单据明细

    public CustomerBuyProductDataEntity statisticsData;//客户交易统计
    public ProductLabel productLabel;//商品标签

    public ComboProductData comboProductData;

    public StockPartTaskProductExtend.StockPartProductDto stockPartProductDto;//拣货明细

    public ProductAlarm productAlarm;//商品预警

    public SupplierProductStockRes supplierProductStockRes;//供应商对应商品库存

    public ProductLastPrice productLastPrice;//商品最近价格

    public ProductEntryWareHouseRes productEntryWareHouseRes;//商品最近入库时间和数量
    public StockOrderProductLastPrice stockOrderProductLastPrice;//单据商品上一次价格
}
