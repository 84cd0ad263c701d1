/*
 * Groups shared constants into nested interfaces, each a small closed set of int, long or String
 * codes, plus one source-only marker annotation. The same number carries unrelated meanings in
 * different groups: 1 is ActionType.ADD, PayType.CASH, LoginType.NORMAL and Platform.ANDROID, so a
 * code must be read with the group its field belongs to. FunctionFlag values are distinct bits
 * that can be OR-ed together: a value of 12 is LOANS (1 << 2 = 4) plus CLOUD_PRINTER (1 << 3 = 8).
 * Where a group defines 0, an int field left unset already reads as that code.
 */
package com.cytatix.operator.pojo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 常量
 */

public class BaseConst {

    /**
     * 文件类型
     */
    public interface FileType {
        /**
         * Values are compared as strings; the product image has three variants (plain, small and
         * origin) while the avatar has two.
         */
        String AVATAR = "user_header_img";
        String AVATAR_SMALL = "avatar_small";
        String LOG = "kp_log";
        String PRODUCT_IMG = "product_img";
        String PRODUCT_IMG_SMALL = "product_img_small";
        //原图，图片压缩
        String PRODUCT_IMG_ORIGIN = "product_img_origin";
        //批发环节- 新增产品 --录制视频
        String PRODUCT_VIDEO = "product_video";
    }

    /**
     * 行为类型：新增/修改/删除
     */
    public interface ActionType {
        /**
         * ActionType starts at 1, so 0 means no action; its OBSOLETE is 4 while OrderMark.OBSOLETE
         * is 2, so take the constant from the group the field actually uses.
         */
        int ADD = 1;
        int UPDATE = 2;
        int DEL = 3;
        int OBSOLETE = 4;
    }

    /**
     * 国家id：中国
     */
    public interface CountryId {
        /**
         * An int constant; comparing it with a long country field such as
         * AgentStaff.agentStaffPhoneCountry widens it to long, so == works without a cast.
         */
        int CHINA = 17230;
    }

    /**
     * 排序方式 大写：升序ASC 降序DESC
     */
    public interface SortDirection {
        /**
         * These strings are uppercase; the int form in SortDirection1 makes DESC 0 and ASC 1, so
         * an unset int sort field reads as descending.
         */
        String ASC = "ASC";
        String DESC = "DESC";
    }

    /**
     * 排序方式 int：降序0 升序1
     */
    public interface SortDirection1 {
        //降序
        int DESC = 0;
        //升序
        int ASC = 1;

    }

    /**
     * 财务类型 int
     */
    public interface FinanceType {
        /**
         * 0-应收
         */
        int RECEIVABLE = 0;
        /**
         * 1-已收
         */
        int RECEIVED = 1;
        /**
         * 2-初期余额
         */
        int INIT_BALANCE = 2;
        /**
         * 3-收款
         */
        int RECEIPT = 3;
        /**
         * 4-退款
         */
        int REFUND = 4;
        /**
         * 5-退货：客户初期欠款、按订单收款
         */
        int ORDER_RETURN = 5;
        /**
         * 6-改单
         */
        int ORDER_CHANGE = 6;
        /**
         * 7-作废
         */
        int ORDER_INVALID = 7;
        /**
         * 8-余额抵款
         */
        int BALANCE_DEDUCTION = 8;
        /**
         * 9-客户初期欠款、不按订单收款
         */
        int INIT_DEBT = 9;
        /**
         * 10-客户初期欠款、按订单收款
         */
        int INIT_ORDER_BALANCE = 10;
        /**
         * 11-客户初期欠款、按订单收款、【初期余额】在这之前
         */
        int CLEAR_INIT_DEBT = 11;
        /**
         * 12-分润
         */
        int SHARE_BENEFIT = 12;
        /**
         * 13-清账-现金
         */
        int CLEAR_ARREARS_CASH = 13;
        /**
         * 14-清账余额
         */
        int CLEAR_ARREARS_BALANCE = 14;
        /**
         * 删除余额相当于： - 余额（流失）
         */
        int INVALID_BALANCE_OUT = 15;
    }

    /**
     * 财务钱包Type
     */
    public interface CorpFinanceType {
        //所有流水
        int ALL_FLOW = 0;
        //收入流水
        int INCOME_FLOW = 1;
        //支出流水
        int PAY_FLOW = 2;
    }

