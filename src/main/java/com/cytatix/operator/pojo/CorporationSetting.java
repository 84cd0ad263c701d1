/*
 * Carries a company's configuration as public fields, most of them integer or long bit masks and
 * small codes. Nested constant interfaces, named after the fields, give those values their
 * meanings. The constants are single bits or short code lists, and a mask field can carry several
 * bits at once. The only logic is isOpenLePay, which scans payConfigs for one merchant entry and
 * reads its status.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class CorporationSetting {

    public long corpSettingId;
    public int unitNumber;
    public double taxRate;
    public long departmentFlag;
    public long functionFlag;
    public long stockOrderFlag;
    public long saleOrderFlag;
    public int moduleFlag;
    public long guestTagId;
    public long guestPriceId;
    public long customerTagId;
    public long customerPriceId;
    public String productImageWatermark;
    public int customerFlag;
    public double defaultOrderQuantity;
    public int currencyType;
    public String openPay;
    public int soAutoPrintType;
    /**
     * This flag is a boxed Long, unlike the other flags, so it can be null; unboxing it without a
     * check throws NullPointerException.
     */
    public Long operationFlag;
    public int costCalculationType;
    public String remotePrints;
    public long linePriceTypeId;
    public long tagPrintPrice;
    public int miniBarcodeType;

    public int pricePrecision;
    public int qualityPrecision;
    public int totalDebtType;
    public long corpId;
    public String stockElectronicTemplateName;
    public long stockElectronicTemplate;
    @Deprecated
    public long productFlag;

    public int combineProductCount;

    public long aoAutoPrintTemplate;
    public long aoAutoPrintDeviceId;

    /**
     * 可用库存参数设置 {@link AvailableStockFlag}
     */
    public int availableStockFlag;
    public int specShowMode;
    public double defaultProductDiscount;
    public int saleOrderScan;
    public int stockOrderScan;
    /**
     * App扫码收款
     */
    public int appScanPay;
    public int orProductNum;
    public int stProductNum;
    /**
     * 起订分摊：不分摊为0 按数量为1 按金额为2 按体积为3 按重量为4
     */
    public int allocateType;
    /**
     * 云店配置
     */
    public long cloudStoreFlag;
    /**
     * 售价索引 0：销售价,1：首销价,2：首销价2,3：首销价3
     */
    public int cloudPriceIndex;
    public int cloudStoreContactType;
    public String cloudStoreContactPerson;
    public String cloudStoreContactPhone;
    public String staffName;
    public String staffPhone;
    public String staffEmail;
    /**
     * 分享图片
     */
    public String cloudStoreShareImg;
    public double cloudStoreOrderMinMoney;
    /**
     * 模板风格：横向插入1 纵向插入2
     */
    public int cloudStoreTemplateStyle;
    /**
     * 默认价格级别
     */
    public long cloudStoreDefaultPriceType;
    /**
     * 自定义商品排序：综合排序1、价格从高到低2、价格从低到高3、实销从高到低4、实销从低到高5、按商品发布时间6、商品名称7
     */
    public int cloudProductSort;
    /**
     * 自定义仓库id
     */
    public String cloudStoreWarehouseIds;
    /**
     * 自定义仓库名称
     */
    public String cloudStoreWarehouseNames;
    /**
     * 自定义公告
     */
    public String cloudStoreNotice;
    /**
     * 自定义库存：真实库存为0 可用库存为1
     */
    public int cloudStoreStockType;
    public long orderFlag;   //销售单和库存单的订单标志位
    public int printFlag;   //打印机标志位，0x01 远程打印
    public int liveFlag;    //云店直播功能标志位
    public long modifyTime;
    public long createTime;

    public long sysSequence;
    public long sysVersion;
    public long sysStatus;
    /**
     * May be null; isOpenLePay returns false in that case instead of failing.
     */
    public List<MerchantInfo> payConfigs;

    public interface AutoPrintType {
        int PAID = 1;
        int UNPAID = 2;
    }

    /**
     * Codes for currencyType (0, 1 or 2). Inside this class the simple name Currency refers to
     * this interface, not to the Currency class in the same package, so that class needs its full
     * name here.
     */
    public interface Currency {
        int CNY = 0;
        int USD = 1;
        int EUR = 2;
    }

    public interface AllocateType {
        int NOT_ALLOCATE = 0;
        int ALLOCATE_BY_QUANTITY = 1;
        int ALLOCATE_BY_PRICE = 2;
        int ALLOCATE_BY_VOLUME = 3;
        int ALLOCATE_BY_WEIGHT = 4;
    }

    public interface CloudTemplateStyle {
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    public interface CloudStoreStockType {
        int REAL_STOCK = 0;
        int AVAILABLE_STOCK = 1;
    }

    public interface CloudStoreContactType {
        int LINKMAN_STAFF = 0;
        int LINKMAN_ADMIN = 1;
        int LINKMAN_DEFINE = 2;
    }

    public interface CloudProductSortType {
        int SYNTHESIZE = 1;
        int PRICE_DES = 2;
        int PRICE_AES = 3;
        int SALE_DES = 4;
        int SALE_ASC = 5;
        int RELEASE_TIME = 6;
        int PRODUCT_NAME = 7;
    }

    /**
     * The bits are declared out of numeric order: 0x100, 0x200 and 0x4000 appear near the end, so
     * check the whole list before choosing a new bit. Per the inline notes, a set bit hides an
     * item for some flags but turns a feature on for others.
     */
    public interface CloudStoreFlag {
        public static final long OPEN_TO_TOURIST = 0x01; //游客是否可以下单,0:不可以 1:可以
        public static final long BLANK_PRICE = 0x02;    //是否显示商品的价格，第二位,0:显示， 1：不显示
        public static final long DISPLAY_PRICE_FOR_CUSTOMER = 0x04;    //是否显示商品的价格给会员客户， 0:显示， 1：不显示
        public static final long DISPLAY_PRICE_FOR_ALL = 0x08;    //是否显示商品的价格给所有客户（包含初始客户）， 0:显示， 1：不显示
        public static final long DISPLAY_LAST_PRICE = 0x10;    //是否显示上次价格 0:显示， 1：不显示
        public static final long BLANK_SALES = 0x20;    //是否显示商品的销量， 0:显示， 1：不显示
        public static final long DISPLAY_SALES = 0x40;    //是否显示客户的上次购买销量， 0:显示， 1：不显示
        public static final long DISPLAY_TIMES = 0x80;    //是否显示商品的剩余次数， 0:显示， 1：不显示
        public static final long SHOW_STOCK = 0x400;    //是否显示商品库存, 0:显示， 1：不显示
        public static final long MINI_PROGRAM_FAST_CREAT_ORDER = 0x800;    //是否开启小程序快速下单, 0: 不开启 1：开启
        public static final long MUST_HAVE_PRODUCT = 0x1000;    //客户发起的销售单 必须带商品, 0: 不开启 1：开启
        public static final long TOURIST_MUST_PAY = 0x2000;    //游客是否必须在线支付后才能创建订单, 0: 不是 1：是
        public static final long CUSTOMER_MUST_PAY = 0x200;    //客户是否必须在线支付后才能创建订单, 0: 不是 1：是
        public static final long AUTO_ON_SHELVES = 0x100;    //是否自动上架新增商品，0:自动上架，1：不自动上架
        public static final long DOWNLOAD_IMG = 0x8000;    // 小程序是否允许下载图片 , 0标识允许保存分享商品,1标识不允许保存
        public static final long STORE_ENTRANCE = 0x10000;    // 客户详情入口店铺
        public static final long CLOUD_AUTO_PRINT = 0x4000; // 是否开启云下单订单自动打印 0标识不开启 1标识开启
    }

    /**
     * The values 0x01 to 0x20 carry the same names as in SaleOrderFlag, but 0x40 is FAST_IN_STOCK
     * here and LIMITED_PRICE there, so constants from the two interfaces are not interchangeable.
     */
    public interface StockOrderFlag {
        long USE_LAST_PRICE = 0x01;
        long USE_BARCODE_CUMSUM = 0x02;
        long EQ_RECEIVABLE = 0x08;
        long OPEN_ORDER_PLACING = 0x04;
        long SHOW_HANDLER = 0x10;
        long SHOW_ORDER_REMARK = 0x20;
        long FAST_IN_STOCK = 0x40;
    }

    public interface SaleOrderFlag {
        long USE_LAST_PRICE = 0x01;
        long USE_BARCODE_CUMSUM = 0x02;
        long EQ_RECEIVABLE = 0x08;
        long OPEN_ORDER_PLACING = 0x04;
        long SHOW_HANDLER = 0x10;
        long SHOW_ORDER_REMARK = 0x20;
        long LIMITED_PRICE = 0x40L;
        /**
         * 售价大于本次进价
         */
        long LAST_PRICE_OVER_COST = 0x80L;
        long LAST_PRICE_UNIT = 0x100L;
    }

    /**
     * The values are not in ascending order. The underscores in 0x0002_0000 are Java digit
     * separators, so INVENTORY is 0x20000 and MULTI_SPEC_MULTI_PRICE is 0x10000.
     */
    public interface DepartmentFlag {
        /**
         * 多门店
         */
        long MULTI_STORE = 0x01;
        long MULTI_WAREHOUSE = 0x02;
        long MULTI_SPEC = 0x04;
        long DELIVERY_OPEN = 0x08;
        long REBATE = 0x20;
        long DATA_CRUSH = 0x80;
        /**
         * 客户余额
         */
        long CUSTOMER_BALANCE = 0x100;
        long REMOTE_PRINT = 0x400;
        /**
         * 近效期
         */
        long NEAR_LIVE = 0x2000;
        /**
         * 组合商品
         */
        long COMBO = 0x4000;
        /**
         * AI识品
         */
        long AI_PRODUCT = 0x1000;
        /**
         * 云店定制
         */
        long CLOUD_CUSTOM = 0x8000;
        /**
         * 盘点
         */
        long INVENTORY = 0x0002_0000;

        /**
         * 多规格多价格
         */
        long MULTI_SPEC_MULTI_PRICE = 0x0001_0000;

    }

    public interface CostCalculationType {
        int FIXED_PURCHASE_PRICE = 1;
        int AVERAGE_PURCHASE_PRICE = 2;
        int LATEST_PURCHASE_PRICE = 3;
    }

    public interface CustomerFlag {
        long CUSTOMER_BALANCE_OPEN = 0x01;
        long CUSTOMER_FINANCE = 0x02;
        long CUSTOMER_CLEAR_DEBT = 0x04;
        long CUSTOMER_TAG = 0x08;
    }

    public interface TotalDebtType {
        int ORDER_CUSTOMER_BALANCE = 0;
        int ORDER_DEBT = 1;
    }

    public interface PaymentCodeType {
        int CLOSE = 0;
        int SCAN_CUSTOMER_PAYMENT_CODE = 1;
        int GENERATE_PAYMENT_CODE = 2;
    }

    public interface ModuleFlag {
        int STOCK_MASTER = 0x01;
        int SUPPLIER_MANAGEMENT = 0x02;
        int ENTERING_LOGISTICS = 0x04;
        int CANNOT_SEND = 0x08;
        int EXCLUDE_STOCK = 0x10;
        int SHARE_COST = 0x20;
        int REMIND_REPLENISHMENT = 0x40;
        int FREEBIE_TAG = 0x80;
        /**
         * 追加补货提醒参照
         */
        int REPLENISHMENT_REFERENCE = 0x100;
    }

    /**
     * The values 1, 2 and 4 are separate bits combined in availableStockFlag; for example, 7 means
     * OPEN plus both locked kinds.
     */
    public interface AvailableStockFlag {
        int OPEN = 1;
        int LOCKED_UNDELIVERED = 1 << 1;
        int LOCKED_DRAFT = 1 << 2;
    }

    public interface PrintFlagType {
        int REMOTE_PRINT = 1 << 0;
    }

    /**
     * These constants are int while functionFlag is long; an int is widened when it meets the
     * long, and bits 1<<0 to 1<<9 fit in either type. PICKING_ORDER (1<<6) is declared after
     * DELIVER_ORDER (1<<7).
     */
    public interface FunctionFlag {
        int LOAN_SPEED = 1 << 0;
        int SALE_NEW_PRINTING = 1 << 1;
        int SALE_CLOUD_NEW_PRINTING = 1 << 2;
        int CUSTOMER_RECONCILIATION = 1 << 3;
        int SUPPLIER_RECONCILIATION = 1 << 4;
        int STOCK_ORDER = 1 << 5;
        int DELIVER_ORDER = 1 << 7;
        int PICKING_ORDER = 1 << 6;
        /**
         * 小程序移动仓库
         */
        int TRANSFER_ORDER = 1 << 8;
        /**
         * 十元网站
         */
        int SUPER_PLATFORM = 1 << 9;
    }

    /**
     * Returns true only when the first payConfigs entry with merchantType 7 has configStatus 1. A
     * null list, no such entry or any other status gives false.
     */
    public boolean isOpenLePay() {
        if (payConfigs == null) {
            return false;
        }
        // 商户类型 7 的支付配置
        MerchantInfo merchantInfo = payConfigs.stream().filter(merchant -> {
            return merchant.merchantType == 7;
        }).findFirst().orElse(null);

        // orElse(null) turns "no matching entry" into null, which this check maps to false.
        if (merchantInfo == null) {
            return false;
        }
        return merchantInfo.configStatus == 1;
    }
}
