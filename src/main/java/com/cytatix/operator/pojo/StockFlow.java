/*
 * Describes one stock movement for a SKU in a warehouse: the quantities moved, the stock left
 * afterwards, and up to five unit names with their ratios. getUnitList turns those unit fields
 * into unitList, which is used to switch display units. That list is marked not to be serialized,
 * and each call rebuilds it. Type and FlowAliasType are two separate numbering schemes for the
 * kind of movement, held in flowType and flowAliasType.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class StockFlow {

    public interface Type {

        int INIT_STOCK = 0;
        int IN_STOCK = 1;
        int OUT_STOCK = 2;
        int MODIFY_STOCK = 3;
        int TRANSFER_IN = 4;
        int TRANSFER_OUT = 5;
        int EXCLUDE_STOCK = 6; // 剔除库存
        int COMBO_STOCK = 7; // 套餐明细
        int CHECK_STOCK = 8; // 盘点
        int TRANSFER = 9;
    }

    public interface FlowAliasType {

        int INIT_STOCK = 0;
        int IN_STOCK = 1;
        int OUT_STOCK = 2;
        int CHANGE_STOCK = 3;
        /**
         * 调拨入库
         */
        int ALLOT_IN_STOCK = 4;
        /*
         * 调拨出库
         */
        int ALLOT_OUT_STOCK = 5;
        // 组合库存
        int COMBINE_STOCK = 6;
        int CHECK_STOCK = 7;     // 盘点
    }

    public interface FlowOrderMarkType {

        int CREATE_ORDER = 1; // 单据创建
        int INVALID = 2; // 作废
    }

    public long warehouseId;
    public long createTime;
    public long skuId;
    public long productId;
    public int flowType;
    public long orderId;
    public String orderNo;
    public String orderMark;
    public String productName;
    public double quantity; // 库存流水的数量（总数量）
    public double auxiliaryQuantity; // 库存流水的数量（辅数量）
    /**
     * These are boxed, so they can be null when the value is absent, unlike the primitive quantity
     * fields.
     */
    public Double leftTotalStock;
    public Double leftAuxiliaryStock;
    public long supplierId;
    public String supplierName;
    public String customerName;
    public String supplierCompany;
    public String customerCompany;
    public String unit1Name;
    public String unit2Name;
    public String unit3Name;
    public double unit2Ratio;
    public double unit3Ratio;
    public String unit4Name;
    public double unit4Ratio;
    public String unit5Name;
    public double unit5Ratio;
    public String auxiliaryUnitName;  // 辅数量的单位名称
    @Expose(serialize = false)
    public List<Product.Unit> unitList;
    public int unitIndex;  // 当前流水
    public String warehouseName;
    public String skuName;
    public int flowAliasType;
    public boolean delete;
    @Expose(serialize = false)
    public String dateStr;
    public double cost;
    public double totalCost;
    public List<Element> elements;
    public String skuStockId;
    public String productNo;
    public String batchNo;
    public long manufactureTime;
    public long failureTime;
    public int batchStatus;
    public String flowAliasName;
    public String warehouseInfo;
    public long mainProductId; // 当是组合商品的时候,子商品的流水关联到母盘点单上,用这个字段标识
    public String combineProductRemark;
    public int flowOrderMark;//标记该作废单据的操作类别
    public long fromWarehouseId;//调"出"仓库ID (非调出、调入流水没有)
    public String fromWarehouseName;//调"出"仓库名称
    public long toWarehouseId;//调"入"仓库ID
    public String toWarehouseName;//调"入"仓库名称
    public int stockFlag; // 订单的进销存标志
    public long followId;
    public String followName;
    public boolean showWarehouseInfo;//仓库列表是否显示详细

    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;

    public StockFlow() {
        showWarehouseInfo = false;
    }

    /**
     * 获取商品多个单位用于切换
     */
    public void getUnitList() {
        // Replaces any earlier list, so repeated calls do not pile up entries.
        unitList = new ArrayList<>();
        // The base unit always comes first with ratio 1.0, even when unit1Name is empty.
        unitList.add(new Product.Unit(unit1Name, 1.0));
        // The second slot is added whenever unit3 is named, even if unit2 is not. So with only
        // 'box' and a third unit 'case' the list becomes [box, unit2 with its empty or null name,
        // case].
        if (!TextUtils.isEmpty(unit2Name) || !TextUtils.isEmpty(unit3Name))
            unitList.add(new Product.Unit(unit2Name, unit2Ratio));
        if (!TextUtils.isEmpty(unit3Name))
            unitList.add(new Product.Unit(unit3Name, unit3Ratio));
        // Units 4 and 5 are added only when they have names, with no placeholder for missing
        // earlier slots.
        if (!TextUtils.isEmpty(unit4Name))
            unitList.add(new Product.Unit(unit4Name, unit4Ratio));
        if (!TextUtils.isEmpty(unit5Name))
            unitList.add(new Product.Unit(unit5Name, unit5Ratio));
    }
}