    /**
     * 创建的订单中、支付方式：1-现金、2-微信、3-支付宝、4-刷卡、5-转账、6-其它
     */
    public interface PayType {
        //现金
        int CASH = 1;
        //微信
        int WECHAT = 2;
        //支付宝
        int ALIPAY = 3;
        //刷卡
        int CARD = 4;
        //转账
        int TRANSFER = 5;
        //其他
        int OTHER = 6;
    }

    /**
     * 标记订单
     */
    public interface OrderMark {
        //新增订单
        int ADD = 0;
        //修改订单
        int MODIFY = 1;
        //作废订单
        int OBSOLETE = 2;
        //退货退款
        int RETURN = 3;
        //自提
        int RECEIVE = 4;
        //清账
        int CLEAR = 5;

    }


    /**
     * 收款码类型
     */
    public interface QrCodeType {
        //云码
        int CLOUD_QR_CODE = 0;
        //云花码
        int CLOUD_FLOWER_CODE = 1;
        //订单码
        int ORDER_QR_CODE = 2;
        //没有设置收款码，就用这个，默认值
        int NONE = 3;
    }

    /**
     * 直播标识（0未开通，1试用中，2试用结束，3已开通，4已到期，5冻结）
     */
    public interface LiveFlag {
        //未开通
        int NO_USED = 0;
        //试用中
        int TRIALING = 1;
        //试用结束
        int TRIAL_END = 2;
        //已开通
        int OPENED = 3;
        //已过期-已到期
        int EXPIRED = 4;
        //冻结
        int DISABLE = 5;
    }

    /**
     * 登录方式：1-正常登录、2-切换登录
     */
    public interface LoginType {
        //正常登录
        int NORMAL = 1;
        //切换登录
        int SWITCH = 2;
    }

    /**
     * 强制登录类型：0正常登录、1强制登录
     */
    public interface ForceLoginType {
        //正常登录
        int NORMAL = 0;
        //强制登录
        int FORCE = 1;
    }

    /**
     * 时间范围
     */
    public interface TimeRange {
        //选择日期
        int SPECIFIC = 1;
        //今天
        int TODAY = 2;
        //昨天
        int YESTERDAY = 3;
        //本月
        int THIS_MONTH = 4;
        //上月
        int LAST_MONTH = 5;
        //本季度
        int THIS_QUARTER = 6;
        //近三个月
        int THREE_MONTH = 7;
        //今年
        int THIS_YEAR = 8;
        //近30天
        int NEAR_30DAY = 9;
        //近半年
        int NEAR_HALF_YEAR = 10;
        //近1年
        int NEAR_YEAR = 11;
        //去年
        int LAST_YEAR = 12;
        //全部
        int ALL = 13;
        //近90天
        int NEAR_90DAY = 14;
        //近180天
        int NEAR_180DAY = 15;
        //近两年
        int NEAR_TWO_YEAR = 16;
        //近三年
        int NEAR_THREE_YEAR = 17;
        //上一季度
        int LAST_QUARTER = 18;
        //本周
        int THIS_WEEK = 19;
        //最近 7 天
        int NEAR_7DAY = 20;
    }

    /**
     * 首页类型
     */
    public interface MainActivityType {
        /**
         * Home page keys are plain lowercase strings; match them with equals, since a String built
         * at run time is a different object from the constant and == would fail.
         */
        String SHIP = "ship";
        String WAREHOUSE = "warehouse";
        String STOCK = "stock";
        String SALE = "sale";

        String STATISTIC = "statistic";
    }

    /**
     * 跳转首页传入类型
     */
    public interface VisitType {
        /**
         * The four RECHARGE_ codes run 1 to 4 and share the same int space as the hex codes below.
         */
        int RECHARGE_BECOME_OFFICIAL = 1;
        int RECHARGE_BUY_TIME = 2;
        int RECHARGE_BUY_CREATE_ORDER_NUMBER = 3;
        int RECHARGE_UPGRADE_OFFICIAL = 4;
        /**
         * These hex codes run consecutively from TO_INDEX (ending 01) through ADD_CUSTOMER (ending
         * 04) and sit far above 1 to 4, so both sets fit in one VisitType value without clashing.
         */
        int CORPORATION_DETAIL = 0x01312d02;
        int SERVICE_ORDER = 0x01312d03;
        int TO_INDEX = 0x01312d01;

