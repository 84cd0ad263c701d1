/*
 * Request body for a service or upgrade order. It carries the buyer company, staff, total and paid
 * amounts, a template id and a list of ordered products.
 */
package com.cytatix.operator.remote.model.request;

import java.util.List;

public class AddServiceOrderReq {

    /**
     * corpId : 0
     * sequence : 0
     * staffId : 0
     * totalAmount : 99
     * factAmount : 99
     */

    public long corpId;
    public String corpName;
    public String corpPhone;
    public long sequence;
    public long staffId;
    public String staffName;
    /**
     * Both amounts are doubles, so decimal money values carry binary rounding.
     */
    public double totalAmount;
    public double factAmount;
    /**
     * templteId : 0         //模板Id（创建新定制时传）
     * templteDetailId : 0   //模板子项Id（创建新定制时传）
     * productId : 12406     //模板子项商品（创建新定制时传）
     * productName : 1       //模板子项商品名称（创建新定制时传）
     * productPrice : 88     //商品价格
     * quantity : 1          //购买服务数量
     * serviceType : 0       //服务类别（0：无，1：数字化定制开发模式)，开启数字化商品主图，详情编辑，创建新服务订单时传
     * portIds : []            //开启的数字化端口Id集合（serviceType为1时且模板中数字化端口非必填，需要传选中的端口Id）
     */
    public long templteId;
    /**
     * Each entry has its own price and quantity, a serviceType int and a list of port ids.
     */
    public List<ProductsBean> products;
    public int createType = 0;  // (0:服务订单，1：升级订单)

    /**
     * A static nested type, so entries can be created without an outer request instance.
     */
    public static class ProductsBean {
        public long templteDetailId;
        public long productId;
        public String productName;
        public double productPrice;
        public int quantity;
        // 是否是数字化定制
        public int serviceType;
        public List<Long> portIds;
    }
}
