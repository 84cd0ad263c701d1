package com.cytatix.operator.pojo;

/**
 * One express record for a sale order. The name, phone, short name and logo fields are for display
 * and are not in the field sample.
 */
public class OrderExpressInfo {

    /**
     * corpId : 公司/组织Id
     * saleOrderId : 订单id,不等于delivery_order._sale_order_id
     * deliveryOrderId : 物流订单id，如果是退单，则为退货单_picking_sn
     * orderType : 10：不关联物流公司 20：关联物流公司  30:没有关联物流公司，为隐藏的公司，但用于统计
     * expressId : 物流公司id
     * expressNo : 物流编号
     * sysStatus : 系统状态(status: 数据状态，0已删除，1正常)
     * createTime : 创建时间
     * modifyTime : 更新时间
     */

    public long corpId;
    public long saleOrderId;
    public long deliveryOrderId;
    public int orderType;
    public long expressId;
    public String expressNo;

    public String expressName; // 物流公司名称
    public String expressPhone;// 物流公司电话
    public String expressSimpleName;// 简称
    public String expressLogo;// 物流公司Logo

    public long sysStatus;
    public long createTime;
    public long modifyTime;

}