        /**
         * 通讯录-添加客户
         */
        int ADD_CUSTOMER = 0x01312d04;
    }

    /**
     * 自定义入口信息
     */
    public interface CustomVisitType {
        /**
         * 前往首页
         */
        int HOME = 1;
        /**
         * 前往认证
         */
        int CORP = 2;
        /**
         * 前往加入
         */
        int JOIN = 3;
        /**
         * 新增订单
         */
        int ORDER = 4;
        /**
         * 新增商品
         */
        int PRODUCT = 5;
        /**
         * 多品新增
         */
        int MULTI_PRODUCT = 6;
    }

    /**
     * 规格模式: 0普通模式、1表格模式
     */
    public interface SpecShowModeType {
        //普通模式
        int GENERAL_STYLE = 0;
        //表格模式
        int TABLE_STYLE = 1;
    }

    /**
     * DEFAULT (unconfirmed) is 0, so a new int status field starts there without being set.
     */
    public interface FastOrderStatus {
        //未确认
        int DEFAULT = 0;
        //进行中
        int DOING = 1;
        //已完成
        int COMPLETE = 2;
        //失败
        int FAIL = 3;
        //已作废
        int OBSOLETE = 4;
    }

    /**
     * 商品处的扫码类型: 0加入购物车、1开单、2累加
     */
    public interface SaleOrderScanType {
        /**
         * 0 is ADD_SHOPPING_CART, the value an unset int field holds; the same three numbers are
         * defined again in StockOrderScanType for the warehouse side.
         */
        int ADD_SHOPPING_CART = 0;
        int OPEN_ORDER_PLACING = 1;
        int ADD_UP = 2;
    }

    /**
     * 仓库处的扫码类型: 0加入购物车、1开单、2累加
     */
    public interface StockOrderScanType {
        /**
         * Kept apart from SaleOrderScanType with equal values, so a change to one interface leaves
         * the other untouched.
         */
        int ADD_SHOPPING_CART = 0;
        int OPEN_ORDER_PLACING = 1;
        int ADD_UP = 2;
    }

    /**
     * 查询区域：0-部分、1-全部、2-全部搜索
     */
    public interface Region {
        /**
         * PARTIAL is 0 though listed second, so an unset region means a partial selection;
         * BatchStockProductRequest.Region repeats these three values.
         */
        int ALL = 1;
        int PARTIAL = 0;
        /**
         * SEARCH_ALL (2) stands for everything matched by a search rather than a chosen set of
         * ids.
         */
        int SEARCH_ALL = 2;
    }

    /**
     * 注销类型：1-全部订单、2-全部数据
     */
    public interface DestroyDataType {
        //全部订单
        int All_ORDER = 1;
        //全部数据
        int ALL_DATA = 2;
    }

    /**
     * 端口状态
     */
    public interface PortStatus {
        /**
         * NORMAL is 0, so a port with no status set reads as normal.
         */
        int NORMAL = 0;//正常功能
        int IDLE = 1;//闲置功能
        int EXPIRED = 2;//过期功能
        /**
         * DISABLE is 3 here while LiveFlag.DISABLE is 5, so each group's own constant is needed.
         */
        int DISABLE = 3;//作废功能
    }

    /**
     * 单据-订单-出仓方式：0-不出仓、1-出产品仓、2-出检查仓
     */
    public interface WarehouseType {
        //不出仓
        int NO_OUTBOUND = 0;
        //产品仓
        int PRODUCT_WAREHOUSE = 1;
        //出检查仓
        int CHECK_OUT_WAREHOUSE = 2;
    }

    /**
     * 功能开关标记
     */
    public interface FunctionFlag {
        //是否打开直播开关
        int SHOW_LIVE = 1;
        /**
         * 是否打开欠款、才能出仓
         */
        int LOANS = 1 << 2;
        /**
         * 是否打开云打印设置
         */
        int CLOUD_PRINTER = 1 << 3;
        /**
         * 企业级别是否打开超级供货上架
         */
        int SUPER_SUPPLY_ON_SHELVES = 1 << 12;

