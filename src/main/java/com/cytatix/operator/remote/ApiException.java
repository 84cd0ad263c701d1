/*
 * Represents a failed network or server call as an IOException with a numeric code, a message and
 * an optional request id, URL and raw JSON payload. Server-side failures are built with the
 * four-argument constructor, which also records the request URL held for the current thread.
 * Transport failures go through wrap, which maps Retrofit HTTP errors and connection, timeout and
 * SSL exceptions to HTTP statuses or NetworkErrorCode values and keeps the cause. Callers read the
 * code to compare it against the constant sets, show getToastMsg to the user, and decode any
 * attached payload with getData.
 */
package com.cytatix.operator.remote;

import android.text.TextUtils;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.utils.JsonHelper;

import com.branovo.operator.R;

import retrofit2.HttpException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 后台返回的api异常
 */
public class ApiException extends IOException {
    /**
     * Holds an HTTP status, one of the NetworkErrorCode values, or a business code such as those
     * in LogicErrorCode.
     */
    private int code;
    private String respMsg;
    /**
     * Stays "" for exceptions built by the three-argument constructor, so getToastMsg then shows
     * only a comma before the code on its second line.
     */
    private String requestId = "";
    private Throwable originException = null;
    private String url;
    /**
     * Raw JSON text of the response data, kept unparsed until getData is called with the target
     * type.
     */
    private String data;

    public ApiException(int code, String respMsg, String requestId, String data) {
        // Only this constructor sets the exception message; the three-argument form leaves it
        // null, so getMessage carries the details only for server errors.
        super(String.format("ApiException code=%s respMsg=%s requestId=%s", code, respMsg, requestId));
        this.code = code;
        this.respMsg = respMsg;
        this.requestId = requestId;
        // Read from a ThreadLocal, so the value belongs to whichever thread builds the exception;
        // building it on a thread other than the one that stored the request URL picks up that
        // thread's value instead.
        this.url = BaseApiManager.getReqUrlThreadLocal().get();
        this.data = data;
    }

    /**
     * Used for transport-level failures: url, data and the superclass message stay unset, and the
     * cause is kept in originException rather than passed to IOException.
     */
    public ApiException(int code, String respMsg, Throwable originException) {
        this.code = code;
        this.respMsg = respMsg;
        this.originException = originException;
    }

