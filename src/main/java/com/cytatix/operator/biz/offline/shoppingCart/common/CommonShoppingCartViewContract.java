/*
 * View contract for the common cart list: show a product list and refresh the sort filter label.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

interface CommonShoppingCartViewContract extends BaseView {
    void showProducts(List<OfflineProductExtend> extends1);

    void refreshFilterText();
}