        /**
         * 是否打开网页打印-客户财务
         */
        int USE_WEB_PRINT_CUSTOMER_FINANCE = 1 << 6;
        /**
         * 是否打开网页打印-供应商财务
         */
        int USE_WEB_PRINT_SUPPLIER_FINANCE = 1 << 7;
        /**
         * 是否打开网页打印-采购单
         */
        int USE_WEB_PRINT_STOCK_ORDER = 1 << 8;
        /**
         * 是否打开网页打印-拣货单
         */
        int USE_WEB_PRINT_PICK_ORDER = 1 << 9;
        /**
         * 是否打开网页打印-发货单
         */
        int USE_WEB_PRINT_DELIVERY_ORDER = 1 << 10;
        /**
         * 是否打开网页打印-调拨单
         */
        int USE_WEB_PRINT_TRANSFER_ORDER = 1 << 11;

    }

    /**
     * 组合类型：0-全部、1-商品、2-组合商品
     */
    public interface CombineType {
        /**
         * All (0) is the choice covering both products and combo products; note its mixed-case
         * name when referencing it.
         */
        int All = 0;
        int PRODUCT = 1;
        int COMBO_PRODUCT = 2;
    }

    /**
     * 配置项key
     */
    public interface PropertiesKey {
        /**
         * Only the property key is held here, not the URL itself.
         */
        String URL = "kp.url";
    }

    /**
     * 服务类型 10续费云通 12购买端口 13购买直播
     */
    public interface ServiceType {
        /**
         * 开启云通
         */
        int OPEN_CLOUD = 4;
        /**
         * 开启综合版
         */
        int OPEN_SYNTHESIZE = 5;
        /**
         * 升级综合版
         */
        int UPGRADE_SYNTHESIZE = 7;
        /**
         * 续费云通
         */
        int CLOUD_RENEW = 10;
        /**
         * 续费端口
         */
        int PORT_RENEW = 11;
        /**
         * 购买端口
         */
        int BUY_PORT = 12;
        /**
         * 直播
         */
        int LIVE = 13;
        /**
         * 购买PC端口
         */
        int BUY_PC = 15;
    }

    /**
     * 值：1为已删除
     */
    public interface SysStatus {
        /**
         * A long, matching the long sysStatus fields of AgentStaff, Authority and
         * AppRelease.AppReleaseEntity, so comparing needs no cast; any other value is not the
         * deleted state.
         */
        long DELETE = 1L;
    }

    /**
     * 支付来源：1 结账，2 销售单支付
     */
    public interface PayFrom {
        /**
         * CHECK_OUT is 1 and SALE_ORDER_PAY is 2; 0 is not defined.
         */
        int CHECK_OUT = 1;
        int SALE_ORDER_PAY = 2;
    }

    /**
     * SOURCE retention means the compiler drops this marker, so it is never visible by reflection;
     * it targets only parameters and, having no members, checks no values by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface PayFromType {

    }

    /**
     * 发货方式：0-开单发货（订单发货）、1-未开单发货
     */
    public interface DeliveryType {
        /**
         * 开单发货（订单发货）
         */
        int CREATE_ORDER_DELIVERY = 0;
        /**
         * 未开单发货
         */
        int SEND_DELIVEEY = 1;
    }

    /**
     * 发货单状态：1-已发货、0-草稿、2-作废
     */
    public interface DeliveryOrderStatus {
        /**
         * 草稿
         */
        int DELIVERY_ORDER_DRAFT = 0;
        /**
         * 已发货
         */
        int DELIVERYED_ORDER = 1;
        /**
         * 作废
         */
        int DELIVERY_ORDER_INVALID = 2;
    }

    /**
     * 订单状态：2-确认单、1-草稿单、4-送出仓、8-作废单
     */
    public interface OrderStatus {
        /**
         * 确认单
         */
        int ORDER_CONFIRM = 2;
        /**
         * 草稿单
         */
        int ORDER_DRAFT = 1;
        /**
         * 送出仓
         */
        int ORDER_OUT_STOCK = 4;
        /**
         * 作废单
         */
        int ORDER_INVALID = 8;
    }

    /**
     * 性别：1-男、2-女
     */
    public interface Sex {
        //男
        int MALE = 1;
        //女
        int FEMALE = 2;
    }

    /**
     * 消息类型： 1-注册、2-登录、3-修改、5-注销
     */
    public interface MsgType {
        //注册类型
        int REGISTER = 1;
        //登录类型
        int LOGIN = 2;
        //修改类型
        int MODIFY = 3;
        //注销数据类型
        int DESTROY_DATA = 5;
    }

