/*
 * Carries a sales order as exchanged in JSON, with customer, store, warehouse, payment and
 * delivery data in public fields. It implements OrderInfo by returning orderId and orderNum, which
 * is how print jobs and other OrderInfo users identify it. getAddress builds one address string
 * from the customer's location parts, and isVisitor reads a single bit of customerStatus. The
 * nested interfaces list the integer codes used for payStatus, deliveryStatus and orderTag.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.OrderInfo;
import com.cytatix.operator.utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

public class Order implements OrderInfo {

    public long orderId;
    public String orderNum;
    public int deliveryType;
    public long createTime;
    public long modifyTime;
    public long customerId;
    public String customerName;
    public String customerPhone;
    public String customerCompany;
    public String customerRemark;
    public long customerCityId;
    public String customerAddress;
    public String customerCountry;
    public long customerAccountId;
    public String customerAvatar;
    public int customerDefaultPriceIndex;
    public long customerHandlerStaffId;
    public double customerBalance;
    public double customerDebt;//欠客户款
    public double customerOrderDebt;//欠客户款
    public String customerEmail;
    public long followId;
    public String followName;
    public double totalCost;// 总的进货成本
    public double amount;
    public int productCount;
    public int deliveryStatus;
    public int payStatus;
    public int orderStatus;
    public int sysVersion;
    public int sysStatus;
    public int source;
    public String sysSequence;
    public int printCount;
    public String remark;
    public int orderTag;        //订单标签
    public double received;
    public double receivable;

    public long cartId;
    public long portId;

    public double discountAmount;//特价抵扣金额

    public long customerStatus;

    public long corpId;//租户Id
    public long storeId;//门店Id
    public String storeName;
    public long warehouseId;
    public String warehouseName;

    public List<Warehouse> warehouses = new ArrayList<>();

    public double quantity;

    public long payTypeId;
    public String payTypeName;

    public String unitAggregate;//原包装单位聚合：15箱 9包

    public long fastOrderId;        //用自己业务生成的id 用来匹配
    public String corpName;
    public String corpAddress;
    public String cloudStoreContactName;
    public String cloudStoreContactPhone;
    public String creatorName;//下单人（账号）

    public double freeProductQuantity; //赠品总数量,不能为下面productCount代替

    public long completeStatusTime;
    public long uuid;

    public String customerCity;

    public String customerProvince;

    public String customerDistrict;

    public String productImage;//订单商品第一个商品图片
    public String remarkImage;
    public long creatorId;
    public double deliveryRatio;//物流子单 配送比例

    /**
     * Expose only takes effect for a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation. With that setting, this list can be read from JSON but
     * is never written out.
     */
    @Expose(serialize = false)//不上传绑定图片数据
    public List<String> imageList;

    public List<OrderExpressInfo>  orderExpressEntities;


    public long customerProvinceId;
    public long customerDistrictId;
    public long customerCountryId;

    public DistributionInfo orderExtendEntity;

    public interface PayStatus {
        // 未支付
        int ORDER_NOT_PAID = 1;
        // 部分支付
        int ORDER_PAYING = 2;
        // 已支付
        int ORDER_PAID = 3;
        // 有退款
        int ORDER_REFUNDED = 5;
        // 部分退款
        int ORDER_REFUNDING = 4;
    }

    public interface DeliveryStatus {
        int DELIVERY_WAIT = 0;
        int DELIVERY_SENDING = 1;
        int DELIVERY_SENT = 2;
    }

    /**
     * Each tag is a single bit, so orderTag can hold several tags at once and is tested with a
     * bitwise AND. For example, ORDER_RETURN | FREE gives 17.
     */
    public interface OrderTag {
        int ORDER_RETURN = 1 << 0; // 退货
        int ORDER_DEBT = 1 << 1;// 赊销
        int MULTIPLE_PRICE = 1 << 3; // 多价格
        int FREE = 1 << 4; // 赠品
        int OTHER_RECEIVABLE = 1 << 5; // 其它应收
    }

    /**
     * Passes the parts to HashUtils.concat in the order shown. When customerCountryId is 17230 the
     * country name is left out; for any other id, including 0, customerCountry comes first.
     */
    public String getAddress() {
        //全部国家名称合并显示，  只有中国要省市区拼搭
        if(customerCountryId == 17230){
            return HashUtils.concat(customerProvince, customerCity,customerDistrict, customerAddress);
        }else{
            return HashUtils.concat(customerCountry,customerProvince, customerCity,customerDistrict, customerAddress);
        }

    }

    /**
     * Tests only the bit with value 4: a customerStatus of 5 (binary 101) gives true, and 3
     * (binary 011) gives false.
     */
    public boolean isVisitor() {
        // 客户状态中的游客标记位
        return (customerStatus & 4L) != 0;
    }

    /**
     * Lets PrintJob.getOrderId read this order's id through OrderInfo.
     */
    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNum;
    }
}
