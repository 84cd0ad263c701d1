package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.SupplierListBean;

import java.util.List;

public interface TargetClientView extends BaseView {
    /**
     * hasMore is true when more pages remain. The list replaces what is shown.
     */
    void showCustomers(List<? extends Customer> list, boolean hasMore);

    void showSuppliers(List<? extends SupplierListBean> list, boolean hasMore);
}