    /**
     * 从Throwable生成通用异常
     */
    public static ApiException wrap(Throwable e) {
        ApiException apiException;
        // The checks run in order, so a throwable matching more than one type takes the first
        // matching branch, and anything unmatched falls through to UNKNOWN.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status becomes the code, so a 404 response gives code 404, and Retrofit's
            // exception message becomes the text.
            apiException = new ApiException(httpException.code(), e.getMessage(), httpException);
        } else if (e instanceof ApiException) {
            // An existing ApiException is returned unchanged, so wrapping twice keeps the server
            // code and request id.
            apiException = (ApiException) e;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // Refused connections and failed host lookups both map to NETWORK_ERROR, the only code
            // RetryWithDelayFunc retries; the text comes from app resources, so it follows the
            // app's current resource configuration.
            apiException = new ApiException(NetworkErrorCode.NETWORK_ERROR, AppConfig.getInstance().getResources().getString(R.string.network_error), e);
        } else if (e instanceof SocketTimeoutException) {
            // A timeout gets its own code, so RetryWithDelayFunc does not retry it.
            apiException = new ApiException(NetworkErrorCode.NETWORK_TIMEOUT, AppConfig.getInstance().getResources().getString(R.string.network_timeout), e);
        } else if (e instanceof SSLHandshakeException) {
            // SSL handshake failures keep the exception's own message rather than a resource
            // string.
            apiException = new ApiException(NetworkErrorCode.SSL_ERROR, e.getMessage(), e);
        } else {
            // Any other throwable gets UNKNOWN with its own message, which may be null.
            apiException = new ApiException(NetworkErrorCode.UNKNOWN, e.getMessage(), e);
        }
        // Every input is logged, including an ApiException passed straight through, so wrapping
        // the same failure repeatedly logs it each time.
        Logger.logThrowable(e);
        return apiException;
    }

    /**
     * Callers compare this with NetworkErrorCode values for local failures and with LogicErrorCode
     * values or HTTP statuses otherwise.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the same field as getRespMsg.
     */
    public String getMsg() {
        return respMsg;
    }

    /**
     * Non-null only for exceptions made by the three-argument constructor, as wrap does; server
     * errors built with the four-argument constructor return null.
     */
    public Throwable getOriginException() {
        return originException;
    }

    /**
     * Returns "" when no request id was supplied, unless the four-argument constructor was given
     * null.
     */
    public String getRequestId() {
        return requestId;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getToastMsg() {
        // In test mode the request URL is added on a third line; for example message "m", request
        // id "r1" and code 1002 give "m\nr1,1002\n " followed by the URL.
        if (AppConfig.getInstance().isTestMode()) {
            return String.format("%s\n%s,%s\n %s", getMsg(), getRequestId(), getCode(), getUrl());
        } else {
            return String.format("%s\n%s,%s", getMsg(), getRequestId(), getCode());
        }
    }

    /**
     * Null for exceptions built by the three-argument constructor.
     */
    public String getUrl() {
        return url;
    }

    public <T> T getData(Type typeOfT) {
        // An empty payload or the literal text "null" returns null without calling the JSON
        // parser; any other text is parsed as typeOfT, and the result is returned as whatever T
        // the caller expects.
        if (TextUtils.isEmpty(data) || data.equals("null")) return null;
        return JsonHelper.getInstance().fromJson(data, typeOfT);
    }

    /**
     * Codes assigned on the device rather than by the server; wrap chooses among them by the type
     * of exception it receives.
     */
    public interface NetworkErrorCode {
        /**
         * 未知错误
         */
        int UNKNOWN = 1000;
        /**
         * 解析失败
         */
        int PARSE_ERROR = 1001;
        /**
         * 网络问题
         */
        int NETWORK_ERROR = 1002;
        /**
         * 网络超时
         */
        int NETWORK_TIMEOUT = 1003;
        /**
         * ssl错误
         */
        int SSL_ERROR = 1004;
    }

    /**
     * Business error codes for comparison with getCode; they are plain int constants, so each
     * needs a value unique within the set, or two names would match the same failure.
     */
    public interface LogicErrorCode {
        /**
         * 销售单锁定时间内，不能进行付款和收款操作
         */
        int SALE_ORDER_LOCK_FOR_PAY = 210045;

        /***
         * 供应商手机号重复
         */
        int SUPPLIER_MOBILE_REPEAT = 370001;

        /***
         * 单据正在被编辑中  380008 STOCKORDER_IS_LOCK_FOR_EDIT
         */
        int STOCKORDER_IS_LOCK_FOR_EDIT = 380008;

        /***
         * 销售单锁定时间内，不能进行编辑操作 210028
         */
        int SALE_ORDER_LOCK_FOR_EDIT = 210028;
        /***
         * 销售单锁定时间内，不能进行收银操作 210029
         */
        int SALE_ORDER_LOCK_FOR_CASH = 210029;

        /***
         * 修改销售单时，产品被删除
         */
        int CHECK_OUT_PRODUCT_CONFLICT = 210060;

        /**
         * 销售单正在发货操作中，不能操作
         */
        int SALE_ORDER_LOCK_FOR_DELIVERY = 210104;
        /**
         * 购物车存在发货数量的产品，删除操作失败
         */
        int HAVE_DELIVERY_NUM_SHOPPING_CART_NOT_DEL = 210111;
        /**
         * 开单仓库已经被停用，不能编辑
         */
        int SALE_ORDER_WAREHOUSE_STOP_NO_EDIT = 210114;
        /**
         * 销售单的仓库已经停用中，不能作废
         */
        int SALE_ORDER_WAREHOUSE_STOP_NO_INVALID = 210115;
        /**
         * 购物车内存在重复的产品（当产品存在多入口时）
         */
        int PRODUCT_REPEAT_OF_SHOPPING_CART = 210129;

        /**
         * 产品没有授权，不允许对已发货的销售单修改以及删除产品
         */
        int NO_PRODUCT = 210131;

        /**
         * 该销售单已使用余额支付
         */
        int ORDER_USE_BALANCE = 210135;
        /**
         * 含多入口产品,不能批量修改数量
         */
        int MORE_ELE_PRODUCT_NO_BATCH_UPDATE_QUANTITY = 210123;
        /**
         * 相同编号的商品不能批量清零
         */
        int SAME_PRODUCT_NO_BATCH_CLEAR = 210126;
        /**
         * 存在产品库存不足的情况
         */
        int PRODUCT_STOCK_NO_ENOUGH_TO_BATCH_UPDATE = 210124;
        int UNDER_STOCK = 210108;
        /**
         * 客户余额异常
         */
        int CUSTOMER_BALANCE_ERROR = 210100;
        /**
         *含多入口产品不能变更商品规格
         */
        int SPECIFICATION_OF_PRODUCT = 210128;
        /**
         * 仓库产品已经盘点 380049
         */
        int STOCK_COUNT_HAVE_HANDLE = 380049;
        /**
         * 规格删除失败
         */
        int SPEC_DEL_ERROR = 200046;
        /**
         * 商户信息为空
         */
        int MERCHANT_INFO_IS_NULL = 220006;
        /**
         * 公司已过期
         */
        int CORP_EXPIRE = 150025;
        int CROP_TRIAL_PERIOD_EXPIRED = 150026;
        int CROP_PAYMENT_EXPIRED = 150027;
        int CLOSE_ASSIST_OUT_TIME_RANGE = 160041;
        int CLOSE_BATCH_OUT_TIME_RANGE = 160042;
        /***
         * 批次产品已存在
         */
        int BATCH_PRODUCT_EXIST = 160038;
        /***
         * 日期起始时间不能大于结束时间
         */
        int BATCH_PRODUCT_DATE_EXIST = 160039;
        int BATCH_PRODUCT_NUM_LESS_ALREADY_SEND_NUM = 210125;
        /***
         * 本地清除数据
         */
        int LOCAL_WIPE_DATA = 1;
        /***
         * 以下是我们后台定义的code错误码
         */
        /***
         * token过期
         */
        int TOKEN_EXPIRE = 100003;
        /*
        * 系统版本过低
        * */
        int SYSTEM_VERSION_EXPIRE = 100005;
        /**
         * 强制更新app
         */
        int FORCE_UPDATE_APP = 330002;

        /***
         * 当前系统繁忙
         */
        int SERVICE_OFF_LINE = 100046;
        /**
         * 大token过期,请重新登录
         */
        int BIG_TOKEN_EXPIRE = 110016;

        /***
         * 帐号已经在其他设备登录
         */
        int LOGIN_IN_OTHER_DEVICE = 110023;
        /**
         * 用户不属于该公司
         */
        int NOT_CORP_STAFF = 110008;
        /***
         * 帐号不存在
         */
        int NO_ACCOUNT = 110005;
        /***
         * 公司不存在
         */
        int NO_BELONG_CORP = 110009;
        /***
         * 已经登录过
         */
        int ALREADY_LOGIN = 110022;
        /***
         * 检查出含有嵌套单品，请检查
         */
        int CAN_NOT_ORDER = 210074;
        /***
         * 采购单已超过3个月
         */
        int STOCKORDER_IS_OVERLIMIT_3_MONTH = 380007;
        /**
         * 采购单不可以编辑供应商已经被删除
         */
        int STOCKORDER_SUPPLIER_DELED = 380003;
        /**
         * 采购订单编辑时，与货号相同的商品冲突
         */
        int STOCKORDER_PRODUCT_CONFLICT = 380004;
        /**
         * 采购订单新建时，与货号相同的商品冲突
         */
        int STOCKORDER_ADD_PRODUCT_CONFLICT = 380005;

        /**
         * 采购单已经作废
         */
        int STOCKORDER_HAS_OBSOLETED = 380006;

        /**
         * 销售订单已被删除
         */
        int ORDER_IS_DELETED = 130005;
        /**
         * 采购单不可以编辑
         */
        int STOCKORDER_IS_LOCK_FOR_PAY = 380018;
        /**
         * 采购订单不存在
         */
        int STOCKORDER_FASTORDER_NOFOUND = 380028;
        /**
         * 采购订单已经作废
         */
        int STOCKORDER_FASTORDER_OBSOLETE = 380029;
        /***
         * 该采购订单已被锁定,请稍候重试
         */
        int STOCKORDER_FASTORDER_LOCK = 380030;
        /**
         * 采购订单已经完成，不可操作
         */
        int STOCKORDER_FASTORDER_COMPLETE = 380031;
        /**
         * 进货单规格单位发生修改
         */
        int STOCKORDER_FASTORDER_PRODUCT_SPEC_UNMATCH = 380027;
        /**
         * 进货单中商品规格超过限制不能添加
         */
        int FAST_ORDER_PRODUCT_SPEC_OVER = 380023;
        /**
         * 进货单中单位与仓库不匹配
         */
        int FAST_ORDER_PRODUCT_UNIT_ERROR = 380024;
        /**
         * 进货单中商品数据更新中，请稍等
         */
        int FAST_ORDER_PRODUCT_UNIT_NUMATCH = 380026;
        /**
         * 商品状态异常
         */
        int FAST_ORDER_PRODUCT_STATUS_ERROR = 380025;
        /**
         * 代发单异常:仓库开启进销存
         */
        int UNABLE_SHIPMENT = 400024;
        /**
         * 启用仓库数
         */
        int WAREHOUSE_MAX_COUNT = 150044;
        /**
         * 启用多个仓库，无法关闭单仓多仓
         */
        int CLOSE_MODULE_FAIL_OF_USE_MORE_WAREHOUSE = 160013;
        /**
         * 还有未完成的采购单，无法关闭单仓多仓
         */
        int CLOSE_MODULE_FAIL_OF_HAVE_STOCK_ORDER = 160014;
        /**
         * 还有未完成的代发单，无法关闭单仓多仓
         */
        int CLOSE_MODULE_FAIL_OF_HAVE_DELIVERY_ORDER = 160015;
        /**
         * 还有未完成的销售单欠款------->销售还有欠款，无法关闭单仓多仓
         */
        int CLOSE_MODULE_FAIL_OF_HAVE_ARREARS_ORDER = 160016;
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER_ARREARS = 160017;
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER_BALANCE = 160018;
        int CLOSE_MODULE_FAIL_OF_HAVE_SUPPLIER = 160019;

        /**
         * 代发商品同步中
         */
        int DELIVERY_PRODUCT_SYNCHRONIZING = 400022;

        /**
         * 最大存放客户数
         */
        int STORE_NUM_OVER = 510004;

        /**
         * 商品数超过最大限制，不能添加或导入数据
         */
        int OVER_SPEC = 200051;

        /**
         * 分享码非法
         */
        int STORE_CODE_ILLEGALITY = 610000;

        /**
         * 当前商品不是代发单商品
         */
        int NOT_DELI_ORDER = 350017;

        /**
         * 订单已经被作废，不能编辑
         */
        int TRANSFER_ORDER_HAS_OBSOLETED = 410006;
        /**
         * 订单已经被确认，不能编辑
         */
        int TRANSFER_ORDER_HAS_CONFIRMED = 410007;
        /**
         * 单据正在被编辑中
         */
        int TRANSFER_ORDER_LOCK_FOR_EDIT = 410015;
        /**
         * 商品被修改和删除
         */
        int TRANSFER_PRODUCT_CONFLICT = 410003;

        int TRANSFER_PRODUCT_UNDER_STOCK = 410022;



        /**
         * 自助查账报告:此单被停用
         */
        int REBATE_GET_LOCK_ERROR = 610012;

        int REBATE_GET_LOCK_FAILED = 610013;
        /**
         *已经点过“自助查账付款”，还有处于付款等待中的订单
         */

        int RENEW_HAVE_PAYING_ORDER = 610030;

        int RENEW_HAVE_PAYING_ORDER_BY_EVENT = 610113;

        /**
         * 门店码已被其他公司使用
         */
        int STORE_CODE_USE_IN_OTHER_CORP = 610007;

        /**
         * 已有存货的商温在停用/删除时，需将库存清零
         */
        int STOCK_UNDER = 380082;
        /**
         * 当前员工被停用
         */
        int STAFF_DISABLE = 170013;

        /**
         * 代发单Token过期
         */
        int TMP_TOKEN_HAS_EXPIRED = 100034;

        /**
         * 已有待发货的代发单,无法关闭多云仓
         */
        int HAVE_WAIT_SEND_ORDER = 150058;

        /**
         * 已有库存产品,无法关闭多云仓
         */
        int MULTI_STOCK = 150059;
        /**
         * 此阶梯余额已有用户使用中，如需修改请停止所有充值活动后再进行操作
         */
        int CAN_NOT_STOP_STORE = 510007;

        /**
         * 创建多云仓时,您的公司存在待发货和待打印的采购单,无法更改为多云仓管理
         */
        int HAVE_PENDING_STOCK = 150046;

        /**
         * 将订货单转为代发单,当前选择的云仓已经被停用
         */
        int SELECTED_CLOUD_WAREHOUSE_IS_STOP = 840033;

        /**
         * 代发单创建失败，订货单的订货仓库不可用
         */
        int ORDER_WAREHOUSE_NOT_USABLE = 380036;

        /**
         * 要同步创建为订货单的仓库，当前操作人无访问权限
         */
        int ORDER_WAREHOUSE_HAS_NOT_AUTH = 380037;

        /**
         * 盘点产品还在编辑中
         */
        int STOCK_COUNT_PRODUCT_EXIST = 380054;

        /**
         *  手机号格式异常
         */
        int PHONE_FORMAT_ERROR = 250004;

        int SALE_DELIVERY_ORDER_NO_INVALID = 210107;

        /**
         *  选择的手机号码不能获取地址信息
         */
        int SELECT_PHONE_LOCATION_FAIL = 310002;

        /**
         *  公司的客户已经存在
         */
        int ADD_CUSTOMER_PHONE_EXIST = 230014;

        int ADD_CUSTOMER_EMAIL_EXIST = 230016;

        /**
         * 创建企业名称已存在
         */
        int SAME_CORPORATION_NAME = 150020;
        /**
         * 读取打印机失败
         */
        int CANT_FIND_CLOUD_PRINTER = 290014;
        /**
         * 该打印机已被其他门店绑定
         */
        int CLOUD_PRINTER_IS_BIND = 290015;

        /**
         * 设备不在白名单内
         */
        int NOT_WHITE_DEVICE = 110030;
        /**
         * 余额支付如需对客户进行余额修改，请联系客服处理
         */
        int CUSTOMER_BALANCE_NO_ZERO = 1500078;
        /**
         * 充值金额已达到今日上限
         */
        int RECHARGE_MAX_TIME = 150032;

        /**
         *  客户已经存在欠款
         */
        int CUSTOMER_HAVE_DEBT = 230015;
        /**
         *  供应董已经存在欠款
         */
        int SUPPLIER_HAVE_DEBT = 230028;
        /**
         *  供应商在编辑期间不能更改余额
         */
        int SUPPLIER_BALANCE_ERROR = 380015;

        int CUSTOMER_IS_DELETE = 210103;

        /**
         * 订单超过90天，不可更改余额支付
         */
        int CANNOT_EDIT_OVER_90DAY_ORDER = 210041;

        /**
         * 送货超过10天订单不可编辑
         **/
        int CANNOT_EDIT_OVER_10DAY_DELIVERY_ORDER = 400012;

        /***
         * 超过90天的单据不可作废
         * */
        int CANNOT_OBSOLETE_OVER_90DAY_ORDER = 210051;

        /**
         * 该标签的云仓对应的仓库已经被删除
         **/
        int WAREHOUSE_ALREADY_CLOSE = 400013;

    }
}
