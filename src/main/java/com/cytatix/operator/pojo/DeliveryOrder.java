/*
 * Records a delivery order: its ids, warehouse, sale order remarks, quantities, staff, customer,
 * status and version fields, plus a list of express entries. It implements OrderInfo, so code that
 * treats orders generically reads this delivery order's own id and number rather than those of the
 * linked sale order.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.OrderInfo;

import java.util.List;

public class DeliveryOrder implements OrderInfo {
    public long dvyOrderId;          //发货单id
    public long corpId;                 //主企业id
    public long dvyTaskId;              //发货id
    public long saleOrderId;            //销售单id
    public String orderNo;              //发货单号
    public String saleOrderNo;          //销售单号
    public long warehouseId;            //出货仓库id
    public String warehouseName;        //出货仓库名称
    public String saleOrderRemark;        //销售单备注
    public String saleOrderImageRemark;   //销售单图片备注
    public double taskShouldDeliverQuantity;        //应发数量
    public double deliverQuantity;        //实发数量
    public String remark;               //发货备注
    public long followId;               //发货员id
    public String followName;           //发货员名称
    public long saleOrderFollowId;      //下单员id
    public String saleOrderFollowName;  //下单员名称
    public long obsoleterId;            //作废人id
    public String obsoleterName;        //作废人名称
    public long customerId;             //客户id
    public String customerName;         //客户名称
    public String customerAddress;      //客户地址
    public String customerPhone;        //客户手机号
    public String customerEmail;        //客户邮箱
    public String customerCompany;      //客户公司
    public long customerFollowId;

    public long createTime;             //创建时间
    public long creatorId;              //创建人id
    public String creatorName;          //创建人名称
    public long modifyTime;
    public int orderStatus;            //配货状态
    public int sysVersion;
    public int sysStatus;
    public int productCount;
    public int taskProductCount;
    public int printCount;

    /**
     * Express entries attached to this delivery order, one OrderExpressInfo each.
     */
    public List<OrderExpressInfo> orderExpressEntities;

    /**
     * Returns dvyOrderId, not saleOrderId or dvyTaskId, so OrderInfo callers get the delivery
     * order's id.
     */
    @Override
    public long getOrderId() {
        return dvyOrderId;
    }

    /**
     * Returns the delivery order number; the linked sale order number is kept only in saleOrderNo.
     */
    @Override
    public String getOrderNo() {
        return orderNo;
    }
}