    /**
     * 验证类型：1-手机、2-邮箱、3-微信、4-平台账号
     */
    public interface AuthType {
        //手机
        int PHONE = 1;
        //邮箱
        int MAIL = 2;
        //微信
        int WECHAT = 3;
        //平台账号
        int KP = 4;

    }

    /**
     * 扫码状态：0-未扫码、1-已扫码、2-已确定、3-已过期
     */
    public interface ScanStatus {
        //未扫码
        int INIT = 0;
        //已扫码
        int SCANNED = 1;
        //已确定
        int CONFIRMED = 2;
        //已过期
        int EXPIRED = 3;
    }

    /**
     * 支付来源-1-APP、2-云通
     */
    public interface Source {
        /**
         * APP and CLOUD reuse 1 and 2, the same numbers as Platform.ANDROID and Platform.IOS, so a
         * source code and a platform code cannot be told apart by value alone.
         */
        int APP = 1;
        int CLOUD = 2;
    }

    /**
     * 来源-1-安卓、2-ios、3-PDA
     */
    public interface Platform {
        /**
         * These int codes fit the int platform field of AppRelease.AppReleaseEntity.
         */
        int ANDROID = 1;
        int IOS = 2;
        int PDA = 3;
        /**
         * ANDROID_LE_PI is 23, outside the 1 to 3 run, so a range check such as platform <= PDA
         * leaves it out.
         */
        int ANDROID_LE_PI = 23;
    }

    /**
     * 付款 id
     */
    public interface PayId {
        //支乐派
        long LE_PAY = 992L;
    }

    /**
     * 付款 BeanName
     */
    public interface BeanName {
        //支乐派
        String LE_PAY = "le_pay";
        //线下
        String OFFLINE = "offline";
    }

    /**
     * 模块
     */
    public interface Module {
        /**
         * Modules run from SALE at 1 to BATCH_PRINT_LABEL at 8 with no gaps; 0 names no module.
         */
        int SALE = 1;
        /**
         * 采购（入库）
         */
        int STOCK = 2;
        /**
         * 调拨
         */
        int TRANSFER = 3;
        /**
         * DELIVER (4) sits between TRANSFER and WAREHOUSE; keep each number unique when adding a
         * module.
         */
        int DELIVER = 4;
        /**
         * 仓库
         */
        int WAREHOUSE = 5;
        /**
         * 商品
         */
        int PRODUCT = 6;
        /**
         * 组合商品
         */
        int COMBO_PRODUCT = 7;
        /**
         * 批量打印标签
         */
        int BATCH_PRINT_LABEL = 8;
    }

    /**
     * 批次出库方式：0-无、1-先进先出、2-后进先出
     */
    public interface BatchDeliveryType {
        //默认值
        int NONE = 0;
        //先进先出
        int FIRST_IN_FIRST_OUT = 1;
        //后进先出
        int LAST_IN_FIRST_OUT = 2;
    }

    /**
     * 账户金额计算方式 0-全部  1-实充总额 2-赠送总额
     */
    public interface BalanceType {
        //全部
        int ALL = 0;
        //实充总额
        int REAL_CHARGE_SUM = 1;
        //赠送总额
        int GIVE_SUM = 2;
    }

    /**
     * 商品来源类型：0-手动新建、1-ai新建、2-一键入仓、5-上游同步
     */
    public interface SourceType {
        //手动新建
        int MANUALLY_CREATE = 0;
        //ai新增
        int AI_ADD_PRODUCT = 1;
        //一键入仓
        int A_KEY_TREASURY = 2;
        //上游同步
        int UPSTREAM_SYNCHRONIZATION = 5;
    }

    /**
     * 主业id
     */
    public interface MainIndustryId {
        //服装鞋帽类
        long CLOTHING_SHOES_HATS = 119800000000000001L;
        //珠宝类
        long JEWELRY = 119800000000000003L;
        //美妆日用
        long COSMETICS_DAILY = 119800000000000004L;
        //办公用品
        long OFFICE_SUPPLIES = 119800000000000005L;
        //玩具娱乐
        long TOY_ENTERTAINMENT = 119800000000000006L;
        //干货类
        long DRY_FOOD = 119800000000000007L;
        //茶具
        long TEA_SET = 119800000000000009L;
        //百货类
        long GENERAL_MERCHANDISE = 119800000000000013L;
    }
}
