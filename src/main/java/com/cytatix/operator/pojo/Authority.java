/*
 * Models one staff permission row and the codes used to read it: authorityGroupCode picks a Group
 * and authorityValue holds permission bits from Flag. Flag values are reused across groups, for
 * example SUM, ORDER_EXTEND_DELETE_CUSTOMER, SALE_VIEW_ORDER and PROD_ADD are all 0x1, so a bit
 * has meaning only together with the group code it was stored with. A bit is present when
 * authorityValue & flag is non-zero.
 */
package com.cytatix.operator.pojo;

/**
 * 权限相关
 */

public class Authority {

    /**
     * 分组Code值
     */
    public interface Group {
        // 订单
        int ORDER = 0x0000_0003;
        // 商品
        int PRODUCT = 0x0000_0004;
        // 通用
        int COMM = 0x0000_0005;
        // 特殊
        int SPECIAL = 0x0000_0006;
        // 子订单
        int ORDER_EXTEND = 0x0000_0007;
        // 报表
        int REPORT = 0x0000_0008;

    }

    /**
     * 权限位的值
     */
    public interface Flag {
        long SUM = 0x1L;
        long FLOW = 0x2L;
        long RANK = 0x4L;

        long ORDER_EXTEND_DELETE_CUSTOMER = 0x1L;
        long ORDER_EXTEND_INVALID_ORDER = 0x2L;

        /**
         * SALE values are not listed in numeric order (SALE_UPDATE_PRICE 0x200 comes after 0x800),
         * so check every value in this block before choosing a bit for a new flag.
         */
        long SALE_VIEW_ORDER = 0x01;
        long SALE_VIEW_CUSTOMER = 0x02;
        long SALE_EDIT_ORDER = 0x04;
        long SALE_RECEIVE = 0x08;
        long SALE_CREATE_ORDER =0x20;
        long SALE_CONFIRM_WAREHOUSE = 0x40;
        long SALE_OUT_STOCK = 0x80;
        long SALE_PAY_MONEY = 0x100;
        long SALE_MINUS_STOCK =0x400;
        long SALE_EDIT_CUSTOMER = 0x800;
        long SALE_UPDATE_PRICE = 0x200;
        long SALE_PAY_FLOW = 0x1000;
        long SALE_INCOME_FLOW = 0x2000;
        long SALE_PROFIT = 0x4000;
        long SALE_PLACE_RECEIVE = 0x8000;
        long SALE_ALL_FLOW  =0x10000;
        long SALE_EDIT_FLOW  =0x20000;
        long SALE_INVALID_FLOW =0x40000;

        /**
         * Worked example: authorityValue 0x5 under Group.PRODUCT holds PROD_ADD (0x01) and
         * PROD_DEL (0x04).
         */
        long PROD_ADD = 0x01;
        long PROD_EDIT = 0x02;
        long PROD_DEL = 0x04;
        long PROD_CLOUD = 0x08;
        long PROD_EDIT_STOCK = 0x10;
        long PROD_COST = 0x20;
        long PROD_PRICE = 0x40;
        long PROD_REMARK = 0x200;
        long PROD_TO_LEAD =0x80;
        long PROD_EXPORT =0x100;
        long PROD_SALES_COMMISSIONS =0x400;

        long RANK_STORE = 0x08;
        long RANK_PRODUCT = 0x10;
        long RANK_CUSTOMER = 0x20;
        long RANK_ACHIEVEMENT = 0x40;


        long VIEW_OTHER_DELIVERY_ORDER = 0x04;
        long VIEW_OTHER_CUSTOMER_PHONE_ENCRYPTION = 0x08;
        long COMM_DELIVERY = 0x200;
        long COMM_IN_STOCK = 0x80;
        long COMM_SALE = 0x100;
        long COMM_VIEW_STATISTIC = 0x40;
        long COMM_PRINT_SETTING = 0x02;
        long MONITOR =0x80;
        long COMM_TRANSFER =0x400;
        long COMM_WAREHOUSE = 0x800;
        long COMM_FUND = 0x1000;
        long COMM_ORDER_STATISTICS =0x2000;
        long COMM_REBATE = 0x4000;
        long COMM_PC_IMPORT_AND_EXPORT = 0x8000;
        long COMM_LIVE = 0x10000;

        long MONITOR_CUSTOMER_REMIND = 0x100;
        long MONITOR_INVENTORY_PROFIT_AND_LOSS = 0x200;
        long MONITOR_ORDER_LOSS = 0x400;
        long MONITOR_ORDER_DISCOUNT = 0x800;
        long MONITOR_PRODUCT_OUT_OF_STOCK = 0x1000;
        long MONITOR_PRODUCT_BACKLOG = 0x2000;
        long MONITOR_PRODUCT_EXPIRE = 0x4000;
    }

    public long corpId;
    public long staffAuthorityId;
    public long staffId;
    public int authorityGroupCode;
    /**
     * A long, so bits up to 63 fit; the highest flag shown is 0x40000.
     */
    public long authorityValue;
    /**
     * An int here, while the other sys fields are long.
     */
    public int sysVersion;
    public long sysSequence;
    public long sysStatus;
}
