package com.cytatix.operator.pojo;

/**
 * Each setting field is a long bit mask. The constants below are single-bit flags, each a power of
 * two, tested with a bitwise AND.
 */
public class IndustryConfig {
    public long cloudSetting;
    public long customerSetting;
    public long orderPrintSetting;
    public long productSetting;
    public long productTagPrintSetting;
    public long saleSetting;
    public long warehouseSetting;

    public interface CloudConfig {
        int STORE_ENTRANCE = 8192; //入场券
        int WATERMARK = 65536; //行业水印
    }

    public interface ProductConfig {
        int AUXILIARY_UNIT = 8; //辅助单位
        int PRODUCT_BRAND = 32; //产品品牌
        int PRODUCT_MANUFACTURER = 64; //生产厂家
        int PRODUCT_VOLUME = 128; //管理容量
        int PRODUCT_WEIGHT = 256; //管理重量
        int EXPIRATION_DATE = 262144; //保质期
        int BATCH_MANAGEMENT = 524288; //批次管理
        int BATCH_NUMBER = 1048576; //批号
        int DATE_IN_PRODUCED = 2097152;//生产日期
        int SALES_COMMISSIONS = 8388608; //销售提成
    }

    /**
     * These flags may reuse bit values from ProductConfig, so test each flag only against its own
     * setting field.
     */
    public interface WarehouseConfig {
        int REMIND_REPLENISHMENT = 131072;//提醒补货, 单个产品设置了库存上限或者首选供应商, 在以下功能流程中提醒补货 001进货 002销售 003销售退货 005调拨 006盘点保存
        int REPLENISHMENT_REFERENCE = 524288;//补货参考 001销售 002销售退货
        int FREEBIE_TAG = 1048576;//赠品标识
    }
}
