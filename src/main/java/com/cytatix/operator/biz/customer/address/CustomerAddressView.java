package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;

/**
 * Callbacks for the address screen. onCanAddAddress follows only a successful limit check.
 */
public interface CustomerAddressView extends BaseView {
    /**
     * 显示顾客数据
     *
     * @param customer 顾客数据
     * @param isFirst  是否用该数据替换当前保存的顾客
     */
    void showCustomer(Customer customer, boolean isFirst);

    /**
     * 是则添加顾客地址
     */
    void onCanAddAddress();

    /**
     * 关闭弹窗
     */
    void dismissDialog();
}
