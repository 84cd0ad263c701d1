/*
 * Holds one stock-in task: order and warehouse, supplier details and status, address parts,
 * remarks, quantities, version and flag bits. The nested interfaces list the codes for
 * orderStatus, orderFlag and supplierStatus.
 */
package com.cytatix.operator.pojo;

public class InStockTaskBean {
    public long corpId;
    public long warehouseId;
    public long orderId;
    public String orderNo;
    public long createTime;
    public int productCount;
    public long followerId;
    public String followerName;
    public long supplierId;
    public String supplierName;
    public long entryWarehouseTime;
    public String warehouseName;
    public int orderStatus;
    public String address;
    public String supplierPhone;
    public String supplierCompany;
    public int orderTag;
    public long orderFlag; //任务标记信息，见OrderFlag
    public String provinceName;
    public String cityName;
    public String countryName;
    public String districtName;
    public String remark;
    public String remarkImage;
    public String partRemark; //收货区备注
    public String supplierRemark;
    public int sysVersion;//单据版本号
    public double realEntryQuantity;
    public double quantity;
    public int allocateType;
    public double auxiliaryQuantity;
    public int supplierStatus; // 0表示有供应商，1新建供应商，2无供应商

    public interface OrderStatus {
        /**
         * 待入库
         */
        int WAIT_IN_STOCK = 0;

        /**
         * 已入库
         */
        int IN_STOCKED = 1;

        /**
         * 已作废
         */
        int INVALID = 2;
    }

    /**
     * Each flag is a separate power of two, so one orderFlag can carry several at once: 6 reads as
     * HAS_GIFT (2) plus HAS_NEW_ADD_RECEIVE (4) when tested with a bitwise and.
     */
    public interface OrderFlag {
        /**
         * 多规格存在差价
         */
        long MULTI_SPEC_DIFF_PRICE = 1L;
        /**
         * 单据存在赠品
         */
        long HAS_GIFT = 2L;
        /**
         * 添加了新品
         */
        long HAS_NEW_ADD_RECEIVE = 4L;



    }

    /**
     * No constant exists for 0, which the supplierStatus field comment uses for having a supplier.
     */
    public interface SupplierStatus {

        /**
         * 新建供应商
         */
        int NEW_SUPPLIER = 1;

        /**
         * 没有供应商
         */
        int NO_SUPPLIER = 2;


    }
}
